// Stand-in for the bank-gateway platform: a bank account of the enterprise.
package kd.ebg.egf.common.model.acnt;

public class BankAcnt {
    private final String accNo;
    private final String accName;

    public BankAcnt(String accNo, String accName) {
        this.accNo = accNo;
        this.accName = accName;
    }

    public String getAccNo() { return accNo; }
    public String getAccName() { return accName; }
}
