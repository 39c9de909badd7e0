// Stand-in for the bank-gateway platform's part: loads the ARCU_DC template, sets up the request from
// a settings file, and runs the template's history balance and detail queries against the bank.
// Usage: Start <settings file> <account> <start date> <end date> (dates as yyyy-MM-dd)
package platform;

import com.google.common.collect.Maps;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.time.LocalDate;
import java.util.Collections;
import java.util.Properties;

import kd.ebg.aqap.banks.arcu.dc.ARCUDCMetaDataImpl;
import kd.ebg.aqap.banks.arcu.dc.BankBusinessConfig;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.IHisBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.detail.atomic.AbstractDetailImpl;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.context.RequestContext;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.model.acnt.BankAcnt;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;
import kd.ebg.egf.common.utils.Sequence;

public class Start {
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        ARCUDCMetaDataImpl meta = new ARCUDCMetaDataImpl();
        meta.baseConfigInit();
        meta.metaDataInit();
        out.printf("%s (%s), template %s: %s, %s over %s, time-out %d%n", meta.getBankName(), meta.getBankShortName(), meta.getBankVersionID(),
                meta.getBankVersionName(), meta.getCharSet(), meta.getExchangeProtocol(), meta.getTimeOut());
        for (BankLoginConfig field : meta.getBankLoginBanksConfig()) {
            out.println("Login field " + field.getKey() + ": " + field.getName().loadKDString() + (field.isPassword() ? " (masked)" : ""));
        }
        for (Class<? extends IBankService> service : meta.getBizImplClasses()) {
            out.println("Service " + service.getName());
        }

        RequestContext context = RequestContextUtils.getRequestContext();
        context.setCharset(meta.getCharSet());
        context.setBankRequestSeq(Sequence.genSequence());
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(args[0])) {
            settings.load(in);
        }
        context.getBankParameters().putAll(Maps.fromProperties(settings));
        for (PropertyConfigItem item : meta.getPropertyConfig().getAllPropertyConfigItems()) {
            out.println("Business item " + item.getKey() + ": " + item.getMlName().loadKDString());
        }
        BankAcnt acnt = new BankAcnt(args[1], null);
        out.println("Payroll agreement number of " + acnt.getAccNo() + ": " + BankBusinessConfig.getBusNo(acnt.getAccNo()));
        LocalDate startDate = LocalDate.parse(args[2]);
        LocalDate endDate = LocalDate.parse(args[3]);

        AbstractBalanceImpl balance = pick(meta, IHisBalance.class);
        BankBalanceRequest balanceRequest = new BankBalanceRequest(acnt, Collections.singletonList(acnt), startDate, endDate, "CNY");
        try {
            for (BalanceInfo info : balance.parse(balanceRequest, balance.getConnectionFactory().send(balance.pack(balanceRequest))).getBalances()) {
                out.println("Balance " + info.getBalanceDate() + " " + info.getCurrency() + " " + info.getCurrentBalance());
            }
        } catch (IOException | RuntimeException e) {
            out.println("History balance query failed: " + e.getMessage());
        }

        AbstractDetailImpl detail = pick(meta, IDetail.class);
        BankDetailRequest detailRequest = new BankDetailRequest(acnt, startDate, endDate);
        try {
            do {
                out.println("Detail page from index " + detail.getCurrentPage() + ":");
                for (DetailInfo info : detail.parse(detailRequest, detail.getConnectionFactory().send(detail.pack(detailRequest))).getDetails()) {
                    out.printf("  %s debit %s credit %s, %s %s, balance %s, no. %s, receipt %s%n", info.getTransTime(), info.getDebitAmount(), info.getCreditAmount(),
                            info.getOppAccName(), info.getOppAccNo(), info.getBalance(), info.getBankDetailNo(), info.getReceiptNo());
                }
            } while (!detail.isLastPage());
        } catch (IOException | RuntimeException e) {
            out.println("Detail query failed: " + e.getMessage());
        }
    }

    /** The first of the template's services that is of the given type. */
    @SuppressWarnings("unchecked")
    private static <T> T pick(ARCUDCMetaDataImpl meta, Class<?> type) throws ReflectiveOperationException {
        for (Class<? extends IBankService> service : meta.getBizImplClasses()) {
            if (type.isAssignableFrom(service)) {
                return (T) service.newInstance();
            }
        }
        throw new IllegalStateException("No service of type " + type.getName());
    }
}
