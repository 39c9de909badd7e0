// Stand-in for the bank-gateway platform: the context of the request being served.
package kd.ebg.egf.common.context;

import java.util.HashMap;
import java.util.Map;

public class RequestContext {
    private String charset;
    private String bankRequestSeq;
    /** The bank connection's parameters: login field values, front end host and port, and per-account settings as key.accNo. */
    private final Map<String, String> bankParameters = new HashMap<>();

    public String getCharset() { return charset; }
    public void setCharset(String charset) { this.charset = charset; }
    public String getBankRequestSeq() { return bankRequestSeq; }
    public void setBankRequestSeq(String bankRequestSeq) { this.bankRequestSeq = bankRequestSeq; }
    public Map<String, String> getBankParameters() { return bankParameters; }
}
