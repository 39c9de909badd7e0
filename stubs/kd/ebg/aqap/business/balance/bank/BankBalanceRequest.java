// Stand-in for the bank-gateway platform: a balance query for an account over a date range.
package kd.ebg.aqap.business.balance.bank;

import java.time.LocalDate;
import java.util.List;

import kd.ebg.egf.common.model.acnt.BankAcnt;

public class BankBalanceRequest {
    private final BankAcnt acnt;
    private final List<BankAcnt> bankAcntList;
    private final LocalDate startDate;
    private final LocalDate endDate;
    private final String bankCurrency;

    public BankBalanceRequest(BankAcnt acnt, List<BankAcnt> bankAcntList, LocalDate startDate, LocalDate endDate, String bankCurrency) {
        this.acnt = acnt;
        this.bankAcntList = bankAcntList;
        this.startDate = startDate;
        this.endDate = endDate;
        this.bankCurrency = bankCurrency;
    }

    public BankAcnt getAcnt() { return acnt; }
    public List<BankAcnt> getBankAcntList() { return bankAcntList; }
    public LocalDate getStartDate() { return startDate; }
    public LocalDate getEndDate() { return endDate; }
    public String getBankCurrency() { return bankCurrency; }
}
