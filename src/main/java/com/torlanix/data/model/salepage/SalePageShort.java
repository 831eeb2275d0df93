/*
 * A sale page in brief: its id, title, one picture URL and price.
 */
package com.torlanix.data.model.salepage;

public class SalePageShort {

    public int SalePageId;

    public String Title;

    public String PicUrl;

    public double Price;
}
