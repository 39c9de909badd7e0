// Stand-in for the bank-gateway platform: one business setting; builder() returns the item itself,
// which keeps what it is given until build().
package kd.ebg.aqap.common.framework.properties;

import java.util.Collections;
import java.util.List;

import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public class PropertyConfigItem {
    private String key;
    private MultiLangEnumBridge mlName;
    private List<MultiLangEnumBridge> mlDesc;
    private List<MultiLangEnumBridge> mlSourceNames;
    private List<String> sourceNames;
    private List<String> sourceValues;
    private List<String> defaultValues;
    private boolean mustInput;
    private boolean readonly;
    private boolean hide;
    private boolean accNo;
    private String type;

    public static PropertyConfigItem builder() { return new PropertyConfigItem(); }
    public PropertyConfigItem key(String key) { this.key = key; return this; }
    public PropertyConfigItem mlName(MultiLangEnumBridge mlName) { this.mlName = mlName; return this; }
    public PropertyConfigItem mlDesc(MultiLangEnumBridge mlDesc) { return mlDesc(Collections.singletonList(mlDesc)); }
    public PropertyConfigItem mlDesc(List<MultiLangEnumBridge> mlDesc) { this.mlDesc = mlDesc; return this; }
    public PropertyConfigItem mlSourceNames(List<MultiLangEnumBridge> names) { this.mlSourceNames = names; return this; }
    public PropertyConfigItem sourceNames(List<String> sourceNames) { this.sourceNames = sourceNames; return this; }
    public PropertyConfigItem sourceValues(List<String> sourceValues) { this.sourceValues = sourceValues; return this; }
    public PropertyConfigItem defaultValues(List<String> defaultValues) { this.defaultValues = defaultValues; return this; }
    public PropertyConfigItem mustInput(boolean mustInput) { this.mustInput = mustInput; return this; }
    public PropertyConfigItem readonly(boolean readonly) { this.readonly = readonly; return this; }
    public PropertyConfigItem isHide(boolean hide) { this.hide = hide; return this; }
    public PropertyConfigItem isAccNo(boolean accNo) { this.accNo = accNo; return this; }
    public PropertyConfigItem type(String type) { this.type = type; return this; }
    public PropertyConfigItem build() { return this; }

    public String getKey() { return key; }
    public MultiLangEnumBridge getMlName() { return mlName; }

    /** The value configured for the account, kept in the connection's parameters as key.accNo. */
    public String getCurrentValueWithObjectID(String accNo) {
        return RequestContextUtils.getBankParameterValue(key + "." + accNo);
    }
}
