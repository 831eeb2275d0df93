/*
 * One suggested term in the list that WebApiService.getShopSalePageTermListByKeyword returns for a
 * keyword.
 */
package com.torlanix.data.model.search;

public class SearchTerm {

    public String Term;
}
