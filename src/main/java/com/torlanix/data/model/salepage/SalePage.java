/*
 * Response of CdnService.getSalePage, wrapping one nested Data that holds a sale page's id, title,
 * two prices, status text, shop category and image list.
 */
package com.torlanix.data.model.salepage;

import java.util.ArrayList;

public class SalePage {

    public Data data;

    public static class Data {
        public int Id;
        public String Title;
        public double Price;
        public double SuggestPrice;
        public String StatusDef;
        public int ShopCategoryId;
        public ArrayList<SalePageImage> ImageList;
    }
}
