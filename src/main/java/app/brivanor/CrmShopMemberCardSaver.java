/*
 * Rx mapping step for a fetched CRM shop member card. It caches the card on the controller's
 * brivaNorData, writes it as JSON into the member-zone preferences file, and returns the shop
 * settings request so the chain moves on to its next call.
 */
package app.brivanor;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.brivanor.CrmShopMemberCard;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

final class CrmShopMemberCardSaver implements Func1
{
    private BrivaNorController controller;

    CrmShopMemberCardSaver(final BrivaNorController controller)
    {
        this.controller = controller;
    }

    @Override
    public final Object call(final Object cardData)
    {
        CrmShopMemberCard crmShopMemberCard = (CrmShopMemberCard) cardData;

        // Keep in memory for later use
        controller.brivaNorData.crmShopMemberCard = crmShopMemberCard;

        String json = GsonHolder.gson.toJson(crmShopMemberCard);
        SharedPreferences.Editor editor = AppContext.getContext()
                .getSharedPreferences("com.torlanix.brivanor.v2.memberzonedatasaver.memberzonedata", Context.MODE_PRIVATE).edit();
        editor.putString("com.torlanix.brivanor.v2.memberzonedatasaver.crmshopmembercard", json);
        // apply() writes to disk in the background, so returning the next request is not held up
        // by the save.
        editor.apply();
        return TorlaNixApiClient.getBrivaNorSettings(49);
    }
}
