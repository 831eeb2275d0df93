/*
 * Rx step that caches a third-party trade order root on the controller, saves it as JSON in the
 * member-zone preferences, then starts the VIP follow-up requests. For VIP or open-card shops, a
 * member whose status type is normal gets the shop info request, and any other status gets the
 * Chinese and English special offer requests; other shops get none. The three results are joined
 * by combineLatest with CombineLatestFunc.
 */
package app.brivanor;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.brivanor.ThirdPartyTradeOrderRoot;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class ThirdPartyTradeOrderSaver implements Func1
{
    private BrivaNorController controller;

    ThirdPartyTradeOrderSaver(final BrivaNorController controller)
    {
        this.controller = controller;
    }

    @Override
    public final Object call(final Object data)
    {
        ThirdPartyTradeOrderRoot root = (ThirdPartyTradeOrderRoot) data;
        // Keep in memory for later use
        controller.brivaNorData.thirdPartyTradeOrderRoot = root;
        String json = GsonHolder.gson.toJson(root);
        SharedPreferences.Editor editor = AppContext.getContext()
                .getSharedPreferences("com.torlanix.brivanor.v2.memberzonedatasaver.memberzonedata", Context.MODE_PRIVATE).edit();
        editor.putString("com.torlanix.brivanor.v2.memberzonedatasaver.thirdpartytradeorderroot", json);
        editor.apply();

        // combineLatest emits only after every source has emitted, so each slot not requested
        // starts as a one-item null observable, letting the join still emit.
        Observable shopInfoObs = Observable.just(null);
        Observable vipSpecialOfferChinResultObs = Observable.just(null);
        Observable vipSpecialOfferEngResultObs = Observable.just(null);
        if (VipStatusChecker.isVipShop() || VipStatusChecker.isOpenCardShop())
        {
            // Needs vipMemberDataRoot with a datum and VIP member already loaded; a null status
            // type counts as normal, and the match ignores case.
            String statusTypeDef = controller.brivaNorData.vipMemberDataRoot.getDatum().getVipMember().getStatusTypeDef();
            boolean normal = statusTypeDef == null || StatusType.Normal.value.equalsIgnoreCase(statusTypeDef);

            if (normal)
            {
                shopInfoObs = TorlaNixApiClient.getVipShopInfo(49);
            }
            else
            {
                String dateTimeNow = DateFormatter.getCurrentDateTime();
                vipSpecialOfferChinResultObs = TorlaNixApiClient.getVipSpecialOfferChinese(49, dateTimeNow);

                dateTimeNow = DateFormatter.getCurrentDateTime();
                vipSpecialOfferEngResultObs = TorlaNixApiClient.getVipSpecialOfferEnglish(49, dateTimeNow);
            }
        }

        return Observable.combineLatest(shopInfoObs, vipSpecialOfferChinResultObs, vipSpecialOfferEngResultObs, new
                CombineLatestFunc(this));
    }
}
