// Stand-in for the bank-gateway platform: the base of a detail service, which keeps its paging
// between pack and parse.
package kd.ebg.aqap.business.detail.atomic;

import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;

public abstract class AbstractDetailImpl implements IBankService {
    private int currentPage;
    private boolean lastPage;

    public abstract boolean isSupportPage();

    public abstract String pack(BankDetailRequest request);

    public abstract EBBankDetailResponse parse(BankDetailRequest request, String response);

    public abstract String getDeveloper();

    public abstract String getBizCode();

    public abstract String getBizDesc();

    public abstract ConnectionFactory getConnectionFactory();

    public String getCurrentPage() { return String.valueOf(currentPage); }
    public void setCurrentPage(int currentPage) { this.currentPage = currentPage; }
    public boolean isLastPage() { return lastPage; }
    public void setLastPage(boolean lastPage) { this.lastPage = lastPage; }

    /** Where the platform applies a service's own connection settings; the stand-in has none. */
    protected void configFactory(ConnectionFactory factory) {
    }
}
