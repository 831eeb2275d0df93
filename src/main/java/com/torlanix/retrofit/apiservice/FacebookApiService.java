/*
 * Declares three GET routes under api/FacebookApiService. One fetches a token from a client id, a
 * client secret and a third string. One reads page data by token and page name into FBContainer.
 * One returns a photo listing as a raw String for the caller to parse.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.fanpage.FBContainer;
import com.torlanix.data.model.fanpage.FBLogin;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit routes of the shop API that TorlaNixApiClient calls through this service.
 */
public interface FacebookApiService {

    @GET("api/FacebookApiService/getFBToken")
    Observable<FBLogin> getFBToken(@Query("clientId") String clientId, @Query("clientSecret") String clientSecret, @Query("arg2") String arg2);

    @GET("api/FacebookApiService/getFBData")
    Observable<FBContainer> getFBData(@Query("token") String token, @Query("pagename") String pagename);

    @GET("api/FacebookApiService/getFBPhotos")
    Observable<String> getFBPhotos(@Query("id") String id, @Query("token") String token);
}
