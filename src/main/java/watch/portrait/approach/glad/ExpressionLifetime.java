/*
 * A LinearLayout that shows text collapsed to a few lines, with a state label that toggles between
 * collapsed and expanded. setText stores the text and sets needsMeasure. On the next onMeasure,
 * the text is measured with unlimited lines; if it has more lines than maxCollapsedLines, the full
 * text height and the collapsed layout height are recorded and the state label is shown. Otherwise
 * the label stays hidden, and clicks do nothing. onClick flips the state and runs an
 * ExpandAnimation that resizes this layout and caps the text height frame by frame. The child
 * views are found lazily by initViews the first time setText runs.
 */
package watch.portrait.approach.glad;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

import newly.JetSelf;

/**
 * The layout must contain TextViews with ids expandable_text and expandable_state_text, because
 * initViews uses both without null checks when attaching listeners.
 */
public class ExpressionLifetime extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLPSE_LINES = 3;
    private static final int DEFAULT_ANIM_DURATION = 200;
    private static final float DEFAULT_ANIM_ALPHA_START = 0.7f;
    public static final String tag = JetSelf.ventrodorsal("", "");
    public TextView textView;
    public TextView stateText;
    public boolean showImage;

    public String expandHint;
    public String collapseHint;

    /**
     * True means the text is limited to maxCollapsedLines; it is read by onMeasure, onClick and
     * setConvertText.
     */
    public boolean collapsed = true;//default collapsed status

    /**
     * The whole layout's measured height in the collapsed state, recorded in onMeasure; it is the
     * target when collapsing.
     */
    public int collapsedHeight;
    /**
     * The full text height at unlimited lines, including compound padding, from measureTextHeight.
     */
    public int textFullHeight;

    /**
     * Set by setText and cleared by the next onMeasure that is not GONE, so the costly double
     * measure happens once per new text.
     */
    public boolean needsMeasure;
    public int maxCollapsedLines;
    public int animDuration;
    public float animAlphaStart;
    public Drawable expandDrawable;
    public Drawable collapseDrawable;

    /**
     * The part of this layout's height not used by the text, for example 30 for a 150-high layout
     * with 120-high text; ExpandAnimation subtracts it to size the text.
     */
    public int heightOffset;

    public ExpandListener expandListener;

    /**
     * 0代表 conll和state都能点击，
     * 1代表 只有state能点击,也代表没有第二种点击模式
     */
    public int clickListenerType;

    public ExpressionLifetime(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpressionLifetime(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * This constructor skips init, so maxCollapsedLines, animDuration and the drawables keep their
     * Java defaults (0 or null).
     */
    public ExpressionLifetime(Context context) {
        super(context);
    }

    public CharSequence getText() {
        if (textView == null) {
            return "";
        }
        return textView.getText();
    }

    /**
     * getLineTop(lineCount) is the y of the bottom edge of the last line. For example, 5 lines of
     * 40 px give 200, and top plus bottom padding of 10 gives 210. Requires a laid-out text, so it
     * is only called after super.onMeasure.
     */
    public final int measureTextHeight(TextView textView) {

        Layout layout = textView.getLayout();
        int desired = layout.getLineTop(textView.getLineCount());

        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return desired + padding;
    }

    /**
     * Reads the ExpandableTextView attributes.
     *
     * @param attrs
     */
    public final void init(AttributeSet attrs) {
        // Each attribute falls back to the constants above when it is absent, for example 3 lines,
        // 200 ms and 0.7.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        maxCollapsedLines = typedArray.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, MAX_COLLPSE_LINES);
        animDuration = typedArray.getInt(R.styleable.ExpandableTextView_animDuration, DEFAULT_ANIM_DURATION);
        animAlphaStart = typedArray.getFloat(R.styleable.ExpandableTextView_animAlphaStart, DEFAULT_ANIM_ALPHA_START);
        expandDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_expandDrawable);
        collapseDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_collapseDrawable);
        // Selects how initViews attaches click listeners; 0 is the default.
        clickListenerType = typedArray.getInt(R.styleable.ExpandableTextView_clickListenerType, 0);
        typedArray.recycle();
    }

    /**
     * 对外的 onClick
     */
    @Override
    public void onClick(View v) {
        // The state label is visible only when the text needs more than maxCollapsedLines, so
        // short text cannot be toggled.
        if (stateText.getVisibility() != View.VISIBLE) {
            return;
        }
        collapsed = !collapsed;
        if (collapsed) {
            stateText.setText(expandHint);
            if (showImage) {
                Drawable drawable = getResources().getDrawable(R.mipmap.flash_news_open);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                stateText.setCompoundDrawables(null, null, drawable, null);
            }
        } else {
            stateText.setText(collapseHint);
            if (showImage) {
                Drawable drawable = getResources().getDrawable(R.mipmap.flash_news_close);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                stateText.setCompoundDrawables(null, null, drawable, null);
            }
        }

        // The listener hears the new state before the animation starts, not after it ends.
        if (expandListener != null) {
            expandListener.onExpandChanged(collapsed);
        }
        // Expanding grows by the text's missing height. For example, a layout of 150 with text of
        // 120 and a full text of 300 targets 150 + 300 − 120 = 330. Collapsing returns to the
        // recorded collapsedHeight.
        Animation animation = collapsed ?
                new ExpandAnimation(this, getHeight(), collapsedHeight) :
                new ExpandAnimation(this, getHeight(), getHeight() + textFullHeight - textView.getHeight()
                );

        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The final height stays in the layout params set by applyTransformation, so
                // clearing the finished animation does not snap the size back.
                clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Cancels any animation still running, so quick repeated clicks restart from the current
        // height.
        clearAnimation();
        startAnimation(animation);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without new text, or while hidden, a plain measure is enough.
        if (!needsMeasure || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        needsMeasure = false;
        //不展示stateText,展开才展示，需要根据新的数据测量一遍，要展示
        stateText.setVisibility(View.GONE);
        // Measure first with no line limit, so that getLineCount and measureTextHeight see the
        // complete text.
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // At or below the limit, the state label stays GONE and no heights are recorded, so
        // onClick returns early.
        if (textView.getLineCount() <= maxCollapsedLines) {
            return;
        }

        textFullHeight = measureTextHeight(textView);
        if (collapsed) {
            // Only the collapsed state is clamped. When expanded, the full text stays, and the
            // second measure below includes the label.
            textView.setMaxLines(maxCollapsedLines);
        }
        stateText.setVisibility(View.VISIBLE);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (collapsed) {
            // Posted, because getHeight() and textView.getHeight() are only valid after this
            // measure has been laid out.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    // height of this layout that is not taken by the text itself
                    heightOffset = getHeight() - textView.getHeight();
                }
            });
            // Taken after the second measure, so it includes the clamped text and the visible
            // state label.
            collapsedHeight = getMeasuredHeight();
        }
    }

    /**
     * Used to rebind the view to new text with a known state. It resets the label, the line limit
     * and the height, and then requests a fresh measure.
     */
    public void setConvertText(boolean collapsed, CharSequence text) {
        clearAnimation();
        this.collapsed = collapsed;

        if(stateText != null){
            if(collapsed){
                stateText.setText(expandHint);
                if (showImage) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.flash_news_open);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    stateText.setCompoundDrawables(null, null, drawable, null);
                }
            } else {
                stateText.setText(collapseHint);
                if (showImage) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.flash_news_close);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    stateText.setCompoundDrawables(null, null, drawable, null);
                }
            }
        }
        clearAnimation();
        if (this.collapsed) {
            // textView is still null before the first setText, and in that case setText below
            // finds the views.
            if (textView != null) {
                textView.setMaxLines(maxCollapsedLines);
            }
        } else {
            if (textView != null) {
                textView.setMaxLines(Integer.MAX_VALUE);
            }
        }

        // Undoes the fixed height written by ExpandAnimation, so the next measure can size the
        // layout from its content. getLayoutParams() must be non-null, so the view has to be
        // attached to a parent first.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;

        setText(text);
        requestLayout();
    }

    public void setExpandCollapseHintText(String expandHint,String collapseHint){
        this.expandHint = expandHint;
        this.collapseHint = collapseHint;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
        // Only the expand icon is applied here. onClick and setConvertText swap icons later
        // according to the state.
        if (stateText != null && showImage){
            Drawable drawable = getResources().getDrawable(R.mipmap.flash_news_open);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            stateText.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * listener notified when the collapsed state is toggled
     */
    public void setOnExpandChangedListener(ExpandListener listener) {
        expandListener = listener;
    }

    public void setText(CharSequence text) {

        // The flag is set even when the text is empty; the view then goes GONE, and the measure
        // waits until it is visible again.
        needsMeasure = true;
        if (textView == null) {
            initViews();
        }

        textView.setText(text);
        // Empty text hides the whole layout, state label included.
        setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public final void initViews() {
        textView = (TextView) findViewById(R.id.expandable_text);
        stateText = (TextView) findViewById(R.id.expandable_state_text);
        if (stateText != null && showImage){
            Drawable drawable = getResources().getDrawable(R.mipmap.flash_news_open);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            stateText.setCompoundDrawables(null, null, drawable, null);
        }
        // With type 0, clicks on the container, the text or the label all toggle. With type 1,
        // only the label toggles. Any other value attaches no listener, so nothing toggles.
        if (clickListenerType == 0) {
            setOnClickListener(this);
            textView.setOnClickListener(this);
            stateText.setOnClickListener(this);
        } else if (clickListenerType == 1) {
            textView.setClickable(false);
            setClickable(false);
            stateText.setOnClickListener(this);
        }
    }

    public interface ExpandListener {
        void onExpandChanged(boolean collapsed);
    }

    /**
     * Changes this layout's height linearly from fromHeight to toHeight over animDuration, while
     * capping the text height to match.
     */
    public class ExpandAnimation extends Animation {
        public final int fromHeight;
        public final int toHeight;

        public final View view;

        public ExpandAnimation(View view, int fromHeight, int toHeight) {
            this.view = view;
            this.fromHeight = fromHeight;
            this.toHeight = toHeight;
            setDuration(animDuration);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation transformation) {
            // Linear interpolation: from 150 to 330 at time 0.5 gives 150 + 180 × 0.5 = 240.
            int newHeight = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
            // the text gets the new height minus the space of the rest of the layout
            textView.setMaxHeight(newHeight - heightOffset);
            view.getLayoutParams().height = newHeight;
            // A new layout pass is needed on every frame because the height goes through the
            // layout params.
            view.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
