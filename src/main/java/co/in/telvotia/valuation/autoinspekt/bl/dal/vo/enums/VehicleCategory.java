/*
 * Pairs each vehicle category with a string code from "1" to "7". toString yields that code, and
 * lookUp turns a code back into its constant.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums;

public enum  VehicleCategory {
    TWO_WHEELER("1"),
    THREE_WHEELER("2"),
    FOUR_WHEELER("3"),
    COMMERCIAL_VEHICLE("4"),
    FARM_EQUIPMENT("5"),
    COMMERCIAL_EQUIPMENT("6"),
    PRIVATE_VEHICLE("7");

    private final String category;

    private VehicleCategory(String category) {
        this.category = category;
    }

    public String toString() {
        return category;
    }

    /**
     * Linear search by exact match: lookUp("3") returns FOUR_WHEELER, while an unmatched or null
     * value throws IllegalArgumentException.
     */
    public static VehicleCategory lookUp(String value) {
        VehicleCategory[] enumValues = VehicleCategory.values();
        for (VehicleCategory type : enumValues) {
            if (type.category.equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
