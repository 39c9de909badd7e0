// Stand-in for the bank-gateway platform: the exception a failed service throws.
package kd.ebg.egf.common.exception;

public class EBExceiptionUtil {
    public static RuntimeException serviceException(String message) { return new RuntimeException(message); }
}
