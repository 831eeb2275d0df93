/*
 * Has no members; WebApiService.getHotSaleRanking declares it as its response type.
 */
package com.torlanix.data.model.ranking;

public class SaleRanking {
}
