/*
 * Holds the enabled flag that WebApiService.checkAppIsEnable returns for a shop id and app
 * version.
 */
package com.torlanix.data.model.shopapp;

public class ShopStatus {
    public boolean IsEnabled;
}
