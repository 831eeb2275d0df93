package app.brivanor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

/**
 * The e-coupon page.
 */
public class ECouponFragment extends BaseFragment {

    public static ECouponFragment newInstance(int from) {
        ECouponFragment fragment = new ECouponFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("com.torlanix.ecoupon.from", from);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ecoupon, container, false);
    }

    @Override
    public MenuPresenter createMenuPresenter(Menu menu) {
        return new MenuHelper.MenuPresenterImpl(menu);
    }
}
