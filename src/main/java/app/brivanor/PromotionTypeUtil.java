package app.brivanor;

/**
 * Tells the side bar's promotion groups apart by condition and discount type.
 */
public class PromotionTypeUtil {

    /** A discount on reaching a total price. */
    public static boolean isGroupOneType(String conditionType, String discountType) {
        return PromotionConditionType.TotalPrice.name().equals(conditionType) && isGroupTwoType(conditionType, discountType);
    }

    /** Any discount, by amount or by rate. */
    public static boolean isGroupTwoType(String conditionType, String discountType) {
        return PromotionDiscountType.DiscountPrice.name().equals(discountType)
                || PromotionDiscountType.DiscountRate.name().equals(discountType);
    }
}
