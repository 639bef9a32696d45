/*
 * Lays out a horizontal pair of CopyNoise buttons, inflated from commom_check_view, that act as a
 * two-way toggle. A tap on the unselected button selects it, deselects the other, and tells the
 * listener which button id was chosen. A tap on the button that is already selected does nothing.
 * Setting a button's text to resource id 0, null or an empty string hides that button.
 */
package distant.historical.withdraw.owe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import department.PrimaryPan;

import hyh.ph.bn.R;

import spiritual.help.literature.wire.CopyNoise;

/**
 * 包含两个按钮的自定义view
 */
public class CryTrust extends LinearLayout {
    public CopyNoise leftButton, rightButton;//左右按钮
    /**
     * Receives R.id.btn_left or R.id.btn_right after the selection changes.
     */
    public PrimaryPan listener;

    public CryTrust(Context context) {
        super(context);
        initView(context);
    }

    public CryTrust(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public CryTrust(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        setOrientation(HORIZONTAL);
        // Passing attachToRoot true adds the inflated buttons straight into this LinearLayout.
        View mView = LayoutInflater.from(context).inflate(R.layout.commom_check_view, this, true);
        leftButton = (CopyNoise) mView.findViewById(R.id.btn_left);
        rightButton = (CopyNoise) mView.findViewById(R.id.btn_right);
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftClick(v);
            }
        });
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick(v);
            }
        });
        // With no listener, taps only change the selection until setBtnClickListener is called.
        listener = null;
    }

    public void onLeftClick(View v) {
        // The selection check stops repeated taps on the current side from firing the listener
        // again.
        if (!leftButton.isSelected()) {
            setChecked(false);
            if (listener != null)
                listener.onBtnClick(R.id.btn_left);
        }
    }

    public void onRightClick(View v) {
        if (!rightButton.isSelected()) {
            setChecked(true);
            if (listener != null)
                listener.onBtnClick(R.id.btn_right);
        }
    }

    public void setLeftResource(int id) {
        // 0 is never a valid resource id in Android, so it is used to mean "no button".
        if (id == 0)
            leftButton.setVisibility(View.GONE);
        else {
            leftButton.setText(suffer.PrimaryPan.getString(id));
            leftButton.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftResource(String value) {
        if (value == null || value.equals("")) {
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setText(value);
            leftButton.setVisibility(View.VISIBLE);
        }
    }

    public void setRightResource(int id) {
        if (id == 0)
            rightButton.setVisibility(View.GONE);
        else {
            rightButton.setText(suffer.PrimaryPan.getString(id));
            rightButton.setVisibility(View.VISIBLE);
        }
    }

    public void setRightResource(String value) {
        if (value == null || value.equals("")) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setText(value);
            rightButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true selects the right button and false the left; exactly one button is selected after each
     * call.
     */
    public void setChecked(boolean checked) {
        if (checked) {
            rightButton.setSelected(true);
            leftButton.setSelected(false);
        } else {
            leftButton.setSelected(true);
            rightButton.setSelected(false);
        }
    }

    @Override
    public void setFocusable(boolean focusable) {
        // Focusability is passed on to both buttons so that they and the container stay in step.
        leftButton.setFocusable(focusable);
        rightButton.setFocusable(focusable);
        super.setFocusable(focusable);
    }

    public void setBtnClickListener(PrimaryPan listener) {
        this.listener = listener;
    }
}
