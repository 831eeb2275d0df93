package app.brivanor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The drawer's side bar: the shop's name and introduction and the entries to the app's pages.
 */
public class ShopInfoFragment extends Fragment {

    public static ShopInfoFragment newInstance(int statusBarHeight) {
        ShopInfoFragment fragment = new ShopInfoFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("com.torlanix.shopinfo.statusBarHeight", statusBarHeight);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_info, container, false);
        view.setPadding(0, getArguments().getInt("com.torlanix.shopinfo.statusBarHeight"), 0, 0);
        return view;
    }
}
