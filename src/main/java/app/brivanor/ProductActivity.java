/*
 * Shows one sale page as a two-column list of rows, with a floating add-to-cart button that
 * scrollTracker shows and hides through this class's AddToCartButtonController methods. onCreate
 * reads the sale page id from the intent, builds the toolbar, button, buy view and list, and seeds
 * the adapter with a single gallery item while a progress bar and black overlay cover the screen.
 * While that progress bar is visible, onResume calls loadSalePage. bindSalePage, which receives
 * the sale page, layout, description and real-time data, fills the gallery, appends description or
 * fallback items and detail items, and then hides the loading views. onStart records the id in a
 * shared-preferences browse list.
 */
package app.brivanor;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepage.SalePageMoreInfo;
import com.torlanix.data.model.salepage.SalePagePrice;
import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.product.productplus.ProductLayoutManager;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class ProductActivity extends BaseSalePageActivity
        implements AddToCartButtonController {

    /**
     * Receives the description content through setUrl in bindSalePage. onDestroy nulls it.
     */
    ProductRecyclerView recyclerView;

    /**
     * Stays null until bindSalePage runs. The context menu builds its share info from it.
     */
    SalePage salePage;

    ProductAdapter adapter;

    /**
     * Taken from the bound page's ShopCategoryId and carried across recreation in the saved-state
     * bundle.
     */
    private int categoryId;

    /**
     * The id that onResume loads. onRestoreInstanceState can replace it after onCreate has set it.
     */
    private int salePageId;

    ImageButton addToCartButton;

    private ProgressBar progressBar;

    private View loadingOverlay;

    /**
     * The intent's id as read in onCreate. Unlike salePageId it is never restored, and the gallery
     * data always carries this value.
     */
    private int initialSalePageId;

    private SalePageBuyView salePageView;

    /**
     * Holds the pending fade. Both the show and hide methods cancel it first, so two fades never
     * run on the button at once.
     */
    private ObjectAnimator fadeAnimator;

    private ShoppingCartBar shoppingCartBar;

    private Toolbar toolbar;

    /**
     * Receives the toolbar, the cart bar and this activity as its button controller at the end of
     * onCreate.
     */
    private ProductPlus.ScrollListener scrollTracker = new ProductPlus.ScrollListener();
    /**
     * True until the first bindSalePage sends the product tracking event. It is saved with the
     * instance state so a recreated screen does not send the event again.
     */
    private boolean gaTracked = true;
    /**
     * Handed to the adapter on every onResume.
     */
    private ProductRecordListener recordListener = new ProductRecordListener(this);

    /**
     * Packs the extras under the same keys that onCreate and onSaveInstanceState use for the sale
     * page id and category id. The category type is written only here.
     */
    public static final Bundle createArguments(int salePageId, int categoryId, CategoryType categoryType) {
        Bundle arguments = new Bundle();
        arguments.putInt("com.torlanix.product.extra.salePageId", salePageId);
        arguments.putInt("com.torlanix.product.extra.categoryId", categoryId);
        arguments.putSerializable("com.torlanix.product.extra.categoryType", categoryType);
        return arguments;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);

        // The intent must carry extras; getExtras() returning null would fail here. A missing key
        // yields 0. Both ids start equal.
        salePageId = initialSalePageId = this.getIntent().getExtras().getInt("com.torlanix.product.extra.salePageId");

        AppConfig config = AppConfig.getInstance();
        // The product scheme string with the id appended. For example, id 1234 gives the scheme
        // followed by "1234".
        String uri = getString(R.string.uri_product_scheme) + this.salePageId;

        // The uri is passed on only while the shared config has enabled set.
        if (config.enabled) {
            DateFormatter.process(this, uri, "", true, null);
        }

        this.addToCartButton = this.findViewById(R.id.button_product_cart);
        Drawable buttonDrawable = this.getResources().getDrawable(R.drawable.bg_addto_shoppingcart);
        Context context = this.addToCartButton.getContext();
        Drawable maskDrawable = DrawableFactory.createTintedDrawable(context, R.drawable.ic_menu_cart, -13353405, -13353405);
        // Layers draw in array order, so the tinted cart icon sits on top of the button
        // background.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{buttonDrawable, maskDrawable});
        this.addToCartButton.setImageDrawable(layerDrawable);
        addToCartButton.setOnClickListener(new AddToCartClickListener(this));

        this.salePageView = this.findViewById(R.id.sale_page_buy_view);
        this.salePageView.setOnAddShoppingCartListener(new AddShoppingCartListener(this));

        this.progressBar = this.findViewById(R.id.product_progress_bar);
        // The progress bar must start VISIBLE. onResume treats its visibility as "not bound yet",
        // so starting it hidden would mean no load is ever made.
        progressBar.setVisibility(View.VISIBLE);
        this.loadingOverlay = this.findViewById(R.id.black_overlay);
        loadingOverlay.setVisibility(View.VISIBLE);
        loadingOverlay.setOnClickListener(new OverlayClickListener(this));

        this.shoppingCartBar = this.findViewById(R.id.cart_bar);

        this.toolbar = this.findViewById(R.id.toolbar);
        Toolbar currentToolbar = this.toolbar;
        // The toolbar starts fully transparent with a white back arrow. scrollTracker keeps a
        // reference to it from the end of onCreate.
        if (currentToolbar != null) {
            setSupportActionBar(this.toolbar);
            getSupportActionBar().setTitle(getString(R.string.product));
            setupToolbar(toolbar);
            this.toolbar.setBackgroundColor(Color.TRANSPARENT);
            currentToolbar.setTitleTextColor(Color.TRANSPARENT);
            Drawable navigationIcon = this.getResources().getDrawable(R.drawable.ic_menu_left);
            currentToolbar.setNavigationIcon(DrawableFactory.tintDrawable(navigationIcon, Color.WHITE, Color.WHITE));
        }

        // A two-span grid. ProductSpanSizeLookup sets each row's span, and cached span indices let
        // the lookup results be reused.
        ProductLayoutManager layoutManager = new ProductLayoutManager(this, 2);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new ProductSpanSizeLookup(this);
        spanSizeLookup.setSpanIndexCacheEnabled(true);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        recyclerView = this.findViewById(R.id.product_recyclerView);
        recyclerView.removeAllViews();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnScrollListener(this.scrollTracker);

        // onDestroy nulls the adapter, so each new creation builds a fresh one bound to the
        // current RecyclerView.
        if (this.adapter == null) {
            this.adapter = new ProductAdapter(this, this.recyclerView, true);
        }

        this.recyclerView.setAdapter(this.adapter);

        scrollTracker.toolbar = this.toolbar;
        scrollTracker.cartBar = this.shoppingCartBar;
        scrollTracker.buttonController = this;

        // The gallery row (view type 1) exists before any data arrives. bindSalePage later finds
        // it through getItemsOfType(1) and attaches the GalleryData.
        ProductAdapter.Item galleryItem = new ProductAdapter.Item();
        galleryItem.viewType = 1;
        adapter.items.add(galleryItem);
        adapter.notifyDataSetChanged();
    }

    // Keeps the recently viewed sale page ids, newest last, at most 20
    @Override
    protected void onStart() {
        super.onStart();

        int salePageId = this.salePageId;

        SharedPreferences sharedPreferences = getSharedPreferences("com.torlanix.shared.preference",
                Context.MODE_MULTI_PROCESS);
        String recordValue;
        String idString = sharedPreferences.getString("com.torlanix.browse.record", "");
        String salePageStr = Integer.toString(salePageId);
        // Nothing is written when the id is already the newest entry, either as the whole record
        // or after the last comma. With record "5,12,7", id 7 is skipped, while id 12 becomes
        // "5,7,12".
        if (!idString.equals(salePageStr) && !idString.endsWith("," + salePageStr)) {
            if (idString.isEmpty()) {
                recordValue = salePageId + "";
            } else {
                String[] items = idString.split(",");
                // The LinkedHashSet keeps insertion order and drops duplicate ids from the stored
                // string, so its first element is the oldest id.
                LinkedHashSet<String> idSet = new LinkedHashSet<>();
                Collections.addAll(idSet, items);
                if (idSet.contains(salePageStr)) {
                    idSet.remove(salePageStr);
                } else {
                    // Eviction happens only for an id not already present. When 20 ids are stored,
                    // the oldest is removed before the new id is appended, which keeps the count
                    // at 20.
                    if (idSet.size() == 20) {
                        idSet.remove(idSet.iterator().next());
                    }
                }

                idSet.add(salePageStr);
                // Joins the ids with commas and no trailing comma; for example {5,7,12} becomes
                // "5,7,12".
                StringBuffer stringBuffer = new StringBuffer();
                Iterator<String> iterator = idSet.iterator();
                while (iterator.hasNext()) {
                    String id = iterator.next();
                    stringBuffer.append(id);
                    if (iterator.hasNext()) {
                        stringBuffer.append(",");
                    }
                }

                recordValue = stringBuffer.toString();
            }

            // apply() writes in the background, so onStart does not wait for the disk.
            sharedPreferences.edit().putString("com.torlanix.browse.record", recordValue).apply();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge subscriber receives the cart item count for the app's shop on every resume.
        TorlaNixApiClient.getShoppingCartItemCount(AppContext.getInstance().shopId).subscribe(new ShoppingCartBadgeSubscriber(this.shoppingCartBadge, null));
        // A visible progress bar means bindSalePage has not run yet, because bindSalePage sets it
        // GONE. The load is therefore repeated on each resume until binding succeeds.
        if (progressBar.getVisibility() == View.VISIBLE) {
            loadSalePage(salePageId);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            adapter.recordListener = recordListener;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 1 is handled, and data must then be non-null.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // ProductLayoutManager supports setSpanSizeLookup, so it is a grid manager, and this
            // cast to LinearLayoutManager succeeds.
            LinearLayoutManager layoutManager = (LinearLayoutManager) adapter.recyclerView.getLayoutManager();
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            if (firstPosition >= 0) {
                // The pager is moved only when the gallery row is the first visible row and its
                // holder is bound; otherwise the returned page index is dropped. A missing extra
                // gives page 0.
                if (adapter.getItemViewType(firstPosition) == 1) {
                    RecyclerView.ViewHolder holder = this.recyclerView.findViewHolderForPosition(firstPosition);
                    if (holder instanceof GalleryViewHolder) {
                        GalleryViewHolder galleryHolder = (GalleryViewHolder) holder;
                        int pageIndex = data.getIntExtra("resultExtraPageIndex", 0);
                        if (galleryHolder.pager != null) {
                            galleryHolder.pager.setCurrentItem(pageIndex);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the intent-extra key, so a recreated screen can read the id the same way onCreate
        // does.
        outState.putInt("com.torlanix.product.extra.salePageId", salePageId);
        outState.putInt("com.torlanix.product.extra.categoryId", this.categoryId);
        outState.putBoolean("com.torlanix.productplusactivity.ga", gaTracked);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // The framework calls this after onStart and before onResume. The restored id
            // therefore drives the next load, while the browse record written in onStart used the
            // intent id.
            salePageId = savedInstanceState.getInt("com.torlanix.product.extra.salePageId");
            categoryId = savedInstanceState.getInt("com.torlanix.product.extra.categoryId");
            gaTracked = savedInstanceState.getBoolean("com.torlanix.productplusactivity.ga");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.recyclerView = null;
        this.adapter = null;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Every menu action takes its share info from the currently bound salePage.
        SalePageShareHelper shareHelper = new SalePageShareHelper(this.salePage);

        switch (item.getItemId()) {
            case R.id.menu_item_more_share:
                shareHelper.share(this);
                return true;
            case R.id.menu_item_more_favourite:
                ShareNavigator.openFavourite(this, (new FavouriteBundle.Builder(shareHelper.shareInfo)).build());
                return true;
            case R.id.menu_item_more_email:
                ShareNavigator.openEmail(this, (new EmailBundle.Builder(shareHelper.shareInfo)).build());
                return true;
            case R.id.menu_item_more_sms:
                shareHelper.sendSms(this);
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    public final void showAddToCartButton() {
        // Cancelling first stops a delayed fade from hideAddToCartButton from turning the button
        // transparent after it has been shown.
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }

        this.addToCartButton.setAlpha(1.0F);
        this.addToCartButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideAddToCartButton() {
        // A button that is already GONE is left alone. Otherwise each call restarts the fade,
        // which begins after a 1000 ms delay and lasts 300 ms, so the button disappears 1.3 s
        // after the latest call.
        if (addToCartButton.getVisibility() != View.GONE) {
            if (fadeAnimator != null) {
                fadeAnimator.cancel();
            }

            this.fadeAnimator = ObjectAnimator.ofFloat(this.addToCartButton, "alpha", 1.0F, 0.0F);
            this.fadeAnimator.setStartDelay(1000L);
            this.fadeAnimator.setDuration(300L);
            this.fadeAnimator.addListener(new FadeOutAnimatorListener(this));
            this.fadeAnimator.start();
        }
    }

    @Override
    protected final void bindSalePage(SalePage salePageData, ArrayList<LayoutTemplateData> layoutInfo, SalePageMoreInfo webData, SalePageHotList hotList, SalePageRealTimeDatum realTimeData) {

        SalePage page = salePageData;
        // Real-time status, price and suggested price overwrite the loaded values. realTimeData
        // must be non-null whenever page.data exists.
        if (page.data != null) {
            page.data.StatusDef = realTimeData.getStatusDef();
            page.data.Price = realTimeData.getPrice();
            page.data.SuggestPrice = realTimeData.getSuggestPrice();
        }

        this.salePage = page;

        // The product screen event is sent once per screen, with a null title when the page has no
        // data.
        if (gaTracked) {
            gaTracked = false;
            String screenName = getString(R.string.screen_product);
            String salePageIdText = String.valueOf(this.salePageId);
            String title = salePage.data != null ? salePage.data.Title : null;
            AnalyticsTracker.trackProduct(screenName, salePageIdText, title);
            AnalyticsTracker.dispatch();
        }

        if (page.data != null) {
            categoryId = page.data.ShopCategoryId;
        }

        ProductAdapter.Item item;
        if (page.data != null) {
            // Fills the gallery item added in onCreate with the intent's id, the page, the price
            // and suggested price pair, and the layout templates.
            for (ProductAdapter.Item galleryItem : adapter.getItemsOfType(1)) {
                ProductPlus.GalleryData galleryData = new ProductPlus.GalleryData();
                galleryData.salePageId = initialSalePageId;
                galleryData.salePage = page;
                galleryData.price = new SalePagePrice(salePage.data.Price, salePage.data.SuggestPrice);
                galleryData.layoutTemplates = layoutInfo;
                galleryItem.data = galleryData;
            }

            ArrayList<SalePageImage> images = page.data.ImageList;
            ProductAdapter.ImageAdapter imageAdapter = adapter.imageAdapter;
            // The image list is replaced rather than extended, so images from an earlier bind do
            // not remain.
            imageAdapter.images.clear();
            imageAdapter.images.addAll(images);
            imageAdapter.notifyDataSetChanged();
            this.recyclerView.scrollToPosition(0);

            this.salePageView.setSalepage(page, new SalePageListener(this));
        }

        // A description item (view type 2) is appended first. Each bindSalePage call adds rows
        // rather than replacing them.
        item = new ProductAdapter.Item();
        item.viewType = 2;
        adapter.items.add(item);
        adapter.notifyDataSetChanged();
        if (webData != null) {
            String url = webData.SaleProductDesc_Content;
            // The RecyclerView receives the content even when its body turns out to be empty.
            recyclerView.setUrl(url);

            adapter.descriptionData.content = webData.SaleProductDesc_Content;
            // Content counts as a real description only if it is non-null and has no empty
            // "<body></body>". For example, "<html><body></body></html>" swaps the description row
            // for a type 0 row.
            if (webData.SaleProductDesc_Content != null && !webData.SaleProductDesc_Content
                    .contains("<body></body>")) {
                // Takes the first type 2 item, which is the one just appended when no earlier call
                // left one.
                ProductAdapter.Item descriptionItem = adapter.getItemsOfType(2).get(0);
                descriptionItem.data = webData.SaleProductDesc_Content;
                adapter.descriptionData.content = webData.SaleProductDesc_Content;
            } else {
                adapter.removeItemsOfType(2);
                item = new ProductAdapter.Item();
                item.viewType = 0;
                adapter.items.add(item);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Without any description data the same swap happens: type 2 rows are removed and a
            // type 0 row takes their place.
            adapter.removeItemsOfType(2);
            item = new ProductAdapter.Item();
            item.viewType = 0;
            adapter.items.add(item);
            adapter.notifyDataSetChanged();
        }

        item = new ProductAdapter.Item();
        item.viewType = 3;
        adapter.items.add(item);
        adapter.notifyDataSetChanged();

        // Each detail row (view type 3) gets its own DetailInfoData pointing at the bound page.
        for (ProductAdapter.Item detailItem : adapter.getItemsOfType(3)) {
            ProductPlus.DetailInfoData detailInfo = new ProductPlus.DetailInfoData();
            detailInfo.salePage = salePage;
            detailItem.data = detailInfo;
        }

        // Hiding the progress bar marks the page as bound, so later onResume calls skip the load.
        progressBar.setVisibility(View.GONE);
        loadingOverlay.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();

        AnalyticsTracker.trackSalePageView(this, salePage, "", true);
    }

    @Override
    protected final ActionBarMode getActionBarMode() {
        return ActionBarMode.DontChange;
    }
}
