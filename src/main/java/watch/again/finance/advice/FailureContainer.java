/*
 * Shows a horizontally scrolling row of step tabs, one per ViewPager page, each an icon above a
 * title, and keeps the row scrolled so the active tab sits near the left edge. setViewPager adds a
 * page listener and calls buildTabs, which makes every tab through createTab and addTab and, once
 * layout has run, scrolls to the pager's current item. From then on, page scrolls drive scrollTabs
 * with a pixel offset. Each tab's icon depends on currentPosition, so setCurrentPosition has to
 * run before the tabs are built, and updateTabs restyles existing tabs later.
 */
package watch.again.finance.advice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cultural.JetSelf;

import hyh.ph.bn.R;

public class FailureContainer extends HorizontalScrollView {

    public final PageListener pageListener = new PageListener();
    public ViewPager viewPager;
    public int pageCount;
    /**
     * Page index the row is tracking; it is updated by pager scrolls and selectTab, and it is the
     * only value saved and restored with the view state.
     */
    public int currentPage=0;
    public LinearLayout.LayoutParams equalParams;
    public LinearLayout.LayoutParams wideParams;
    public LinearLayout.LayoutParams wrapParams;
    /**
     * When true, tabs get the params set up by setOnIsAverageWeight; when false, every tab wraps
     * its content instead.
     */
    public boolean weighted=true;
    /**
     * Left gap kept before the active tab when scrolling, given in dp here and turned into pixels
     * by the constructor, e.g. 104 px at density 2.
     */
    public int tabOffset = 52;
    /**
     * Given in sp here; the constructor turns it into pixels, and createTab then applies it as raw
     * pixels.
     */
    public  int textSize=14;
    public  int textColor=0xff666666;
    public  Typeface typeface = null;
    public  int typefaceStyle = Typeface.NORMAL;
    /**
     * Last x passed to scrollTo, so scrollTabs can skip repeat scrolls to the same spot.
     */
    public int lastScrollX=0;
    /**
     * Index of the step in progress: tabs before it show the checked-in icon, it shows the
     * selected icon, later ones show the normal icon, and clicks on tabs before it do nothing.
     */
    public int currentPosition=0;
    public LinearLayout tabContainer;
    public Context context;

    public FailureContainer(Context context) {
        this(context, null);
    }

    public FailureContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FailureContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        // fillViewport lets the tab row stretch to the full width so weighted tabs share it; the
        // unit conversions below must happen before any tab is built.
        setFillViewport(true);
        setWillNotDraw(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(tabContainer);

        final DisplayMetrics dm = getResources().getDisplayMetrics();
        tabOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabOffset, dm);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, dm);
        wrapParams= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        // Short titles get weight 1.0 and longer ones 1.2, so a long tab takes 20% more of the
        // spare width than a short one.
        equalParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
        wideParams=new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.2f);
    }



    /**
     * True restores the weighted params, false gives every tab a fixed 200 px width; tabs read
     * these params only when they are added, so call this before setViewPager or buildTabs.
     */
    public void setOnIsAverageWeight(boolean isAverageWeight) {
       if(isAverageWeight){
           wrapParams= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                   LayoutParams.MATCH_PARENT);
           equalParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
           wideParams=new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.2f);
       }else {
           wrapParams= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                   LayoutParams.MATCH_PARENT);
           equalParams = new LinearLayout.LayoutParams(200, LayoutParams.MATCH_PARENT);
           wideParams=new LinearLayout.LayoutParams(200, LayoutParams.MATCH_PARENT);
       }
    }


    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;

        // A pager without an adapter has no page count or titles to build tabs from, so it is
        // rejected with IllegalStateException before the listener is added.
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException(newly.JetSelf.decode("",
                    ""));
        }
        viewPager.addOnPageChangeListener(pageListener);
        buildTabs();
    }

    /**
     * Removes the old tabs and builds one per adapter page; each page title is turned into a
     * String, so the adapter must return a non-null title for every page.
     */
    public void buildTabs() {
        tabContainer.removeAllViews();
        pageCount = viewPager.getAdapter().getCount();
        for (int i = 0; i < pageCount; i++) {
            createTab(i, viewPager.getAdapter().getPageTitle(i).toString());
        }
        // Tab left edges are only known after layout, so the first scroll waits for a global
        // layout pass, and the listener removes itself so it runs only once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            @SuppressLint("NewApi")
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                currentPage = viewPager.getCurrentItem();
                scrollTabs(currentPage, 0);
            }
        });

    }

    /**
     * Scroll and initialization for Tab
     *
     * @param position  current page position
     * @param positionOffset The current positionOffset within the tab
     */
    public final void scrollTabs(int position,int positionOffset){
        // With no tabs there is no child to measure, so nothing scrolls.
        if (pageCount == 0) {
            return;
        }
        View selectedChild = tabContainer.getChildAt(position);
        int selectedLeft = selectedChild.getLeft() + positionOffset;
        // The first tab at rest scrolls flush to 0; any other position keeps tabOffset of room on
        // its left, e.g. a tab at left 400 px with offset 0 and tabOffset 104 px gives scrollX
        // 296.
        if (position > 0 || positionOffset > 0) {
            selectedLeft -= tabOffset;
        }
        if(selectedLeft!=lastScrollX){
            lastScrollX=selectedLeft;
            scrollTo(lastScrollX, 0);
        }
    }

    /**
     * Records the page and scrolls to it at rest, without changing the pager.
     */
    public void selectTab(int position) {
        currentPage = position;
        scrollTabs(position, 0);
    }

    public final void addTab(final int idx, View tabView) {
        tabView.setFocusable(true);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tabs before currentPosition do not move the pager, so only the current step and
                // later ones respond to clicks.
                if(idx>=currentPosition) {
                    viewPager.setCurrentItem(idx);
                }
            }
        });

        tabView.setPadding(0, 0, 0, 0);
        // Titles longer than two characters take the wider params: a three-character title gets
        // weight 1.2, a two-character one 1.0.
        if((viewPager.getAdapter()).getPageTitle(idx).toString().length()>2) {
            tabContainer.addView(tabView, idx, weighted ? wideParams : wrapParams);
        }else{
            tabContainer.addView(tabView, idx, weighted ? equalParams : wrapParams);
        }
    }

    /**
     * Builds a vertical cell with the icon over the title and hands it to addTab; updateTabs
     * relies on the icon being child 0 and the text being child 1.
     */
    public final void createTab(int pos, String title) {
        LinearLayout mLayoutview=new LinearLayout(context);
        mLayoutview.setOrientation(LinearLayout.VERTICAL);
        mLayoutview.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLayoutview.setGravity(Gravity.CENTER);
        ImageView mImageView=new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER);
        mImageView.setMinimumHeight((int) (JetSelf.getInstance().getDensity(context)*24));
        // The icon shows where pos stands against currentPosition: before it means checked in,
        // equal means selected, after it means normal.
        if(pos<currentPosition){
            mImageView.setImageResource(R.mipmap.rt_activity_level_checkin);
        }else if(pos==currentPosition){
            mImageView.setImageResource(R.mipmap.rt_activity_level_select);
        }else{
         mImageView.setImageResource(R.mipmap.rt_activity_level_nomal);
        }
        mLayoutview.addView(mImageView);

        TextView mTextView=new TextView(getContext());
        // Adds 4 units of padding above and minus 2 below, both scaled by the same density factor
        // from JetSelf as the icon height.
        mTextView.setPadding(0, (int)(JetSelf.getInstance().getDensity(context)*4), 0, (int) (JetSelf.getInstance().getDensity(context)*-2));
        mTextView.setText(title);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setSingleLine();
        // textSize is already in pixels from the constructor, so PX keeps it from being scaled a
        // second time.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mTextView.setTypeface(typeface, typefaceStyle);
        mTextView.setTextColor(textColor);

        mLayoutview.addView(mTextView);
        addTab(pos, mLayoutview);
    }



    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state made by onSaveInstanceState; only currentPage comes back, and
        // requestLayout asks for a new layout pass.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPage = savedState.currentPage;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the scroll view's own state and adds currentPage to it; currentPosition is not
        // saved.
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPage = currentPage;
        return savedState;
    }



    /**
     * Parcelable holder that carries currentPage alongside the parent view's state.
     */
    public static class SavedState extends BaseSavedState {
        public int currentPage;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            // Reads currentPage after the parent state, in the same order writeToParcel writes it,
            // so the two methods must stay in step.
            currentPage = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPage);
        }

        /**
         * CREATOR lets the framework rebuild a SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * Follows the pager so the tab row scrolls along with each swipe and settles when the swipe
     * stops.
     */
    public class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPage = position;
            // positionOffset is the fraction of the way to the next page; multiplying it by the
            // current tab's width turns it into pixels, e.g. 0.5 of a 200 px tab is 100 px.
            scrollTabs(position,(int)(positionOffset * tabContainer.getChildAt(position).getWidth()));
            invalidate();

        }

        @Override
        public void onPageScrollStateChanged(int state) {

            // Once the pager stops, the row snaps to the current item with zero offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollTabs(viewPager.getCurrentItem(), 0);
            }

        }

        /**
         * Selection is left to the scroll callbacks, so nothing happens here.
         */
        @Override
        public void onPageSelected(int position) {
        }

    }


    /**
     * Refresh the icon and text style of every tab for the selected index.
     */
    public void updateTabs(int currentPosition) {
        // The argument picks the tab to highlight, while the field currentPosition still decides
        // which earlier tabs show the checked-in icon.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            LinearLayout tabs = (LinearLayout) tabContainer.getChildAt(i);
            ImageView mImageView=(ImageView)tabs.getChildAt(0);
            TextView mTextView=(TextView)tabs.getChildAt(1);
            // With argument 2 and field 1: tab 2 is selected, tab 0 is checked in, and tabs 1 and
            // 3 are normal.
            if(currentPosition==i){
                mImageView.setImageResource(R.mipmap.rt_activity_level_select);
            }else if (i < this.currentPosition) {
                mImageView.setImageResource(R.mipmap.rt_activity_level_checkin);
            } else {
                mImageView.setImageResource(R.mipmap.rt_activity_level_nomal);
            }
            if(currentPosition==i){
                // setTextSize without a unit reads 13 as sp, so every tab ends up at 13 sp and
                // only the weight and color mark the selected one.
                mTextView.setTextSize(13);
                mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTextView.setTextColor(getResources().getColor(R.color.color_2222222));
            }else{
                mTextView.setTextSize(13);
                mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTextView.setTextColor(getResources().getColor(R.color.color_c));
            }
        }
    }

    /**
     * Only stores the index; tabs already built keep their icons until updateTabs or buildTabs
     * runs.
     */
    public void setCurrentPosition(int currentPosition){
        this.currentPosition=currentPosition;
    }


}
