/*
 * Describes one bank connection template to the framework. It sets the transport (HTTP with GBK
 * text), the display names and the template code ARCU_DC, and the two login fields. It also
 * supplies the service implementation classes, the business property set, and the field rules used
 * to tell detail records apart and to number them. The login key BusiNo defined here is read again
 * by BankBusinessConfig.getBusNo as the fallback payroll agreement number.
 */
package kd.ebg.aqap.banks.arcu.dc;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.arcu.dc.services.balance.B2EACHistoryBalanceQry;
import kd.ebg.aqap.banks.arcu.dc.services.balance.BalanceImpl;
import kd.ebg.aqap.banks.arcu.dc.services.detail.DetailImpl;
import kd.ebg.aqap.banks.arcu.dc.services.payment.MainQryPaymentImpl;
import kd.ebg.aqap.banks.arcu.dc.services.payment.PretreatmentImpl;
import kd.ebg.aqap.banks.arcu.dc.services.payment.allocate.AllocPaymentImpl;
import kd.ebg.aqap.banks.arcu.dc.services.payment.batchcollection.BtcCollectPaymentImpl;
import kd.ebg.aqap.banks.arcu.dc.services.payment.batchpay.BtcPaymentImpl;
import kd.ebg.aqap.banks.arcu.dc.services.payment.batchpay.BtcQryPaymentImpl;
import kd.ebg.aqap.banks.arcu.dc.services.payment.collection.CollectPaymentImpl;
import kd.ebg.aqap.banks.arcu.dc.services.payment.foreign.ForeignPaymentImpl;
import kd.ebg.aqap.banks.arcu.dc.services.payment.salary.QrySalPaymentImpl;
import kd.ebg.aqap.banks.arcu.dc.services.payment.salary.SalPaymentImpl;
import kd.ebg.aqap.banks.arcu.dc.services.payment.sbank.SbankPaymentImpl;
import kd.ebg.aqap.common.constant.DetailUniqueTypeEnum;
import kd.ebg.aqap.common.framework.bank.meta.BankMetaDataCollector;
import kd.ebg.aqap.common.framework.bank.meta.template.FBEMetaDataTemplate;
import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.framework.conf.BankLoginConfigUtil;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;

/**
 * ARCU直联银行基础信息类
 * 模板编码：ARCU_DC
 */
public class ARCUDCMetaDataImpl extends FBEMetaDataTemplate implements BankMetaDataCollector {

    public static final String SIGNDATE = "signData";
    /**
     * Stored-value key of the masked user password login field built in getBankLoginBanksConfig.
     */
    public static final String PASSWORD = "password";
    /**
     * Login-config key for the payroll agreement number; BankBusinessConfig.getBusNo reads the
     * connection-level bank parameter under this same key when an account has no value of its own,
     * so renaming it breaks that fallback.
     */
    public static final String BusiNo = "BusiNo";

    @Override
    public void baseConfigInit() {
        setExchangeProtocol("HTTP");//交互协议设置
        setTimeOut(3);
        // Messages are encoded with GBK, the charset the bank actually uses, so Chinese text in
        // requests and responses depends on this setting.
        setCharSet("GBK"); //银行的实际编码
    }

    @Override
    public void metaDataInit() {
        //银行启动类字段: 必填项
        setBankName(ResManager.loadKDString("安徽农信社","ARCUDCMetaDataImpl_0", "ebg-aqap-banks-arcu-dc")); //银行名称 - 必填
        setBankVersionID("ARCU_DC"); //模板号 - 必填
        setBankShortName("ARCU"); // 简称 - 必填
        setBankVersionName(ResManager.loadKDString("安徽农信社直联版","ARCUDCMetaDataImpl_1", "ebg-aqap-banks-arcu-dc")); //版本名称 - 必填
        // The description reuses resource key ARCUDCMetaDataImpl_0, the same one as the bank name,
        // so both show identical localized text.
        setDescription(ResManager.loadKDString("安徽农信社","ARCUDCMetaDataImpl_0", "ebg-aqap-banks-arcu-dc")); //模板描述 - 必填
        //模板信息键值对
        setKeyNames(Lists.newArrayList());
    }

    @Override
    public List<BankLoginConfig> getBankLoginBanksConfig() {
        // Two login fields in this order: the password, masked through set2password, and the
        // payroll agreement number, whose description says it is needed only when the
        // B2EAgentPayeeSalary payroll interface is used.
        return Lists.newArrayList(
                BankLoginConfigUtil.getMlBankLoginConfig(PASSWORD, new MultiLangEnumBridge("用户密码", "ARCUDCMetaDataImpl_2", "ebg-aqap-banks-arcu-dc"), "", false, false).set2password()
                , BankLoginConfigUtil.getMlBankLoginConfig(BusiNo, new MultiLangEnumBridge("代发协议号", "ARCUDCMetaDataImpl_3", "ebg-aqap-banks-arcu-dc"), new MultiLangEnumBridge("使用代发接口B2EAgentPayeeSalary时需要设置，代发协议号由客户跟银行签订代发协议后获得。", "ARCUDCMetaDataImpl_4", "ebg-aqap-banks-arcu-dc"), "", false, true)
        );
    }

    @Override
    public List<Class<? extends IBankService>> getBizImplClasses() {
        // Only the services listed here belong to this template, so any new service implementation
        // class must also be added here, as was done for the history balance query
        // B2EACHistoryBalanceQry.
        return Lists.newArrayList(BalanceImpl.class, DetailImpl.class, AllocPaymentImpl.class, BtcCollectPaymentImpl.class, BtcPaymentImpl.class, CollectPaymentImpl.class, ForeignPaymentImpl.class, QrySalPaymentImpl.class, SalPaymentImpl.class, SbankPaymentImpl.class, MainQryPaymentImpl.class, PretreatmentImpl.class, BtcQryPaymentImpl.class,B2EACHistoryBalanceQry.class);
    }

    @Override
    public BankPropertyConfig getPropertyConfig() {
        // A new BankBusinessConfig is built on each call, but its items are static constants, so
        // every instance exposes the same configuration items.
        return new BankBusinessConfig();
    }

    @Override
    public Map<String, String> getDetailUniqueRule() {
        /**
         * key为中间表的映射map中的右值，value为这个字段的类型
         */
        Map<String, String> result = new LinkedHashMap<String, String>(16);
        // The LinkedHashMap keeps insertion order, which fixes the key fields as account, trade
        // date, host journal number, debit/credit flag and amount, in that order; all five are
        // typed STRING.
        result.put("accNo", DetailUniqueTypeEnum.STRING.getType());//账号
        result.put("TrsDate", DetailUniqueTypeEnum.STRING.getType());//交易日期
        result.put("HostJnlNo", DetailUniqueTypeEnum.STRING.getType()); //主机流水号
        result.put("DCFlag", DetailUniqueTypeEnum.STRING.getType());//借贷标志
        result.put("Amount", DetailUniqueTypeEnum.STRING.getType());//交易金额
        return result;
    }

    @Override
    public Map<String, Map<String, String>> getDetailNoRule() {
        // Only one rule set, named "default", is defined. Each entry maps a logical detail
        // attribute (left) to the source field it is taken from (right); for example, oppAccNo is
        // filled from PayeeAcNo and serialNo from HostJnlNo.
        Map<String, Map<String, String>> result = Maps.newHashMapWithExpectedSize(16);
        Map<String, String> ruleMap = Maps.newHashMapWithExpectedSize(16);
        ruleMap.put("accNo", "accNo");//账号
        ruleMap.put("transDate", "transDate");//交易日期
        ruleMap.put("oppAccNo", "PayeeAcNo");//交易对手账号
        ruleMap.put("Amount", "Amount");//交易金额
        ruleMap.put("cdFlag", "e");//金额方向
        ruleMap.put("serialNo", "HostJnlNo");
        result.put("default", ruleMap);
        return result;
    }
}
