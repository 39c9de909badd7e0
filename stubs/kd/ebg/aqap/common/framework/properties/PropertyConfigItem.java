// Stand-in for the bank-gateway platform: one business setting; builder() returns the item itself,
// which keeps what it is given until build().
package kd.ebg.aqap.common.framework.properties;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public class PropertyConfigItem {
    private String key;
    private MultiLangEnumBridge mlName;
    private final Map<String, Object> settings = new HashMap<>();

    public static PropertyConfigItem builder() { return new PropertyConfigItem(); }
    public PropertyConfigItem key(String key) { this.key = key; return this; }
    public PropertyConfigItem mlName(MultiLangEnumBridge mlName) { this.mlName = mlName; return this; }
    public PropertyConfigItem mlDesc(MultiLangEnumBridge mlDesc) { return mlDesc(Collections.singletonList(mlDesc)); }
    public PropertyConfigItem mlDesc(List<MultiLangEnumBridge> mlDesc) { return set("mlDesc", mlDesc); }
    public PropertyConfigItem mlSourceNames(List<MultiLangEnumBridge> names) { return set("mlSourceNames", names); }
    public PropertyConfigItem sourceNames(List<String> sourceNames) { return set("sourceNames", sourceNames); }
    public PropertyConfigItem sourceValues(List<String> sourceValues) { return set("sourceValues", sourceValues); }
    public PropertyConfigItem defaultValues(List<String> defaultValues) { return set("defaultValues", defaultValues); }
    public PropertyConfigItem mustInput(boolean mustInput) { return set("mustInput", mustInput); }
    public PropertyConfigItem readonly(boolean readonly) { return set("readonly", readonly); }
    public PropertyConfigItem isHide(boolean hide) { return set("isHide", hide); }
    public PropertyConfigItem isAccNo(boolean accNo) { return set("isAccNo", accNo); }
    public PropertyConfigItem type(String type) { return set("type", type); }
    public PropertyConfigItem build() { return this; }

    private PropertyConfigItem set(String name, Object value) {
        settings.put(name, value);
        return this;
    }

    public String getKey() { return key; }
    public MultiLangEnumBridge getMlName() { return mlName; }

    /** The value configured for the account, kept in the connection's parameters as key.accNo. */
    public String getCurrentValueWithObjectID(String accNo) {
        return RequestContextUtils.getBankParameterValue(key + "." + accNo);
    }
}
