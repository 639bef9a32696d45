/*
 * Shows and edits one alert's settings inside an inflated layout: a two-option position choice, a
 * whole-number percent field, a read-only bar with two percent labels, and push and message check
 * options. onFinishInflate looks up the child views, wires the clicks and sets the defaults, so
 * the other methods assume it has already run. Position taps and percent edits both call the
 * single ChangeListener. The push and message taps always leave at least one option checked, and
 * getNoticType turns the two checks into one code.
 */
package especially.profession.anticipate.salary;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import consciousness.poetry.confident.summer.StepperInputView;

import hyh.ph.bn.R;

import newly.StringResolver;

import recognize.ClickHelper;

import suffer.ResUtils;

import traffic.soldier.everything.psychological.NumericInput;

public class CompetitiveOffer extends LinearLayout implements View.OnClickListener {

    /**
     * Starts at 2 to match onFinishInflate, which draws the checked radio on positionType1.
     * selectPosition1 sets it to 1 and selectPosition2 sets it to 2.
     */
    public int selectedPosition = 2;
    public TextView positionType2;
    public TextView positionType1;
    public TextView positionHint;
    public TextView pushType;
    public TextView messageType;

    // 设置当前百分数
    public StepperInputView percentInput;
    public TextView seekLeftText;
    public TextView seekRightText;
    /**
     * Holds one listener at a time. It fires on percent text changes and on position taps, but not
     * on push or message taps.
     */
    public ChangeListener changeListener = null;

    public Context context;
    public String defaultText = StringResolver.resolve("", "");

    public CompetitiveOffer(Context context) {
        super(context);
        this.context = context;
    }

    public CompetitiveOffer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CompetitiveOffer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public SeekBar seekBar;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.seekLeftText = (TextView) findViewById(R.id.offset_seek_left);
        this.seekRightText = (TextView) findViewById(R.id.offset_seek_right);
        this.positionType2 = (TextView) findViewById(R.id.warning_position_type2);
        this.positionType1 = (TextView) findViewById(R.id.warning_position_type1);
        this.positionHint = (TextView) findViewById(R.id.tv_position_hint);
        this.percentInput = (StepperInputView) findViewById(R.id.morder_input_percent);
        this.seekBar = (SeekBar) findViewById(R.id.offset_seek);
        this.pushType = (TextView) findViewById(R.id.warn_type_push);
        this.messageType = (TextView) findViewById(R.id.warn_type_message);
        pushType.setOnClickListener(this);
        messageType.setOnClickListener(this);
        this.positionType2.setOnClickListener(this);
        this.positionType1.setOnClickListener(this);
        positionType1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
        positionType2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio, 0, 0, 0);
        // The step of 1, the max of 100 and zero decimals together limit the field to whole
        // percents up to 100.
        percentInput.setDefalutValue(StringResolver.resolve("", ""));
        percentInput.setMinSteps(1.0);
        percentInput.setMax(100.0);
        percentInput.setDecimalDigits(0);
        percentInput.setAfterTextChangedListener(new NumericInput.AfterTextChangedListener() {

            @Override
            public void afterTextChanged(EditText editText, Editable editable) {
                if (changeListener != null) {
                    changeListener.onChanged();
                }
            }

        });
        percentInput.getNumericInput().setEncodeHint(R.string.input);
        percentInput.setIsWarnEdittext(true);
        // The listener returns false, so it never consumes touches. Because the bar is also
        // disabled, it only shows values pushed through setWarnPercent.
        seekBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        seekBar.setEnabled(false);
        // Starts with push checked and message unchecked, so getNoticType returns 1 until the user
        // changes it.
        setSelectNotic(1);
    }

    /**
     * Does nothing before inflation, when seekBar is still null. The right label shows the
     * remainder, so 30 gives 30 on the left and 70 on the right; this assumes a percent between 0
     * and 100.
     */
    public void setWarnPercent(int percent){
        if(seekBar != null){
            seekBar.setProgress(percent);
            seekLeftText.setText(percent+StringResolver.resolve("", "")+ResUtils.getString(R.string.more_driction));
            seekRightText.setText((100-percent)+StringResolver.resolve("", "")+ResUtils.getString(R.string.empty_driction));
        }
    }

    @Override
    public void onClick(View v) {
        // Drops a tap that ClickHelper judges too close to the previous one, so the listener is
        // not fired twice.
        if (ClickHelper.isFastClick()) {
            return;
        }
        int i = v.getId();
        // Tapping type1 calls selectPosition2, which draws type1 as checked and stores 2. Tapping
        // type2 does the reverse and stores 1.
        if (i == R.id.warning_position_type1) {
            selectPosition2();
            if (changeListener != null) {
                changeListener.onChanged();
            }
        } else if (i == R.id.warning_position_type2) {
            selectPosition1();
            if (changeListener != null) {
                changeListener.onChanged();
            }
        } else if (i == R.id.warn_type_push) {
            // A checked option is unchecked only while the other one is checked. This keeps at
            // least one channel selected at all times.
            if(!pushType.isSelected()){
                setOptionChecked(pushType,true);
            }else if (messageType.isSelected()){
                setOptionChecked(pushType,false);
            }
        } else if (i == R.id.warn_type_message) {
            if(!messageType.isSelected()){
                setOptionChecked(messageType,true);
            }else if (pushType.isSelected()){
                setOptionChecked(messageType,false);
            }
        }
    }
    // 1 推送 2 短信 3 推送+短信
    public int getNoticType(){
        if(pushType.isSelected() && messageType.isSelected()){
            return 3;
        }else if(pushType.isSelected()){
            return 1;
        }else if(messageType.isSelected()){
            return 2;
        }
        return 1;
    }

    /**
     * 选择发送类型
     * @param type 1 推送 2 短信 3 推送+短信
     */
    public void setSelectNotic(int type){
        if(type == 1){
            setOptionChecked(pushType,true);
            setOptionChecked(messageType,false);
        }else if(type == 2){
            setOptionChecked(messageType,true);
            setOptionChecked(pushType,false);
        }else if(type == 3){
            setOptionChecked(messageType,true);
            setOptionChecked(pushType,true);
        }
    }

    /**
     * getNoticType and onClick read the selected state; the drawable is only its visual mark.
     */
    public final void setOptionChecked(TextView text, boolean isSelect) {
        if (isSelect) {
            text.setSelected(true);
            text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_check, 0, 0, 0);
        } else {
            text.setSelected(false);
            text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_uncheck, 0, 0, 0);
        }
    }

    public void selectPosition1() {
        positionType2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
        positionType1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio, 0, 0, 0);
        selectedPosition = 1;
    }

    public void selectPosition2() {
        positionType1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
        positionType2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio, 0, 0, 0);
        selectedPosition = 2;
    }

    /**
     * Returns the raw text of the input. Before inflation, when percentInput is null, it returns
     * the fallback string instead.
     */
    public String getPoint() {
        if (percentInput != null) {
            return percentInput.getEditValue();
        }
        return StringResolver.resolve("", "");
    }

    public void setPoint(String point) {
        if (percentInput != null) {
            percentInput.setText(point);
        }
    }

    public interface ChangeListener {
        void onChanged();
    }

    /**
     * Replaces any earlier listener. Passing null stops the callbacks, since every call site
     * checks for null first.
     */
    public void setAfterTextChangedListener(ChangeListener listener) {
        this.changeListener = listener;
    }

}
