// Stand-in for the bank-gateway platform: the type of a field in a detail uniqueness rule.
package kd.ebg.aqap.common.constant;

public enum DetailUniqueTypeEnum {
    STRING("string");

    private final String type;

    DetailUniqueTypeEnum(String type) {
        this.type = type;
    }

    public String getType() { return type; }
}
