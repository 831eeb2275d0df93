/*
 * Rx step that takes a wrapper of three present statuses (non-VIP open card, open card, birthday).
 * It caches each one on the controller's brivaNorData and stores each as JSON under its own key in
 * the member-zone preferences. It then reads a CRM flag from the shop contract preferences to pick
 * the next stage: the CRM member card request when the flag is on, otherwise an observable that
 * emits a single null.
 */
package app.brivanor;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.brivanor.PresentStatus;
import com.torlanix.brivanor.v2.viewholder.PresentStatusWrapper;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class PresentStatusSaver implements Func1
{
    private BrivaNorController controller;

    PresentStatusSaver(final BrivaNorController controller)
    {
        this.controller = controller;
    }

    @Override
    public final Object call(final Object data)
    {
        final PresentStatusWrapper presentStatusWrapper = (PresentStatusWrapper) data;
        // Keep in memory for later use
        controller.brivaNorData.nonVipOpenCardPresentStatus = presentStatusWrapper.nonVipOpenCardPresentStatus;
        controller.brivaNorData.openCardPresentStatus = presentStatusWrapper.openCardPresentStatus;
        controller.brivaNorData.birthdayPresentStatus = presentStatusWrapper.birthdayPresentStatus;

        PresentStatus nonVipOpenCardStatus = presentStatusWrapper.nonVipOpenCardPresentStatus;
        String nonVipOpenCardJson = GsonHolder.gson.toJson(nonVipOpenCardStatus);
        // Each status gets its own editor and apply() on the same file; the keys differ, so the
        // three writes don't overwrite one another. Gson saves a null status as the JSON text
        // null.
        SharedPreferences.Editor nonVipOpenCardEditor = AppContext.getContext()
                .getSharedPreferences("com.torlanix.brivanor.v2.memberzonedatasaver.memberzonedata", Context.MODE_PRIVATE).edit();
        nonVipOpenCardEditor.putString("com.torlanix.brivanor.v2.memberzonedatasaver.nonvipopencardpresentstatus", nonVipOpenCardJson);
        nonVipOpenCardEditor.apply();

        PresentStatus openCardStatus = presentStatusWrapper.openCardPresentStatus;
        String openCardJson = GsonHolder.gson.toJson(openCardStatus);
        SharedPreferences.Editor openCardEditor = AppContext.getContext()
                .getSharedPreferences("com.torlanix.brivanor.v2.memberzonedatasaver.memberzonedata", Context.MODE_PRIVATE).edit();
        openCardEditor.putString("com.torlanix.brivanor.v2.memberzonedatasaver.opencardpresentstatus", openCardJson);
        openCardEditor.apply();

        PresentStatus birthdayStatus = presentStatusWrapper.birthdayPresentStatus;
        String birthdayJson = GsonHolder.gson.toJson(birthdayStatus);
        SharedPreferences.Editor birthdayEditor = AppContext.getContext()
                .getSharedPreferences("com.torlanix.brivanor.v2.memberzonedatasaver.memberzonedata", Context.MODE_PRIVATE).edit();
        birthdayEditor.putString("com.torlanix.brivanor.v2.memberzonedatasaver.birthdaypresentstatus", birthdayJson);
        birthdayEditor.apply();

        // The flag defaults to false, so a shop whose setting was never saved skips the CRM
        // request.
        if (AppContext.getContext().getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", Context.MODE_PRIVATE)
                .getBoolean("com.torlanix.shopapp.iscrmenabled", false))
        {
            return TorlaNixApiClient.getCrmShopMemberCardInfo(49);
        }
        // Returning an observable even when there's nothing to fetch keeps the chain's shape;
        // downstream code must accept a null item.
        return Observable.just(null);
    }
}
