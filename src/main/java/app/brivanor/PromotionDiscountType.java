package app.brivanor;

/**
 * What a promotion gives: an amount off, a rate off, a fixed price for the items or a gift.
 */
public enum PromotionDiscountType {
    DiscountPrice,
    DiscountRate,
    FixedPrice,
    FreeGift
}
