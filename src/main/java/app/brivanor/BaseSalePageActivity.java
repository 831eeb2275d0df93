/*
 * Sale page activities extend this and supply bindSalePage and an action bar mode. loadSalePage
 * fires five requests for one sale page (the page, the shop's SalePage layout templates, more
 * info, hot list and real-time data), waits until each has answered, then calls bindSalePage once
 * with all five; if any one fails, the error is only logged and nothing is bound. The cart badge
 * is looked up each time the content view changes, and each context menu gets the sale page more
 * menu.
 */
package app.brivanor;

import android.util.Log;
import android.view.ContextMenu;
import android.view.View;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageMoreInfo;
import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func5;

/**
 * Base of the sale page activities: loads a sale page with its templates, description, hot list
 * and real-time data and binds them together; holds the cart badge and the share menu.
 */
public abstract class BaseSalePageActivity extends BaseActivity {

    protected ShoppingCartBadge shoppingCartBadge;

    protected abstract void bindSalePage(SalePage salePage, ArrayList<LayoutTemplateData> layoutInfo, SalePageMoreInfo webData, SalePageHotList hotList, SalePageRealTimeDatum realTimeData);

    protected abstract ActionBarMode getActionBarMode();

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged runs after setContentView, so the badge comes from whichever layout the
        // subclass set; it is null if that layout has no cart_badge.
        shoppingCartBadge = findViewById(R.id.cart_badge);
    }

    protected void loadSalePage(int salePageId) {
        int shopId = AppContext.getInstance().shopId;
        // The answers arrive on the main thread, so the page is bound there once all five are in.
        addSubscription(Observable.zip(TorlaNixApiClient.getSalePage(salePageId),
                TorlaNixApiClient.getLayoutTemplateData(shopId, "SalePage"),
                TorlaNixApiClient.getSalePageMoreInfo(salePageId),
                TorlaNixApiClient.getSalePageHotList(shopId, String.valueOf(salePageId), 0),
                TorlaNixApiClient.getSalePageRealTimeData(salePageId),
                new Func5<SalePage, ArrayList<LayoutTemplateData>, SalePageMoreInfo, SalePageHotList, SalePageRealTimeDatum, SalePage>() {
                    @Override
                    public SalePage call(SalePage salePage, ArrayList<LayoutTemplateData> layoutInfo, SalePageMoreInfo webData, SalePageHotList hotList, SalePageRealTimeDatum realTimeData) {
                        // zip pairs the first answer of each request, so a load binds once; the
                        // returned page goes to Actions.empty and is not used.
                        bindSalePage(salePage, layoutInfo, webData, hotList, realTimeData);
                        return salePage;
                    }
                }).subscribe(Actions.empty(), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Without this handler RxJava would throw OnErrorNotImplementedException;
                        // here the failure is only logged under the tag SalePage.
                        Log.w("SalePage", "load failed", throwable);
                    }
                }));
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getMenuInflater().inflate(R.menu.menu_sale_page_more, menu);
    }
}
