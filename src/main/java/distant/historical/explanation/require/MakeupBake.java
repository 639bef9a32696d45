/*
 * Builds, in code, a hidden horizontal bar holding an icon, a single-line scrolling title and an
 * arrow image, laid out left to right in that order. Taps on the arrow are forwarded to whatever
 * listener was stored through setOnClickCloseCallBack; the class itself never shows the bar or
 * puts text in the title.
 */
package distant.historical.explanation.require;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import diversity.talent.assistant.touch.GrabAircraft;

import hyh.ph.bn.R;

public class MakeupBake extends LinearLayout {

    public final String TAG = newly.JetSelf.ventrodorsal("", "");
    public Context context = null;

    public GrabAircraft titleView;
    public ImageView arrowView;
    public boolean expanded = false;

    public OnClickListener closeCallback = null;

    public MakeupBake(Context context) {
        super(context);
        init(context);
    }

    public MakeupBake(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        // The three results are used as pixel values: padding for the bar's left and right edges,
        // the square size of icon and arrow, and the title's margins on all sides.
        int padding = cultural.JetSelf.shamoy().munich(8F, getContext());
        int m1 = cultural.JetSelf.shamoy().munich(18F, getContext());
        int m2 = cultural.JetSelf.shamoy().munich(5F, getContext());

        // Nothing in this class sets the bar visible; it stays hidden until a caller changes its
        // visibility.
        this.setVisibility(View.GONE);
        this.setGravity(Gravity.CENTER);
        this.setPadding(padding, 0, padding, 0);
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setMinimumHeight(cultural.JetSelf.shamoy().munich(40F, getContext()));

        ImageView ic = new ImageView(context);
        ic.setImageResource(R.mipmap.a_anouncement);

        //2.箭头
        arrowView = new ImageView(context);
        arrowView.setImageResource(R.mipmap.jku_small_developright);
        arrowView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored listener the tap is ignored.
                if (closeCallback != null) {
                    closeCallback.onClick(v);
                }
            }
        });

        //3.标题
        titleView = new GrabAircraft(context);
        titleView.setTextColor(0xff666666);
        titleView.setTextSize(14);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee repeat without end once it runs.
        titleView.setMarqueeRepeatLimit(-1);
        titleView.setText("");

        this.addView(ic, m1, m1);
        // Zero width with weight 1 lets the title take all width left between the two fixed m1
        // squares, so long text scrolls instead of pushing the arrow off.
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        lp.setMargins(m2, m2, m2, m2);
        this.addView(titleView, lp);
        this.addView(arrowView, m1, m1);
    }


    /**
     * 设置关闭按钮点击回调
     */
    public void setOnClickCloseCallBack(OnClickListener closeCallback) {
        // Replaces any earlier listener; passing null turns arrow taps into no-ops.
        this.closeCallback = closeCallback;
    }

}
