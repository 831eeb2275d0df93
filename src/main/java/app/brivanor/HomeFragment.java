package app.brivanor;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The home page in the main area. Registered with ActionBarHelper when attached, it hands the
 * pages' home-icon switches to its host; it shows the drawer indicator and the home title itself.
 */
public class HomeFragment extends Fragment implements ActionBarHelper.SwitcherListener {

    private ActionBarHelper.SwitcherListener host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (ActionBarHelper.SwitcherListener) context;
        ActionBarHelper.registerListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarHelper.showDrawerIndicator();
        // A page's title (ActionBarHelper.setTitle) gives way to the home title.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
    }

    @Override
    public void showBackButton() {
        host.showBackButton();
    }

    @Override
    public void showDrawerIndicator() {
        host.showDrawerIndicator();
    }
}
