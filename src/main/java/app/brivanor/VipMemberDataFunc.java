/*
 * Rx step that ignores its input and decides, from the VIP member data already cached on the
 * controller, whether to fetch the third-party trade order configuration. Return code API0001
 * fetches it when hasVipMember accepts the datum. API0003 first shows the server message in a long
 * toast, then fetches under the same test. Every other case, including API0001 without a VIP
 * member, yields a single null.
 */
package app.brivanor;

import android.widget.Toast;

import com.torlanix.data.model.brivanor.VipMemberDataRoot;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class VipMemberDataFunc implements Func1
{
    private BrivaNorController controller;

    VipMemberDataFunc(final BrivaNorController controller)
    {
        this.controller = controller;
    }

    @Override
    public final Object call(final Object pre)
    {
        Observable observable;
        VipMemberDataRoot root;
        root = controller.brivaNorData.vipMemberDataRoot;
        if (ReturnCodeType.API0001.toString().equals(root.getReturnCode())
                && controller.hasVipMember(root.getDatum()))
        {
            observable = TorlaNixApiClient.getThirdPartyTradeOrderConfiguration(49);
        }
        else if (ReturnCodeType.API0003.toString().equals(root.getReturnCode()))
        {
            Toast.makeText(controller.getActivity(), root.getMessage(), Toast.LENGTH_LONG).show();
            if (controller.hasVipMember(root.getDatum()))
            {
                observable = TorlaNixApiClient.getThirdPartyTradeOrderConfiguration(49);
            }
            else
            {
                observable = Observable.just(null);
            }
        }
        else
        {
            observable = Observable.just(null);
        }

        return observable;
    }
}
