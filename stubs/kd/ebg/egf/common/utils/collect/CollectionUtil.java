// Stand-in for the bank-gateway platform: collection checks.
package kd.ebg.egf.common.utils.collect;

import java.util.Collection;

public class CollectionUtil {
    public static boolean isEmpty(Collection<?> c) { return c == null || c.isEmpty(); }
}
