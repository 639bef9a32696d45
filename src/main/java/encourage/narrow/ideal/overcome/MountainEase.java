/*
 * Compound view that inflates a title line and a range line and exposes setters for their text,
 * colour and visibility. initView runs from every constructor, so both TextViews are bound before
 * any setter can be called. The setters check for null anyway, and they write directly to
 * whichever child they target.
 */
package encourage.narrow.ideal.overcome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import hyh.ph.bn.R;

import suffer.ResUtils;

public class MountainEase extends LinearLayout {
    public TextView titleView;
    public TextView rangeView;

    public MountainEase(Context context) {
        super(context);
        initView(context);
    }

    public MountainEase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MountainEase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setDefaultColor() {
        // The default colour comes from a fixed resource, while setErrorColor below uses the
        // theme's current colour, so the two can be swapped back and forth.
        titleView.setTextColor(getResources().getColor(R.color.color_h));
        rangeView.setTextColor(getResources().getColor(R.color.color_h));
    }

    public void setErrorColor() {
        titleView.setTextColor(theme.ThemeManager.getInstance().themeColorH);
        rangeView.setTextColor(theme.ThemeManager.getInstance().themeColorH);
    }

    /**
     * 设置范围值
     *
     * @param min
     * @param max
     */
    public void setRangeView(String min, String max) {
        if (rangeView != null) {
            // min and max are passed in as already formatted strings and fill the order_range_tips
            // template.
            rangeView.setText(ResUtils.format(R.string.order_range_tips, min, max));
        }
    }

    /**
     * 设置范围值
     */
    public void setRangeView(String info) {
        if (rangeView != null) {
            rangeView.setText(info);
        }
    }

    /**
     * 设置范围值
     */
    public void setRangeViewNoBracket(String min, String max, String currency) {
        if (rangeView != null) {
            // min is put in front of the formatted template, and only max and currency go through
            // the resource.
            rangeView.setText(min + ResUtils.format(R.string.order_range_tips2, max, currency));
        }
    }

    /**
     * 设置title
     */
    public void setTitleView(int titleId) {
        if (titleView != null) {
            titleView.setText(ResUtils.getString(titleId));
        }
    }

    /**
     * 设置title
     */
    public void setTitleView(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 设置提示文字
     */
    public void setTitleViewHint(String hint) {
        // Despite its name, this writes the hint into rangeView, not titleView.
        if (rangeView != null) {
            rangeView.setText(hint);
        }
    }
    /**
     * The argument is passed straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or
     * GONE.
     */
    public void setTitleViewVisible(int gone){
        if (null != titleView){
            titleView.setVisibility(gone);
        }
    }

    public final void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this layout itself, so both lookups search the
        // children that were just added.
        View titleView = layoutInflater.inflate(R.layout.order_title_range_view, this, true);
        this.titleView = titleView.findViewById(R.id.title_view);
        this.rangeView = titleView.findViewById(R.id.title_view_range);
    }
}
