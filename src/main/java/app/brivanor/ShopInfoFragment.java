/*
 * Builds the drawer's side bar. The layout is padded below the status bar. Four fixed entry rows
 * are added, and then one chain is started: it loads the shop introduction, turns it through
 * ShopIntroductionMapper into category lists, and hands them to ShopCategoryListSubscriber. That
 * subscriber calls showCategories for each list, and it calls showPromotions once the chain
 * completes or fails, so promotionGrouper must be filled by then. Entry rows and promotion rows
 * are tagged with an int and share onClick, which chooses the page to open from that tag.
 */
package app.brivanor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.category.ShopCategoryList;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.event.newsidebarevent.SideBarLoginClickEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.List;

import rx.Subscription;

/**
 * The drawer's side bar: the shop's name and introduction, the entries to the app's pages, the
 * shop's promotions by group and its categories.
 */
public class ShopInfoFragment extends Fragment implements View.OnClickListener {

    boolean loading;
    boolean categoriesLoaded;
    /**
     * Only read here, by showPromotions, which redraws all four groups from it.
     */
    PromotionGrouper promotionGrouper = new PromotionGrouper();
    private TextView shopName;
    private TextView introduction;
    private LinearLayout entries;
    private LinearLayout promotions;
    private LinearLayout categories;
    private Subscription loadSubscription;

    public static ShopInfoFragment newInstance(int statusBarHeight) {
        ShopInfoFragment fragment = new ShopInfoFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("com.torlanix.shopinfo.statusBarHeight", statusBarHeight);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Static access to the flag, used by code outside this fragment.
     */
    static void setLoading(ShopInfoFragment fragment, boolean loading) {
        fragment.loading = loading;
    }

    /**
     * An introduction without ShopIntroduceEntity_2 leaves the name and introduction views
     * unchanged.
     */
    static void showShopInfo(ShopInfoFragment fragment, ShopIntroduction result) {
        if (result.ShopIntroduceEntity_2 != null) {
            fragment.shopName.setText(result.ShopIntroduceEntity_2.ShopName);
            fragment.introduction.setText(result.ShopIntroduceEntity_2.Introduction);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_info, container, false);
        // The height comes from newInstance's arguments, so a fragment created without them fails
        // here.
        view.setPadding(0, getArguments().getInt("com.torlanix.shopinfo.statusBarHeight"), 0, 0);
        shopName = view.findViewById(R.id.shop_name);
        introduction = view.findViewById(R.id.shop_introduction);
        entries = view.findViewById(R.id.side_bar_entries);
        promotions = view.findViewById(R.id.side_bar_promotions);
        categories = view.findViewById(R.id.side_bar_categories);
        addEntry(R.string.shop_introduction);
        addEntry(R.string.ecoupon_title);
        addEntry(R.string.member_zone_title);
        addEntry(R.string.login_title);
        // The subscription is kept so that onDestroyView can stop it. The subscriber writes into
        // this fragment's views.
        loadSubscription = TorlaNixApiClient.getShopIntroduction(49)
                .flatMap(new ShopIntroductionMapper(this))
                .subscribe(new ShopCategoryListSubscriber(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing here stops the pending load from calling showCategories or showPromotions
        // on views that are being destroyed.
        loadSubscription.unsubscribe();
        super.onDestroyView();
    }

    /** Adds an entry row titled by the string; a click on it reaches onClick with that string's id. */
    void addEntry(int titleId) {
        TextView row = addRow(entries, getString(titleId));
        row.setTag(titleId);
        row.setTextColor(0xFFC62828);
        row.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // An entry row's tag is a string resource id. A promotion row's tag is a promotion id.
        // Heading and category rows have no listener, so they never reach this method.
        switch ((Integer) view.getTag()) {
            case R.string.shop_introduction:
                new FragmentLauncher(getActivity()).setFragment(new ShopIntroductionFragment()).launch();
                break;
            case R.string.ecoupon_title:
                new FragmentLauncher(getActivity()).setFragment(ECouponFragment.newInstance(0)).launch();
                break;
            case R.string.member_zone_title:
                new FragmentLauncher(getActivity()).setFragment(new BrivaNorController()).launch();
                break;
            case R.string.login_title:
                EventBusHolder.getInstance().post(new SideBarLoginClickEvent());
                // The login click event is posted before the login dialog is shown.
                LoginFragmentFactory.create(null, new Bundle(), true).show(getActivity());
                break;
            default:
                // A promotion row: its tag is the promotion's id.
                Bundle arguments = new Bundle();
                // For example, a row tagged with promotion id 17 opens ReachQtyPromotionFragment
                // with 17 under this key.
                arguments.putInt("com.torlanix.shoppingcart.reachqty.promotion.id", (Integer) view.getTag());
                Fragment promotion = new ReachQtyPromotionFragment();
                promotion.setArguments(arguments);
                new FragmentLauncher(getActivity()).setFragment(promotion).launch();
        }
    }

    /** Lists the promotions of each group that has any, under the group's title. */
    void showPromotions() {
        // Removing the old rows first means repeated calls redraw the groups instead of adding
        // them twice.
        promotions.removeAllViews();
        addGroup(R.string.shopinfo_group_one, promotionGrouper.groupOnePromotions);
        addGroup(R.string.shopinfo_group_two, promotionGrouper.groupTwoPromotions);
        addGroup(R.string.shopinfo_reach_qty_fixed_price, promotionGrouper.reachQtyFixedPricePromotions);
        addGroup(R.string.shopinfo_free_gift, promotionGrouper.freeGiftPromotions);
    }

    void showCategories(ShopCategoryList result) {
        categories.removeAllViews();
        // A null or empty category list leaves the section blank, with no heading.
        if (result.CategoryList != null && !result.CategoryList.isEmpty()) {
            addHeading(categories, R.string.shopinfo_categories);
            for (ShopCategoryList.Category category : result.CategoryList) {
                addRow(categories, category.Name);
            }
        }
    }

    private void addGroup(int titleId, List<ShopIntroduction.Promotion> group) {
        // An empty group adds neither a heading nor rows, so only groups that have promotions take
        // up space.
        if (!group.isEmpty()) {
            addHeading(promotions, titleId);
            for (ShopIntroduction.Promotion promotion : group) {
                TextView row = addRow(promotions, promotion.Name);
                // The tag is the promotion id that the default branch of onClick reads back.
                row.setTag(promotion.PromotionId);
                row.setOnClickListener(this);
            }
        }
    }

    private void addHeading(LinearLayout list, int titleId) {
        addRow(list, getString(titleId)).setTextColor(0xFF757575);
    }

    private TextView addRow(LinearLayout list, String text) {
        // Inflating with a parent but without attaching it lets the row take the list's layout
        // params. The row is then added once, and returned so that the caller can style or tag it.
        TextView row = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.side_bar_row, list, false);
        row.setText(text);
        list.addView(row);
        return row;
    }
}
