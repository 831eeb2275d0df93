package app.brivanor;

/**
 * What a promotion asks of the cart: a total price or a number of items.
 */
public enum PromotionConditionType {
    TotalPrice,
    ReachQty
}
