/*
 * Hosts the coupon input box. newInstance records where the page was opened from as an argument.
 * The view creation step wires the box to the host activity, and the view teardown step detaches
 * the box from the event bus before the view goes.
 */
package app.brivanor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

/**
 * The e-coupon page: the box to key in a code.
 */
public class ECouponFragment extends BaseFragment {

    private ECouponInputView inputView;

    public static ECouponFragment newInstance(int from) {
        ECouponFragment fragment = new ECouponFragment();
        Bundle arguments = new Bundle();
        // Read back under the same key; it must be set through newInstance, since a plain
        // constructor leaves it absent.
        arguments.putInt("com.torlanix.ecoupon.from", from);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ecoupon, container, false);
        inputView = view.findViewById(R.id.ecoupon_input_view);
        // setup needs the activity, so it is called here, where getActivity is non-null for an
        // attached fragment.
        inputView.setup(getActivity());
        return view;
    }

    @Override
    public void onDestroyView() {
        // setup registered the box on the bus; a closed page no longer takes login events.
        EventBusHolder.getInstance().unregister(inputView);
        // Unregistering happens before super, while inputView still refers to this view's box.
        super.onDestroyView();
    }

    @Override
    public MenuPresenter createMenuPresenter(Menu menu) {
        return new MenuHelper.MenuPresenterImpl(menu);
    }
}
