/*
 * Shows a small popup with two text entries below an anchor view, and reports a tap on either one
 * to the choose listener as index 0 or 1. The constructor stores the background resource, which
 * initContentView later applies to the inflated content.
 */
package shake;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import hyh.ph.bn.R;

import wood.CompatUtils;

public class ChoicePopup extends sell.BasePopup implements View.OnClickListener {
	public int backgroundRes;

	public ChoicePopup(Activity activity, View parent, int backgroundRes,
                       typical.OnChooseListener l) {
		this.backgroundRes = backgroundRes;

		init(activity, parent, R.layout.dialog_text, l);
		// Wrap-content size and a transparent background let the layout and the stored background
		// resource set the popup's size and look.
		popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(CompatUtils.getDrawable(activity,
				R.color.transparent));
		popupWindow.setTouchable(true);
		// The interceptor returns false, so no touch is consumed here and each goes on to the
		// popup's own handling.
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
	}

	@Override
	public void initContentView(View contentView) {
		contentView.setBackgroundResource(backgroundRes);
		TextView mTextlayout1 = (TextView) contentView
				.findViewById(R.id.mTextlayout1);
		TextView mTextlayout2 = (TextView) contentView
				.findViewById(R.id.mTextlayout2);
		mTextlayout1.setOnClickListener(this);
		mTextlayout2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Only these two views report a choice, and the second argument is always null.
		if (id == R.id.mTextlayout1) {
			listener.onChoose(0, null);
		} else if (id == R.id.mTextlayout2) {
			listener.onChoose(1, null);
		}
	}

	public void show(View parent) {
		// An already visible popup is left as it is, so repeated calls do not stack windows. A
		// finishing activity is skipped.
		if (isShowing()) {
			return;
		}
		if (!activity.isFinishing()) {
			// The horizontal offset comes from DisplayHelper for the current top activity. The
			// vertical offset of -30 pixels lifts the popup up over the anchor's bottom edge.
			popupWindow
					.showAsDropDown(parent, cultural.DisplayHelper
							.getInstance().getOffsetX(util.ActivityStack
									.getInstance().currentActivity()), -30);
		}
	}
}
