/*
 * Maps each inspection kind to a fixed int code, 1 through 4, which getValue returns.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums;

public enum  InspectionType {
    AI (1),
    PI (2),
    FI (3),
    PI_CAN_DO (4);

    private int type;

    InspectionType(int type) {
        this.type = type;
    }

    public int getValue() {
        return type;
    }
}
