/*
 * Builds one title per pager page in setViewPager and keeps them in step with the pager both ways:
 * a click calls setCurrentItem, and a page change calls onPageSelected, which recolours every tab.
 * The pager must already have its adapter when it is passed in, and the tabs must stay in page
 * order.
 */
package app.brivanor;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tab titles for a ViewPager: a click on a title turns to its page, and the title of the
 * page shown is marked.
 */
public class TabStripView extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private ViewPager viewPager;

    public TabStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int position = 0; position < adapter.getCount(); position++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(position));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(this);
            // Width 0 with weight 1 gives each tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(this);
        // Marks the current page at once, since no selection event fires for the page already
        // shown.
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    public void onClick(View tab) {
        // A tab's child index is its page number, which holds only while the tabs are this view's
        // sole children, added in page order.
        viewPager.setCurrentItem(indexOfChild(tab));
    }

    @Override
    public void onPageSelected(int position) {
        for (int index = 0; index < getChildCount(); index++) {
            TextView tab = (TextView) getChildAt(index);
            // The shown page's tab gets the first text and background colours; every other tab
            // gets the second text colour and a background with zero alpha.
            tab.setTextColor(index == position ? 0xFFC62828 : 0xFF757575);
            tab.setBackgroundColor(index == position ? 0xFFFFEBEE : 0x00000000);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
