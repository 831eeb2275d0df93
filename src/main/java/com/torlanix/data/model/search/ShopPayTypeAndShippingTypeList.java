/*
 * Has no members; WebApiService.getShopPayTypeAndShippingTypeList declares it as its response
 * type.
 */
package com.torlanix.data.model.search;

public class ShopPayTypeAndShippingTypeList {
}
