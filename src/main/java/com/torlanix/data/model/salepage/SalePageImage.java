/*
 * One picture URL in SalePage.Data.ImageList; it is Serializable, so it can go through Java
 * serialization.
 */
package com.torlanix.data.model.salepage;

import java.io.Serializable;

public class SalePageImage implements Serializable {

    public String PicUrl;
}
