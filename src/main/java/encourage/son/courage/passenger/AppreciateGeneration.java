/*
 * Rotates a list of notice TextViews inside one FrameLayout, showing one at a time and swapping
 * every noticeDuration milliseconds: the current view slides up and fades out while the next rises
 * and fades in. setNoticeList and setNoticeList2 rebuild every child, from strings or from JetSelf
 * titles, show index 0, and start rotating only when there are at least two items. scheduleNext
 * posts a ScrollRunnable on a main-looper Handler, the runnable re-posts itself, the scheduled
 * flag blocks duplicate posts, and cancelScheduled removes the pending run. A tap anywhere on the
 * view reports the visible TextView and its index to the listener.
 */
package encourage.son.courage.passenger;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import newly.StringDecoder;
import tourist.JetSelf;

/**
 * 功能描述： 滚动TextView消息视图
 */
public class AppreciateGeneration extends FrameLayout implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(TextView textView, int position);
    }

    /** The item listener under the quote page's name. */
    public interface PrimaryPan extends OnItemClickListener {
        /**
         * Implementers write only this method; the default onItemClick forwards to it, so a
         * PrimaryPan can be passed straight to setOnItemClickListener.
         */
        void ventrodorsal(TextView textView, int position);

        @Override
        default void onItemClick(TextView textView, int position) {
            ventrodorsal(textView, position);
        }
    }

    /** Starts the notices scrolling. */
    public void lanital() {
        // Behaves like start(): it does nothing if a run is already pending or there are fewer
        // than two notices.
        scheduleNext();
    }

    /** Stops the notices scrolling. */
    public void helix() {
        cancelScheduled();
    }

    /**
     * 用于间隔的时间
     */
    public final long defaultNoticeDuration = 5000;
    /**
     * Milliseconds each notice stays shown; setNoticeDuration accepts only positive values.
     */
    public long noticeDuration = defaultNoticeDuration;

    /**
     * Opaque black in ARGB, used when the noticeTextColor attribute is absent.
     */
    public final int defaultTextColor = 0xFF000000;
    public int textColor = defaultTextColor;

    /**
     * Zero until an attribute or a list setter supplies a size; while it is zero, item views keep
     * their default size and onMeasure adds no text-based height.
     */
    public float textSize;

    /**
     * 保存View的列表
     */
    public List<TextView> noticeViews;

    /**
     * 当前选中的位置
     */
    public int selectedIndex;

    public OnItemClickListener listener;

    /**
     * Bound to the main looper, so ScrollRunnable changes views on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public TextPaint textPaint;
    public ScrollRunnable scrollTask;
    /**
     * Set by scheduleNext and cleared only by cancelScheduled; ScrollRunnable re-posts without
     * touching it.
     */
    public boolean scheduled;

    public AnimationSet exitAnimation;
    public AnimationSet enterAnimation;

    /**
     * Built lazily by the first create method that runs and then shared by every item view.
     */
    public FrameLayout.LayoutParams itemLayoutParams;

    /**
     * Default length of both animation sets in milliseconds; setAnimationDuration can change it
     * later on the existing sets.
     */
    public final long animationDuration = 500;
    public AppreciateGeneration(Context context) {
        this(context, null);
    }

    public AppreciateGeneration(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the color and size attributes, falling back to black and to the current textSize,
        // which is still 0 at this point.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TextNoticeView);
        textColor = ta.getColor(R.styleable.TextNoticeView_noticeTextColor, defaultTextColor);
        textSize = ta.getDimension(R.styleable.TextNoticeView_noticeTextSize, textSize);
        // A TypedArray must not be used after recycle, so both values are read first.
        ta.recycle();
        initExitAnimation();
        initEnterAnimation();
        textPaint = new TextPaint();
        noticeViews = new ArrayList<>();
    }

    /** Starts the notices turning. */
    public void start() {
        scheduleNext();
    }

    /** Stops the notices turning. */
    public void stop() {
        cancelScheduled();
    }

    /**
     * 取消下一次动画任务
     * 主动取消会导致动画链断开
     */
    public void cancelScheduled() {
        // Returns early when nothing is pending, so calling stop repeatedly does nothing further.
        if (!scheduled) {
            // 动画链已经断开
            return;
        }
        if (scrollTask != null) {
            handler.removeCallbacks(scrollTask);
        }
        scheduled = false;
    }

    /**
     * 初始化退出动画
     */
    public final void initExitAnimation(){
        exitAnimation = new AnimationSet(false);
        // Exit: Y moves from the view's own position to one full parent height above it while
        // alpha goes from 1 to 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_PARENT, -1.0f
        );
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        exitAnimation.addAnimation(translateAnimation);
        exitAnimation.addAnimation(alphaAnimation);
        exitAnimation.setDuration(animationDuration);
    }

    /**
     * 初始化出现动画
     */
    public final void initEnterAnimation(){
        enterAnimation = new AnimationSet(false);
        // Enter: Y starts one parent height below and ends at the view's resting place while alpha
        // goes from 0 to 1; after an exit this reads as an upward scroll.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_SELF, 0f
        );
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.addAnimation(translateAnimation);
        enterAnimation.addAnimation(alphaAnimation);
        enterAnimation.setDuration(animationDuration);
    }

    /**
     * Builds a hidden, end-ellipsized item capped at state lines. If the marker string is found
     * after index 0, every copy of it is removed and a color span runs from that index to the end.
     * The index is taken before removal, which is still correct because the text before the first
     * marker does not change. A marker at index 0, or none at all, leaves the text uncolored.
     */
    public final TextView createTextView(String text, int state) {
        if (itemLayoutParams == null) {
            itemLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            itemLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        }
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(itemLayoutParams);
        textView.setMaxLines(state);
        // Adds textSize as extra spacing on top of a 1.02 multiplier; for example, textSize 14
        // adds 14 px per line gap.
        textView.setLineSpacing(textSize, 1.02f);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(textColor);
        textView.setVisibility(View.GONE);
        int position=0;
        if(text.contains(StringDecoder.decode("", ""))){
            position=text.indexOf(StringDecoder.decode("", ""));
        }
        SpannableString termAgree=new SpannableString(text.replace(StringDecoder.decode("", ""),""));
        if(position!=0) {
            termAgree.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))), position, termAgree.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        textView.setText(termAgree);
        if (textSize > 0) {
            textView.setTextSize(textSize);
        }
        return textView;
    }

	/**
	 * Builds a hidden single-line bold item that shows the JetSelf title; it is styled like
	 * createTextView but has no marker handling.
	 */
	public final TextView createBoldView(JetSelf noticeLogistics) {
        if (itemLayoutParams == null) {
            itemLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            itemLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        }
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(itemLayoutParams);
        textView.setLineSpacing(textSize, 1.02f);
        textView.setLines(1);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(textColor);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setVisibility(View.GONE);

        textView.setText(noticeLogistics.getTitle());
        if (textSize > 0) {
            textView.setTextSize(textSize);
        }
        return textView;
    }

    /**
     * 调度下一次滚动动画
     */
    public void scheduleNext() {
        if (scheduled) {
            return;
        }
        // Zero or one view leaves nothing to rotate, so no run is posted.
        if (noticeViews.size() <= 1) {
            return;
        }
        // Reusing one runnable lets removeCallbacks in cancelScheduled find it, and removing it
        // before posting keeps at most one run pending.
        if (scrollTask == null) {
            scrollTask = new ScrollRunnable();
        } else {
            handler.removeCallbacks(scrollTask);
        }
        handler.postDelayed(scrollTask, noticeDuration);
        scheduled = true;
    }

    /**
     * Colors and bolds two ranges of the text. The first runs from just after one marker up to
     * position; the second starts three characters after position and ends at another marker.
     * position comes from whichever of two markers the text contains. The text must hold the
     * markers in that order, or setSpan rejects the reversed range.
     */
    public final TextView createColoredView(String text) {
        if (itemLayoutParams == null) {
            itemLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            itemLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        }
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(itemLayoutParams);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(getResources().getColor(R.color.color_c));
        textView.setVisibility(View.GONE);
        SpannableString colorText=null;
        int position=0;
        if(text.contains(StringDecoder.decode("", ""))){
            position=text.indexOf(StringDecoder.decode("", ""));
        }else{
            position=text.indexOf(StringDecoder.decode("", ""));
        }

        colorText=new SpannableString(text);
        colorText.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))), text.indexOf(StringDecoder.decode("", ""))+1, position,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        colorText.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf(StringDecoder.decode("", ""))+1, position,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))), position+3, text.indexOf(StringDecoder.decode("", "")), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        colorText.setSpan(new StyleSpan(Typeface.BOLD), position+3, text.indexOf(StringDecoder.decode("", "")), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        textView.setText(colorText);
        if (textSize > 0) {
            textView.setTextSize(textSize);
        }
        return textView;
    }

    @Override
    public void onClick(View v) {
        // Nothing is reported without a listener or items. selectedIndex stays in range because
        // the list setters reset it to 0 and the runnable wraps it.
        if (listener == null) {
            return;
        }
        if (noticeViews == null || noticeViews.size() <= 0) {
            return;
        }
        listener.onItemClick(noticeViews.get(selectedIndex), selectedIndex);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureHeight = 0;
        // 如果没有确定高度，则以textSize的高度为准
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && textSize > 0) {
            textPaint.setTextSize(textSize);
            int lineCount = 1;
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // One line of the font's full top-to-bottom extent; for example, top -20 and bottom 6
            // gives 26 px.
            measureHeight = (int) (lineCount * (fm.bottom - fm.top));
        }
        // For height, resolveSize returns the spec size under EXACTLY, the smaller of
        // measureHeight and the spec under AT_MOST, and measureHeight when unspecified.
        setMeasuredDimension(
                resolveSize(widthMeasureSpec, widthMeasureSpec),
                resolveSize(measureHeight, heightMeasureSpec));
    }

    /**
     * Non-positive values are ignored, and only the sets present now are changed; a set installed
     * later through a setter keeps its own duration.
     */
    public void setAnimationDuration(long animationDuration) {
        if (animationDuration > 0) {
            if (enterAnimation != null) {
                enterAnimation.setDuration(animationDuration);
            }
            if (exitAnimation != null) {
                exitAnimation.setDuration(animationDuration);
            }
        }
    }

    public void setEnterAnimation(AnimationSet enterAnimation) {
        this.enterAnimation = enterAnimation;
    }

    public void setExitAnimation(AnimationSet exitAnimation) {
        this.exitAnimation = exitAnimation;
    }

    public void setNoticeDuration(long noticeDuration) {
        if (noticeDuration > 0) {
            this.noticeDuration = noticeDuration;
        }
    }

    /**
     * Rebuilds every child: it stops the timer, drops the old views, and builds one hidden view
     * per string, using the colored style when isA is set and otherwise plain text capped at state
     * lines. It then shows the first view and restarts rotation only for two or more items. A null
     * or empty list returns early and leaves the current views and timer as they were.
     */
    public void setNoticeList(List<String> notices, int textColor, float textSize,  int state, boolean isA) {
        if (notices == null || notices.size() == 0) {
            return;
        }
        this.textColor = textColor;
        this.textSize = textSize;
        // Cancelling before the views are cleared means no pending run can index into the emptied
        // list.
        cancelScheduled();
        // 清空视图里的所有内容
        removeAllViews();
        if (noticeViews == null) {
            noticeViews = new ArrayList<>();
        }
        noticeViews.clear();
        TextView textView;
        for (int i = 0; i < notices.size(); i++) {
            if (isA) {
                textView = createColoredView(notices.get(i));
            } else {
                textView = createTextView(notices.get(i),state);
            }
            noticeViews.add(textView);
            addView(textView);
        }
        // 默认显示第一个
        selectedIndex = 0;
        noticeViews.get(selectedIndex).setVisibility(View.VISIBLE);
        if (notices.size() > 1) {
            scheduleNext();
        }
    }

	/**
	 * Same rebuild flow as setNoticeList, but with bold single-line title views built from JetSelf
	 * items.
	 */
	public void setNoticeList2(List<JetSelf> notices, int textColor, float textSize) {
        if (notices == null || notices.size() == 0) {
            return;
        }
		this.textColor = textColor;
        this.textSize = textSize;
        cancelScheduled();
        // 清空视图里的所有内容
        removeAllViews();
        if (noticeViews == null) {
            noticeViews = new ArrayList<>();
        }
        noticeViews.clear();
        TextView textView;
        for (int i = 0; i < notices.size(); i++) {
            textView = createBoldView(notices.get(i));
			textView.setSingleLine(true);
			textView.setEllipsize(TextUtils.TruncateAt.END);
         	textView.setMovementMethod(LinkMovementMethod.getInstance()); // 使链接可点击
         	textView.setHighlightColor(getResources().getColor(android.R.color.transparent)); // 去掉点击时的高亮背景
            noticeViews.add(textView);
            addView(textView);
        }
        // 默认显示第一个
        selectedIndex = 0;
        noticeViews.get(selectedIndex).setVisibility(View.VISIBLE);
		if (notices.size() > 1) {
            scheduleNext();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Registers this view as its own click handler, so taps anywhere on it reach onClick and
        // then the listener.
        setOnClickListener(this);
        this.listener = listener;
    }

    public void setTextViewTitle(int index, JetSelf title) {
        // An out-of-range index is ignored; only the text changes, not the styling.
        if (index < 0 || index >= noticeViews.size()) {
            return;
        }
        TextView textView = noticeViews.get(index);
        if (textView != null) {
            textView.setText(title.getTitle());
        }
    }

    /**
     * One rotation step: hide the current view with the exit set, advance the index with
     * wraparound, show the next view with the enter set, then post itself again. With three items
     * the index goes 0, 1, 2, 0. It keeps running until cancelScheduled removes it.
     */
    public class ScrollRunnable implements Runnable {

        @Override
        public void run() {
            // 隐藏当前的view
            TextView lastView = noticeViews.get(selectedIndex);
            lastView.setVisibility(View.GONE);
            if (exitAnimation != null) {
                lastView.startAnimation(exitAnimation);
            }
            selectedIndex++;
            if (selectedIndex >= noticeViews.size()) {
                // 如果是最后一个
                selectedIndex = 0;
            }
            TextView nextView = noticeViews.get(selectedIndex);
            nextView.setVisibility(View.VISIBLE);
            if (enterAnimation != null) {
                nextView.startAnimation(enterAnimation);
            }
            // Re-posts without checking scheduled; the flag stays true, so scheduleNext keeps
            // ignoring calls until cancelScheduled clears it.
            handler.postDelayed(this, noticeDuration);
        }
    }

}
