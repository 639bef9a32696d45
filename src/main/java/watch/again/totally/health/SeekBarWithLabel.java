/*
 * Wraps a SeekBar inflated from a layout together with a value label that slides above the thumb
 * and a label showing the maximum. Progress arrives from the bar's own change callback or from
 * setData and setDataValue. It then passes through setMarginLeftForTextView, which recomputes the
 * label's left margin, writes the number into it and notifies the value listener. A separately
 * registered change listener receives the raw SeekBar callbacks after the label has moved. All
 * three constructors run initView, so the child views and textOffset are set before any setter can
 * be called.
 */
package watch.again.totally.health;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cultural.DeviceUtils;

import hyh.ph.bn.R;

public class SeekBarWithLabel extends RelativeLayout {

    public TextView valueText;
    public SeekBar seekBar;
    /**
     * Left margin the label has in the inflated layout, read once in initView and added back on
     * every reposition so the layout's own offset stays as a base.
     */
    public int textOffset = 0;
    public TextView maxText;

    /**
     * Used for the density and screen-width lookups made while positioning the label.
     */
    public Context context;

    public SeekBarWithLabel(Context context){
        super(context);
        this.context = context;
        initView(context);
    }

    public SeekBarWithLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public SeekBarWithLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
    }

    /**
     * Moves the value label so that it follows the thumb for the given progress.
     */
    private void setMarginLeftForTextView(int progress) {
        if(seekBar != null && valueText != null){

            // Fixed extra shift of 50 density units; at density 2 it adds 100 px.
            int offsetValue = (int) (DeviceUtils.getInstance().getDensity(context) * 50);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) valueText.getLayoutParams();
            int pw = seekBar.getWidth();//获取到seekBar的宽度
            // Before the first layout pass the bar reports zero width, so the screen width minus
            // 156 density units is used as an estimate.
            if (pw <= 0) {
                pw = DeviceUtils.getInstance().getScreenWidth(context) - (int) (DeviceUtils.getInstance().getDensity(context) * 156);
            }
            pw -= seekBar.getPaddingLeft() + seekBar.getPaddingRight() ;//获得除去两端游标宽度后的seekBar宽度
            // Share of the usable track covered by the thumb: width 600 px with 20 px padding on
            // each side gives pw 560, and max 100 with progress 50 gives moveX 280. With max 0 the
            // float quotient is infinite or NaN, so the cast yields Integer.MAX_VALUE or 0.
            int moveX = (int) ((float) progress / (float) seekBar.getMax() * pw);
            lp.leftMargin = moveX;//得到拖动指示文字应该移动的距离

            int width = valueText.getWidth();
            // An unmeasured label falls back to a width of 65 density units.
            if (width <= 0) {
                width = (int) (DeviceUtils.getInstance().getDensity(context) * 65); //指示文字的默认宽度
            }
            // Subtracting half the label width centres it on the thumb; continuing the example
            // with a label 80 px wide, textOffset 0 and density 2, the margin becomes 280 + 20 −
            // 40 + 0 + 100 = 360.
            lp.leftMargin += seekBar.getPaddingRight() - width / 2 + textOffset + offsetValue; //"-width/2" 居中

            // Going through setText means every reposition also reports the new value to the value
            // listener.
            setText(Integer.toString(progress));
            valueText.setLayoutParams(lp);
        }

    }

    private void setText(String value){
        valueText.setText(value);
        if (valueListener != null) {
            valueListener.onValueChanged(value);
        }
    }

    /**
     * Inflates the layout straight into this view and looks up the bar and both labels by id. The
     * label's params are cast to RelativeLayout params, so the layout must place the label
     * directly inside a RelativeLayout.
     */
    public final void initView(Context context) {

        final LayoutInflater lf = LayoutInflater.from(context);
        View v = lf.inflate(R.layout.view_seekbar_progress, this, true);
        seekBar = v.findViewById(R.id.trade_offset_seek);
        valueText = v.findViewById(R.id.trade_offset_text);
        maxText = v.findViewById(R.id.trade_offset_max_text);
        textOffset = ((RelativeLayout.LayoutParams) valueText.getLayoutParams()).leftMargin;

        if(seekBar != null && valueText != null){
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (changeListener != null) {
                        changeListener.onStopTrackingTouch(seekBar);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (changeListener != null) {
                        changeListener.onStartTrackingTouch(seekBar);
                    }
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {
                    // The label is moved before the outside listener runs, so that listener
                    // already sees the updated text and position.
                    updateLabelPosition(SeekBarWithLabel.this, progress);
                    if (changeListener != null) {
                        changeListener.onProgressChanged(seekBar, progress, fromUser);
                    }
                }
            });
        }
    }
    
    /**
     * The value must parse as an int or a NumberFormatException is thrown. SeekBar.setProgress
     * reports only real changes, so the direct call afterwards keeps the label in step even when
     * progress is unchanged.
     */
    public void setData(String value){
        if (seekBar != null){
            seekBar.setProgress(Integer.parseInt(value));
        }
        setMarginLeftForTextView(Integer.parseInt(value));
    }

    /**
     * Sets the new maximum and mirrors it in the max label. With isBack, progress is taken from
     * avlMaxPercentTotal, which must parse as an int. Otherwise progress changes only when it
     * exceeds the new max: progress 80 with max 50 becomes 50, "50" is reported and the label
     * moves to 50.
     */
    public void setDataValue(int max, boolean isBack, String avlMaxPercentTotal){
        if(seekBar != null)
        seekBar.setMax(max);
        if (maxText != null) {
            maxText.setText(String.valueOf(max));
        }
        if(seekBar != null) {
            if(isBack) {
                seekBar.setProgress(Integer.parseInt(avlMaxPercentTotal));
                if (valueListener != null) {
                    valueListener.onValueChanged(avlMaxPercentTotal);
                }
                setMarginLeftForTextView(Integer.parseInt(avlMaxPercentTotal));
            } else {
                if(seekBar.getProgress() > max) {
                    seekBar.setProgress(max);
                    if (valueListener != null) {
                        valueListener.onValueChanged(String.valueOf(max));
                    }
                    setMarginLeftForTextView(max);
                }
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (seekBar != null) {
            seekBar.setEnabled(enabled);
        }
    }

    public void setProgress(int progress) {
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
    }

    public SeekBar.OnSeekBarChangeListener changeListener;

    /**
     * Static entry point used by the anonymous bar listener to reach the private repositioning
     * method.
     */
    public static void updateLabelPosition(SeekBarWithLabel instance, int progress) {
        instance.setMarginLeftForTextView(progress);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        this.changeListener = listener;

    }

    /**
     * Receives the label text each time it is repositioned, and also directly from setDataValue.
     */
    public OnValueChangedListener valueListener;
    public interface OnValueChangedListener {
        void onValueChanged(String value);
    }
    public void setOnValueChangedListener(OnValueChangedListener listener) {
        valueListener = listener;
    }
}
