/*
 * Request body of WebApiService.getSellingQtyListNew, carrying every sale page id in one string.
 */
package com.torlanix.data.model.salepage;

public class SkuPostRawData {
    public String salePageIds;

    public SkuPostRawData(String salePageIds) {
        this.salePageIds = salePageIds;
    }
}
