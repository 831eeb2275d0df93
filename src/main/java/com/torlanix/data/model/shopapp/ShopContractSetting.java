/*
 * Shop feature switches plus a custom referral host, returned by
 * CdnService.getShopContractSetting; each boolean starts false until a value is set.
 */
package com.torlanix.data.model.shopapp;

public class ShopContractSetting {
    public boolean IsTrackingEnabled;
    public boolean IsCouponShareEnabled;
    public boolean IsCustomRefEnabled;
    public String CustomRefHost;
    public boolean IsVipShop;
    public boolean IsOpenCardShop;
    public boolean IsCrmEnabled;
}
