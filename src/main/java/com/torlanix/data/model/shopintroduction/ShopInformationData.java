/*
 * Groups the shop information's three sections, each a ShopSectionData subtype: customer service,
 * introduction and shopping notice. Each getter returns its field as is, which is null when it was
 * never set.
 */
package com.torlanix.data.model.shopintroduction;

public class ShopInformationData {

    public ShopCustomerServiceData CustomerService;
    public ShopIntroduceData ShopIntroduce;
    public ShopShoppingNoticeData ShoppingNotice;

    public ShopCustomerServiceData getShopCustomerServiceData() {
        return CustomerService;
    }

    public ShopIntroduceData getShopIntroduceData() {
        return ShopIntroduce;
    }

    public ShopShoppingNoticeData getShopShoppingNoticeData() {
        return ShoppingNotice;
    }
}
