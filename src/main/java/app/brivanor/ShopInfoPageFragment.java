package app.brivanor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.shopintroduction.ShopSectionData;

/**
 * One tab of the shop introduction: the text of the section that its bundle holds.
 */
public class ShopInfoPageFragment extends Fragment {

    /** The keys under which ShopIntroductionFragment's bundle builders put the sections. */
    private static final String[] KEYS = {"com.torlanix.shopintroduction.customer",
            "com.torlanix.shopintroduction.shop.introduction", "com.torlanix.shopintroduction.shopping.introduction"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_info_page, container, false);
        TextView content = view.findViewById(R.id.shopinfo_page_content);
        for (String key : KEYS) {
            ShopSectionData section = getArguments().getParcelable(key);
            if (section != null) {
                content.setText(section.Content);
            }
        }
        return view;
    }
}
