// Stand-in for the bank-gateway platform: the tip shown for a bank's failed reply.
package kd.ebg.aqap.business.util;

public class ShowTipUtil {
    public static String getResponseErrorTips(String code, String message) { return "[" + code + "] " + message; }
}
