/*
 * Response of WebApiService.getShopInformation; Data holds the shop's three text sections.
 */
package com.torlanix.data.model.shopintroduction;

public class ShopInformation {

    public ShopInformationData Data;
}
