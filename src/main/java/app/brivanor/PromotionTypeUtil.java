package app.brivanor;

import android.content.Context;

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

    /** A promotion's member tier as shown: the card's name, or the general member without one. */
    public static String formatTierName(Context context, String tierName) {
        return tierName.isEmpty() ? context.getString(R.string.shoppingcart_general_member) : tierName;
    }
}
