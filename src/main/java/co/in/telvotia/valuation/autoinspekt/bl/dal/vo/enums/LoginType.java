/*
 * Pairs each login kind with a string code, and turns a code back into its constant through
 * lookUp.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums;

public enum  LoginType {
    AUTO_INSPECT("1"),
    PRE_INSPECTION("2"),
    PRE_INSPECTION_CAN_DO("4")
    ;

    private final String type;

    private LoginType(String type) {
        this.type = type;
    }

    public String toString() {
        return type;
    }

    /**
     * Scans values() for an exact string match, so lookUp("4") returns PRE_INSPECTION_CAN_DO,
     * while an unknown or null code throws IllegalArgumentException.
     */
    public static LoginType lookUp(String value) {
        LoginType[] enumValues = LoginType.values();
        for (LoginType type : enumValues) {
            if (type.type.equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
