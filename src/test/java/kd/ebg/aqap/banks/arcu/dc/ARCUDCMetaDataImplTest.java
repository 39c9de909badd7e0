/*
 * Checks the ARCUDCMetaDataImpl connection template through its public methods: the charset,
 * protocol and version ID, the two login fields, the list of service classes, the business
 * settings placed after the platform's base items, how the business number is chosen per account,
 * and the detail uniqueness and numbering rules. JUnit 4 builds a new test object for each test
 * method, so each test gets its own meta. Only describesTheTemplate calls the init methods.
 */
package kd.ebg.aqap.banks.arcu.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import kd.ebg.aqap.banks.arcu.dc.services.balance.B2EACHistoryBalanceQry;
import kd.ebg.aqap.banks.arcu.dc.services.detail.DetailImpl;
import kd.ebg.aqap.business.balance.atomic.IHisBalance;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;

import org.junit.Test;

public class ARCUDCMetaDataImplTest {
    private final ARCUDCMetaDataImpl meta = new ARCUDCMetaDataImpl();

    @Test
    public void describesTheTemplate() {
        // Both init methods run before any getter is read, in the order the collector interface
        // declares them.
        meta.baseConfigInit();
        meta.metaDataInit();
        assertEquals("GBK", meta.getCharSet());
        assertEquals("HTTP", meta.getExchangeProtocol());
        assertEquals("ARCU_DC", meta.getBankVersionID());
    }

    @Test
    public void loginFieldsAreMaskedPasswordThenBusiNo() {
        List<BankLoginConfig> fields = meta.getBankLoginBanksConfig();
        // The order is checked as well as the count: index 0 must be the masked password and index
        // 1 the unmasked BusiNo.
        assertEquals(2, fields.size());
        assertEquals("password", fields.get(0).getKey());
        assertTrue(fields.get(0).isPassword());
        assertEquals("BusiNo", fields.get(1).getKey());
        assertFalse(fields.get(1).isPassword());
    }

    @Test
    public void listsFourteenServicesWithOneOfEachQueryType() {
        List<Class<? extends IBankService>> classes = meta.getBizImplClasses();
        // The count is taken on a HashSet, so it counts distinct classes. A class listed twice
        // would make the list 15 long but would still pass with 14 distinct ones.
        assertEquals(14, new HashSet<>(classes).size());
        // The filter keeps every listed class that implements IDetail. The test requires that the
        // result is exactly DetailImpl, so adding a second detail service would fail it.
        assertEquals(Arrays.asList(DetailImpl.class), classes.stream().filter(IDetail.class::isAssignableFrom).collect(Collectors.toList()));
        // The same rule applies to history balance: B2EACHistoryBalanceQry must be the only class
        // implementing IHisBalance.
        assertEquals(Arrays.asList(B2EACHistoryBalanceQry.class), classes.stream().filter(IHisBalance.class::isAssignableFrom).collect(Collectors.toList()));
    }

    @Test
    public void businessItemsFollowTheBaseItems() {
        // This cast fails with ClassCastException if getPropertyConfig returns any other
        // BankPropertyConfig type.
        BankBusinessConfig config = (BankBusinessConfig) meta.getPropertyConfig();
        List<PropertyConfigItem> base = config.getBankAddtionalPropertyConfigItems(true, false);
        List<PropertyConfigItem> items = config.getAllPropertyConfigItems();
        // The template's list must begin with the base items, unchanged and in order. With one
        // base item, that item must sit at index 0, and the five business keys follow from index
        // 1.
        assertEquals(base, items.subList(0, base.size()));
        // The business keys must follow in exactly this order, with nothing after bus_no_account.
        assertEquals(Arrays.asList("SALARY_SELECT", "SALARY_SAME_BANK", "SALARY_OTHER_BANK", "SALARY_BATCH_SIZE", "bus_no_account"),
                items.subList(base.size(), items.size()).stream().map(PropertyConfigItem::getKey).collect(Collectors.toList()));
    }

    @Test
    public void busNoPrefersTheAccountsOwnValue() {
        // The connection-wide BusiNo is set to CONN-1, and an entry for account A1 alone is set
        // under "bus_no_account." plus the account number.
        RequestContextUtils.getRequestContext().getBankParameters().put(ARCUDCMetaDataImpl.BusiNo, "CONN-1");
        RequestContextUtils.getRequestContext().getBankParameters().put("bus_no_account.A1", "ACC-1");
        // A1 has its own entry, so its entry wins over the connection value. A2 has none, so it
        // falls back to CONN-1.
        assertEquals("ACC-1", BankBusinessConfig.getBusNo("A1"));
        assertEquals("CONN-1", BankBusinessConfig.getBusNo("A2"));
    }

    @Test
    public void detailRulesKeyOnTheBanksFields() {
        // The key set is compared as an ordered list, so the map's iteration order must be exactly
        // this sequence, not just the same five keys.
        assertEquals(Arrays.asList("accNo", "TrsDate", "HostJnlNo", "DCFlag", "Amount"), Arrays.asList(meta.getDetailUniqueRule().keySet().toArray()));
        // The "default" numbering rule takes a detail's serial number from the bank's HostJnlNo
        // field.
        assertEquals("HostJnlNo", meta.getDetailNoRule().get("default").get("serialNo"));
    }
}
