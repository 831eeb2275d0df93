package app.brivanor;

import android.content.Context;
import android.widget.Toast;

import rx.Subscriber;

/**
 * Shows the server's cart count on the badge; with a context, also tells that the page was added.
 */
public class ShoppingCartBadgeSubscriber extends Subscriber<String> {

    private final ShoppingCartBadge badge;
    private final Context addedContext;

    public ShoppingCartBadgeSubscriber(ShoppingCartBadge badge, Context addedContext) {
        this.badge = badge;
        this.addedContext = addedContext;
    }

    @Override
    public void onNext(String count) {
        badge.setCount(Integer.parseInt(count.trim()));
        if (addedContext != null) {
            Toast.makeText(addedContext, R.string.added_to_cart, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
