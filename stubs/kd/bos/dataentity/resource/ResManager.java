// Stand-in for the bank-gateway platform: resource texts, given back in the default language.
package kd.bos.dataentity.resource;

public class ResManager {
    public static String loadKDString(String text, String key, String project, Object... args) {
        return text;
    }
}
