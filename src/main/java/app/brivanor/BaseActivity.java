/*
 * Each activity built on this asks AppContext for the shop contract setting when created, which
 * loads only once per app start, and keeps its request subscriptions in one CompositeSubscription
 * that onDestroy unsubscribes. setupToolbar makes the toolbar's navigation icon act as the back
 * key.
 */
package app.brivanor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's activities: holds the requests that end with the activity and sets up the
 * toolbar's back navigation.
 */
public class BaseActivity extends AppCompatActivity {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.getInstance().loadShopContractSetting();
    }

    protected final void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public LogLevel getLogLevel() {
        return LogLevel.LevelZero;
    }

    @Override
    protected void onDestroy() {
        // A CompositeSubscription unsubscribes anything added after this at once, so a late
        // addSubscription ends its request straight away.
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
