// Stand-in for the bank-gateway platform: builds login fields; the default value and the two
// display flags are the platform's to show, and the stand-in shows none.
package kd.ebg.egf.common.framework.conf;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;

public class BankLoginConfigUtil {
    public static BankLoginConfig getMlBankLoginConfig(String key, MultiLangEnumBridge name, String defaultValue, boolean mustInput, boolean advanced) {
        return new BankLoginConfig(key, name, null);
    }

    public static BankLoginConfig getMlBankLoginConfig(String key, MultiLangEnumBridge name, MultiLangEnumBridge desc, String defaultValue, boolean mustInput, boolean advanced) {
        return new BankLoginConfig(key, name, desc);
    }
}
