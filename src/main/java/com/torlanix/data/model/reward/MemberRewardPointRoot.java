/*
 * Has no members; WebApiService.getMemberRewardPoint declares it as its response type.
 */
package com.torlanix.data.model.reward;

public class MemberRewardPointRoot {
}
