/*
 * Custom RelativeLayout that shows a countdown as hour, minute and second text fields, plus a day
 * field in some layouts, driven by an Android CountDownTimer that ticks once per second. The
 * constructors store the context and read the layoutType attribute when attributes are given, then
 * inflate one of four layouts chosen by layoutType and look up its text views. Both start methods
 * first cancel any running timer, so the timer field holds at most one live countdown. When a
 * countdown ends, the registered ClickListener receives onClick(0); a non-positive duration hides
 * the view instead.
 */
package consciousness.seed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import department.ClickListener;

import hyh.ph.bn.R;

import newly.StringDecoder;

/**
 * 倒计时控件
 */
public class CountDownTimerView extends RelativeLayout {

    public String text = StringDecoder.decode("", "");
    public Context context;
    public TextView titleView, minuteView, secondView, hourView ,dayView;
    public LayoutInflater inflater;
    public View rootView;
    public CountDownTimer timer = null;
    public ClickListener listener;
    /**
     * Default used by the one-argument constructor; with attributes it is overwritten before
     * inflation, and any value other than 2, 3 or 4 selects the type-1 layout.
     */
    public int layoutType = 1;

    public CountDownTimerView(Context context) {
        super(context);
        this.context = context;
        inflateLayout(context);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Must run before inflateLayout, because the layout that gets inflated depends on
        // layoutType.
        loadAttributes(attrs);
        inflateLayout(context);
    }

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        loadAttributes(attrs);
        inflateLayout(context);
    }

    public final void loadAttributes(AttributeSet attrs) {
        // 读取layoutType属性
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.CountDownTimerView);
        // A missing attribute yields 0, which inflateLayout treats the same as 1.
        layoutType = attributes.getInt(R.styleable.CountDownTimerView_layoutType, 0);
    }

    public void setClickListener(final ClickListener l) {
        listener = l;
    }

    public void startCountdown(long allTime) {
        // Stops an earlier countdown so two timers never write to the same views.
        cancelTimer();

        // Zero or negative time hides the whole control rather than showing zeros.
        if (allTime <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        timer = new CountDownTimer(allTime, 1000) {
            @Override
            @SuppressLint("DefaultLocale")
            public void onTick(long l) {
                int second = (int) (l / 1000 % 60);
                int minute = (int) (l / 1000 / 60 % 60);
                // Hours are not wrapped at 24 here, so 90061000 ms shows hour 25, minute 1, second
                // 1.
                int hour = (int) (l / 1000 / 60 / 60);
                secondView.setText(String.format(StringDecoder.decode("", ""), second));
                minuteView.setText(String.format(StringDecoder.decode("", ""), minute));
                hourView.setText(String.format(StringDecoder.decode("", ""), hour));
            }

            @Override
            public void onFinish() {
                // Notifies the listener once the countdown reaches zero.
                this.cancel();
                if(listener != null){
                    listener.onClick(0);
                }
            }
        }.start();
    }

    public void startDayCountdown(long allTime) {
        cancelTimer();
        if (allTime <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        timer = new CountDownTimer(allTime, 1000) {
            @Override
            @SuppressLint("DefaultLocale")
            public void onTick(long l) {
                int minute = (int) (l / 60000 % 60);
                // Hours wrap at 24 in the day variant, so the same 90061000 ms gives day 1, hour
                // 1, minute 1, second 1.
                int hour = (int) (l / 60000 / 60 % 24);
                int day = (int) (l / 60000 / 60 / 24);
                int second = (int) (l / 1000 % 60);
                secondView.setText(String.format(StringDecoder.decode("", ""), second));
                minuteView.setText(String.format(StringDecoder.decode("", ""), minute));
                hourView.setText(String.format(StringDecoder.decode("", ""), hour));
                // tv_day may be absent from the inflated layout, in which case findViewById left
                // dayView null.
                if (dayView !=null)
                    dayView.setText(String.format(StringDecoder.decode("", ""), day));
            }

            @Override
            public void onFinish() {
                this.cancel();
                if(listener != null){
                    listener.onClick(0);
                }
            }
        }.start();
    }

    public final void inflateLayout(Context context) {
        // 初始化LayoutInflater
        inflater = LayoutInflater.from(context);
        // 根据layoutType加载不同的布局文件
        if (layoutType == 2) {
            // With attachToRoot true the inflated children are added to this view, and the
            // returned rootView is this container itself.
            rootView = inflater.inflate(R.layout.view_countdown_type_2, this, true);
        } else if (layoutType == 3) {
            rootView = inflater.inflate(R.layout.view_countdown_type_3, this, true);
        } else if (layoutType == 4) {
            rootView = inflater.inflate(R.layout.view_countdown_type_4, this, true);
        } else {
            rootView = inflater.inflate(R.layout.view_countdown_type_1, this, true);
        }
        // 初始化TextView等UI元素
        hourView = rootView.findViewById(R.id.tv_hour);
        minuteView = rootView.findViewById(R.id.tv_minute);
        secondView = rootView.findViewById(R.id.tv_second);
        titleView = rootView.findViewById(R.id.tv_title);
        // Any id missing from the chosen layout leaves its field null.
        dayView = rootView.findViewById(R.id.tv_day);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
        // Cleared even when no timer existed, so the next start begins from a known state.
        timer = null;
    }
}
