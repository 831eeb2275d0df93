/*
 * An empty class: no fields, no methods, no data carried.
 */
package com.torlanix.data.model.promotion.discount;

public class PromotionDiscount {
}
