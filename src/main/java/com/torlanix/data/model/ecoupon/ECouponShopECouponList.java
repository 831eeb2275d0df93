/*
 * Declares nothing, so an instance holds no data at all.
 */
package com.torlanix.data.model.ecoupon;

public class ECouponShopECouponList {
}
