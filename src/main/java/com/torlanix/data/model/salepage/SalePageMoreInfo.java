/*
 * Carries the product description content that CdnService.getSalePageMoreInfo returns for one sale
 * page.
 */
package com.torlanix.data.model.salepage;

public class SalePageMoreInfo {

    public String SaleProductDesc_Content;
}
