/*
 * Extends the shared title bar with a title text, a menu icon, a third right-hand icon button and
 * a divider line. BaseTitleBar builds the view from getLayout and createView. This class then
 * looks up its own children and forwards each of their clicks to the inherited clickCallback as
 * the clicked view's resource id, so one callback can switch on that id. setNightMode recolors
 * those children, and the setters show or hide the extra button or change the title once the views
 * exist.
 */
package watch.portrait.radical.bar;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import especially.profession.gun.BaseTitleBar;

import explosion.suicide.street.insurance.IconButton;

import hyh.ph.bn.R;

import newly.StringCodec;

/**
 * Common Title Bar
 */
public class TitleBar extends BaseTitleBar {
    public TextView titleText;
    public ImageView menuIcon;
    public View titleLine;
    public int barMode;
    public String titleValue = StringCodec.decode("", "");
    public int titleIndex = 0;
    public int pendingId;

    public IconButton rightBtn3;

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleBar(Context context) {
        super(context);
    }

    @Override
    public int getLayout() {
        return R.layout.warp_common_title_bar_3;
    }

    @Override
    public void setNightMode(boolean isDark) {
        // Only the dark case is handled here. Passing false leaves the text, line and icon as they
        // are, apart from whatever the superclass does.
        super.setNightMode(isDark);
        if (isDark) {
            int color = getResources().getColor(R.color.color_f);
            titleText.setTextColor(color);
            color = getResources().getColor(R.color.color_night_line);
            titleLine.setBackgroundColor(color);
            int rsId = R.mipmap.open_menu_chart_b;
            menuIcon.setImageResource(rsId);
        }
    }

    @Override
    public View createView(Context context) {
        View view = super.createView(context);
        // These lookups expect the view returned by super to contain all four ids; a missing one
        // makes the listener calls below throw.
        titleText = (TextView) view.findViewById(R.id.warp_title_bar_txt);
        menuIcon = (ImageView) view.findViewById(R.id.warp_title_bar_menu);
        rightBtn3 = (IconButton) view.findViewById(R.id.title_right_btn3);
        titleLine = view.findViewById(R.id.warp_title_bar_line);
        menuIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is read at click time, so it may be set after createView. With none
                // set, the click is dropped.
                if (clickCallback != null) {
                    clickCallback.onClick(R.id.warp_title_bar_menu);
                }
            }
        });
        titleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickCallback != null) {
                    clickCallback.onClick(R.id.warp_title_bar_txt);
                }
            }
        });
        rightBtn3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickCallback != null) {
                    clickCallback.onClick(R.id.title_right_btn3);
                }
            }
        });
        return view;
    }

    public void setRightBtn3(int resId) {
        // A resource id of 0 means no icon and hides the button. GONE lets the button give up its
        // space in the bar.
        if (resId != 0) {
            rightBtn3.setImageResource(resId);
            rightBtn3.setVisibility(View.VISIBLE);
        } else {
            rightBtn3.setVisibility(View.GONE);
        }
    }

    public void setRightBtn3(Bitmap bitmap) {
        // A null bitmap hides the button, in the same way as resource id 0 in the other overload.
        if (bitmap != null) {
            rightBtn3.setImageResource(bitmap);
            rightBtn3.setVisibility(View.VISIBLE);
        } else {
            rightBtn3.setVisibility(View.GONE);
        }
    }

    public void setTitle(String text) {
        // titleText is assigned only in createView, so a call made before the view exists is
        // ignored rather than throwing.
        if (titleText != null) {
            titleText.setText(text);
        }
    }

}
