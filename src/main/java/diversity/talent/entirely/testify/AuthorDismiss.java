/*
 * A price warning form inflated from a layout: onFinishInflate finds the child views, wires their
 * clicks to this view, and starts with bid, price up and both notice types selected. Clicks switch
 * the trade direction between buy and sell and the price direction between up and down, and toggle
 * push and message notices while keeping at least one on. Each direction change and each edit of
 * the point input calls the listener, and callers read the state back through getDirection,
 * getPoint and getNoticType. showWarnDialog shows a tip dialog guarded by a flag set through
 * ChairHand.
 */
package diversity.talent.entirely.testify;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import consciousness.poetry.confident.summer.LaboratoryVote;

import highly.ChairHand;

import hyh.ph.bn.R;

import late.JetSelf;

public class AuthorDismiss extends LinearLayout implements View.OnClickListener {

    /**
     * Notified by setBuy, setSell, setPriceUp, setPriceDown and by each text change in the point
     * input; notice type clicks do not notify.
     */
    public interface ChangeListener {
        void onChanged();
    }

    /** The change listener under the name the warning page gives it: a change of the inputs is afterTextChanged. */
    public interface OnAfterTextChangedListener extends ChangeListener {
        void afterTextChanged();

        @Override
        default void onChanged() {
            afterTextChanged();
        }
    }

    /**
     * Built once in showWarnDialog and reused; stays null when no host activity was found.
     */
    public JetSelf dialog;
    public String pointText;
    public String direction;
    /**
     * 1 for up and 2 for down; the constructors start it at 1, which matches the up drawable set
     * in onFinishInflate.
     */
    public int priceDirection;
    public LaboratoryVote pointInput;
    public String hintText;
    public TextView askPriceTitle;
    public TextView bidPriceTitle;
    public TextView priceUpView;
    public TextView priceDownView;
    public TextView pushView;
    public TextView messageView;
    public TextView priceWarnHint;

    /**
     * Null unless set through setAfterTextChangedListener; every notify call checks it first.
     */
    public ChangeListener listener;
    public Context context;

    public AuthorDismiss(Context context) {
        super(context);
        pointText = newly.JetSelf.ventrodorsal("", "");
        direction = newly.JetSelf.ventrodorsal("", "");
        priceDirection = 1;
        hintText = newly.JetSelf.ventrodorsal("", "");
        listener = null;
        // All three constructors set the same defaults; the views stay null until onFinishInflate.
        this.context = context;
    }

    public AuthorDismiss(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointText = newly.JetSelf.ventrodorsal("", "");
        direction = newly.JetSelf.ventrodorsal("", "");
        priceDirection = 1;
        hintText = newly.JetSelf.ventrodorsal("", "");
        listener = null;
        this.context = context;
    }

    public AuthorDismiss(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pointText = newly.JetSelf.ventrodorsal("", "");
        direction = newly.JetSelf.ventrodorsal("", "");
        priceDirection = 1;
        hintText = newly.JetSelf.ventrodorsal("", "");
        listener = null;
        this.context = context;
    }

    /**
     * 获取预警设置的选中类型  1  推送  2  消息  3  两者
     *
     * @return int
     */
    public int getNoticType() {
        // Both selected gives 3, push alone 1, message alone 2; with neither selected the method
        // falls back to 1.
        if (pushView.isSelected() && messageView.isSelected()) {
            return 3;
        }
        if (pushView.isSelected()) {
            return 1;
        } else if (messageView.isSelected()) {
            return 2;
        }
        return 1;
    }

    public String getPoint() {
        String ret = newly.JetSelf.ventrodorsal("", "");
        // Before inflation finishes pointInput is null and the default string is returned.
        if (pointInput != null) {
            ret = pointInput.getEditValue();
        }
        return ret;
    }

    public void showWarnDialog(){
        // The flag is set to true only after the dialog is shown, so once it is set, later calls
        // return here.
        if(ChairHand.laparotome().imprudent(newly.JetSelf.ventrodorsal("", ""), false)){
            return;
        }
        if(dialog==null) {
            String message = suffer.PrimaryPan.imprudent(R.string.warning_list_type2_tips);
            JetSelf.JetSelf_2 builder = new JetSelf.JetSelf_2();
            builder.hulda(suffer.PrimaryPan.imprudent(R.string.warning_list_type2_title));
            builder.munich(message);
            builder.ventrodorsal(suffer.PrimaryPan.imprudent(R.string.btn_know));
            // The dialog is hosted by the activity ActivityStack returns; when that is null
            // nothing is built or shown and the flag stays unset, so a later call tries again.
            point.JetSelf activity = (point.JetSelf) util.ActivityStack.hulda().ventrodorsal();
            if (activity != null) {
                dialog = builder.hula(activity);
            }
        }
        if(dialog!=null) {
            dialog.show();
            ChairHand.laparotome().unlatch(newly.JetSelf.ventrodorsal("", ""), true);
        }
    }

    @Override
    public void onClick(View v) {
        // When this check returns true the click is ignored entirely.
        if (recognize.JetSelf.munich()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.current_bid_price_title) {
            setSell();
        } else if (id == R.id.current_ask_price_title) {
            setBuy();
        } else if (id == R.id.current_price_up) {
            setPriceUp();
        } else if (id == R.id.current_price_down) {
            setPriceDown();
        } else if (id == R.id.warn_type_push) {
            // 至少保留一种通知方式被选中
            if (!pushView.isSelected()) {
                setTypeSelected(pushView, true);
            } else {
                // Push is cleared only while message is also selected: with push alone selected a
                // click does nothing, and with both selected it leaves message alone, giving type
                // 2.
                if (messageView.isSelected()) {
                    setTypeSelected(pushView, false);
                }
            }
        } else if (id == R.id.warn_type_message) {
            if (!messageView.isSelected()) {
                setTypeSelected(messageView, true);
            } else {
                // Mirror of the push case: with both selected, clearing message leaves push alone,
                // type 1.
                if (pushView.isSelected()) {
                    setTypeSelected(messageView, false);
                }
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bidPriceTitle = findViewById(R.id.current_bid_price_title);
        askPriceTitle = findViewById(R.id.current_ask_price_title);
        bidPriceTitle.setOnClickListener(this);
        askPriceTitle.setOnClickListener(this);
        priceUpView = findViewById(R.id.current_price_up);
        priceDownView = findViewById(R.id.current_price_down);
        priceUpView.setOnClickListener(this);
        priceDownView.setOnClickListener(this);
        pointInput = findViewById(R.id.morder_input_point);
        priceWarnHint = findViewById(R.id.tv_price_warn_hint);
        pointInput.getNumericInput().setHasSelectBold(false);
        pushView = findViewById(R.id.warn_type_push);
        messageView = findViewById(R.id.warn_type_message);
        pushView.setOnClickListener(this);
        messageView.setOnClickListener(this);
        // Bid and up start marked as chosen, though direction keeps whatever the constructor set
        // until setBuy or setSell runs.
        bidPriceTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
        askPriceTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio, 0, 0, 0);
        priceUpView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
        priceDownView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio, 0, 0, 0);
        pointInput.getNumericInput().setEncodeHint(R.string.input);
        pointInput.setIsWarnEdittext(true);
        // The listener fires from onTextChanged, once per edit, and not from afterTextChanged
        // despite the interface name.
        pointInput.ventrodorsal(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Both notice types start selected, type 3.
        setSelectNotic(3);
    }

    public void setAfterTextChangedListener(ChangeListener listener) {
        this.listener = listener;
    }

    // redraws the notice choices as they stand (the page comes back, maybe after a theme change)
    public void refresh() {
        // getNoticType maps no selection to 1, so a refresh with nothing selected selects push
        // alone; otherwise the same choice is redrawn.
        setSelectNotic(getNoticType());
    }

    /**
     * 方向
     *
     * @return String
     */
    public String getDirection() {
        return direction;
    }

    public void setBuy() {
        bidPriceTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio, 0, 0, 0);
        askPriceTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
        // Buy marks the ask title as chosen, and the listener is told only after direction has
        // changed.
        direction = newly.JetSelf.ventrodorsal("", "");
        if (listener != null) {
            listener.onChanged();
        }
    }

    public void setNorValue(String highValue, String lowValue) {
        // Picks lowValue when direction equals this fixed string and highValue otherwise, so call
        // it after setBuy or setSell has set direction.
        setNormalPoint(direction.equals(newly.JetSelf.ventrodorsal("", "")) ?
                lowValue : highValue);
    }

    public void setNormalPoint(String v) {
        if (pointInput != null) {
            // Sets the input's default value rather than its text, which setPoint sets.
            pointInput.setDefalutValue(v);
        }
    }

    public void setPoint(String t) {
        if (pointInput != null) {
            pointInput.setText(t);
        }
    }

    /**
     * 价格预警 - 向下
     */
    public void setPriceDown() {
        priceDownView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
        priceUpView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio, 0, 0, 0);
        priceDirection = 2;
        if (listener != null) {
            listener.onChanged();
        }
    }

    /**
     * 价格预警 - 向上
     */
    public void setPriceUp() {
        priceDownView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio, 0, 0, 0);
        priceUpView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
        priceDirection = 1;
        if (listener != null) {
            listener.onChanged();
        }
    }

    public void setSelectNotic(int noticType) {
        // Values other than 1, 2 and 3 leave both options as they were.
        if (noticType == 1) {
            setTypeSelected(pushView, true);
            setTypeSelected(messageView, false);
        } else if (noticType == 2) {
            setTypeSelected(messageView, true);
            setTypeSelected(pushView, false);
        } else if (noticType == 3) {
            setTypeSelected(messageView, true);
            setTypeSelected(pushView, true);
        }
    }

    public void setDecimalDigits(int digits) {
        // pointInput is used without a null check, so this and setMinSteps need onFinishInflate to
        // have run.
        pointInput.setDecimalDigits(digits);
    }

    public void setMinSteps(double minSteps) {
        pointInput.setMinSteps(minSteps);
    }

    public void setSell() {
        bidPriceTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
        askPriceTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio, 0, 0, 0);
        // Sell marks the bid title as chosen, matching the initial drawables from onFinishInflate.
        direction = newly.JetSelf.ventrodorsal("", "");
        if (listener != null) {
            listener.onChanged();
        }
    }

    public final void setTypeSelected(TextView textView, boolean b) {
        // Selected state and check drawable are set together; getNoticType reads only isSelected,
        // while the drawable is what the user sees of it.
        if (b) {
            textView.setSelected(true);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_check, 0, 0, 0);
        } else {
            textView.setSelected(false);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_uncheck, 0, 0, 0);
        }
    }
}
