// Stand-in for the bank-gateway platform: one login field of a bank connection.
package kd.ebg.egf.common.model.bank.login;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public class BankLoginConfig {
    private final String key;
    private final MultiLangEnumBridge name;
    private final MultiLangEnumBridge desc;
    private boolean password;

    public BankLoginConfig(String key, MultiLangEnumBridge name, MultiLangEnumBridge desc) {
        this.key = key;
        this.name = name;
        this.desc = desc;
    }

    /** Masks the field's value, as for a password. */
    public BankLoginConfig set2password() {
        password = true;
        return this;
    }

    public String getKey() { return key; }
    public MultiLangEnumBridge getName() { return name; }
    public boolean isPassword() { return password; }
}
