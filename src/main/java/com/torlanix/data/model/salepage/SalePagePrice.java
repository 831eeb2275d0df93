/*
 * Holds a sale page's price and suggested price, both set by the only constructor;
 * WebApiService.getSalePagePrice returns it.
 */
package com.torlanix.data.model.salepage;

public class SalePagePrice {

    public double price;
    public double suggestPrice;

    public SalePagePrice(double price, double suggestPrice) {
        this.price = price;
        this.suggestPrice = suggestPrice;
    }
}
