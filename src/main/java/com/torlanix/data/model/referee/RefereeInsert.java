/*
 * Has no members; WebApiService.insertAppReferee declares it as its response type.
 */
package com.torlanix.data.model.referee;

public class RefereeInsert {
}
