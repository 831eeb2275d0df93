/*
 * Turns the app's server calls into static methods on one shared object. init stores six service
 * interfaces in a private singleton. Each request method picks one of those services, forwards its
 * arguments, and passes the returned rx Observable through compose with a fresh
 * ApiSchedulerTransformer. Nothing here subscribes to the Observables; callers do that. A few
 * methods reshape their input first: registerNotify serializes, encrypts and signs a payload, and
 * the list-based methods flatten lists into indexed form keys or comma-joined strings. Many
 * methods ignore their shopId argument and send the literal 49. init must run before any other
 * method, because all of them read the singleton.
 */
package com.torlanix.retrofit;

import com.torlanix.data.aes.CipherData;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.activity.ActivityDetail;
import com.torlanix.data.model.activity.ActivityList;
import com.torlanix.data.model.apirequest.InfoModuleOfficialValues;
import com.torlanix.data.model.apirequest.RecommendSalePageListValue;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.data.model.category.SalePageListReturnCode;
import com.torlanix.data.model.category.ShopCategoryList;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberList;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;
import com.torlanix.data.model.fanpage.FBContainer;
import com.torlanix.data.model.fanpage.FBLogin;
import com.torlanix.data.model.infomodule.InfoModuleClientOfficial;
import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.infomodule.InfoModuleRecommandation;
import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail;
import com.torlanix.data.model.infomodule.albumlist.AlbumModule;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail;
import com.torlanix.data.model.infomodule.articlelist.ArticleModule;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail;
import com.torlanix.data.model.infomodule.videolist.VideoModule;
import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;
import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;
import com.torlanix.data.model.login.VipMemberBenefitsModel;
import com.torlanix.data.model.brivanor.CrmMemberTierData;
import com.torlanix.data.model.brivanor.CrmShopMemberCard;
import com.torlanix.data.model.brivanor.PresentStatus;
import com.torlanix.data.model.brivanor.ShippingStatus;
import com.torlanix.data.model.brivanor.ThirdPartyTradeOrderRoot;
import com.torlanix.data.model.brivanor.VipMemberDataRoot;
import com.torlanix.data.model.brivanor.VipMemberItemData;
import com.torlanix.data.model.brivanor.VipMemberPostData;
import com.torlanix.data.model.brivanor.VipShopInfo;
import com.torlanix.data.model.newlbs.DONETLbsList;
import com.torlanix.data.model.newo2o.CityAreaListRoot;
import com.torlanix.data.model.newo2o.LocationListByCityRoot;
import com.torlanix.data.model.newo2o.LocationListRoot;
import com.torlanix.data.model.notify.EmailNotification;
import com.torlanix.data.model.notify.EmailNotificationData;
import com.torlanix.data.model.notify.NotifyProfileInputData;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.data.model.notify.NotifyRegister;
import com.torlanix.data.model.notify.UpdateEmailNotification;
import com.torlanix.data.model.openapp.AppNotificationData;
import com.torlanix.data.model.openapp.AppProfile;
import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.data.model.php.PhpCouponTakeStatus;
import com.torlanix.data.model.php.PhpCouponUseStatus;
import com.torlanix.data.model.promotion.FreeGiftSalePage;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.promotion.PromotionListReturnCode;
import com.torlanix.data.model.promotion.basket.Basket;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.promotion.v2.PromoteSalePage;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.referee.LocationRefereeSetting;
import com.torlanix.data.model.referee.RefereeEmployeeList;
import com.torlanix.data.model.referee.RefereeInsert;
import com.torlanix.data.model.referee.RefereeLocationList;
import com.torlanix.data.model.reward.MemberRewardPointRoot;
import com.torlanix.data.model.reward.RewardPointDetailRoot;
import com.torlanix.data.model.reward.RewardPointRoot;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageListByIds;
import com.torlanix.data.model.salepage.SalePageMoreInfo;
import com.torlanix.data.model.salepage.SalePagePrice;
import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.data.model.salepage.SellingQty;
import com.torlanix.data.model.salepage.SkuPostRawData;
import com.torlanix.data.model.search.SearchTerm;
import com.torlanix.data.model.search.ShopCategoryListBySearch;
import com.torlanix.data.model.search.ShopHotKeywordList;
import com.torlanix.data.model.search.ShopPayTypeAndShippingTypeList;
import com.torlanix.data.model.search.ShopSalePageBySearch;
import com.torlanix.data.model.shopapp.ShopContractSetting;
import com.torlanix.data.model.shopapp.ShopStatus;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.data.model.shopintroduction.ShopInformation;
import com.torlanix.data.model.shoppingcart.v4.LocationListForPickup;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.trace.TraceSalePageList;
import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.FacebookApiService;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.WebApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.brivanor.ApiSchedulerTransformer;
import app.brivanor.AesCipherHelper;
import app.brivanor.GsonHolder;

import retrofit2.http.Query;

import rx.Observable;

/**
 * Holds no request state beyond the six service references. Every caller goes through the same
 * static instance, so all callers share whichever services the most recent init or setCdnService
 * installed.
 */
public class TorlaNixApiClient {

    /**
     * These six service references are written only by init, and cdnService also by setCdnService.
     * Each request method below reads exactly one of them. If one was installed as null, every
     * method that uses it fails when it dereferences it.
     */
    private WebApiService webApiService;
    private Api2Service api2Service;
    private ECouponService eCouponService;
    private CdnService cdnService;
    private FacebookApiService facebookApiService;
    private LoginApiService loginApiService;

    /**
     * Stays null until the first init call. Every static method dereferences it, so any call made
     * before init throws a NullPointerException.
     */
    private static TorlaNixApiClient instance;

    /**
     * The constructor is private, so init is the only place the singleton is created.
     */
    private TorlaNixApiClient() {
    }

    /**
     * Only the first call allocates the instance. Later calls keep the same object and overwrite
     * all six services, including a cdnService set earlier through setCdnService.
     */
    public static void init(WebApiService webApiService, Api2Service api2Service, ECouponService eCouponService,
            CdnService cdnService, FacebookApiService facebookApiService, LoginApiService loginApiService) {
        // This check lets init be called again, for example to swap services, without dropping the
        // existing instance.
        if (instance == null)
            instance = new TorlaNixApiClient();
        instance.webApiService = webApiService;
        instance.api2Service = api2Service;
        instance.eCouponService = eCouponService;
        instance.cdnService = cdnService;
        instance.facebookApiService = facebookApiService;
        instance.loginApiService = loginApiService;
    }

    /**
     * Replaces only the CDN-backed service, so every later cdnService call goes to the new object.
     * Because it writes through instance, it throws if init has not run yet.
     */
    public static void setCdnService(CdnService cdnService) {
        instance.cdnService = cdnService;
    }

    /**
     * Takes no arguments and forwards straight to webApiService. The result, like every result in
     * this class, comes back composed with a new ApiSchedulerTransformer.
     */
    public static Observable<AppNotificationData> getAppNotification() {
        return instance.webApiService
                .getAppNotification()
                .compose(new ApiSchedulerTransformer<AppNotificationData>());
    }

    /**
     * The shopId parameter is not read; the service receives the literal 49 whatever the caller
     * passes.
     */
    public static Observable<AppProfile> getAppSettings(int shopId) {
        return instance.webApiService
                .getAppSettings(49)
                .compose(new ApiSchedulerTransformer<AppProfile>());
    }

    /**
     * Sends 49 instead of shopId and forwards isDownload unchanged. The cart comes back as a raw
     * String, not a parsed model, so callers must parse it themselves.
     */
    public static Observable<String> getShoppingCart(int shopId, String isDownload){
        return instance.webApiService
                .getShoppingCart(49, isDownload)
                .compose(new ApiSchedulerTransformer<String>());
    }

    /**
     * Passes the caller's postData string through untouched. This method adds no formatting or
     * validation.
     */
    public static Observable<ReturnCode> updateShoppingCartQty(String postData){
        return instance.webApiService
                .updateShoppingCartQty(postData)
                .compose(new ApiSchedulerTransformer<ReturnCode>());
    }

    /**
     * Both ids are converted to decimal strings before the call, so salePageId 123 and buyShopId 7
     * are sent as "123" and "7".
     */
    public static Observable<String> getTraceSalePageInsertItem(int salePageId, int buyShopId) {
        return instance.webApiService
                .getTraceSalePageInsertItem(String.valueOf(salePageId), String.valueOf(buyShopId))
                .compose(new ApiSchedulerTransformer<String>());
    }

    /**
     * The only cart method here that forwards the caller's shopId as an int. The service method it
     * calls is named getShoppingCartRemoveItem.
     */
    public static Observable<String> removeShoppingCartItem(int shopId, int itemId, int salePageId, int itemQty) {
        return instance.webApiService
                .getShoppingCartRemoveItem(shopId, itemId, salePageId, itemQty)
                .compose(new ApiSchedulerTransformer<String>());
    }

    /**
     * Unlike getShoppingCart, this sends the caller's shopId, converted to a string; for example
     * 12 becomes "12".
     */
    public static Observable<String> getShoppingCartItemCount(int shopId) {
        return instance.webApiService
                .getShoppingCartItemCount(String.valueOf(shopId))
                .compose(new ApiSchedulerTransformer<String>());
    }

    /**
     * Forwards the caller-built postData and actionName. The calculated cart comes back as an
     * unparsed String.
     */
    public static Observable<String> calculateShoppingCart(String postData, String actionName) {
        return instance.webApiService
                .calculateShoppingCart(postData, actionName)
                .compose(new ApiSchedulerTransformer<String>());
    }

    /**
     * Forwards a caller-built postData string and returns the server ReturnCode. Nothing here
     * checks that string.
     */
    public static Observable<ReturnCode> requestPayProcess(String postData) {
        return instance.webApiService
                .requestPayProcess(postData)
                .compose(new ApiSchedulerTransformer<ReturnCode>());
    }

    /**
     * Builds the registration body and sends it encrypted rather than in plain form. The order of
     * steps matters: the payload is serialized to JSON, then encrypted, then timestamped, and only
     * then signed. The signature covers both the timestamp and the ciphertext, so neither can be
     * produced after signing. The shopId argument is ignored in favour of 49.
     */
    public static Observable<ReturnCode> registerNotify(String UDID, int shopId, String token) {
        NotifyRegister request = new NotifyRegister();
        request.UDID = UDID;
        // The body carries 49 and the fixed platform string "Android" regardless of the caller's
        // arguments.
        request.ShopID = 49;
        request.platformID = "Android";
        request.token = token;
        // GsonHolder.gson serializes the request, and the cipher helper comes from
        // GsonHolder.getHolder(). Both must already be set up, or this line or the next fails.
        String json = GsonHolder.gson.toJson(request);
        AesCipherHelper helper = GsonHolder.getHolder().cipherHelper;
        CipherData data = new CipherData();
        data.cipherText = helper.encrypt(json);
        // Converts milliseconds to whole seconds with integer division and then adds 28800. For
        // example, 1700000000123 ms becomes 1700000000 s, plus 28800 gives "1700028800".
        data.timeStamp = Long.toString(System.currentTimeMillis() / 1000L + 28800L);
        // Signs the exact timeStamp string and cipherText that go into the map below. Changing
        // either value after this line would make the signature no longer match them.
        data.signature = helper.sign(data.timeStamp, data.cipherText);

        // Only the three CipherData fields go into the request map; the plain JSON is never sent.
        // A HashMap is used, so the entries have no defined order.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("timeStamp", data.timeStamp);
        map.put("cipherText", data.cipherText);
        map.put("signature", data.signature);
        return instance.webApiService
                .getNotifyRegisterRequest(map)
                .compose(new ApiSchedulerTransformer<ReturnCode>());
    }

    /**
     * Unlike registerNotify, this sends UDID and token directly as arguments, with no encryption
     * or signature.
     */
    public static Observable<ReturnCode> updateNotifyToken(String UDID, String token) {
        return instance.webApiService
                .getNotifyUpdateTokenRequest(UDID, token)
                .compose(new ApiSchedulerTransformer<ReturnCode>());
    }

    /**
     * Goes through eCouponService with the caller's shopId and returns a raw String.
     */
    public static Observable<String> getMemberECouponListByUsingDateTime(int shopId) {
        return instance.eCouponService
                .getMemberECouponListByUsingDateTime(shopId)
                .compose(new ApiSchedulerTransformer<String>());
    }

    /**
     * Reads from cdnService, sending 49 in place of shopId; appearanceId is forwarded unchanged.
     */
    public static Observable<PromotionListReturnCode> getPromotionList(int shopId, int appearanceId) {
        return instance.cdnService
                .getPromotionList(49, appearanceId)
                .compose(new ApiSchedulerTransformer<PromotionListReturnCode>());
    }

    /**
     * Forwards the caller's shopId. salePageCount and positionStart are boxed Integers, so null
     * values reach the service as null.
     */
    public static Observable<PromotionDetail> getPromotionDetailList(int shopId, Integer salePageCount, Integer positionStart) {
        return instance.webApiService
                .getPromotionDetailList(shopId, salePageCount, positionStart)
                .compose(new ApiSchedulerTransformer<PromotionDetail>());
    }

    /**
     * Sends 49 in place of shopId. The contact id and pickup method are forwarded, and a fixed
     * empty string fills the service's fourth argument.
     */
    public static Observable<LocationListForPickup> getShoppingCartLocationList(int shopId,
                                                                                int originalMemberContactRefID,
                                                                                int pickupMethod) {
        return instance.webApiService
                .getShoppingCartLocationList(49, originalMemberContactRefID, pickupMethod, "")
                .compose(new ApiSchedulerTransformer<LocationListForPickup>());
    }

    /**
     * Sends 49 in place of shopId and forwards the doIntegrated flag as is.
     */
    public static Observable<VipMemberDataRoot> getVipInfo(int shopId, boolean doIntegrated) {
        return instance.webApiService
                .getVipInfo(49, doIntegrated)
                .compose(new ApiSchedulerTransformer<VipMemberDataRoot>());
    }

    /**
     * Sends 49 in place of shopId, with mount forwarded unchanged as the second argument.
     */
    public static Observable<ShopHotKeywordList> getShopHotKeywordList(int shopId, int mount) {
        return instance.webApiService
                .getShopHotKeywordList(49, mount)
                .compose(new ApiSchedulerTransformer<ShopHotKeywordList>());
    }

    /**
     * The arguments are swapped relative to this method's signature: the service receives keyword
     * first and then 49. The caller's shopId is not used.
     */
    public static Observable<ArrayList<SearchTerm>> getShopSalePageTermListByKeyword(String keyword,
                                                                                     int shopId) {
        return instance.webApiService
                .getShopSalePageTermListByKeyword(keyword, 49)
                .compose(new ApiSchedulerTransformer<ArrayList<SearchTerm>>());
    }

    /**
     * Sends 49 in place of shopId, followed by clientDaxKeys unchanged.
     */
    public static Observable<ShopPayTypeAndShippingTypeList> getShopPayTypeAndShippingTypeList(int shopId, String clientDaxKeys) {
        return instance.webApiService
                .getShopPayTypeAndShippingTypeList(49, clientDaxKeys)
                .compose(new ApiSchedulerTransformer<ShopPayTypeAndShippingTypeList>());
    }

    /**
     * Forwards all thirteen arguments in the same order, including the caller's shopId. Paging,
     * filtering and cache bypass are all decided by the caller.
     */
    public static Observable<ShopSalePageBySearch> searchShopSalePages(int shopId,
                                                                    String scope,
                                                                    String sortType,
                                                                    int pageSize,
                                                                    int currentPageIndex,
                                                                    boolean isTotalAmountRequired,
                                                                    String keyword,
                                                                    String pickupType,
                                                                    String priceFrom,
                                                                    String priceTo,
                                                                    String clientDaxKeys,
                                                                    double recCount,
                                                                    boolean bypassCache) {
        return instance.webApiService
                .getShopSalePageBySearch(
                        shopId,
                        scope,
                        sortType,
                        pageSize,
                        currentPageIndex,
                        isTotalAmountRequired,
                        keyword,
                        pickupType,
                        priceFrom,
                        priceTo,
                        clientDaxKeys,
                        recCount,
                        bypassCache)
                .compose(new ApiSchedulerTransformer<ShopSalePageBySearch>());
    }

    /**
     * Same filters as searchShopSalePages but without scope, paging or clientDaxKeys. The caller's
     * shopId is forwarded.
     */
    public static Observable<ShopCategoryListBySearch> searchShopCategories(int shopId,
                                                                            String sortType,
                                                                            String keyword,
                                                                            String pickupType,
                                                                            String priceFrom,
                                                                            String priceTo,
                                                                            double recCount,
                                                                            boolean bypassCache) {
        return instance.webApiService
                .getShopCategoryListBySearch(shopId,
                        sortType,
                        keyword,
                        pickupType,
                        priceFrom,
                        priceTo,
                        recCount,
                        bypassCache)
                .compose(new ApiSchedulerTransformer<ShopCategoryListBySearch>());
    }

    /**
     * Reads from cdnService with 49 in place of shopId. pageSize is passed as a String while
     * currentPageIndex is an int.
     */
    public static Observable<PromotionDiscount> getShopPromotionDiscounts(int shopId,
                                                                          String promotionId,
                                                                          int pageEnumType,
                                                                          int currentPageIndex,
                                                                          String pageSize) {
        return instance.cdnService
                .getShopPromotionDiscountList(49,
                        promotionId,
                        pageEnumType,
                        currentPageIndex,
                        pageSize)
                .compose(new ApiSchedulerTransformer<PromotionDiscount>());
    }

    /**
     * Takes only a promotion id and reads it from cdnService.
     */
    public static Observable<PromotionV2Detail> getPromotionDetailV2(int promotionId) {
        return instance.cdnService
                .getPromotionDetailV2(promotionId)
                .compose(new ApiSchedulerTransformer<PromotionV2Detail>());
    }

    /**
     * Sends 49 in place of shopId. The four int arguments that follow it are forwarded in their
     * declared order.
     */
    public static Observable<PromoteSalePage> getPromoteSalePages(int shopId,
                                                                  int promotionId,
                                                                  int sortColumn,
                                                                  int sortType,
                                                                  int startIndex) {
        return instance.cdnService
                .getPromoteSalePageList(49, promotionId, sortColumn, sortType, startIndex)
                .compose(new ApiSchedulerTransformer<PromoteSalePage>());
    }


    /**
     * Fetches a single sale page from cdnService by the id given in salePage.
     */
    public static Observable<SalePage> getSalePage(int salePage) {
        return instance.cdnService
                .getSalePage(salePage)
                .compose(new ApiSchedulerTransformer<SalePage>());
    }

    /**
     * Posts the caller's orderDetail string and returns the parsed Basket.
     */
    public static Observable<Basket> getBasketAfterCalculate(String orderDetail, String isDownload) {
        return instance.webApiService
                .getBasketListAfterCalculate(orderDetail, isDownload)
                .compose(new ApiSchedulerTransformer<Basket>());
    }

    /**
     * Widens nothing: itemId and skuId are longs and are forwarded together with the int
     * salePageId and qty.
     */
    public static Observable<ReturnCode> addToShoppingCart(int salePageId, long itemId
            , long skuId, int qty) {
        return instance.webApiService
                .getAddToShoppingCart(salePageId, itemId, skuId, qty)
                .compose(new ApiSchedulerTransformer<ReturnCode>());
    }

    /**
     * Loads every home layout template for shop 49 from cdnService. The shopId parameter is not
     * read.
     */
    public static Observable<ArrayList<LayoutTemplateCodeAndData>> getHomeLayoutTemplates(int shopId) {
        return instance.cdnService
                .getShopAllHomeLayoutTemplate(49)
                .compose(new ApiSchedulerTransformer<ArrayList<LayoutTemplateCodeAndData>>());
    }

    /**
     * Flattens the client list into indexed form keys. For two clients the map holds
     * infos[0].InfoModuleId, infos[0].InfoModuleType, infos[0].Order, then the same three keys for
     * infos[1]. An empty list sends an empty map, and a null list throws at size().
     */
    public static Observable<ArrayList<InfoModuleItemOfficial>> getInfoModuleOfficial(InfoModuleOfficialValues values) {
        // A LinkedHashMap keeps the keys in the order they are added, so index 0 comes before
        // index 1 in the outgoing map.
        Map<String, String> infoModuleClientsMap = new LinkedHashMap<>();
        int infoModuleClientsSize = values.infoModuleClients.size();
        for (int i = 0; i < infoModuleClientsSize; i++) {
            InfoModuleClientOfficial model = values.infoModuleClients.get(i);
            infoModuleClientsMap.put("infos[" + i + "].InfoModuleId", model.InfoModuleId);
            infoModuleClientsMap.put("infos[" + i + "].InfoModuleType", model.InfoModuleType);
            // Order is converted to its decimal text, so an Order of 3 becomes "3"; the other two
            // fields are put in as they are.
            infoModuleClientsMap.put("infos[" + i + "].Order", String.valueOf(model.Order));
        }

        // Uses values.shopId, not 49, so the shop comes from the values object.
        return instance.cdnService
                .getInfoModuleOfficial(values.shopId, infoModuleClientsMap)
                .compose(new ApiSchedulerTransformer<ArrayList<InfoModuleItemOfficial>>());
    }

    /**
     * Sends 49 in place of shopId, then mount and isDownload.
     */
    public static Observable<SaleRanking> getHotSaleRanking(int shopId, int mount, String isDownload) {
        return instance.webApiService
                .getHotSaleRanking(49, mount, isDownload)
                .compose(new ApiSchedulerTransformer<SaleRanking>());
    }

    /**
     * Builds an ordered map of cidList entries followed by paging keys. For example, cidList [5,
     * 9], maxCount 10, orderby "Price" and startIndex 0 produce cidList[0]=5, cidList[1]=9,
     * maxCount=10, orderBy=price and startIndex=0.
     */
    public static Observable<RecommendSalePageListReturnCode> getRecommendSalePages(RecommendSalePageListValue values) {
        Map<String, String> cidListMap = new LinkedHashMap<>();
        for (int i = 0; i < values.cidList.size(); i++) {
            // Each element is converted with toString, so a null element throws here.
            cidListMap.put("cidList[" + i + "]", values.cidList.get(i).toString());
        }

        cidListMap.put("maxCount", String.valueOf(values.maxCount));
        // The map key is "orderBy" even though the field is orderby. The value is lowercased, and
        // a null orderby throws.
        cidListMap.put("orderBy", String.valueOf(values.orderby.toLowerCase()));
        cidListMap.put("startIndex", String.valueOf(values.startIndex));

        // Uses values.shopId, so the caller chooses the shop for this request.
        return instance.cdnService
                .getRecommendSalePageList(values.shopId, cidListMap)
                .compose(new ApiSchedulerTransformer<RecommendSalePageListReturnCode>());
    }

    /**
     * Prefixes the caller's code before sending, so layoutTemplateCode "A" becomes "MobileHome_A".
     * The storeId parameter is not read; 49 is sent instead.
     */
    public static Observable<ArrayList<LayoutTemplateData>> getLayoutTemplateData(int storeId, String layoutTemplateCode) {
        String templateCode = "MobileHome_" + layoutTemplateCode;
        return instance.cdnService
                .getLayoutTemplateData(49, templateCode)
                .compose(new ApiSchedulerTransformer<ArrayList<LayoutTemplateData>>());

    }

    /**
     * Sends 49 in place of shopId. The remaining five arguments are forwarded in order.
     */
    public static Observable<SalePageListReturnCode> getSalePageListByShopCategory(int shopId, int shopCategoryId,
                                                                                   int maxCount, String sortType,
                                                                                   int currentPage, boolean getPageCount) {
        return instance.cdnService
                .getSalePageListByShopCategory(49, shopCategoryId, maxCount, sortType, currentPage, getPageCount)
                .compose(new ApiSchedulerTransformer<SalePageListReturnCode>());
    }

    /**
     * Sends 49 in place of shopId and returns the recommendation model.
     */
    public static Observable<InfoModuleRecommandation> getInfoModuleRecommandation(int shopId) {
        return instance.webApiService
                .getInfoModuleRecommandation(49)
                .compose(new ApiSchedulerTransformer<InfoModuleRecommandation>());
    }

    /**
     * Adds the fixed grant type "client_credentials", the OAuth client-credentials grant, to the
     * caller's client id and secret.
     */
    public static Observable<FBLogin> getFBToken(String clientId, String clientSecret) {
        return instance.facebookApiService
                .getFBToken(clientId, clientSecret, "client_credentials")
                .compose(new ApiSchedulerTransformer<FBLogin>());
    }

    /**
     * Forwards a token from getFBToken and a page name to facebookApiService.
     */
    public static Observable<FBContainer> getFBData(String token, String pagename) {
        return instance.facebookApiService
                .getFBData(token, pagename)
                .compose(new ApiSchedulerTransformer<FBContainer>());
    }

    /**
     * Note the argument order: id comes first and token second, the reverse of getFBData.
     */
    public static Observable<String> getFBPhotos(String id, String token) {
        return instance.facebookApiService
                .getFBPhotos(id, token)
                .compose(new ApiSchedulerTransformer<String>());
    }

    /**
     * Calls the service method named getShopCategoryListBySearch with 49 and category, and the
     * response type is ShopShipping. The caller's shopId is not read.
     */
    public static Observable<ShopShipping> getShopShipping(int shopId, String category) {
        return instance.webApiService
                .getShopCategoryListBySearch(49, category)
                .compose(new ApiSchedulerTransformer<ShopShipping>());
    }

    /**
     * Forwards the mergeToAreaTree int unchanged.
     */
    public static Observable<CityAreaListRoot> getCityAreaList(int mergeToAreaTree) {
        return instance.webApiService
                .getCityAreaList(mergeToAreaTree)
                .compose(new ApiSchedulerTransformer<CityAreaListRoot>());
    }

    /**
     * Forwards the caller's shopId. Latitude and Longitude are boxed Doubles, so null values are
     * passed through as null.
     */
    public static Observable<LocationListRoot> getLocationList(int shopId, Double Latitude, Double Longitude) {
        return instance.webApiService
                .getLocationList(shopId, Latitude, Longitude)
                .compose(new ApiSchedulerTransformer<LocationListRoot>());
    }
    
    /**
     * Forwards the caller's shopId together with the area id and the paging values startIndex and
     * recCount.
     */
    public static Observable<LocationListByCityRoot> getLocationListByArea(int shopId, int areaId, int startIndex, int recCount) {
        return instance.webApiService
                .getLocationListByArea(shopId, areaId, startIndex, recCount)
                .compose(new ApiSchedulerTransformer<LocationListByCityRoot>());   
    }

    /**
     * Has no shop argument at all; only paging and the lang value are sent.
     */
    public static Observable<LocationListByCityRoot> getOverseaLocationList(int startIndex, int recCount, int lang){
        return instance.webApiService
                .getOverseaLocationList(startIndex, recCount, lang)
                .compose(new ApiSchedulerTransformer<LocationListByCityRoot>());
	}
        
    /**
     * Same shape as getLocationListByArea, but keyed by cityId. The caller's shopId is forwarded.
     */
    public static Observable<LocationListByCityRoot> getLocationListByCity(int shopId,
                                                                           int cityId,
                                                                           int startIndex,
                                                                           int recCount) {
        return instance.webApiService
                .getLocationListByCity(shopId, cityId, startIndex, recCount)
                .compose(new ApiSchedulerTransformer<LocationListByCityRoot>());
    }

    /**
     * Reads the introduction from cdnService for 49, ignoring shopId.
     */
    public static Observable<ShopIntroduction> getShopIntroduction(int shopId) {
        return instance.cdnService
                .getShopIntroduction(49)
                .compose(new ApiSchedulerTransformer<ShopIntroduction>());
    }

    /**
     * Sends only the notify token; the service method is named getAllAppPhshProfileDataV2.
     */
    public static Observable<NotifyProfileReturnCode> getAppPushProfiles(String notifyToken) {
        return instance.webApiService
                .getAllAppPhshProfileDataV2(notifyToken)
                .compose(new ApiSchedulerTransformer<NotifyProfileReturnCode>());
    }

    /**
     * Copies profile.Data.APPPushProfileList into a fresh NotifyProfileInputData and sends that,
     * so profiles are usually first read with getAppPushProfiles. A profile with null Data throws
     * a NullPointerException before any request is made.
     */
    public static Observable<ReturnCode> setAppPushProfiles(NotifyProfileReturnCode profile) {
        NotifyProfileInputData data = new NotifyProfileInputData();
        data.appPushProfileDataEntites = profile.Data.APPPushProfileList;

        return instance.webApiService
                .setAPPPushProfileDataV2(data)
                .compose(new ApiSchedulerTransformer<ReturnCode>());
    }

    public static Observable<Announcement> getAppAnnouncements(int shopId, String cmsType, String groupType, String platformType) {
        // Prefixes the platform, so platformType "Phone" becomes "Android_Phone". 49 is sent in
        // place of shopId.
        String newPlatformType = "Android_" + platformType;
        return instance.cdnService
                .getAppAnnouncementList(49, cmsType, groupType, newPlatformType)
                .compose(new ApiSchedulerTransformer<Announcement>());
    }

    /**
     * Sends 49 and the caller's app version string.
     */
    public static Observable<ShopStatus> checkAppEnabled(int shopId, String mAppVersion) {
        return instance.webApiService
                .checkAppIsEnable(49, mAppVersion)
                .compose(new ApiSchedulerTransformer<ShopStatus>());
    }

    /**
     * Returns an Integer count, and the service method is named traceSalePageList. Shop 49 is
     * used.
     */
    public static Observable<Integer> getTraceSalePageCount(int shopId) {
        return instance.webApiService
                .traceSalePageList(49)
                .compose(new ApiSchedulerTransformer<Integer>());
    }

    /**
     * Sends 49 in place of shopId and returns the activity list.
     */
    public static Observable<ActivityList> getActivityList(int shopId) {
        return instance.webApiService
                .getActivityList(49)
                .compose(new ApiSchedulerTransformer<ActivityList>());
    }

    /**
     * Reads the category list from cdnService for 49, not for the caller's shopId.
     */
    public static Observable<ShopCategoryList> getShopCategoryList(int shopId) {
        return instance.cdnService
                .getShopCategoryList(49)
                .compose(new ApiSchedulerTransformer<ShopCategoryList>());
    }

    /**
     * Sends 49 in place of shopId and returns the referee setting.
     */
    public static Observable<LocationRefereeSetting> getAppRefereeProfile(int shopId) {
        return instance.webApiService
                .getAppRefereeProfile(49)
                .compose(new ApiSchedulerTransformer<LocationRefereeSetting>());
    }

    /**
     * The first of several api2Service calls. This one forwards the caller's shopId.
     */
    public static Observable<PhpCouponList> getPhpCouponList(int shopId) {
        return instance.api2Service
                .couponList(shopId)
                .compose(new ApiSchedulerTransformer<PhpCouponList>());
    }

    /**
     * Fetches the live data for one sale page by its id.
     */
    public static Observable<SalePageRealTimeDatum> getSalePageRealTimeData(int salePageId) {
        return instance.webApiService
                .getSalePageRealTimeData(salePageId)
                .compose(new ApiSchedulerTransformer<SalePageRealTimeDatum>());

    }

    /**
     * Forwards the caller's shopId, the salePagesId string as given, and type to cdnService.
     */
    public static Observable<SalePageHotList> getSalePageHotList(int shopId, String salePagesId, int type) {
        return instance.cdnService
                .getSalePageHotListByShopCategoryId(shopId, salePagesId, type)
                .compose(new ApiSchedulerTransformer<SalePageHotList>());
    }

    /**
     * Fetches extra sale page information from cdnService by id.
     */
    public static Observable<SalePageMoreInfo> getSalePageMoreInfo(int salePageId) {
        return instance.cdnService
                .getSalePageMoreInfo(salePageId)
                .compose(new ApiSchedulerTransformer<SalePageMoreInfo>());
    }

    /**
     * Turns the list into a comma-joined string. ArrayList.toString gives "[1, 2, 3]", and
     * removing whitespace and brackets leaves "1,2,3". An empty list yields an empty body, and a
     * null list throws.
     */
    public static Observable<SalePageListByIds> getSalePagesByIds(ArrayList<Integer> salePagesId) {
        String body = salePagesId.toString().replaceAll("[\\s\\[\\]]", "");
        return instance.webApiService
                .getSalepageDataByIds(body)
                .compose(new ApiSchedulerTransformer<SalePageListByIds>());
    }

    /**
     * Forwards the function id and returns the reward point detail.
     */
    public static Observable<RewardPointDetailRoot> getRewardPointDetail(int rewardPointFunctionID) {
        return instance.webApiService
                .getRewardPointDetail(rewardPointFunctionID)
                .compose(new ApiSchedulerTransformer<RewardPointDetailRoot>());
    }

    /**
     * Forwards the caller's shopId, unlike getRewardPointList, which uses 49.
     */
    public static Observable<MemberRewardPointRoot> getMemberRewardPoint(int shopId) {
        return instance.webApiService
                .getMemberRewardPoint(shopId)
                .compose(new ApiSchedulerTransformer<MemberRewardPointRoot>());
    }


    // Login Module
    public static Observable<LoginReturnCode> createFacebookMemberRegister(String token, String source, int shopId) {
        // Login calls go through loginApiService. This one forwards token, source and the caller's
        // shopId.
        return instance.loginApiService
                .createFacebookMemberRegisterRequest(token, source, shopId)
                .compose(new ApiSchedulerTransformer<LoginReturnCode>());
    }

    /**
     * Forwards cellPhone and the caller's shopId.
     */
    public static Observable<LoginReturnCode> createTorlaNixMemberRegister(String cellPhone, int shopId) {
        return instance.loginApiService
                .createTorlaNixMemberRegisterRequest(cellPhone, shopId)
                .compose(new ApiSchedulerTransformer<LoginReturnCode>());
    }

    /**
     * Forwards the token and the caller's shopId to check registration status.
     */
    public static Observable<LoginReturnCode> getFacebookMemberRegisterStatus(String token, int shopId) {
        return instance.loginApiService
                .getFacebookMemberRegisterStatus(token, shopId)
                .compose(new ApiSchedulerTransformer<LoginReturnCode>());
    }

    /**
     * Forwards cellPhone and the caller's shopId to check registration status.
     */
    public static Observable<LoginReturnCode> getTorlaNixMemberRegisterStatus(String cellPhone, int shopId) {
        return instance.loginApiService
                .getTorlaNixMemberRegisterStatus(cellPhone, shopId)
                .compose(new ApiSchedulerTransformer<LoginReturnCode>());
    }

    public static Observable<LoginReturnCode> loginFacebookMember(@Query("token") String token,
                                                           @Query("shopId") int shopId,
                                                           @Query("source") String source,
                                                           @Query("device") String device,
                                                           @Query("appVer") String appVer) {
        // Forwards all five values in the same order they are declared.
        return instance.loginApiService
                .loginFacebookMember(token, shopId, source, device, appVer)
                .compose(new ApiSchedulerTransformer<LoginReturnCode>());
    }
    
    /**
     * Takes no arguments and returns a raw String.
     */
    public static Observable<String> mergeMemberFavorites() {
        return instance.webApiService
                .mergeMemberFavorites()
                .compose(new ApiSchedulerTransformer<String>());
    }

    /**
     * Sends 49 in place of shopId, and the service method is named getDataList.
     */
    public static Observable<TraceSalePageList> getTraceDataList(int shopId) {
        return instance.webApiService
                .getDataList(49)
                .compose(new ApiSchedulerTransformer<TraceSalePageList>());
    }

    public static Observable<LoginThirdPartyReturnCode> getThirdpartyMemberRegisterStatus(
            @Query("loginId") String loginId,
            @Query("password") String password,
            @Query("shopId") int shopId) {
        // Forwards loginId, password and the caller's shopId in that order.
        return instance.loginApiService
                .getThirdpartyMemberRegisterStatus(loginId, password, shopId)
                .compose(new ApiSchedulerTransformer<LoginThirdPartyReturnCode>());
    }

    public static Observable<ReturnCode> createThirdpartyMemberRegisterRequest(
            @Query("authSessionToken") String authSessionToken,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId) {
        // Forwards the session token, cellPhone and the caller's shopId.
        return instance.loginApiService
                .createThirdpartyMemberRegisterRequest(authSessionToken, cellPhone, shopId)
                .compose(new ApiSchedulerTransformer<ReturnCode>());
    }

    /**
     * The return type is written with its fully qualified name but is the same LoginReturnCode
     * imported above.
     */
    public static Observable<com.torlanix.data.model.login.LoginReturnCode> createTorlaNixMemberResetPassword(String cellPhone, int shopId) {
        return instance.loginApiService
                .createTorlaNixMemberResetPasswordRequest(cellPhone, shopId)
                .compose(new ApiSchedulerTransformer<LoginReturnCode>());
    }

    public static Observable<LoginReturnCode> loginTorlaNixMember(@Query("cellPhone") String cellPhone,
                                                         @Query("password") String password,
                                                         @Query("shopId") int shopId,
                                                         @Query("source") String source,
                                                         @Query("device") String device,
                                                         @Query("appVer") String appVer) {
        // The argument order is changed here: the service receives cellPhone, shopId, password,
        // whereas this method declares cellPhone, password, shopId. The caller's shopId is used,
        // not 49.
        return instance.loginApiService
                .loginTorlaNixMember(cellPhone, shopId, password, source, device, appVer)
                .compose(new ApiSchedulerTransformer<LoginReturnCode>());
    }

    /**
     * Takes only the request id returned by an earlier call.
     */
    public static Observable<LoginReturnCode> getPhoneDialVerifyStatus(String requestId) {
        return instance.loginApiService
                .getPhoneDialVerifyStatus(requestId)
                .compose(new ApiSchedulerTransformer<LoginReturnCode>());
    }

    /**
     * Sends 49 in place of shopId, together with source.
     */
    public static Observable<ThirdPartyAuthInfoRoot> getShopThirdpartyAuthInfo(int shopId, String source) {
        return instance.loginApiService
                .getShopThirdpartyAuthInfo(49, source)
                .compose(new ApiSchedulerTransformer<ThirdPartyAuthInfoRoot>());
    }

    /**
     * Sends 49 in place of shopId and returns the benefits model.
     */
    public static Observable<VipMemberBenefitsModel> getVipMemberBenefits(int shopId) {
        return instance.webApiService
                .getVipMemberBenefits(49)
                .compose(new ApiSchedulerTransformer<VipMemberBenefitsModel>());
    }

    public static Observable<LoginThirdPartyReturnCode> getThirdpartyMemberRegisterStatusWithToken(int shopId, String token) {
        // Sends 49 in place of shopId, followed by token.
        return instance.loginApiService
                .getThirdpartyMemberRegisterStatusWithToken(49, token)
                .compose(new ApiSchedulerTransformer<LoginThirdPartyReturnCode>());
    }

    public static Observable<LoginReturnCode> loginThirdpartyMember(String loginId, int shopId, String token, String source, String platform) {
        // Sends 49 in the second position, where the caller's shopId would go.
        return instance.loginApiService
                .loginThirdpartyMember(loginId, 49, token, source, platform)
                .compose(new ApiSchedulerTransformer<LoginReturnCode>());
    }

    public static Observable<LoginReturnCode> resendVerifyCode(String cellPhone, int shopId, String deviceType, String appVer) {
        // Sends 49 in place of shopId, along with the phone number, device type and app version.
        return instance.loginApiService
                .resendVerifyCode(cellPhone, 49, deviceType, appVer)
                .compose(new ApiSchedulerTransformer<LoginReturnCode>());
    }

    public static Observable<LoginReturnCode> confirmFacebookMemberVerifyCode(String cellPhone, int shopId, String fbToken, String fbName, String fbEmail, String source, String verifyCode) {
        // Sends 49 in place of shopId. The six string arguments keep their order around it.
        return instance.loginApiService
                .confirmFacebookMemberVerifyCode(cellPhone, 49, fbToken, fbName, fbEmail, source, verifyCode)
                .compose(new ApiSchedulerTransformer<LoginReturnCode>());
    }

    public static Observable<LoginReturnCode> confirmFacebookMemberPhoneDialVerify(String cellPhone, int shopId, String fbToken, String fbName, String fbEmail, String source) {
        // Same as confirmFacebookMemberVerifyCode but without a verifyCode; 49 replaces shopId.
        return instance.loginApiService
                .confirmFacebookMemberPhoneDialVerify(cellPhone, 49, fbToken, fbName, fbEmail, source)
                .compose(new ApiSchedulerTransformer<LoginReturnCode>());
    }

    public static Observable<LoginReturnCode> confirmTorlaNixMemberVerifyCode(String cellPhone, int shopId, String verifyCode, String source) {
        // Sends 49 in place of shopId, followed by verifyCode and source.
        return instance.loginApiService
                .confirmTorlaNixMemberVerifyCode(cellPhone, 49, verifyCode, source)
                .compose(new ApiSchedulerTransformer<LoginReturnCode>());
    }

    public static Observable<LoginReturnCode> confirmTorlaNixMemberPhoneDialVerify(String cellPhone, int shopId, String source) {
        // Sends 49 in place of shopId, with cellPhone and source.
        return instance.loginApiService
                .confirmTorlaNixMemberPhoneDialVerify(cellPhone, 49, source)
                .compose(new ApiSchedulerTransformer<LoginReturnCode>());
    }

    public static Observable<LoginReturnCode> confirmThirdpartyMemberVerifyCode(String loginId, int shopId, String loginToken, String password, String fbName, String fbEmail, String source) {
        // Sends 49 in place of shopId. The other six strings are forwarded in declared order.
        return instance.loginApiService
                .confirmThirdpartyMemberVerifyCode(loginId, 49, loginToken, password, fbName, fbEmail, source)
                .compose(new ApiSchedulerTransformer<LoginReturnCode>());
    }

    public static Observable<LoginReturnCode> confirmThirdpartyMemberPhoneDialVerify(String loginId, int shopId, String loginToken, String password, String fbName, String fbEmail) {
        // Same as confirmThirdpartyMemberVerifyCode without source; 49 replaces shopId.
        return instance.loginApiService
                .confirmThirdpartyMemberPhoneDialVerify(loginId, 49, loginToken, password, fbName, fbEmail)
                .compose(new ApiSchedulerTransformer<LoginReturnCode>());
    }

    public static Observable<LoginReturnCode> finishTorlaNixMemberResetPassword(String cellPhone, int shopId, String verifyCode, String newPassword, String source, String deviceId) {
        // Sends 49 in place of shopId, with the verify code, new password, source and device id.
        return instance.loginApiService
                .finishTorlaNixMemberResetPassword(cellPhone, 49, verifyCode, newPassword, source, deviceId)
                .compose(new ApiSchedulerTransformer<LoginReturnCode>());
    }

    public static Observable<LoginReturnCode> finishTorlaNixMemberRegister(String cellPhone, int shopId, String verifyCode, String password, String source, String deviceId) {
        // Same argument layout as finishTorlaNixMemberResetPassword, but password is the new
        // member's password.
        return instance.loginApiService
                .finishTorlaNixMemberRegister(cellPhone, 49, verifyCode, password, source, deviceId)
                .compose(new ApiSchedulerTransformer<LoginReturnCode>());
    }

    public static Observable<RefereeEmployeeList> getLocationEmployeeList(int shopId, int storeId) {
        // Sends 49 in place of shopId and the caller's storeId.
        return instance.webApiService
                .getLocationEmployeeList(49, storeId)
                .compose(new ApiSchedulerTransformer<RefereeEmployeeList>());
    }

    public static Observable<RefereeInsert> insertAppReferee(String employeeId, int shopId, int storeId, Integer orderId, boolean isManualKey) {
        // Sends 49 in place of shopId. orderId is a boxed Integer, so null is forwarded as null.
        return instance.webApiService
                .insertAppReferee(employeeId, 49, storeId, orderId, isManualKey)
                .compose(new ApiSchedulerTransformer<RefereeInsert>());
    }

    public static Observable<ECouponMemberList> getMemberECouponList(int shopId) {
        // Sends 49 in place of shopId to eCouponService.
        return instance.eCouponService
                .getMemberECouponList(49)
                .compose(new ApiSchedulerTransformer<ECouponMemberList>());
    }

    public static Observable<ECouponIncludeDetail> getECouponDetail(@Query("id") int eCouponId) {
        // Forwards the coupon id only.
        return instance.eCouponService
                .getECouponDetail(eCouponId)
                .compose(new ApiSchedulerTransformer<ECouponIncludeDetail>());
    }

    public static Observable<ECouponStatusList> getMemberECouponStatusList(String mainECouponIdSet, String eCouponIdSet) {
        // Both id sets are forwarded as caller-formatted strings; this method does no joining of
        // its own.
        return instance.eCouponService
                .getMemberECouponStatusList(mainECouponIdSet, eCouponIdSet)
                .compose(new ApiSchedulerTransformer<ECouponStatusList>());
    }

    public static Observable<ReturnCode> setMemberECouponByECouponId(int shopId, String couponId) {
        // Forwards the caller's shopId, unlike setMemberECouponByCode, which uses 49.
        return instance.eCouponService
                .setMemberECouponByECouponId(shopId, couponId)
                .compose(new ApiSchedulerTransformer<ReturnCode>());
    }

    public static Observable<ReturnCode> setMemberFirstDownloadECouponByECouponId(int shopId, String couponId) {
        // Forwards the caller's shopId and couponId as given.
        return instance.eCouponService
                .setMemberFirstDownloadECouponByECouponId(shopId, couponId)
                .compose(new ApiSchedulerTransformer<ReturnCode>());
    }

    public static Observable<LocationWizardMemberInfoRoot> getMemberInfo() {
        // Takes no arguments and returns the member info root.
        return instance.webApiService
                .getMemberInfo()
                .compose(new ApiSchedulerTransformer<LocationWizardMemberInfoRoot>());
    }

    public static Observable<LocationWizardBeaconInfoRoot> addLocationMember(String lbsHolderId, String memberId,
                                                                             String name, String gender, String birthday,
                                                                             String list, int shopId, int locationId) {
        // Forwards all eight values in declared order, including the caller's shopId and
        // locationId.
        return instance.webApiService
                .addLocationMemberRequest(lbsHolderId, memberId, name, gender, birthday, list, shopId, locationId)
                .compose(new ApiSchedulerTransformer<LocationWizardBeaconInfoRoot>());

    }

    public static Observable<ActivityDetail> getActivityDetail(int activityId, int displayPageCount) {
        // Forwards the activity id and displayPageCount.
        return instance.webApiService
                .getActivityDetail(activityId, displayPageCount)
                .compose(new ApiSchedulerTransformer<ActivityDetail>());
    }

    public static Observable<String> deleteItem(int salePageId, int shopId) {
        // The service receives salePageId first and then the caller's shopId.
        return instance.webApiService
                .deleteItem(salePageId, shopId)
                .compose(new ApiSchedulerTransformer<String>());
    }

    public static Observable<InfoModuleArticleDetail> getArticleDetail(int articleId) {
        // Fetches one article detail by id.
        return instance.webApiService
                .getArticleDetail(articleId)
                .compose(new ApiSchedulerTransformer<InfoModuleArticleDetail>());
    }

    public static Observable<InfoModuleAlbumDetail> getAlbumDetail(int albumId) {
        // Fetches one album detail by id.
        return instance.webApiService
                .getAlbumDetail(albumId)
                .compose(new ApiSchedulerTransformer<InfoModuleAlbumDetail>());
    }

    public static Observable<InfoModuleVideoDetail> getVideoDetail(int videoId) {
        // Fetches one video detail by id.
        return instance.webApiService
                .getVideoDetail(videoId)
                .compose(new ApiSchedulerTransformer<InfoModuleVideoDetail>());
    }

    public static Observable<ReturnCode> bindVipMemberToShopLocation(VipMemberPostData postData) {
        // Posts the caller-built VipMemberPostData as it is.
        return instance.webApiService
                .bindingShopLocationVIPMember(postData)
                .compose(new ApiSchedulerTransformer<ReturnCode>());
    }

    public static Observable<PhpCouponList> getPhpCouponDetail(int shopId) {
        // Uses the caller's shopId and returns the same PhpCouponList type as getPhpCouponList.
        return instance.api2Service
                .couponDetail(shopId)
                .compose(new ApiSchedulerTransformer<PhpCouponList>());
    }

    // take coupon
    public static Observable<PhpCouponTakeStatus> takeCoupon(int couponId) {
        // Takes only the coupon id; no shop id is sent.
        return instance.api2Service
                .takeCoupon(couponId)
                .compose(new ApiSchedulerTransformer<PhpCouponTakeStatus>());
    }

    public static Observable<PhpCouponUseStatus> useCoupon(int shopId,
                                                    Double longitude,
                                                    Double latitude) {
        // The service receives longitude before latitude. Both are boxed Doubles and may be null.
        return instance.api2Service
                .useCoupon(shopId, longitude, latitude)
                .compose(new ApiSchedulerTransformer<PhpCouponUseStatus>());
    }

    public static Observable<ReturnCode> setMemberECouponByCode(int shopId, String couponPassword, String extra) {
        // Sends 49 in place of shopId, then the coupon password and extra.
        return instance.eCouponService
                .setMemberECouponByCode(49, couponPassword, extra)
                .compose(new ApiSchedulerTransformer<ReturnCode>());

    }

    public static Observable<VipMemberItemData> getVipMemberItem(int shopId, long memberId, int shopCategoryId, String storeTypes) {
        // Sends 49 in place of shopId and adds a fixed true as the final argument.
        return instance.webApiService.getVIPMemberItem(49, memberId, shopCategoryId, storeTypes, true)
                .compose(new ApiSchedulerTransformer<VipMemberItemData>());
    }

    public static Observable<ThirdPartyTradeOrderRoot> getThirdPartyTradeOrderConfiguration(int shopId) {
        // Sends 49 in place of shopId. The service method name uses the plural Trades.
        return instance.webApiService.getThirdPartyTradesOrderConfiguration(49)
                .compose(new ApiSchedulerTransformer<ThirdPartyTradeOrderRoot>());
    }

    public static Observable<PresentStatus> getNonVipOpenCardPresentStatus(int shopId, String memberCellPhone) {
        // Sends 49 in place of shopId, with the member's phone number.
        return instance.webApiService.getNonVIPOpenCardPresentStatus(49, memberCellPhone)
                .compose(new ApiSchedulerTransformer<PresentStatus>());
    }

    public static Observable<PresentStatus> getOpenCardPresentStatus(int shopId, String memberCellPhone) {
        // Same as getNonVipOpenCardPresentStatus but calls the service method without the NonVIP
        // prefix.
        return instance.webApiService.getOpenCardPresentStatus(49, memberCellPhone)
                .compose(new ApiSchedulerTransformer<PresentStatus>());
    }

    public static Observable<PresentStatus> getBirthdayPresentStatus(int shopId, String emailId) {
        // Sends 49 in place of shopId, with emailId.
        return instance.webApiService.getBirthdayPresentStatus(49, emailId)
                .compose(new ApiSchedulerTransformer<PresentStatus>());
    }

    public static Observable<LoginReturnCode> changeTorlaNixMemberPassword(String phone, String password, int shopId) {
        // The service receives phone, password and then 49; the caller's shopId is not read.
        return instance.loginApiService.changeTorlaNixMemberPassword(phone, password, 49)
                .compose(new ApiSchedulerTransformer<LoginReturnCode>());

    }

    public static Observable<VipShopInfo> getVipShopInfo(int shopId) {
        // Sends 49 in place of shopId and returns the shop info.
        return instance.webApiService
                .getVipShopInfo(49)
                .compose(new ApiSchedulerTransformer<VipShopInfo>());
    }

    public static Observable<ReturnCode> registerVipMember(VipMemberPostData postData) {
        // Posts the caller-built VipMemberPostData as it is.
        return instance.webApiService.registerVIPMember(postData)
                .compose(new ApiSchedulerTransformer<ReturnCode>());
    }

    public static Observable<ReturnCode> insertOrUpdateVipMember(VipMemberPostData postData) {
        // Same body type as registerVipMember, sent to the insert-or-update service method
        // instead.
        return instance.webApiService.insertOrUpdateVIPMember(postData)
                .compose(new ApiSchedulerTransformer<ReturnCode>());
    }

    public static Observable<ArticleModule> getArticleList(int shopId, int articleId, int recCount) {
        // Sends 49 in place of shopId, with articleId and recCount.
        return instance.webApiService.getArticleList(49, articleId, recCount)
                .compose(new ApiSchedulerTransformer<ArticleModule>());
    }

    public static Observable<AlbumModule> getAlbumList(int shopId, int albumId, int recCount) {
        // Sends 49 in place of shopId, with albumId and recCount.
        return instance.webApiService.getAlbumList(49, albumId, recCount)
                .compose(new ApiSchedulerTransformer<AlbumModule>());
    }

    public static Observable<VideoModule> getVideoList(int shopId, int videoId, int recCount) {
        // Sends 49 in place of shopId, with videoId and recCount.
        return instance.webApiService.getVideoList(49, videoId, recCount)
                .compose(new ApiSchedulerTransformer<VideoModule>());
    }

    public static Observable<RefereeLocationList> getAppRefereeLocationList(int shopId) {
        // Sends 49 in place of shopId.
        return instance.webApiService.getAppRefereeLocationList(49)
                .compose(new ApiSchedulerTransformer<RefereeLocationList>());
    }

    public static Observable<FreeGiftSalePage>getIsGiftSalePage(int salePageId){
        // Forwards the sale page id only.
        return instance.webApiService.getIsGiftSalePage(salePageId)
                .compose(new ApiSchedulerTransformer<FreeGiftSalePage>());
    }
    
    public static Observable<SalePagePrice> getSalePagePrice(int salePageId) {
        // Forwards the sale page id only.
        return instance.webApiService.getSalePagePrice(salePageId)
                .compose(new ApiSchedulerTransformer<SalePagePrice>());
    }

    public static Observable<ArrayList<SellingQty>> getSellingQtyList(ArrayList<Integer> salePageList) {
        // Uses the same joining as getSalePagesByIds: [4, 8] becomes "4,8". The result is then
        // wrapped in a SkuPostRawData body instead of being sent as a bare string.
        String body = salePageList.toString().replaceAll("[\\s\\[\\]]", "");
        SkuPostRawData postData = new SkuPostRawData(body);
        return instance.webApiService.getSellingQtyListNew(postData)
                .compose(new ApiSchedulerTransformer<ArrayList<SellingQty>>());
    }

    public static Observable<DONETLbsList> getLbsList(int shopId, Double latitude, Double longitude) {
        // Sends 49 in place of shopId, followed by latitude and then longitude.
        return instance.webApiService.getLbsList(49, latitude, longitude)
                .compose(new ApiSchedulerTransformer<DONETLbsList>());
    }

    public static Observable<ECouponShopECouponList> getECouponListWithoutCode(int shopId) {
        // Sends 49 in place of shopId to eCouponService.
        return instance.eCouponService.getECouponListWithoutCode(49)
                .compose(new ApiSchedulerTransformer<ECouponShopECouponList>());
    }

    public static  Observable<RewardPointRoot> getRewardPointList(int shopId) {
        // Sends 49 in place of shopId, unlike getMemberRewardPoint, which sends the caller's
        // value.
        return instance.webApiService.getRewardPointList(49)
                .compose(new ApiSchedulerTransformer<RewardPointRoot>());
    }

    public static Observable<Integer> getFrontendCount(int shopId) {
        // Sends 49 in place of shopId and returns an Integer count.
        return instance.webApiService.getFrontendCount(49)
                .compose(new ApiSchedulerTransformer<Integer>());
    }

    public static Observable<ArrayList<NotifyMessage>> getFrontendList(int shopId, int startIdx, int count){
        // Sends 49 in place of shopId. startIdx and count are forwarded for paging.
        return instance.webApiService.getFrontendList(49, startIdx, count)
                .compose(new ApiSchedulerTransformer<ArrayList<NotifyMessage>>());
    }

    public static Observable<PhpCouponUseStatus> getCouponSerialNumber(int ordinal) {
        // Forwards the ordinal to api2Service.
        return instance.api2Service.getCouponSerialNumber(ordinal)
                .compose(new ApiSchedulerTransformer<PhpCouponUseStatus>());
    }

    public static Observable<PhpCouponList> getMyCoupon(int ordinal) {
        // Forwards the ordinal to api2Service and returns a PhpCouponList.
        return instance.api2Service.getMyCoupon(ordinal)
                .compose(new ApiSchedulerTransformer<PhpCouponList>());
    }

    public static Observable<CrmMemberTierData> getCrmMemberTier(int shopId) {
        // Sends 49 in place of shopId.
        return instance.webApiService.getCrmMemberTier(49)
                .compose(new ApiSchedulerTransformer<CrmMemberTierData>());
    }

    public static Observable<CrmShopMemberCard> getCrmShopMemberCardInfo(int shopId) {
        // Sends 49 in place of shopId.
        return instance.webApiService.getCrmShopMemberCardInfo(49)
                .compose(new ApiSchedulerTransformer<CrmShopMemberCard>());
    }

    public static Observable<ShopContractSetting> getShopContractSetting(int shopId){
        // Reads from cdnService for 49, ignoring shopId.
        return instance.cdnService.getShopContractSetting(49)
                .compose(new ApiSchedulerTransformer<ShopContractSetting>());
    }

    public static Observable<EmailNotification> getEmailNotificationSetting(int shopId) {
        // Sends 49 in place of shopId and returns the current email notification setting.
        return instance.webApiService.getEmailNotificationSetting(49)
                .compose(new ApiSchedulerTransformer<EmailNotification>());}

    public static Observable<UpdateEmailNotification> updateEmailNotificationSetting(int shopId, EmailNotificationData emailNotificationData) {
        // Sends 49 in place of shopId, with the caller-built settings object.
        return instance.webApiService.updateEmailNotificationSetting(49, emailNotificationData)
                .compose(new ApiSchedulerTransformer<UpdateEmailNotification>());
    }

    public static Observable<ShopInformation> getShopInformation(int shopId, String cdnFolder) {
        // Sends 49 in place of shopId, with cdnFolder as given.
        return instance.webApiService.getShopInformation(49, cdnFolder)
                .compose(new ApiSchedulerTransformer<ShopInformation>());
    }

    public static Observable<PromotionDiscount> getListForCrmMemberTier(int shopId, int amountPistachio) {
        // Sends 49 in place of shopId, with amountPistachio forwarded unchanged.
        return instance.webApiService.getListForCrmMemberTier(49, amountPistachio)
                .compose(new ApiSchedulerTransformer<PromotionDiscount>());
    }

    public static Observable<ShippingStatus> getShippingStatusForUser(int shopId) {
        // Sends 49 in place of shopId.
        return instance.webApiService.getShippingStatusForUser(49)
                .compose(new ApiSchedulerTransformer<ShippingStatus>());
    }

    public static Observable<String> getECouponShareSettings(int shopId) {
        // Sends 49 in place of shopId and returns a raw String.
        return instance.eCouponService
                .getECouponShareSettings(49)
                .compose(new ApiSchedulerTransformer<String>());
    }

    public static Observable<String> getECouponShareList(int shopId) {
        // Sends 49 in place of shopId and returns a raw String.
        return instance.eCouponService
                .getECouponShareList(49)
                .compose(new ApiSchedulerTransformer<String>());
    }

    public static Observable<String> getVipSpecialOfferChinese(int shopId, String dateTime) {
        // Adds the fixed language tag "zh-TW" between 49 and dateTime. The English variant below
        // differs only in that tag.
        return instance.webApiService
                .getVipSpecialOffer(49, "zh-TW", dateTime)
                .compose(new ApiSchedulerTransformer<String>());
    }

    public static Observable<String> getVipSpecialOfferEnglish(int shopId, String dateTime) {
        // Adds the fixed language tag "en-US"; otherwise identical to getVipSpecialOfferChinese.
        return instance.webApiService
                .getVipSpecialOffer(49, "en-US", dateTime)
                .compose(new ApiSchedulerTransformer<String>());
    }

    public static Observable<String> getBrivaNorSettings(int shopId) {
        // Sends 49 in place of shopId and returns the settings as a raw String.
        return instance.webApiService
                .getBrivaNorSettings(49)
                .compose(new ApiSchedulerTransformer<String>());
    }
}
