/*
 * A full-screen guide activity that pages through images named in a configuration loaded by
 * GuideConfig. initView reads the configuration, splits the page-name string into pageNames, sets
 * the root background, sizes the status-bar spacer and wires the dot indicator to the pager.
 * initData relies on pageNames and pageCount from initView, so initView must run first; it builds
 * one page per name and shows the start button only on the last page. The start button and the
 * tips view both open a task through highly.JetSelf.openSafetyAccompanyTask and close the guide,
 * ignoring rapid repeat clicks. With no configuration there are zero pages.
 */
package app.ui.module.guide;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import component.pager.indicator.dot.DotIndicator;

import hyh.ph.bn.R;

import java.util.ArrayList;

import org.json.JSONObject;

import cite.StatusBarStyle;

public class UserHelpActivity extends point.BaseActivity {

    public PageAdapter adapter;
    public View statusView;
    public ViewPager viewPager;
    public DotIndicator scrollPoints;
    /**
     * The initial value is overwritten in initView with the number of page names.
     */
    public int pageCount = 4;
    public JSONObject config;
    public String[] pageNames;//viewpager的page显示图片资源名称
    public View tipsView;
    public View rootLayout;
    public ArrayList<View> pageViews;//用来将画布上的图片进行添加
    public boolean scrollEnabled = true;//为true时允许手指滑动翻页，为false时拦截触摸事件不能滑动

    /**
     * Serves pages that were already built instead of inflating on demand. Each page view is its
     * own key object, so isViewFromObject compares by identity, instantiateItem adds the stored
     * view and destroyItem removes it.
     */
    public class PageAdapter extends address.BasePagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }

        /**
         * Overridden with an empty body, so the pager adapter restores no saved state.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

    }

    /**
     * Sets the full-screen window flag before the content view is created.
     */
    @Override
    public void beforeContentView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void applyStatusBar() {
        // Transparent status bar with light icons; the spacer sized in setStatusBarHeight keeps
        // content below it.
        StatusBarStyle.with(activeActivity).darkFont(false).transparent().apply();
    }

    @Override
    public void initView() {
        statusView = this.findViewById(R.id.statu_view_height);
        scrollPoints = (DotIndicator) this
                .findViewById(R.id.scrollPoints);
        viewPager = (ViewPager) this.findViewById(R.id.userhelp_page);
        tipsView = findViewById(R.id.tips_view);
        rootLayout = findViewById(R.id.page_root_layout);
        tipsView.setOnClickListener(this);
        setting.GuideConfig configHelper = new setting.GuideConfig();
        config = configHelper.load();
        if (config != null) {
            // A string containing the separator is split into several names; otherwise the whole
            // string becomes a one-element array, which gives a single page.
            String pageNameArray = config.optString(text.StringCodec.decode("", ""));
            if (pageNameArray.contains(text.StringCodec.decode("", ""))) {
                pageNames = pageNameArray.split(text.StringCodec.decode("", ""));
            } else {
                pageNames = new String[1];
                pageNames[0] = pageNameArray;
            }
            String bg = config.optString(text.StringCodec.decode("", ""));
            // The type and package arguments are null, so the whole resource name comes from the
            // concatenated string; an unknown name yields id 0.
            int bgId = getResources().getIdentifier(getPackageName() + text.StringCodec.decode("", "") + bg, null, null);
            rootLayout.setBackgroundResource(bgId);
        } else {
            pageNames = new String[0];
        }

//       初始化page的长度（对应的图片的个数）
        pageCount = pageNames.length;
        setStatusBarHeight();
        scrollPoints.setVisibility(View.VISIBLE);
        // One dot per page, with the first dot selected at start.
        scrollPoints.init(this, pageCount,
                0, R.drawable.point_unselected,
                R.drawable.point_selected, false);

        // Returning true consumes the touch, so when scrollEnabled is false the pager cannot be
        // swiped.
        viewPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !scrollEnabled;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the selected dot in step with the pager, including page changes made by
                // swiping.
                scrollPoints.select(position);
            }

        });

    }

    @Override
    public void initData() {
        pageViews = new ArrayList<View>();
        String[] imgNames = pageNames;
        LayoutInflater inflater = getLayoutInflater();

        for (int i = 0; i < pageCount; i++) {
            // Inflated without a parent because the adapter attaches the page to the pager later.
            View v = inflater.inflate(R.layout.list_userhelp_item_new, null);

            ImageView imgView = (ImageView) v.findViewById(R.id.imageview);
            ImageView startButton = (ImageView) v.findViewById(R.id.tv_start);
            TextView tvTitle = (TextView) v.findViewById(R.id.tv_start_hint);
            // Every page gets the same start image and title from the configuration; only the
            // button's visibility differs per page.
            if (null != config) {
                String startImg = config.optString(text.StringCodec.decode("", ""));
                String title = config.optString(text.StringCodec.decode("", ""));
                tvTitle.setText(title);
                int startBgId = getResources().getIdentifier(getPackageName() + text.StringCodec.decode("", "") + startImg, null, null);
                startButton.setImageResource(startBgId);
            }
            int bgId = getResources().getIdentifier(getPackageName() + text.StringCodec.decode("", "") + imgNames[i], null, null);
            imgView.setImageResource(bgId);
            // For example, with three names only page index 2 shows the start button.
            if (i == pageCount - 1) {
                startButton.setVisibility(View.VISIBLE);
            } else {
                startButton.setVisibility(View.GONE);
            }
            startButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Drops clicks that arrive too quickly after the previous one, so the task is
                    // not opened twice.
                    if (recognize.ClickHelper.isFastClick()) {
                        return;
                    }
                    highly.JetSelf.openSafetyAccompanyTask(
                            UserHelpActivity.this, text.StringCodec.decode("", ""),
                            0);
                    // Closing the guide after starting the task means back navigation does not
                    // return to it.
                    finish();
                }

            });
            pageViews.add(v);

        }
        adapter = new PageAdapter();
        viewPager.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        // Only the tips view is handled; it does the same as the start button, with the same
        // fast-click guard.
        switch (v.getId()) {
            case R.id.tips_view:
                if (recognize.ClickHelper.isFastClick()) {
                    return;
                }
                highly.JetSelf.openSafetyAccompanyTask(UserHelpActivity.this, text.StringCodec.decode("", ""), 0);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_userhelp;
    }

    @Override
    public void finish() {

        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 设置状态栏的高度
     *
     */
    public final void setStatusBarHeight() {
        // The spacer's height is set to the status-bar height, so content in the full-screen
        // layout starts below the transparent bar.
        ViewGroup.LayoutParams linearParams = statusView.getLayoutParams();
        linearParams.height = util.ScreenUtil.getInstance().getStatusBarHeight(statusView);
        statusView.setLayoutParams(linearParams);
    }
}
