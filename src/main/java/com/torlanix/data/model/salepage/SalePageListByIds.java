/*
 * Has no members; WebApiService.getSalepageDataByIds declares it as its response type.
 */
package com.torlanix.data.model.salepage;

public class SalePageListByIds {
}
