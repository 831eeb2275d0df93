/*
 * Custom layout for typing an e-coupon code and checking it with the server. A tap on the
 * how-to-use hint first validates the input. When an auth cookie is stored, it checks the code at
 * once; otherwise it opens a login dialog tagged with this view's origin. After login, a sticky
 * LoginStickyEvent on the event bus reaches onEventMainThread, which runs the same check. setup
 * must be called first, because it supplies the activity used for toasts and the login dialog and
 * registers the view on the bus.
 */
package app.brivanor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.event.LoginStickyEvent;
import com.torlanix.event.TorlanixDialogFragmentDismissEvent;
import com.torlanix.event.PickECouponSuccessEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

public class ECouponInputView extends RelativeLayout implements View.OnClickListener, DialogInterface.OnClickListener
{
    public EditText couponInput;

    /**
     * Holds every in-flight coupon check so onDetachedFromWindow can unsubscribe them in one
     * clear(); clear keeps the container usable if the view is attached again.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private Activity activity;

    /**
     * Sent with PickECouponSuccessEvent when the dialog button is pressed; nothing in this class
     * assigns it.
     */
    ReturnCode returnCode;

    public ECouponInputView(Context context)
    {
        super(context);
        this.initViews();
    }

    public ECouponInputView(Context context, AttributeSet attr)
    {
        super(context, attr);
        this.initViews();
    }

    public ECouponInputView(Context context, AttributeSet attr, int defStyleAttr)
    {
        super(context, attr, defStyleAttr);
        this.initViews();
    }

    private void initViews()
    {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the layout's views become children of this RelativeLayout.
        View root = inflater.inflate(R.layout.ns_custom_ecoupon_input, this, true);
        couponInput = root.findViewById(R.id.ecoupon_input);
        couponInput.addTextChangedListener(new CouponTextWatcher(this));
        TextView textUse = root.findViewById(R.id.ecoupon_how_to_use);
        textUse.setText(createHintText(R.string.ecoupon_how_to_use, R.drawable.iconm_injustice));
        textUse.setOnClickListener(this);
    }

    // The hint always uses the fixed text and icon, whatever the arguments are
    private CharSequence createHintText(@StringRes int text, @DrawableRes int resId)
    {
        SpannablePart spText = new TextStyledPart(getContext().getString(R.string.ecoupon_how_to_use),
                new TextPart(""));
        Drawable drawable = getResources().getDrawable(R.drawable.iconm_injustice);
        // The icon is scaled to a 10sp square, so it follows the user's font size along with the
        // text.
        drawable.setBounds(0, 0, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                AppContext.get().getDisplayMetrics())), Math.round(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, AppContext.get().getDisplayMetrics())));
        ImageSpanPart spImage = new ImageSpanPart(drawable, new TextPart(""));
        return TextUtils.concat(spImage.build(), " ", spText.build());
    }

    public void setup(Activity activity)
    {
        this.activity = activity;
        EventBusHolder.getInstance().register(this, true, 0);
    }

    final void checkCoupon(final String membershipNumber)
    {
        // Reads the field at call time, so after a login detour the code sent is whatever the
        // field holds then; CouponCheckSubscriber handles the reply.
        subscriptions.add(TorlaNixApiClient.setMemberECouponByCode(49, couponInput.getText().toString(),
                membershipNumber).subscribe(new CouponCheckSubscriber(this)));
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        subscriptions.clear();
    }

    @Override
    public void onClick(View v)
    {
        // Whitespace-only input counts as empty and stops here with a prompt toast.
        if ("".equals(couponInput.getText().toString().trim()))
        {
            Toast.makeText(this.activity, "請輸入券號", Toast.LENGTH_SHORT).show();
            return;
        }

        couponCode = couponInput.getText().toString();

        SessionManager sessionManager = SessionManager.getInstance(this.getContext());
        // The stored auth cookie only decides between checking now and logging in first; the
        // number sent comes from EcouponTypes.MemberInfo.
        String membershipNumber = sessionManager.cookieManager.preferences.getString("com.torlanix.cookie.auth", null);

        if (membershipNumber != null)
        {
            this.checkCoupon(EcouponTypes.MemberInfo.getMembershipNumber());
            Toast.makeText(getContext().getApplicationContext(), "券號確認中", Toast.LENGTH_SHORT).show();
        }
        else
        {
            Bundle bundle = new Bundle();
            // This key and value are what onEventMainThread looks for in a LoginStickyEvent's
            // params before re-running the check.
            bundle.putBoolean("bundle.should.accesstoken", true);
            bundle.putString("bundle.extra.poststicky.from",
                    "bundle.extra.from.ecoupon.keyin");
            LoginFragmentFactory.create(null, bundle, true).show(activity);
        }
    }

    public void onEventMainThread(LoginStickyEvent event)
    {
        // Removing the sticky event first keeps it from being delivered again, so one login
        // triggers one check.
        EventBusHolder.getInstance().removeStickyEvent(event);

        Bundle bundle = event.getParams();
        if (bundle.containsKey("bundle.extra.poststicky.from"))
        {
            String from = bundle.getString("bundle.extra.poststicky.from");

            if (from != null)
            {
                if (from.equals("bundle.extra.from.ecoupon.keyin"))
                {
                    checkCouponAfterLogin();
                }
            }
        }
    }

    private void checkCouponAfterLogin()
    {
        this.checkCoupon(EcouponTypes.MemberInfo.getMembershipNumber());
        Toast.makeText(getContext().getApplicationContext(), "券號確認中", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Success is posted ahead of the dismiss, carrying whatever returnCode this view last
        // held, possibly null.
        EventBusHolder.getInstance().post(new PickECouponSuccessEvent(returnCode));
        EventBusHolder.getInstance().post(new TorlanixDialogFragmentDismissEvent());
    }

    private String couponCode;
}
