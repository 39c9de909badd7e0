// Stand-in for the bank-gateway platform: a template's business settings, after the platform's own.
package kd.ebg.aqap.common.framework.properties;

import com.google.common.collect.Lists;

import java.util.List;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public abstract class BankPropertyConfig {
    protected static final List<MultiLangEnumBridge> mlTrueFalseCN = Lists.newArrayList(
            new MultiLangEnumBridge("是", "BankPropertyConfig_0", "ebg-aqap-common"),
            new MultiLangEnumBridge("否", "BankPropertyConfig_1", "ebg-aqap-common"));
    protected static final List<String> trueFalseEN = Lists.newArrayList("true", "false");
    protected static final List<String> defaultTrue = Lists.newArrayList("true");

    private static final PropertyConfigItem BASE_ITEM = PropertyConfigItem.builder()
            .key("base_item")
            .mlName(new MultiLangEnumBridge("平台基础配置", "BankPropertyConfig_2", "ebg-aqap-common"))
            .build();

    public abstract List<PropertyConfigItem> getAllPropertyConfigItems();

    /** The platform's base items, in a new list that the caller may extend; the stand-in has one for both flags. */
    public List<PropertyConfigItem> getBankAddtionalPropertyConfigItems(boolean flag1, boolean flag2) {
        return Lists.newArrayList(BASE_ITEM);
    }
}
