/*
 * A pager with one tab for each section bundle. Each tab is a ShopInfoPageFragment whose arguments
 * are that bundle, and its title is taken from titles at the same position.
 */
package app.brivanor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The shop introduction's tabs: one ShopInfoPageFragment a section bundle.
 */
class ShopInfoPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final Bundle[] pages;

    /**
     * titles and pages are parallel. titles needs at least as many entries as pages, because the
     * count comes from pages.
     */
    ShopInfoPagerAdapter(FragmentManager manager, String[] titles, Bundle[] pages) {
        super(manager);
        this.titles = titles;
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position exists yet, so a
        // page gets its bundle once.
        Fragment page = new ShopInfoPageFragment();
        page.setArguments(pages[position]);
        return page;
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
