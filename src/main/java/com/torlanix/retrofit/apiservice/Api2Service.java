/*
 * Declares six coupon GET routes under api/Api2Service. Two list coupons by shop, one takes a
 * coupon by id, one uses a coupon at a shop with an optional position, and two fetch a serial
 * number or the member's own coupons by ordinal. Every argument becomes a query parameter, and
 * Retrofit sends the request when the returned rx Observable is subscribed.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.data.model.php.PhpCouponTakeStatus;
import com.torlanix.data.model.php.PhpCouponUseStatus;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit routes of the shop API that TorlaNixApiClient calls through this service.
 */
public interface Api2Service {

    @GET("api/Api2Service/couponList")
    Observable<PhpCouponList> couponList(@Query("shopId") int shopId);

    @GET("api/Api2Service/couponDetail")
    Observable<PhpCouponList> couponDetail(@Query("shopId") int shopId);

    @GET("api/Api2Service/takeCoupon")
    Observable<PhpCouponTakeStatus> takeCoupon(@Query("couponId") int couponId);

    @GET("api/Api2Service/useCoupon")
    Observable<PhpCouponUseStatus> useCoupon(@Query("shopId") int shopId, @Query("longitude") Double longitude, @Query("latitude") Double latitude);

    @GET("api/Api2Service/getCouponSerialNumber")
    Observable<PhpCouponUseStatus> getCouponSerialNumber(@Query("ordinal") int ordinal);

    @GET("api/Api2Service/getMyCoupon")
    Observable<PhpCouponList> getMyCoupon(@Query("ordinal") int ordinal);
}
