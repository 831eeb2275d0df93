/*
 * Status text and two prices from WebApiService.getSalePageRealTimeData; each getter returns its
 * public field unchanged, so a null StatusDef comes back as null.
 */
package com.torlanix.data.model.salepage;

public class SalePageRealTimeDatum {

    public String StatusDef;
    public double Price;
    public double SuggestPrice;

    public String getStatusDef() {
        return StatusDef;
    }

    public double getPrice() {
        return Price;
    }

    public double getSuggestPrice() {
        return SuggestPrice;
    }
}
