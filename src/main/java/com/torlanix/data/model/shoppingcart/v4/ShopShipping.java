/*
 * Has no members; it is the response type of the two-argument
 * WebApiService.getShopCategoryListBySearch.
 */
package com.torlanix.data.model.shoppingcart.v4;

public class ShopShipping {
}
