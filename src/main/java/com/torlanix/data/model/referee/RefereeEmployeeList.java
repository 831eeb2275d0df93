/*
 * Has no members; WebApiService.getLocationEmployeeList declares it as its response type.
 */
package com.torlanix.data.model.referee;

public class RefereeEmployeeList {
}
