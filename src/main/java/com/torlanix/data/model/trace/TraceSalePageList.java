/*
 * Has no members; WebApiService.getDataList declares it as its response type.
 */
package com.torlanix.data.model.trace;

public class TraceSalePageList {
}
