// Stand-in for the bank-gateway platform: serial numbers, rising, a new one each call.
package kd.ebg.egf.common.utils;

import java.util.concurrent.atomic.AtomicLong;

public class Sequence {
    private static final AtomicLong LAST = new AtomicLong();

    public static String genSequence() {
        return String.valueOf(LAST.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis())));
    }
}
