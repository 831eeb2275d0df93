/*
 * Two kinds of category, with ordinals 0 and 1 in declaration order.
 */
package app.brivanor;

public enum CategoryType {
    ShopCategory,
    Promotion
}
