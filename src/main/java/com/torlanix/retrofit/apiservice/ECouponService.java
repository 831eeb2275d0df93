/*
 * Declares ten GET routes under api/ECouponService for e-coupons. They list a member's coupons by
 * shop, fetch one coupon's detail, check the status of sets of ids, claim coupons by id or by
 * keyed-in code, list shop coupons that need no code, and read the share settings and list. The
 * three claiming routes use GET and answer with a ReturnCode. Three routes return the raw String
 * body, which the caller must parse itself.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberList;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit routes of the shop API that TorlaNixApiClient calls through this service.
 */
public interface ECouponService {

    /**
     * Typed as String, so the body arrives unparsed, and any date handling is left to the caller.
     */
    @GET("api/ECouponService/getMemberECouponListByUsingDateTime")
    Observable<String> getMemberECouponListByUsingDateTime(@Query("shopId") int shopId);

    @GET("api/ECouponService/getMemberECouponList")
    Observable<ECouponMemberList> getMemberECouponList(@Query("shopId") int shopId);

    /**
     * eCouponId is an int here, while the claiming routes below send couponId as a String.
     */
    @GET("api/ECouponService/getECouponDetail")
    Observable<ECouponIncludeDetail> getECouponDetail(@Query("eCouponId") int eCouponId);

    /**
     * Each id set is one string, so a caller with several ids joins them before the call.
     */
    @GET("api/ECouponService/getMemberECouponStatusList")
    Observable<ECouponStatusList> getMemberECouponStatusList(@Query("mainECouponIdSet") String mainECouponIdSet, @Query("eCouponIdSet") String eCouponIdSet);

    /**
     * Claims a coupon by its id for the shop; its sibling below differs only in path.
     */
    @GET("api/ECouponService/setMemberECouponByECouponId")
    Observable<ReturnCode> setMemberECouponByECouponId(@Query("shopId") int shopId, @Query("couponId") String couponId);

    @GET("api/ECouponService/setMemberFirstDownloadECouponByECouponId")
    Observable<ReturnCode> setMemberFirstDownloadECouponByECouponId(@Query("shopId") int shopId, @Query("couponId") String couponId);

    /**
     * Claims a coupon by the code the member keyed in, plus a free-form extra string. Its
     * ReturnCode is the same type that PickECouponSuccessEvent carries.
     */
    @GET("api/ECouponService/setMemberECouponByCode")
    Observable<ReturnCode> setMemberECouponByCode(@Query("shopId") int shopId, @Query("couponPassword") String couponPassword, @Query("extra") String extra);

    @GET("api/ECouponService/getECouponListWithoutCode")
    Observable<ECouponShopECouponList> getECouponListWithoutCode(@Query("shopId") int shopId);

    /**
     * The share settings and the share list below both come back as raw strings.
     */
    @GET("api/ECouponService/getECouponShareSettings")
    Observable<String> getECouponShareSettings(@Query("shopId") int shopId);

    @GET("api/ECouponService/getECouponShareList")
    Observable<String> getECouponShareList(@Query("shopId") int shopId);
}
