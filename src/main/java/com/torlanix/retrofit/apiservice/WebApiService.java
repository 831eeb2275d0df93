/*
 * Declares the app's main server routes under api/WebApiService. They cover app settings and
 * notifications, the cart and checkout, search, store locations, push and email profiles, VIP and
 * CRM membership, referees, reward points, info-module articles, albums and videos, and sale page
 * data. Retrofit builds each call from the annotations: @Query arguments go into the URL, @Field
 * and @FieldMap arguments go into a form body, and @Body objects are written by the configured
 * converter. Responses are read into the named models, or returned as a raw String, an Integer or
 * a list for the caller to handle.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.activity.ActivityDetail;
import com.torlanix.data.model.activity.ActivityList;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.brivanor.CrmMemberTierData;
import com.torlanix.data.model.brivanor.CrmShopMemberCard;
import com.torlanix.data.model.brivanor.PresentStatus;
import com.torlanix.data.model.brivanor.ShippingStatus;
import com.torlanix.data.model.brivanor.ThirdPartyTradeOrderRoot;
import com.torlanix.data.model.brivanor.VipMemberDataRoot;
import com.torlanix.data.model.brivanor.VipMemberItemData;
import com.torlanix.data.model.brivanor.VipMemberPostData;
import com.torlanix.data.model.brivanor.VipShopInfo;
import com.torlanix.data.model.infomodule.InfoModuleRecommandation;
import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail;
import com.torlanix.data.model.infomodule.albumlist.AlbumModule;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail;
import com.torlanix.data.model.infomodule.articlelist.ArticleModule;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail;
import com.torlanix.data.model.infomodule.videolist.VideoModule;
import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;
import com.torlanix.data.model.login.VipMemberBenefitsModel;
import com.torlanix.data.model.newlbs.DONETLbsList;
import com.torlanix.data.model.newo2o.CityAreaListRoot;
import com.torlanix.data.model.newo2o.LocationListByCityRoot;
import com.torlanix.data.model.newo2o.LocationListRoot;
import com.torlanix.data.model.notify.EmailNotification;
import com.torlanix.data.model.notify.NotifyProfileInputData;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.data.model.openapp.AppNotificationData;
import com.torlanix.data.model.openapp.AppProfile;
import com.torlanix.data.model.promotion.FreeGiftSalePage;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.promotion.basket.Basket;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.referee.LocationRefereeSetting;
import com.torlanix.data.model.referee.RefereeEmployeeList;
import com.torlanix.data.model.referee.RefereeInsert;
import com.torlanix.data.model.referee.RefereeLocationList;
import com.torlanix.data.model.reward.MemberRewardPointRoot;
import com.torlanix.data.model.reward.RewardPointDetailRoot;
import com.torlanix.data.model.notify.EmailNotificationData;
import com.torlanix.data.model.notify.UpdateEmailNotification;
import com.torlanix.data.model.reward.RewardPointRoot;
import com.torlanix.data.model.salepage.SalePageListByIds;
import com.torlanix.data.model.salepage.SalePagePrice;
import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.data.model.salepage.SellingQty;
import com.torlanix.data.model.salepage.SkuPostRawData;
import com.torlanix.data.model.search.SearchTerm;
import com.torlanix.data.model.search.ShopCategoryListBySearch;
import com.torlanix.data.model.search.ShopHotKeywordList;
import com.torlanix.data.model.search.ShopPayTypeAndShippingTypeList;
import com.torlanix.data.model.search.ShopSalePageBySearch;
import com.torlanix.data.model.shopapp.ShopStatus;
import com.torlanix.data.model.shopintroduction.ShopInformation;
import com.torlanix.data.model.shoppingcart.v4.LocationListForPickup;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.trace.TraceSalePageList;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit routes of the shop API that TorlaNixApiClient calls through this service.
 */
public interface WebApiService {

    /**
     * Takes no arguments, so the URL carries no shop id.
     */
    @GET("api/WebApiService/getAppNotification")
    Observable<AppNotificationData> getAppNotification();

    @GET("api/WebApiService/getAppSettings")
    Observable<AppProfile> getAppSettings(@Query("shopId") int shopId);

    /**
     * The cart comes back as a raw String, and isDownload is sent as text rather than as a
     * boolean.
     */
    @GET("api/WebApiService/getShoppingCart")
    Observable<String> getShoppingCart(@Query("shopId") int shopId, @Query("isDownload") String isDownload);

    @FormUrlEncoded
    @POST("api/WebApiService/updateShoppingCartQty")
    Observable<ReturnCode> updateShoppingCartQty(@Field("postData") String postData);

    /**
     * Both ids are sent as strings here, unlike the int salePageId of the other cart routes.
     */
    @GET("api/WebApiService/getTraceSalePageInsertItem")
    Observable<String> getTraceSalePageInsertItem(@Query("salePageId") String salePageId, @Query("buyShopId") String buyShopId);

    /**
     * Removes an item using four int keys and returns the raw response text.
     */
    @GET("api/WebApiService/getShoppingCartRemoveItem")
    Observable<String> getShoppingCartRemoveItem(@Query("shopId") int shopId, @Query("itemId") int itemId, @Query("salePageId") int salePageId, @Query("itemQty") int itemQty);

    /**
     * shopId is a String here, although it is an int in nearly every other route.
     */
    @GET("api/WebApiService/getShoppingCartItemCount")
    Observable<String> getShoppingCartItemCount(@Query("shopId") String shopId);

    /**
     * Mixes a form field with a query parameter: postData goes in the body and actionName goes in
     * the URL.
     */
    @FormUrlEncoded
    @POST("api/WebApiService/calculateShoppingCart")
    Observable<String> calculateShoppingCart(@Field("postData") String postData, @Query("actionName") String actionName);

    @FormUrlEncoded
    @POST("api/WebApiService/requestPayProcess")
    Observable<ReturnCode> requestPayProcess(@Field("postData") String postData);

    @FormUrlEncoded
    @POST("api/WebApiService/getNotifyRegisterRequest")
    Observable<ReturnCode> getNotifyRegisterRequest(@FieldMap Map<String, String> map);

    /**
     * The key "UDID" is upper case and must match the server exactly.
     */
    @GET("api/WebApiService/getNotifyUpdateTokenRequest")
    Observable<ReturnCode> getNotifyUpdateTokenRequest(@Query("UDID") String UDID, @Query("token") String token);

    /**
     * salePageCount and positionStart are boxed, so a null leaves that key out of the URL.
     */
    @GET("api/WebApiService/getPromotionDetailList")
    Observable<PromotionDetail> getPromotionDetailList(@Query("shopId") int shopId, @Query("salePageCount") Integer salePageCount, @Query("positionStart") Integer positionStart);

    /**
     * pickupMethod is an int code, and arg3 is passed through as a plain string.
     */
    @GET("api/WebApiService/getShoppingCartLocationList")
    Observable<LocationListForPickup> getShoppingCartLocationList(@Query("shopId") int shopId, @Query("originalMemberContactRefID") int originalMemberContactRefID, @Query("pickupMethod") int pickupMethod, @Query("arg3") String arg3);

    /**
     * doIntegrated is sent as the text "true" or "false".
     */
    @GET("api/WebApiService/getVipInfo")
    Observable<VipMemberDataRoot> getVipInfo(@Query("shopId") int shopId, @Query("doIntegrated") boolean doIntegrated);

    @GET("api/WebApiService/getShopHotKeywordList")
    Observable<ShopHotKeywordList> getShopHotKeywordList(@Query("shopId") int shopId, @Query("mount") int mount);

    /**
     * Returns a list of SearchTerm; the ArrayList element type reaches the converter through the
     * generic return type.
     */
    @GET("api/WebApiService/getShopSalePageTermListByKeyword")
    Observable<ArrayList<SearchTerm>> getShopSalePageTermListByKeyword(@Query("keyword") String keyword, @Query("shopId") int shopId);

    @GET("api/WebApiService/getShopPayTypeAndShippingTypeList")
    Observable<ShopPayTypeAndShippingTypeList> getShopPayTypeAndShippingTypeList(@Query("shopId") int shopId, @Query("clientDaxKeys") String clientDaxKeys);

    /**
     * recCount is a double, and Retrofit turns a non-converted value into text with
     * String.valueOf, so 20 is sent as "20.0". The price range is sent as two strings.
     */
    @GET("api/WebApiService/getShopSalePageBySearch")
    Observable<ShopSalePageBySearch> getShopSalePageBySearch(@Query("shopId") int shopId, @Query("scope") String scope, @Query("sortType") String sortType, @Query("pageSize") int pageSize, @Query("currentPageIndex") int currentPageIndex, @Query("isTotalAmountRequired") boolean isTotalAmountRequired, @Query("keyword") String keyword, @Query("pickupType") String pickupType, @Query("priceFrom") String priceFrom, @Query("priceTo") String priceTo, @Query("clientDaxKeys") String clientDaxKeys, @Query("recCount") double recCount, @Query("bypassCache") boolean bypassCache);

    /**
     * recCount is a double here too, so it is sent with a decimal point, for example "20.0".
     */
    @GET("api/WebApiService/getShopCategoryListBySearch")
    Observable<ShopCategoryListBySearch> getShopCategoryListBySearch(@Query("shopId") int shopId, @Query("sortType") String sortType, @Query("keyword") String keyword, @Query("pickupType") String pickupType, @Query("priceFrom") String priceFrom, @Query("priceTo") String priceTo, @Query("recCount") double recCount, @Query("bypassCache") boolean bypassCache);

    /**
     * orderDetail goes in the form body and isDownload in the URL; the Basket response reflects
     * the order detail sent.
     */
    @FormUrlEncoded
    @POST("api/WebApiService/getBasketListAfterCalculate")
    Observable<Basket> getBasketListAfterCalculate(@Field("orderDetail") String orderDetail, @Query("isDownload") String isDownload);

    /**
     * itemId and skuId are longs, while salePageId and qty are ints.
     */
    @GET("api/WebApiService/getAddToShoppingCart")
    Observable<ReturnCode> getAddToShoppingCart(@Query("salePageId") int salePageId, @Query("itemId") long itemId, @Query("skuId") long skuId, @Query("qty") int qty);

    @GET("api/WebApiService/getHotSaleRanking")
    Observable<SaleRanking> getHotSaleRanking(@Query("shopId") int shopId, @Query("mount") int mount, @Query("isDownload") String isDownload);

    @GET("api/WebApiService/getInfoModuleRecommandation")
    Observable<InfoModuleRecommandation> getInfoModuleRecommandation(@Query("shopId") int shopId);

    /**
     * Shares its name and path with the route above but takes only shopId and a category and
     * returns ShopShipping; Java tells the two apart by the parameter list.
     */
    @GET("api/WebApiService/getShopCategoryListBySearch")
    Observable<ShopShipping> getShopCategoryListBySearch(@Query("shopId") int shopId, @Query("category") String category);

    /**
     * mergeToAreaTree is an int code and the only argument.
     */
    @GET("api/WebApiService/getCityAreaList")
    Observable<CityAreaListRoot> getCityAreaList(@Query("mergeToAreaTree") int mergeToAreaTree);

    /**
     * The coordinate keys are capitalised, "Latitude" and "Longitude", and both are boxed, so a
     * null leaves that coordinate out.
     */
    @GET("api/WebApiService/getLocationList")
    Observable<LocationListRoot> getLocationList(@Query("shopId") int shopId, @Query("Latitude") Double Latitude, @Query("Longitude") Double Longitude);

    @GET("api/WebApiService/getLocationListByArea")
    Observable<LocationListByCityRoot> getLocationListByArea(@Query("shopId") int shopId, @Query("areaId") int areaId, @Query("startIndex") int startIndex, @Query("recCount") int recCount);

    /**
     * This is the only location list sent without a shopId; lang is an int code.
     */
    @GET("api/WebApiService/getOverseaLocationList")
    Observable<LocationListByCityRoot> getOverseaLocationList(@Query("startIndex") int startIndex, @Query("recCount") int recCount, @Query("lang") int lang);

    @GET("api/WebApiService/getAllAppPhshProfileDataV2")
    Observable<NotifyProfileReturnCode> getAllAppPhshProfileDataV2(@Query("notifyToken") String notifyToken);

    @POST("api/WebApiService/setAPPPushProfileDataV2")
    Observable<ReturnCode> setAPPPushProfileDataV2(@Body NotifyProfileInputData data);

    /**
     * The app version goes under the key "mAppVersion".
     */
    @GET("api/WebApiService/checkAppIsEnable")
    Observable<ShopStatus> checkAppIsEnable(@Query("shopId") int shopId, @Query("mAppVersion") String mAppVersion);

    /**
     * The response is read as a single Integer.
     */
    @GET("api/WebApiService/traceSalePageList")
    Observable<Integer> traceSalePageList(@Query("shopId") int shopId);

    @GET("api/WebApiService/getActivityList")
    Observable<ActivityList> getActivityList(@Query("shopId") int shopId);

    @GET("api/WebApiService/getAppRefereeProfile")
    Observable<LocationRefereeSetting> getAppRefereeProfile(@Query("shopId") int shopId);

    @GET("api/WebApiService/getSalePageRealTimeData")
    Observable<SalePageRealTimeDatum> getSalePageRealTimeData(@Query("salePageId") int salePageId);

    /**
     * The form field is literally named "body"; it holds one string with the requested ids.
     */
    @FormUrlEncoded
    @POST("api/WebApiService/getSalepageDataByIds")
    Observable<SalePageListByIds> getSalepageDataByIds(@Field("body") String body);

    @GET("api/WebApiService/getRewardPointDetail")
    Observable<RewardPointDetailRoot> getRewardPointDetail(@Query("rewardPointFunctionID") int rewardPointFunctionID);

    @GET("api/WebApiService/getMemberRewardPoint")
    Observable<MemberRewardPointRoot> getMemberRewardPoint(@Query("shopId") int shopId);

    /**
     * Takes no arguments and returns the raw response text.
     */
    @GET("api/WebApiService/mergeMemberFavorites")
    Observable<String> mergeMemberFavorites();

    @GET("api/WebApiService/getDataList")
    Observable<TraceSalePageList> getDataList(@Query("shopId") int shopId);

    @GET("api/WebApiService/getVipMemberBenefits")
    Observable<VipMemberBenefitsModel> getVipMemberBenefits(@Query("shopId") int shopId);

    @GET("api/WebApiService/getLocationEmployeeList")
    Observable<RefereeEmployeeList> getLocationEmployeeList(@Query("shopId") int shopId, @Query("storeId") int storeId);

    /**
     * orderId is boxed, so a null leaves it out of the URL; isManualKey is sent as "true" or
     * "false".
     */
    @GET("api/WebApiService/insertAppReferee")
    Observable<RefereeInsert> insertAppReferee(@Query("employeeId") String employeeId, @Query("shopId") int shopId, @Query("storeId") int storeId, @Query("orderId") Integer orderId, @Query("isManualKey") boolean isManualKey);

    @GET("api/WebApiService/getMemberInfo")
    Observable<LocationWizardMemberInfoRoot> getMemberInfo();

    /**
     * All eight values are query parameters; birthday and list are plain strings, so the caller
     * formats them.
     */
    @GET("api/WebApiService/addLocationMemberRequest")
    Observable<LocationWizardBeaconInfoRoot> addLocationMemberRequest(@Query("lbsHolderId") String lbsHolderId, @Query("memberId") String memberId, @Query("name") String name, @Query("gender") String gender, @Query("birthday") String birthday, @Query("list") String list, @Query("shopId") int shopId, @Query("locationId") int locationId);

    @GET("api/WebApiService/getActivityDetail")
    Observable<ActivityDetail> getActivityDetail(@Query("activityId") int activityId, @Query("displayPageCount") int displayPageCount);

    /**
     * Deletes an item through a GET and returns the raw response text.
     */
    @GET("api/WebApiService/deleteItem")
    Observable<String> deleteItem(@Query("salePageId") int salePageId, @Query("shopId") int shopId);

    @GET("api/WebApiService/getArticleDetail")
    Observable<InfoModuleArticleDetail> getArticleDetail(@Query("articleId") int articleId);

    @GET("api/WebApiService/getAlbumDetail")
    Observable<InfoModuleAlbumDetail> getAlbumDetail(@Query("albumId") int albumId);

    @GET("api/WebApiService/getVideoDetail")
    Observable<InfoModuleVideoDetail> getVideoDetail(@Query("videoId") int videoId);

    /**
     * Binding, registering and insert-or-update all post the same VipMemberPostData body type to
     * different paths.
     */
    @POST("api/WebApiService/bindingShopLocationVIPMember")
    Observable<ReturnCode> bindingShopLocationVIPMember(@Body VipMemberPostData postData);

    /**
     * memberId is a long, and the last flag goes under the key "arg4".
     */
    @GET("api/WebApiService/getVIPMemberItem")
    Observable<VipMemberItemData> getVIPMemberItem(@Query("shopId") int shopId, @Query("memberId") long memberId, @Query("shopCategoryId") int shopCategoryId, @Query("storeTypes") String storeTypes, @Query("arg4") boolean arg4);

    @GET("api/WebApiService/getThirdPartyTradesOrderConfiguration")
    Observable<ThirdPartyTradeOrderRoot> getThirdPartyTradesOrderConfiguration(@Query("shopId") int shopId);

    /**
     * The non-VIP, open-card and birthday present routes all return PresentStatus; the first two
     * key by memberCellPhone and the birthday route by emailId.
     */
    @GET("api/WebApiService/getNonVIPOpenCardPresentStatus")
    Observable<PresentStatus> getNonVIPOpenCardPresentStatus(@Query("shopId") int shopId, @Query("memberCellPhone") String memberCellPhone);

    @GET("api/WebApiService/getOpenCardPresentStatus")
    Observable<PresentStatus> getOpenCardPresentStatus(@Query("shopId") int shopId, @Query("memberCellPhone") String memberCellPhone);

    @GET("api/WebApiService/getBirthdayPresentStatus")
    Observable<PresentStatus> getBirthdayPresentStatus(@Query("shopId") int shopId, @Query("emailId") String emailId);

    @GET("api/WebApiService/getVipShopInfo")
    Observable<VipShopInfo> getVipShopInfo(@Query("shopId") int shopId);

    @POST("api/WebApiService/registerVIPMember")
    Observable<ReturnCode> registerVIPMember(@Body VipMemberPostData postData);

    @POST("api/WebApiService/insertOrUpdateVIPMember")
    Observable<ReturnCode> insertOrUpdateVIPMember(@Body VipMemberPostData postData);

    /**
     * The article, album and video lists each take a shopId, an id and recCount in that order.
     */
    @GET("api/WebApiService/getArticleList")
    Observable<ArticleModule> getArticleList(@Query("shopId") int shopId, @Query("articleId") int articleId, @Query("recCount") int recCount);

    @GET("api/WebApiService/getAlbumList")
    Observable<AlbumModule> getAlbumList(@Query("shopId") int shopId, @Query("albumId") int albumId, @Query("recCount") int recCount);

    @GET("api/WebApiService/getVideoList")
    Observable<VideoModule> getVideoList(@Query("shopId") int shopId, @Query("videoId") int videoId, @Query("recCount") int recCount);

    @GET("api/WebApiService/getAppRefereeLocationList")
    Observable<RefereeLocationList> getAppRefereeLocationList(@Query("shopId") int shopId);

    @GET("api/WebApiService/getIsGiftSalePage")
    Observable<FreeGiftSalePage> getIsGiftSalePage(@Query("salePageId") int salePageId);

    @GET("api/WebApiService/getSalePagePrice")
    Observable<SalePagePrice> getSalePagePrice(@Query("salePageId") int salePageId);

    /**
     * Posts SkuPostRawData as the body and reads back a list of SellingQty.
     */
    @POST("api/WebApiService/getSellingQtyListNew")
    Observable<ArrayList<SellingQty>> getSellingQtyListNew(@Body SkuPostRawData postData);

    /**
     * The coordinates are lower-case keys sent in latitude, longitude order, the reverse of
     * Api2Service.useCoupon.
     */
    @GET("api/WebApiService/getLbsList")
    Observable<DONETLbsList> getLbsList(@Query("shopId") int shopId, @Query("latitude") Double latitude, @Query("longitude") Double longitude);

    /**
     * Returns a bare Integer count; the list route below pages the same messages with startIdx and
     * count.
     */
    @GET("api/WebApiService/getFrontendCount")
    Observable<Integer> getFrontendCount(@Query("shopId") int shopId);

    @GET("api/WebApiService/getFrontendList")
    Observable<ArrayList<NotifyMessage>> getFrontendList(@Query("shopId") int shopId, @Query("startIdx") int startIdx, @Query("count") int count);

    @GET("api/WebApiService/getCrmMemberTier")
    Observable<CrmMemberTierData> getCrmMemberTier(@Query("shopId") int shopId);

    @GET("api/WebApiService/getCrmShopMemberCardInfo")
    Observable<CrmShopMemberCard> getCrmShopMemberCardInfo(@Query("shopId") int shopId);

    @GET("api/WebApiService/getEmailNotificationSetting")
    Observable<EmailNotification> getEmailNotificationSetting(@Query("shopId") int shopId);

    /**
     * cdnFolder is a string sent next to shopId; the response fills ShopInformation with its three
     * sections.
     */
    @GET("api/WebApiService/getShopInformation")
    Observable<ShopInformation> getShopInformation(@Query("shopId") int shopId, @Query("cdnFolder") String cdnFolder);

    @GET("api/WebApiService/getListForCrmMemberTier")
    Observable<PromotionDiscount> getListForCrmMemberTier(@Query("shopId") int shopId, @Query("amountPistachio") int amountPistachio);

    @GET("api/WebApiService/getShippingStatusForUser")
    Observable<ShippingStatus> getShippingStatusForUser(@Query("shopId") int shopId);

    /**
     * Pages the locations of one city with startIndex and recCount, as getLocationListByArea does
     * for an area.
     */
    @GET("api/WebApiService/getLocationListByCity")
    Observable<LocationListByCityRoot> getLocationListByCity(@Query("shopId") int shopId, @Query("cityId") int cityId, @Query("startIndex") int startIndex, @Query("recCount") int recCount);

    @GET("api/WebApiService/getRewardPointList")
    Observable<RewardPointRoot> getRewardPointList(@Query("shopId") int shopId);

    /**
     * shopId goes in the URL and the settings object is the request body, both on one POST.
     */
    @POST("api/WebApiService/updateEmailNotificationSetting")
    Observable<UpdateEmailNotification> updateEmailNotificationSetting(@Query("shopId") int shopId, @Body EmailNotificationData emailNotificationData);

    /**
     * lang and dateTime are plain strings, so the caller formats them; the offer comes back as raw
     * text.
     */
    @GET("api/WebApiService/getVipSpecialOffer")
    Observable<String> getVipSpecialOffer(@Query("shopId") int shopId, @Query("lang") String lang, @Query("dateTime") String dateTime);

    /**
     * The settings come back as a raw String for the caller to parse.
     */
    @GET("api/WebApiService/getBrivaNorSettings")
    Observable<String> getBrivaNorSettings(@Query("shopId") int shopId);
}
