/*
 * A two-tab title bar. init inflates the layout into this horizontal LinearLayout, wires both tab
 * TextViews to onClick and selects the left tab. currentTab holds the selected tab's view id, and
 * setCurrentTab restyles both tabs from it. onClick switches tabs and reports the new id to
 * btnClickListener only when the selection changes. Other setters change tab text, visibility,
 * background and clickability.
 */
package consciousness.poetry.confident.thinking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import department.OnBtnClickListener;

import hyh.ph.bn.R;

import recognize.ClickHelper;

import suffer.ResUtils;

public class TitleTopTabView extends LinearLayout implements View.OnClickListener {

	public Context context;
	public TextView leftTab;
	public TextView rightTab;
	public OnBtnClickListener btnClickListener;
	public int currentTab;
	public RelativeLayout leftLayout;
	public RelativeLayout rightLayout;
	public TextView leftHotView;
	public TextView rightHotView;

	public TitleTopTabView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * init calls this during construction, so an override runs before any subclass fields are set.
	 */
	public int getLayoutId() {
			return R.layout.trade_title_top_tab;
	}

	public TitleTopTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TitleTopTabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Describe 初始化布局
	 */
	public final void init(Context context) {
		setOrientation(HORIZONTAL);
		this.context = context;
		// attachToRoot is true, so the inflated views become children of this layout, and the
		// returned view is this layout, which the findViewById calls below search.
		View view = LayoutInflater.from(context).inflate(getLayoutId(), this, true);

		leftTab = (TextView) view.findViewById(R.id.main_top_left_tab);
		leftLayout = (RelativeLayout) view.findViewById(R.id.rl_left);
		leftTab.setOnClickListener(this);
		leftTab.setSelected(true);

		rightTab = (TextView) view.findViewById(R.id.main_top_right_tab);
		rightLayout = (RelativeLayout) view.findViewById(R.id.rl_right);
		rightTab.setOnClickListener(this);

		leftHotView = (TextView) view.findViewById(R.id.left_hot_view);
		rightHotView = (TextView) view.findViewById(R.id.right_hot_view);
		// Both badges start hidden, and setCurrentTab hides them again on every switch.
		leftHotView.setVisibility(View.GONE);
		rightHotView.setVisibility(View.GONE);

		btnClickListener = null;
		currentTab = R.id.main_top_left_tab;
		// Applies the left-tab styling at once, so the first look matches currentTab.
		setCurrentTab(currentTab);
	}

	@Override
	public void onClick(View v) {
		// Clicks that ClickHelper reports as too fast are dropped before any state changes.
		if(ClickHelper.isFastClick()){
			return;
		}
		if (v == leftTab) {
			// Clicking the tab that is already selected does nothing, so the listener hears only
			// real changes. With no listener set, the tab still switches.
			if (currentTab != R.id.main_top_left_tab) {
				setCurrentTab(R.id.main_top_left_tab);
				if (btnClickListener != null) {
					btnClickListener.onBtnClick(R.id.main_top_left_tab);
				}
			}
		} else if (v == rightTab) {
			if (currentTab != R.id.main_top_right_tab) {
				setCurrentTab(R.id.main_top_right_tab);
				if (btnClickListener != null) {
					btnClickListener.onBtnClick(R.id.main_top_right_tab);
				}
			}
		}
	}

	public void setBg() {
		leftTab.setBackgroundResource(R.drawable.main_top_tab_left_bg);
		rightTab.setBackgroundResource(R.drawable.main_top_tab_right_bg);
		leftTab.setClickable(true);
		rightTab.setClickable(true);
	}

	/**
	 * Also makes both tabs unclickable; setBg restores the backgrounds and clickability.
	 */
	public void setBgTransparent() {
		leftTab.setBackgroundColor(getResources().getColor(R.color.transparent));
		rightTab.setBackgroundColor(getResources().getColor(R.color.transparent));
		leftTab.setClickable(false);
		rightTab.setClickable(false);
	}

	@Override
	public void setFocusable(boolean focusable) {
		leftTab.setFocusable(focusable);
		rightTab.setFocusable(focusable);
		super.setFocusable(focusable);
	}

	public void setLeftResource(int resId) {
		// An id of 0 hides the whole left container, while the String overload hides only the
		// TextView. A later non-zero id makes the text visible but leaves a container hidden this
		// way still gone.
		if (resId == 0) {
			leftLayout.setVisibility(View.GONE);
		} else {
			leftTab.setText(ResUtils.getString(resId));
			leftTab.setVisibility(View.VISIBLE);
		}
	}

	public void setRightResource(int resId) {
		if (resId == 0) {
			rightLayout.setVisibility(View.GONE);
		} else {
			rightTab.setText(ResUtils.getString(resId));
			rightTab.setVisibility(View.VISIBLE);
		}
	}

	public void setLeftResource(String left) {
		if (left == null || left.equals("")) {
			leftTab.setVisibility(View.GONE);
		} else {
			leftTab.setText(left);
			leftTab.setVisibility(View.VISIBLE);
		}
	}

	public void setRightResource(String right) {
		if (right == null || right.equals("")) {
			rightTab.setVisibility(View.GONE);
		} else {
			rightTab.setText(right);
			rightTab.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * An id other than the two tab ids is stored but changes no styling. The selected tab turns
	 * bold with color_k, the other turns plain with color_c, and both get size 16 in setTextSize's
	 * default sp unit.
	 */
	public void setCurrentTab(int tab) {
		this.currentTab = tab;
		if (currentTab == R.id.main_top_left_tab) {
			leftTab.setSelected(true);
			rightTab.setSelected(false);
			leftTab.getPaint().setFakeBoldText(true);
			leftTab.setTextSize(16);
			leftTab.setTextColor(this.getResources().getColor(R.color.color_k));

			rightTab.getPaint().setFakeBoldText(false);
			rightTab.setTextSize(16);
			rightTab.setTextColor(this.getResources().getColor(R.color.color_c));
			leftHotView.setVisibility(View.GONE);
			rightHotView.setVisibility(View.GONE);
		} else if (currentTab == R.id.main_top_right_tab) {
			rightTab.setSelected(true);
			leftTab.setSelected(false);
			rightTab.getPaint().setFakeBoldText(true);
			rightTab.setTextSize(16);
			rightTab.setTextColor(this.getResources().getColor(R.color.color_k));

			leftTab.getPaint().setFakeBoldText(false);
			leftTab.setTextSize(16);
			leftTab.setTextColor(this.getResources().getColor(R.color.color_c));
			rightHotView.setVisibility(View.GONE);
			leftHotView.setVisibility(View.GONE);
		}
	}

	public void setBtnClickListener(OnBtnClickListener btnClickListener) {
		this.btnClickListener = btnClickListener;
	}

	/** For callers whose listener is another of the click listeners (department.PrimaryPan). */
	public void setBtnClickListener(final department.PrimaryPan listener) {
		setBtnClickListener(new OnBtnClickListener() {
			@Override
			public void onBtnClick(int id) {
				listener.ventrodorsal(id);
			}
		});
	}

	/**
	 * Same as setCurrentTab: restyles the tabs without notifying the listener.
	 */
	public void select(int tab) {
		setCurrentTab(tab);
	}
}
