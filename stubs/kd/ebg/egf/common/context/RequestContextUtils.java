// Stand-in for the bank-gateway platform: the current request's context, one a thread.
package kd.ebg.egf.common.context;

public class RequestContextUtils {
    private static final ThreadLocal<RequestContext> CONTEXT = ThreadLocal.withInitial(RequestContext::new);

    public static RequestContext getRequestContext() { return CONTEXT.get(); }

    public static String getCharset() { return getRequestContext().getCharset(); }

    public static String getBankParameterValue(String key) { return getRequestContext().getBankParameters().get(key); }
}
