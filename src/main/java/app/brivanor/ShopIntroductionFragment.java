/*
 * Shows shop information in a tab strip and ViewPager. onCreateView inflates the layout, builds a
 * request argument from encodedBytes and subscribes ShopInformationSubscriber to
 * getShopInformation, registering the subscription through addSubscription. The three static
 * helpers each wrap one part of ShopInformationData (customer service, introduction, shopping
 * notice) in a bundle under its own key. The title is set only while the fragment is attached, and
 * the options menu is updated with both flags false.
 */
package app.brivanor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.data.model.shopintroduction.ShopInformationData;
import com.torlanix.retrofit.TorlaNixApiClient;

public class ShopIntroductionFragment extends BaseFragment {

    TabStripView tabStrip;

    ViewPager viewPager;

    ProgressBar progressBar;
    /**
     * Only the bytes at indices 4 to 8 are read by the loop in onCreateView.
     */
    private static final byte[] encodedBytes = {26, 103, 71, -65, -3, 4, 9, -10, 9};

    static Bundle createCustomerServiceBundle(ShopIntroductionFragment fragment, ShopInformationData data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.torlanix.shopintroduction.customer", data.getShopCustomerServiceData());
        return bundle;
    }

    static Bundle createShopIntroductionBundle(ShopIntroductionFragment fragment, ShopInformationData data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.torlanix.shopintroduction.shop.introduction", data.getShopIntroduceData());
        return bundle;
    }

    static Bundle createShoppingNoticeBundle(ShopIntroductionFragment fragment, ShopInformationData data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.torlanix.shopintroduction.shopping.introduction", data.getShopShoppingNoticeData());
        return bundle;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // hostActivity is used only once the fragment is added, so a detached fragment never sets
        // a title.
        if (isAdded()) {
            ActionBarHelper.setTitle(hostActivity.getString(R.string.shop_introduction), hostActivity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shop_introduction, container, false);
        tabStrip = rootView.findViewById(R.id.shopinfo_viewpager_tabstrip);
        viewPager = rootView.findViewById(R.id.shopinfo_viewpager);
        progressBar = rootView.findViewById(R.id.fragment_shopinfo_progress);

        // Rebuilds the request argument from the encoded bytes
        byte[] source = encodedBytes;
        // The first output byte is 50. Each later byte is the previous byte plus source[index]
        // minus 1, with index starting at 4. The loop stops after six bytes, having read five
        // source bytes.
        int index = 4;
        int value = 50;
        int position = -1;
        byte[] decoded = new byte[6];
        while (true) {
            position++;
            decoded[position] = (byte) value;
            if (position == 5) {
                break;
            }
            byte next = source[index];
            index++;
            value = next + value - 1;
        }
        // new String(bytes, 0) turns each byte into one char with a zero high byte. The interned
        // result is passed together with the constant 49.
        addSubscription(TorlaNixApiClient.getShopInformation(49, new String(decoded, 0).intern())
                .subscribe(new ShopInformationSubscriber(this)));
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        optionsMenuHelper.updateMenuState(false, false);
    }
}
