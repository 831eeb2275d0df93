/*
 * Declares nothing, so an instance holds no data at all.
 */
package com.torlanix.data.model.promotion.v2;

public class PromoteSalePage {
}
