// Stand-in for the bank-gateway platform: one transaction of an account.
package kd.ebg.aqap.common.model;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

public class DetailInfo {
    private LocalDate transDate;
    private LocalDateTime transTime;
    private String accName;
    private String accNo;
    private String useCn;
    private String explanation;
    private String currency;
    private String oppAccName;
    private String oppAccNo;
    private String oppBankName;
    private BigDecimal creditAmount;
    private BigDecimal debitAmount;
    private BigDecimal balance;
    private String jsonMap;
    private String bankDetailNo;
    private String receiptNo;

    public void setTransDate(LocalDate transDate) { this.transDate = transDate; }
    public LocalDateTime getTransTime() { return transTime; }
    public void setTransTime(LocalDateTime transTime) { this.transTime = transTime; }
    public void setAccName(String accName) { this.accName = accName; }
    public String getAccNo() { return accNo; }
    public void setAccNo(String accNo) { this.accNo = accNo; }
    public void setUseCn(String useCn) { this.useCn = useCn; }
    public void setExplanation(String explanation) { this.explanation = explanation; }
    public void setCurrency(String currency) { this.currency = currency; }
    public String getOppAccName() { return oppAccName; }
    public void setOppAccName(String oppAccName) { this.oppAccName = oppAccName; }
    public String getOppAccNo() { return oppAccNo; }
    public void setOppAccNo(String oppAccNo) { this.oppAccNo = oppAccNo; }
    public void setOppBankName(String oppBankName) { this.oppBankName = oppBankName; }
    public BigDecimal getCreditAmount() { return creditAmount; }
    public void setCreditAmount(BigDecimal creditAmount) { this.creditAmount = creditAmount; }
    public BigDecimal getDebitAmount() { return debitAmount; }
    public void setDebitAmount(BigDecimal debitAmount) { this.debitAmount = debitAmount; }
    public BigDecimal getBalance() { return balance; }
    public void setBalance(BigDecimal balance) { this.balance = balance; }
    public void setJsonMap(String jsonMap) { this.jsonMap = jsonMap; }
    public String getBankDetailNo() { return bankDetailNo; }
    public void setBankDetailNo(String bankDetailNo) { this.bankDetailNo = bankDetailNo; }
    public String getReceiptNo() { return receiptNo; }
    public void setReceiptNo(String receiptNo) { this.receiptNo = receiptNo; }
}
