/*
 * Declares GET routes under api/CdnService for shop content. These cover promotions and their sale
 * pages, single sale pages and their extra info, home layout templates and their data, info
 * modules, recommendations, category lists and category pages, announcements, the shop
 * introduction and the contract settings. Every argument is a query parameter, and each method
 * returns an rx Observable of the model the response is read into. Routes typed with ArrayList
 * pass that full generic type to the converter, so it knows the element class.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.data.model.category.SalePageListReturnCode;
import com.torlanix.data.model.category.ShopCategoryList;
import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;
import com.torlanix.data.model.promotion.PromotionListReturnCode;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.promotion.v2.PromoteSalePage;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageMoreInfo;
import com.torlanix.data.model.shopapp.ShopContractSetting;
import com.torlanix.data.model.shopinfo.ShopIntroduction;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit routes of the shop API that TorlaNixApiClient calls through this service.
 */
public interface CdnService {

    @GET("api/CdnService/getPromotionList")
    Observable<PromotionListReturnCode> getPromotionList(@Query("shopId") int shopId, @Query("appearanceId") int appearanceId);

    /**
     * promotionId and pageSize are sent as text while the other arguments are ints, so a caller
     * holding numbers must convert them first; currentPageIndex chooses the page.
     */
    @GET("api/CdnService/getShopPromotionDiscountList")
    Observable<PromotionDiscount> getShopPromotionDiscountList(@Query("shopId") int shopId, @Query("promotionId") String promotionId, @Query("pageEnumType") int pageEnumType, @Query("currentPageIndex") int currentPageIndex, @Query("pageSize") String pageSize);

    @GET("api/CdnService/getPromotionDetailV2")
    Observable<PromotionV2Detail> getPromotionDetailV2(@Query("promotionId") int promotionId);

    /**
     * Sorting is chosen by two int codes, sortColumn and sortType, and startIndex sets where the
     * returned slice begins.
     */
    @GET("api/CdnService/getPromoteSalePageList")
    Observable<PromoteSalePage> getPromoteSalePageList(@Query("shopId") int shopId, @Query("promotionId") int promotionId, @Query("sortColumn") int sortColumn, @Query("sortType") int sortType, @Query("startIndex") int startIndex);

    /**
     * The query key is "salePage", not "salePageId" as in the other sale page routes; the server
     * reads this exact key.
     */
    @GET("api/CdnService/getSalePage")
    Observable<SalePage> getSalePage(@Query("salePage") int salePage);

    @GET("api/CdnService/getShopAllHomeLayoutTemplate")
    Observable<ArrayList<LayoutTemplateCodeAndData>> getShopAllHomeLayoutTemplate(@Query("shopId") int shopId);

    @GET("api/CdnService/getInfoModuleOfficial")
    Observable<ArrayList<InfoModuleItemOfficial>> getInfoModuleOfficial(@Query("shopId") int shopId, @QueryMap Map<String, String> infoModuleClientsMap);

    /**
     * cidListMap is expanded the same way, one query parameter per entry, and a null map, key or
     * value makes Retrofit throw.
     */
    @GET("api/CdnService/getRecommendSalePageList")
    Observable<RecommendSalePageListReturnCode> getRecommendSalePageList(@Query("shopId") int shopId, @QueryMap Map<String, String> cidListMap);

    /**
     * Keyed by storeId and a template code string, rather than by shopId like the other layout
     * route.
     */
    @GET("api/CdnService/getLayoutTemplateData")
    Observable<ArrayList<LayoutTemplateData>> getLayoutTemplateData(@Query("storeId") int storeId, @Query("templateCode") String templateCode);

    /**
     * maxCount and currentPage page the category's sale pages. sortType goes as text, and
     * getPageCount is sent as "true" or "false".
     */
    @GET("api/CdnService/getSalePageListByShopCategory")
    Observable<SalePageListReturnCode> getSalePageListByShopCategory(@Query("shopId") int shopId, @Query("shopCategoryId") int shopCategoryId, @Query("maxCount") int maxCount, @Query("sortType") String sortType, @Query("currentPage") int currentPage, @Query("getPageCount") boolean getPageCount);

    @GET("api/CdnService/getShopIntroduction")
    Observable<ShopIntroduction> getShopIntroduction(@Query("shopId") int shopId);

    /**
     * Besides shopId, three plain string selectors narrow which announcements come back.
     */
    @GET("api/CdnService/getAppAnnouncementList")
    Observable<Announcement> getAppAnnouncementList(@Query("shopId") int shopId, @Query("cmsType") String cmsType, @Query("groupType") String groupType, @Query("newPlatformType") String newPlatformType);

    @GET("api/CdnService/getShopCategoryList")
    Observable<ShopCategoryList> getShopCategoryList(@Query("shopId") int shopId);

    /**
     * salePagesId is a single string, so several ids must be joined into it before the call; type
     * is an int code.
     */
    @GET("api/CdnService/getSalePageHotListByShopCategoryId")
    Observable<SalePageHotList> getSalePageHotListByShopCategoryId(@Query("shopId") int shopId, @Query("salePagesId") String salePagesId, @Query("type") int type);

    @GET("api/CdnService/getSalePageMoreInfo")
    Observable<SalePageMoreInfo> getSalePageMoreInfo(@Query("salePageId") int salePageId);

    /**
     * Its response fills ShopContractSetting, whose booleans stay false for any value the response
     * does not set.
     */
    @GET("api/CdnService/getShopContractSetting")
    Observable<ShopContractSetting> getShopContractSetting(@Query("shopId") int shopId);
}
