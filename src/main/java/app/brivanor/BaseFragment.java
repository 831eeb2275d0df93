package app.brivanor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the pages shown in the main area: knows its host activity, holds the requests that end
 * with the page, and gives the options menu to the page's MenuPresenter.
 */
public abstract class BaseFragment extends Fragment {

    protected AppCompatActivity hostActivity;
    protected MenuHelper optionsMenuHelper = new MenuHelper();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public MenuPresenter createMenuPresenter(Menu menu) {
        return new MenuHelper.MenuPresenterImpl(menu);
    }

    protected final void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        optionsMenuHelper.presenter = createMenuPresenter(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page shows the back arrow in place of the drawer indicator.
        ActionBarHelper.showBackButton();
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        super.onDestroyView();
    }
}
