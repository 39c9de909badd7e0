// Stand-in for the bank-gateway platform: the base of a balance service.
package kd.ebg.aqap.business.balance.atomic;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.model.acnt.BankAcnt;
import kd.ebg.egf.common.utils.string.StringUtils;

public abstract class AbstractBalanceImpl implements IBankService {
    public abstract String pack(BankBalanceRequest request);

    public abstract EBBankBalanceResponse parse(BankBalanceRequest request, String response);

    public abstract String getDeveloper();

    public abstract String getBizCode();

    public abstract String getBizDesc();

    public ConnectionFactory getConnectionFactory() {
        return ConnectionFactory.getInstanceAutoInit();
    }

    protected void setBankAcnt(BalanceInfo info, List<BankAcnt> acnts, String accNo) {
        acnts.stream().filter(acnt -> acnt.getAccNo().equals(accNo)).findFirst().ifPresent(info::setBankAcnt);
    }

    /** The reply's currency, or the requested one where the reply gives none. */
    protected void setBankCurrency(BalanceInfo info, String requestCurrency, String currency) {
        info.setCurrency(StringUtils.isEmpty(currency) ? requestCurrency : currency);
    }

    protected void setCurrentBalance(BalanceInfo info, String balance) {
        info.setCurrentBalance(new BigDecimal(balance));
    }

    protected void setBalanceDate(BalanceInfo info, String date, DateTimeFormatter formatter) {
        info.setBalanceDate(LocalDate.parse(date, formatter));
    }
}
