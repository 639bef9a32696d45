/*
 * A LinearLayout that runs a ten-second countdown: while running, a disabled SeekBar fills and the
 * title shows the seconds left; at the end, the image changes to a finished bitmap, the bar hides
 * and a button appears. setVisibleView starts a timer on the UI thread, creating it on first use,
 * or cancels it. The inner TimerCounter updates the outer view's title, image, bar and button. At
 * finish, if the AppSettings flag is 1, it also passes the stored tag and position to
 * SessionHelper.requestSync.
 */
package watch.french.quality.highway;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import highly.AppSettings;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;

import nervous.ImageRes;

import suffer.ResUtils;

public class CountDownView extends LinearLayout {
    public TextView title, button;
    public SeekBar seekBar;
    public ImageView image;

    /*自定义的计时器*/
    public TimerCounter timer;

    public Activity activity;

    public String tag = "";
    public int position = 0;

    public CountDownView(Context context) {
        super(context);
        initView(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    /***
     * 初始化佈局
     *
     * @param mcontext
     */
    public final void initView(final Context mcontext) {
        // The cast throws ClassCastException if the view is inflated with a Context that is not an
        // Activity.
        activity = (Activity) mcontext;
        // attachToRoot is true, so the returned view is this layout and the lookups search the
        // inflated children.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.commom_count_down_view, this, true);
        image = view.findViewById(R.id.count_down_image);
        title = view.findViewById(R.id.count_down_title);
        seekBar = view.findViewById(R.id.count_down_seek);
        button = view.findViewById(R.id.count_down_btn);
        image.setImageBitmap(ah.AssetBitmapLoader.loadBitmap(ResUtils.getContext(), ImageRes.countDown));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                highly.JetSelf.tomogram(activity);
            }
        });
        //不可拖动
        seekBar.setEnabled(false);
    }

    /***
     * 控件的顯示和隱藏，需要關閉資源，否則會發生資源釋放不掉
     *
     * @param isVisible
     * @param tag
     **/
    public void setVisibleView(boolean isVisible, String tag, int position) {
        if (isVisible) {
            this.tag = tag;
            this.position = position;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The timer is built once and reused, so every later visible call restarts the
                    // same 10000 ms timer with 1000 ms ticks.
                    if (timer == null) {
                        /*十秒倒计时*/
                        timer = new TimerCounter(seekBar, 10 * 1000, 1000);
                    }
                    // The finished state hides the bar and shows the button, so this restores the
                    // running layout only when coming back from that state; onTick rewrites the
                    // title.
                    if (seekBar.getVisibility() != VISIBLE) {
                        image.setImageBitmap(ah.AssetBitmapLoader.loadBitmap(ResUtils.getContext(), ImageRes.countDown));
                        seekBar.setVisibility(VISIBLE);
                        button.setVisibility(GONE);
                    }
                    timer.start();
                }
            });
        } else {
            // Hiding only stops the timer; the views keep their current state.
            cancelTimer();
        }
    }


    /**
     * 计时器
     */
    public class TimerCounter extends CountDownTimer {
        public WeakReference<SeekBar> seekBarWeakReference;

        /**
         * @param mseekBar          倒计时进度条
         * @param millisInFuture    总時間
         * @param countDownInterval 時間間隔
         */
        public TimerCounter(SeekBar mseekBar, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            seekBarWeakReference = new WeakReference<>(mseekBar);
        }

        @Override
        public void onFinish() {
            // If the SeekBar has been collected, stop without touching views or syncing.
            if (seekBarWeakReference.get() == null) {
                cancelTimer();
                return;
            } else if (image != null) {
                image.setImageBitmap(ah.AssetBitmapLoader.loadBitmap(ResUtils.getContext(), ImageRes.countDownFinished));
                title.setText(ResUtils.getString(R.string.count_view_title2));
                seekBar.setVisibility(GONE);
                button.setVisibility(VISIBLE);
            }
            // The sync runs whenever the SeekBar is still reachable, even if image is null.
            if (AppSettings.getInstance().getFlag() == 1) {
                vacation.SessionHelper.requestSync(activity, tag, position);
            }
        }

        /**
         * @param millisUntilFinished 剩余時間
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (activity != null && seekBarWeakReference.get() != null) {
                seekBarWeakReference.get().setClickable(false);
                // Example: 7400 ms left gives seconds = 7, so progress becomes (10 - 7) * 10 = 30
                // and the title shows 8. The first tick (about 9999 ms) gives progress 10 and
                // shows 10.
                int seconds = (int) (millisUntilFinished / 1000);
                seekBarWeakReference.get().setProgress((10 - seconds) * 10);
                title.setText(ResUtils.getFormattedString(R.string.count_view_title, seconds + 1 + ""));
            } else {
                // A null activity or a collected SeekBar stops further ticks.
                cancelTimer();
            }
        }

        /**
         * 釋放資源
         */
        public void cancelTimer() {
            // After cancel, no further onTick or onFinish calls arrive.
            this.cancel();
        }
    }

    /***
     * 關閉計時器
     */
    public void cancelTimer() {
        // Before the first visible call no timer exists, so this does nothing.
        if (timer != null) {
            timer.cancelTimer();
        }
    }

}
