/*
 * Makes a ViewPager wrap its height to the page that is currently shown. Selecting a page requests
 * a new layout, so onMeasure runs again. onMeasure finds the child whose adapter position equals
 * the current item, re-measures it, and replaces the measured height with one resolved from the
 * pager's height mode and that child's height.
 */
package especially.profession.all.port;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import newly.Texts;

/**
 * ViewPager wrap_content时让ViewPager的高度跟随每个page的高度
 */
public class WrapContentViewPager extends ViewPager {
    public static final String TAG = Texts.get("", "");

    public WrapContentViewPager(Context context) {
        this(context, null);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // viewPager的滑动事件监听
        this.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page can have a different height, so a new measure pass is forced to refit
                // the pager to the newly selected page.
                requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
        });
    }

    /**
     * 确定实际高度
     */
    public final int resolveHeight(int heightMeasureSpec, View view) {
        //获取测量高度模式
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        //获取测量高度
        int height = MeasureSpec.getSize(heightMeasureSpec);
        //当前page的测量高度
        int childHeight;
        if (view != null) {
            childHeight = view.getMeasuredHeight();
        } else {
            childHeight = 0;
        }
        // For example, with a wrap_content limit of 500: a 300-pixel page gives 300 and an
        // 800-pixel page gives 500. EXACTLY keeps the spec size. UNSPECIFIED takes the child
        // height, and a null view resolves to 0.
        switch (mode) {
            case MeasureSpec.AT_MOST:
                //wrap_content
                height = Math.min(childHeight, height);
                break;
            case MeasureSpec.EXACTLY:
                //match_parent
                break;
            case MeasureSpec.UNSPECIFIED:
                height = childHeight;
                break;

        }
        return height;
    }

    /**
     * page在adapter中的位置（ViewPager记在LayoutParams的包内字段position里），decor view为-1
     */
    private int pagePosition(View child) {
        ViewPager.LayoutParams params = (ViewPager.LayoutParams) child.getLayoutParams();
        if (params.isDecor) {
            return -1;
        }
        try {
            // Reads the non-public position field through reflection. If the lookup fails, -1 is
            // returned, no child matches the current item, and the height resolves as if no page
            // were found.
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(params);
        } catch (ReflectiveOperationException e) {
            return -1;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //子View的顺序不是page的位置，按位置找当前page
        View view = null;
        // Stops at the first child whose position matches; decor views report -1 and are never
        // chosen.
        for (int i = 0; i < getChildCount() && view == null; i++) {
            if (pagePosition(getChildAt(i)) == getCurrentItem()) {
                view = getChildAt(i);
            }
        }
        if (null != view) {
            // The page is measured with the pager's own specs, so in wrap_content mode it measures
            // against the height the parent has available.
            view.measure(widthMeasureSpec, heightMeasureSpec);
        }
        //解决wrap_content 模式
        setMeasuredDimension(
                getMeasuredWidth(),
                resolveHeight(heightMeasureSpec, view));
    }
}
