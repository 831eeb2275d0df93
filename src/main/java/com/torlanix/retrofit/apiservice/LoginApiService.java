/*
 * Declares the login and registration routes under api/LoginApiService, all GET with query
 * parameters. They fall into three groups by the credential they take. Facebook routes take a
 * token, TorlaNix member routes take a cell phone, and third-party routes take a loginId or an
 * authSessionToken. Within each group there are routes to check register status, create a register
 * or reset request, confirm by verify code or by phone dial, and log in or finish. Java parameter
 * order differs between similar routes, so arguments must be matched to each signature rather than
 * to a neighbouring one.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit routes of the shop API that TorlaNixApiClient calls through this service.
 */
public interface LoginApiService {

    /**
     * shopId comes last here but second in getFacebookMemberRegisterStatus and
     * loginFacebookMember; matching arguments by habit sends values under the wrong keys.
     */
    @GET("api/LoginApiService/createFacebookMemberRegisterRequest")
    Observable<LoginReturnCode> createFacebookMemberRegisterRequest(@Query("token") String token, @Query("source") String source, @Query("shopId") int shopId);

    /**
     * Starts registration for a cell phone number at the shop; the finish and confirm routes below
     * take the same cellPhone key.
     */
    @GET("api/LoginApiService/createTorlaNixMemberRegisterRequest")
    Observable<LoginReturnCode> createTorlaNixMemberRegisterRequest(@Query("cellPhone") String cellPhone, @Query("shopId") int shopId);

    @GET("api/LoginApiService/getFacebookMemberRegisterStatus")
    Observable<LoginReturnCode> getFacebookMemberRegisterStatus(@Query("token") String token, @Query("shopId") int shopId);

    @GET("api/LoginApiService/getTorlaNixMemberRegisterStatus")
    Observable<LoginReturnCode> getTorlaNixMemberRegisterStatus(@Query("cellPhone") String cellPhone, @Query("shopId") int shopId);

    /**
     * Sends the device and app version under the keys "device" and "appVer".
     */
    @GET("api/LoginApiService/loginFacebookMember")
    Observable<LoginReturnCode> loginFacebookMember(@Query("token") String token, @Query("shopId") int shopId, @Query("source") String source, @Query("device") String device, @Query("appVer") String appVer);

    /**
     * The third-party login id and password both travel as query parameters of this GET.
     */
    @GET("api/LoginApiService/getThirdpartyMemberRegisterStatus")
    Observable<LoginThirdPartyReturnCode> getThirdpartyMemberRegisterStatus(@Query("loginId") String loginId, @Query("password") String password, @Query("shopId") int shopId);

    /**
     * Unlike its neighbours, this route returns a plain ReturnCode, not a LoginReturnCode, and it
     * takes an authSessionToken.
     */
    @GET("api/LoginApiService/createThirdpartyMemberRegisterRequest")
    Observable<ReturnCode> createThirdpartyMemberRegisterRequest(@Query("authSessionToken") String authSessionToken, @Query("cellPhone") String cellPhone, @Query("shopId") int shopId);

    @GET("api/LoginApiService/createTorlaNixMemberResetPasswordRequest")
    Observable<LoginReturnCode> createTorlaNixMemberResetPasswordRequest(@Query("cellPhone") String cellPhone, @Query("shopId") int shopId);

    @GET("api/LoginApiService/loginTorlaNixMember")
    Observable<LoginReturnCode> loginTorlaNixMember(@Query("cellPhone") String cellPhone, @Query("shopId") int shopId, @Query("password") String password, @Query("source") String source, @Query("device") String device, @Query("appVer") String appVer);

    /**
     * Takes only a requestId, with no shop or phone, so that id alone identifies the pending
     * phone-dial check.
     */
    @GET("api/LoginApiService/getPhoneDialVerifyStatus")
    Observable<LoginReturnCode> getPhoneDialVerifyStatus(@Query("requestId") String requestId);

    /**
     * Returns the shop's third-party auth info for one source string.
     */
    @GET("api/LoginApiService/getShopThirdpartyAuthInfo")
    Observable<ThirdPartyAuthInfoRoot> getShopThirdpartyAuthInfo(@Query("shopId") int shopId, @Query("source") String source);

    /**
     * Token-based variant of getThirdpartyMemberRegisterStatus: a token replaces the loginId and
     * password pair, and shopId comes first.
     */
    @GET("api/LoginApiService/getThirdpartyMemberRegisterStatusWithToken")
    Observable<LoginThirdPartyReturnCode> getThirdpartyMemberRegisterStatusWithToken(@Query("shopId") int shopId, @Query("token") String token);

    /**
     * Sends a platform string where the Facebook and TorlaNix logins send device and appVer.
     */
    @GET("api/LoginApiService/loginThirdpartyMember")
    Observable<LoginReturnCode> loginThirdpartyMember(@Query("loginId") String loginId, @Query("shopId") int shopId, @Query("token") String token, @Query("source") String source, @Query("platform") String platform);

    /**
     * The device key here is "deviceType", whereas the login routes use "device"; each key must
     * stay as the server expects it.
     */
    @GET("api/LoginApiService/resendVerifyCode")
    Observable<LoginReturnCode> resendVerifyCode(@Query("cellPhone") String cellPhone, @Query("shopId") int shopId, @Query("deviceType") String deviceType, @Query("appVer") String appVer);

    /**
     * Confirms a Facebook registration with a verify code, sending the Facebook name and email
     * along with the token. It has seven query parameters in a fixed order.
     */
    @GET("api/LoginApiService/confirmFacebookMemberVerifyCode")
    Observable<LoginReturnCode> confirmFacebookMemberVerifyCode(@Query("cellPhone") String cellPhone, @Query("shopId") int shopId, @Query("fbToken") String fbToken, @Query("fbName") String fbName, @Query("fbEmail") String fbEmail, @Query("source") String source, @Query("verifyCode") String verifyCode);

    /**
     * Same as confirmFacebookMemberVerifyCode but with no verifyCode, for the phone-dial path.
     */
    @GET("api/LoginApiService/confirmFacebookMemberPhoneDialVerify")
    Observable<LoginReturnCode> confirmFacebookMemberPhoneDialVerify(@Query("cellPhone") String cellPhone, @Query("shopId") int shopId, @Query("fbToken") String fbToken, @Query("fbName") String fbName, @Query("fbEmail") String fbEmail, @Query("source") String source);

    @GET("api/LoginApiService/confirmTorlaNixMemberVerifyCode")
    Observable<LoginReturnCode> confirmTorlaNixMemberVerifyCode(@Query("cellPhone") String cellPhone, @Query("shopId") int shopId, @Query("verifyCode") String verifyCode, @Query("source") String source);

    @GET("api/LoginApiService/confirmTorlaNixMemberPhoneDialVerify")
    Observable<LoginReturnCode> confirmTorlaNixMemberPhoneDialVerify(@Query("cellPhone") String cellPhone, @Query("shopId") int shopId, @Query("source") String source);

    /**
     * The third-party confirm routes reuse the fbName and fbEmail keys for the member's name and
     * email.
     */
    @GET("api/LoginApiService/confirmThirdpartyMemberVerifyCode")
    Observable<LoginReturnCode> confirmThirdpartyMemberVerifyCode(@Query("loginId") String loginId, @Query("shopId") int shopId, @Query("loginToken") String loginToken, @Query("password") String password, @Query("fbName") String fbName, @Query("fbEmail") String fbEmail, @Query("source") String source);

    /**
     * Unlike its verify-code sibling above, this route sends no source parameter.
     */
    @GET("api/LoginApiService/confirmThirdpartyMemberPhoneDialVerify")
    Observable<LoginReturnCode> confirmThirdpartyMemberPhoneDialVerify(@Query("loginId") String loginId, @Query("shopId") int shopId, @Query("loginToken") String loginToken, @Query("password") String password, @Query("fbName") String fbName, @Query("fbEmail") String fbEmail);

    /**
     * Finishing a password reset sends the verify code, the new password, a source and a deviceId.
     */
    @GET("api/LoginApiService/finishTorlaNixMemberResetPassword")
    Observable<LoginReturnCode> finishTorlaNixMemberResetPassword(@Query("cellPhone") String cellPhone, @Query("shopId") int shopId, @Query("verifyCode") String verifyCode, @Query("newPassword") String newPassword, @Query("source") String source, @Query("deviceId") String deviceId);

    @GET("api/LoginApiService/finishTorlaNixMemberRegister")
    Observable<LoginReturnCode> finishTorlaNixMemberRegister(@Query("cellPhone") String cellPhone, @Query("shopId") int shopId, @Query("verifyCode") String verifyCode, @Query("password") String password, @Query("source") String source, @Query("deviceId") String deviceId);

    /**
     * The phone goes under the key "phone" here, while every other route uses "cellPhone".
     */
    @GET("api/LoginApiService/changeTorlaNixMemberPassword")
    Observable<LoginReturnCode> changeTorlaNixMemberPassword(@Query("phone") String phone, @Query("password") String password, @Query("shopId") int shopId);
}
