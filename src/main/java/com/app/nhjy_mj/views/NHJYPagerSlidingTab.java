/*
 * Builds a row of text tabs from a ViewPager's adapter and switches pages on tap. The highlight is
 * set separately, and nothing here listens for page changes, so the owner must call selectTab
 * whenever the page changes.
 */
package com.app.nhjy_mj.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nhjyglobal.app.R;

/**
 * One tab per page of a ViewPager, titled with the pager's page titles. Tapping a tab shows its page;
 * selectTab highlights the tab of the page shown.
 */
public class NHJYPagerSlidingTab extends LinearLayout {
    public ViewPager pager;

    public NHJYPagerSlidingTab(Context context) {
        super(context);
    }

    public NHJYPagerSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clears the old tabs first so a repeat call does not duplicate them; with no adapter the row
     * stays empty. Width 0 with weight 1 gives every tab an equal share.
     */
    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // A final copy for each iteration, so each listener opens its own page.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast relies on every child being a TextView added by setViewPager; a position
            // outside 0..count-1 leaves all tabs unselected.
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(getResources().getColor(selected ? R.color.nhjy_color_h1 : R.color.nhjy_color_B4B4B4));
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
