/*
 * On creation it records itself as the static instance, builds one Retrofit client for the
 * configured API host and gives six service interfaces made from it to TorlaNixApiClient. The
 * static getters hand out that instance, its context and its resources, so they work only after
 * onCreate ran. loadShopContractSetting asks for shop 49's contract setting at most once per
 * process.
 */
package app.brivanor;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.FacebookApiService;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.WebApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The application: joins TorlaNixApiClient to the shop API host when the app starts.
 */
public class AppContext extends Application {

    private static AppContext instance;

    public final int shopId = 49;

    private boolean contractSettingLoaded;

    public static AppContext getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Resources get() {
        return instance.getResources();
    }

    /**
     * Stores the shop contract flags (VipStatusChecker) once per app start, when its first
     * activity is created.
     */
    void loadShopContractSetting() {
        // The flag is set before the request, so a second call while the first is still running
        // does not request again, and a failed request is not retried in this process.
        if (!contractSettingLoaded) {
            contractSettingLoaded = true;
            TorlaNixApiClient.getShopContractSetting(shopId).subscribe(new ShopContractSettingSaver());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance works from here on; before this the getters return null and
        // get() throws a NullPointerException.
        instance = this;
        // The scalars converter comes first so String answers stay raw text; every other type is
        // parsed by the shared GsonHolder instance.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://" + ApiHostConfig.getApiHost() + "/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonHolder.gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        TorlaNixApiClient.init(retrofit.create(WebApiService.class), retrofit.create(Api2Service.class),
                retrofit.create(ECouponService.class), retrofit.create(CdnService.class),
                retrofit.create(FacebookApiService.class), retrofit.create(LoginApiService.class));
    }
}
