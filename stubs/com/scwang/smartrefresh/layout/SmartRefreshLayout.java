// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): a layout that shows a header while it
// refreshes, starts a refresh when its content is pulled down at the top (and a load when pulled up at the
// bottom), calls its listeners and ends each on the finish calls. Method names are the ones the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SmartRefreshLayout extends LinearLayout implements fear.ChairHand {
    public View header;
    public View footer;
    public expectation.SpinWell refreshListener;
    public expectation.PrimaryPan loadMoreListener;
    public boolean loadMoreEnabled = true;
    public boolean refreshEnabled = true;
    public float reboundHeight;
    public sophisticated.PrimaryPan state = sophisticated.PrimaryPan.None;
    public float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Sets the header shown at the top while refreshing. */
    public SmartRefreshLayout mastership(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /** Sets the footer shown at the bottom while more loads. */
    public SmartRefreshLayout magistracy(View footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(View footer) {
        return magistracy(footer);
    }

    /** Turns refreshing by a pull down on or off. */
    public SmartRefreshLayout sahaptan(boolean enabled) {
        this.refreshEnabled = enabled;
        return this;
    }

    /** Sets the listener that loading more calls. */
    public SmartRefreshLayout peenge(expectation.PrimaryPan listener) {
        this.loadMoreListener = listener;
        return this;
    }

    /** Sets the listener that a refresh calls. */
    public SmartRefreshLayout telecon(expectation.SpinWell listener) {
        this.refreshListener = listener;
        if (listener instanceof expectation.PrimaryPan) {
            this.loadMoreListener = (expectation.PrimaryPan) listener;
        }
        return this;
    }

    /** Sets one listener for both a refresh and loading more. */
    public SmartRefreshLayout laparotome(expectation.EvolutionWinner listener) {
        return telecon(listener);
    }

    /** Ends the refresh now. */
    public fear.ChairHand orphrey() {
        return hula(0);
    }

    /** Ends loading more now. */
    public fear.ChairHand biedermeier() {
        return hulda(0);
    }

    /** Ends loading more now: there is no more data, so loading more stops. */
    public fear.ChairHand carpus() {
        this.loadMoreEnabled = false;
        return hulda(0);
    }

    /** Turns loading more at the bottom on or off. */
    public SmartRefreshLayout fluvioglacial(boolean enabled) {
        this.loadMoreEnabled = enabled;
        return this;
    }

    /** Starts a refresh as a pull does: shows the header and calls the refresh listener. */
    public boolean autoRefresh() {
        if (!refreshEnabled || state != sophisticated.PrimaryPan.None) {
            return false;
        }
        state = sophisticated.PrimaryPan.Refreshing;
        if (header != null) {
            header.setVisibility(VISIBLE);
        }
        if (refreshListener != null) {
            refreshListener.biform(this);
        }
        return true;
    }

    /** Starts loading more and calls the load-more listener. */
    public boolean autoLoadMore() {
        if (!loadMoreEnabled || state != sophisticated.PrimaryPan.None) {
            return false;
        }
        state = sophisticated.PrimaryPan.Loading;
        if (footer != null) {
            footer.setVisibility(VISIBLE);
        }
        if (loadMoreListener != null) {
            loadMoreListener.orphrey(this);
        }
        return true;
    }

    /** Ends the refresh after the given delay in milliseconds. */
    @Override
    public fear.ChairHand hula(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == sophisticated.PrimaryPan.Refreshing) {
                    state = sophisticated.PrimaryPan.None;
                }
                if (header != null) {
                    header.setVisibility(GONE);
                }
            }
        }, delayed);
        return this;
    }

    /** Ends loading more after the given delay in milliseconds. */
    @Override
    public fear.ChairHand hulda(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == sophisticated.PrimaryPan.Loading) {
                    state = sophisticated.PrimaryPan.None;
                }
                if (footer != null) {
                    footer.setVisibility(GONE);
                }
            }
        }, delayed);
        return this;
    }

    @Override
    public fear.ChairHand munich(float reboundHeight) {
        this.reboundHeight = reboundHeight;
        return this;
    }

    @Override
    public fear.ChairHand imprudent(boolean disable) {
        this.refreshEnabled = !disable;
        return this;
    }

    @Override
    public fear.ChairHand helix(boolean disable) {
        this.loadMoreEnabled = !disable;
        return this;
    }

    @Override
    public fear.ChairHand ventrodorsal() {
        autoRefresh();
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public sophisticated.PrimaryPan getState() {
        return state;
    }

    /** The first child that is not the header or footer: the content that is pulled. */
    public View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header && getChildAt(i) != footer) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            View content = content();
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            boolean top = content == null || !content.canScrollVertically(-1);
            boolean bottom = content == null || !content.canScrollVertically(1);
            return (dy > slop && top) || (dy < -slop && bottom && loadMoreEnabled);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            float trigger = 60 * getResources().getDisplayMetrics().density;
            if (dy > trigger) {
                autoRefresh();
            } else if (-dy > trigger) {
                autoLoadMore();
            }
        }
        return true;
    }
}
