// Stand-in for the bank-gateway platform: the result a bank's reply header reports.
package kd.ebg.egf.common.framework.bank.info;

public class BankResponse {
    private final String responseCode;
    private final String responseMessage;

    public BankResponse(String responseCode, String responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    public String getResponseCode() { return responseCode; }
    public String getResponseMessage() { return responseMessage; }
}
