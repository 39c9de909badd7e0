/*
 * Defines the bank-specific business settings offered by this template: four payroll parameters
 * (linked interface, same-bank support, cross-bank support and batch size) and a per-account
 * payroll agreement number. Each item is a static PropertyConfigItem built once with the builder.
 * getAllPropertyConfigItems appends these items to the framework's base items. getBusNo resolves
 * the agreement number for an account, preferring the per-account item over the connection-level
 * login value.
 */
package kd.ebg.aqap.banks.arcu.dc;

import com.google.common.collect.Lists;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.aqap.common.framework.properties.BankPropertyConfigType;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.egf.common.utils.string.StringUtils;

/**
 * 业务配置项
 */
public class BankBusinessConfig extends BankPropertyConfig {
    /**
     * 代发工资-关联接口
     */
    private static final PropertyConfigItem ARCU_DC_SALARY_SELECT = PropertyConfigItem.builder()
            .key("SALARY_SELECT")
            .mlName(new MultiLangEnumBridge("关联接口", "BankBusinessConfig_0", "ebg-aqap-banks-arcu-dc"))
            .mlDesc(new MultiLangEnumBridge("已对接的代发业务接口:1)代发工资接口(B2EAgentPayeeSalary);", "BankBusinessConfig_13", "ebg-aqap-banks-arcu-dc"))
            .mlSourceNames(Lists.newArrayList(
                    new MultiLangEnumBridge("代发工资接口(B2EAgentPayeeSalary)", "BankBusinessConfig_3", "ebg-aqap-banks-arcu-dc")
            ))
            .sourceValues(Lists.newArrayList(ResManager.loadKDString("代发工资接口(B2EAgentPayeeSalary)", "BankBusinessConfig_3","ebg-aqap-banks-arcu-dc")))
            .defaultValues(Lists.newArrayList(ResManager.loadKDString("代发工资接口(B2EAgentPayeeSalary)", "BankBusinessConfig_3","ebg-aqap-banks-arcu-dc")))
            .mustInput(true)
            .type(BankPropertyConfigType.PAY_FOR_SALARY_PARAM.getName())
            .build();

    /**
     * 代发工资-是否支持同行代发工资
     */
    private static final PropertyConfigItem ARCU_DC_SALARY_SAME_BANK = PropertyConfigItem.builder()
            .key("SALARY_SAME_BANK")
            .mlName(new MultiLangEnumBridge("是否支持同行代发工资", "BankBusinessConfig_4", "ebg-aqap-banks-arcu-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("是否支持同行代发工资:", "BankBusinessConfig_14", "ebg-aqap-banks-arcu-dc"), new MultiLangEnumBridge("1)是;", "BankBusinessConfig_15", "ebg-aqap-banks-arcu-dc"), new MultiLangEnumBridge("2)否;", "BankBusinessConfig_16", "ebg-aqap-banks-arcu-dc")))
            .mlSourceNames(mlTrueFalseCN)
            .sourceValues(trueFalseEN)
            .defaultValues(defaultTrue)
            .isHide(true)
            .type(BankPropertyConfigType.PAY_FOR_SALARY_PARAM.getName())
            .build();

    /**
     * 代发工资-是否支持跨行代发工资
     */
    private static final PropertyConfigItem ARCU_DC_SALARY_OTHER_BANK = PropertyConfigItem.builder()
            .key("SALARY_OTHER_BANK")
            .mlName(new MultiLangEnumBridge("是否支持跨行代发工资", "BankBusinessConfig_8", "ebg-aqap-banks-arcu-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("是否支持跨行代发工资:。", "BankBusinessConfig_17", "ebg-aqap-banks-arcu-dc"), new MultiLangEnumBridge("1)是;", "BankBusinessConfig_15", "ebg-aqap-banks-arcu-dc"), new MultiLangEnumBridge("2)否;", "BankBusinessConfig_16", "ebg-aqap-banks-arcu-dc")))
            .mlSourceNames(mlTrueFalseCN)
            .sourceValues(trueFalseEN)
            .defaultValues(defaultTrue)
            .readonly(true)
            .mustInput(true)
            .isHide(true)
            .type(BankPropertyConfigType.PAY_FOR_SALARY_PARAM.getName())
            .build();

    /**
     * 代发工资-每批笔数
     */
    private static final PropertyConfigItem ARCU_DC_SALARY_BATCH_SIZE = PropertyConfigItem.builder()
            .key("SALARY_BATCH_SIZE")
            .mlName(new MultiLangEnumBridge("每批笔数", "BankBusinessConfig_10", "ebg-aqap-banks-arcu-dc"))
            .mlDesc(new MultiLangEnumBridge("代发接口每个批次支持的笔数。", "BankBusinessConfig_11", "ebg-aqap-banks-arcu-dc"))
            .sourceNames(Lists.newArrayList("500"))
            .sourceValues(Lists.newArrayList("500"))
            .defaultValues(Lists.newArrayList("500"))
            .readonly(true)
            .mustInput(true)
            .isHide(true)
            .type(BankPropertyConfigType.PAY_FOR_SALARY_PARAM.getName())
            .build();


    /**
     * 代发协议号（按账号配置）
     */
    private static final PropertyConfigItem ARCU_DC_BUS_NO_ACCOUNT = PropertyConfigItem.builder()
            .key("bus_no_account")
            .mlName(new MultiLangEnumBridge("代发协议号", "ARCUDCMetaDataImpl_3", "ebg-aqap-banks-arcu-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("代发协议号，代发工资业务适用。", "BankBusinessConfig_20", "ebg-aqap-banks-arcu-dc"), new MultiLangEnumBridge("该配置适用接口：B2EAgentPayeeSalary，代发协议号由客户跟银行签订代发协议后获得。该配置取值优先级高于银企连接通道配置。", "BankBusinessConfig_21", "ebg-aqap-banks-arcu-dc")))
            .isAccNo(true)
            .build();

    /**
     * Resolves the payroll agreement number in two steps; when neither source is set it returns
     * the fallback value unchanged, which can itself be empty, so callers must handle that.
     */
    public static String getBusNo(String accNo) {
        // First choice is the value of the per-account item (key bus_no_account) configured for
        // accNo; the item's description states that it takes priority over the connection setting.
        String busNo = ARCU_DC_BUS_NO_ACCOUNT.getCurrentValueWithObjectID(accNo);
        // An unset account value falls through to the fallback. For example, account A with "123"
        // configured returns "123", while account B with nothing configured gets the
        // connection-level value.
        if (StringUtils.isEmpty(busNo)) {
            // The fallback reads the bank parameter stored under the login key BusiNo through
            // RequestContextUtils, so the result depends on the bank connection of the current
            // request.
            busNo = RequestContextUtils.getBankParameterValue(ARCUDCMetaDataImpl.BusiNo);
        }
        return busNo;
    }

    @Override
    public List<PropertyConfigItem> getAllPropertyConfigItems() {
        // The base list is extended in place with addAll, so the returned list holds the base
        // items first, followed by this template's five items in the order below.
        List<PropertyConfigItem> bankProps = getBankAddtionalPropertyConfigItems(true, false);
        // Three of the payroll items are hidden, and the batch size is fixed at a single read-only
        // choice of 500. The agreement number item has no type and is marked as configured per
        // account.
        bankProps.addAll(Lists.newArrayList(
                ARCU_DC_SALARY_SELECT,
                ARCU_DC_SALARY_SAME_BANK,
                ARCU_DC_SALARY_OTHER_BANK,
                ARCU_DC_SALARY_BATCH_SIZE,
                ARCU_DC_BUS_NO_ACCOUNT
        ));
        return bankProps;
    }
}
