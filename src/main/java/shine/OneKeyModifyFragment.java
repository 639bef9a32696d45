/*
 * Screen for changing the win (take-profit) and loss (stop-loss) levels of one open position.
 * setArguments reads the product and position ids, loads the position, quote and order records
 * from the shared stores, and closes the screen when they are incomplete. showProductInfo fills
 * the header and primes bottomView, which owns both inputs, their ranges and validation. Text,
 * quote and reload events are posted to uiHandler, which redraws prices there. checkBeforeSubmit
 * checks the inputs and that the position still exists, then submit sends the new prices with the
 * order number kept in orderDesc.
 */
package shine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import consciousness.poetry.confident.ProfitLossView;

import especially.barrel.knock.SafetyAccompanyActivity;

import hyh.ph.bn.R;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import suffer.ResUtils;

import traffic.soldier.everything.psychological.ValuableForward;

public class OneKeyModifyFragment extends article.BaseOrderFragment {

	/**
	 * Most input, range and validation work in this class is delegated to this view.
	 */
	public ProfitLossView bottomView;
	public TextView productNameView;
	public TextView tradeOrderIdView;
	/**
	 * 入市价类型
	 */
	public TextView expirePriceView;
	/**
	 * 入市点类型
	 */
	public TextView expirePointView;
	/**
	 * 统一输入框更改监听
	 */
	public final ValuableForward.NuclearGreatest mTextWatcher = new ValuableForward.NuclearGreatest() {

		@Override
		public void ventrodorsal(EditText v, Editable s) {
			// The handler is null after onDestroy, so late text events skip the refresh. Removing
			// before sending keeps at most one pending update message.
			if (uiHandler != null) {
				uiHandler.removeMessages(UPDATE_MARD_INFO);
				uiHandler.sendEmptyMessage(UPDATE_MARD_INFO);
			}
			updateConfirmEnabled();
		}
	};

	/* 用于正在获取聚焦的输入框 */
	public int focusedField = 0;

	public String shortName;
	public String label = newly.StringCipher.decode("", "");
	/**
	 * 委托单编号
	 */
	public String orderDesc = "";
	/**
	 * REFRESH_BUY_DATA only redraws prices. UPDATE_MARD_INFO also clears loading and re-runs
	 * validation.
	 */
	private static final int REFRESH_BUY_DATA = 5002;
	private static final int UPDATE_MARD_INFO = 5006;
	public demonstration.OrderInfo orderInfo;
	/**
	 * The no-argument Handler is bound to the looper of the thread that creates the fragment, so
	 * bottomView is updated from that thread.
	 */
	@SuppressLint("HandlerLeak")
	public Handler uiHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case REFRESH_BUY_DATA:
					bottomView.refreshPrice(tradeModel,
							productCode, quoteConfig);
					break;
				case UPDATE_MARD_INFO:
					bottomView.refreshPrice(tradeModel,
							productCode, quoteConfig);
					// setLoading is empty in this class, so this call has an effect only in a
					// subclass that overrides it.
					setLoading(false);
					refreshConfirm(OneKeyModifyFragment.this);
					break;
			}
		}
	};

	public highly.CommonDialog confirmDialog;

	@Override
	public void reload() {
		super.reload();
		bindProductInfo();
		if (uiHandler != null) {
			uiHandler.removeMessages(REFRESH_BUY_DATA);
			uiHandler.sendEmptyMessage(REFRESH_BUY_DATA);
		}
	}

	/**
	 * Fills productRecord, quoteRecord and orderInfo for productId and positionId. When the order
	 * record exists, it stores the order number in orderDesc and copies two of the record's fields
	 * into productRecord.
	 */
	public final void loadOrderInfo() {
		//产品
		productRecord = highway.PositionStore.getInstance().findPosition(
				productId, positionId)
				.get();
		quoteRecord = highway.ProductRepository
				.getInstance().getQuote(productId);
		orderInfo = new demonstration.OrderInfo();
		orderInfo.setData(highway.ProductRepository
				.getInstance().getOrder(productId, positionId));
		if(orderInfo!=null&&orderInfo.record!=null){
			orderDesc = orderInfo.record.getString(newly.StringCipher.decode("", ""));
			productRecord.put(
					newly.StringCipher.decode("", ""),
					orderInfo.record
							.getString(newly.StringCipher.decode("", "")));
			productRecord.put(
					newly.StringCipher.decode("", ""),
					orderInfo.record
							.getString(newly.StringCipher.decode("", "")));
		}
		bindProductInfo();
	}

	/**
	 * The dialog is built once and cached. Its button sets result code 120 and finishes the order
	 * activity. If ActivityStack has no current activity, nothing is built or shown, and a later
	 * call tries again.
	 */
	public void showConfirmDialog() {
		if (confirmDialog == null) {
			String mTitle = ResUtils.getString(R.string.tips_title_onekey_empty);
			highly.CommonDialog.Builder mBuilder = new highly.CommonDialog.Builder();
			mBuilder.setTitle(ResUtils.getString(R.string.dialog_title1));
			mBuilder.setMessage(mTitle);
			mBuilder.setPositiveText(ResUtils.getString(R.string.order_result_to_ok));
			point.BaseActivity dialogFragment = (point.BaseActivity) util.ActivityStack.getInstance()
					.currentActivity();
			if (dialogFragment != null) {
				confirmDialog = mBuilder.create(dialogFragment);
				confirmDialog.setOnButtonClickListener(new department.OnButtonClickListener() {
					@Override
					public void onButtonClick(int dialogType) {
						orderActivity.setResult(120);
						orderActivity.finish();
					}
				});
			}
		}
		if (confirmDialog != null) {
			confirmDialog.show();
		}
	}

	@Override
	public boolean checkBeforeSubmit() {
		storm.JetSelf.ventrodorsal().munich(
				newly.StringCipher.decode("", ""), false, true);
		bottomView.commitInput();
		if (updateConfirmEnabled()) {//表示有错误
			return false;
		} else if (highway.PositionStore.getInstance().findPosition(
				productId, positionId) == null) {
			showConfirmDialog();
			return false;
		} else if (!ally.JetSelf.ventrodorsal(
				getActivity(), productRecord.getInt(newly.StringCipher.decode("", "")),
				productRecord.getInt(newly.StringCipher.decode("", "")), false)) {
			return false;
		}
		return true;
	}

	@Override
	public void initViews() {
		super.initViews();
		productNameView = (TextView) rootView.findViewById(R.id.proNameView);
		tradeOrderIdView = (TextView) rootView
				.findViewById(R.id.trade_order_id);
		bottomView = (ProfitLossView) rootView.findViewById(R.id.bottom_view);
		expirePriceView = (TextView) rootView.findViewById(R.id.morder_title_expire_price);
		expirePointView = (TextView) rootView.findViewById(R.id.morder_title_expire_point);
		bottomView.setPriceTypeView(expirePriceView, expirePointView);
		confirmButton.setBackgroundResource(R.drawable.common_big_btn_bg);
		// Account type 1 gets the real-account label and any other type gets the demo label.
		// refreshButton repeats the same choice.
		if (highly.AccountState.getInstance().getAccountType() == 1) {
			confirmButton.setText(ResUtils
					.getFormatted(R.string.order_btn_real,
							ResUtils
									.getString(R.string.order_result_confirm)));
		} else {
			confirmButton.setText(ResUtils
					.getFormatted(R.string.order_btn_demo,
							ResUtils
									.getString(R.string.order_result_confirm)));
		}
		bottomView.setFocusChange(this);
		bottomView.setErrorCheckLisenter(new ProfitLossView.OnErrorCheckListener() {

			@Override
			public void onErrorCheck() {
				refreshConfirm(OneKeyModifyFragment.this);
			}
		});
		// A fresh trade model is required here, because onQuoteUpdate refreshes the panel only
		// once tradeModel is set.
		tradeModel = new approval.JetSelf();
		operateType = 14;
		bottomView.setFromType(ProfitLossView.FromType.MODIFY);
	}

	@Override
	public void onQuoteUpdate(father.JetSelf data) {
		super.onQuoteUpdate(data);
		// Null data and quotes for other products are ignored. A matching quote replaces
		// quoteRecord before the panel is recomputed.
		if (data != null && productId == data.getInt(newly.StringCipher.decode("", ""))) {
			quoteRecord = data;
			if (tradeModel != null) {
				// 刷新panel
				ally.JetSelf.hulda(quoteRecord,
						quoteConfig, tradeModel,
						productRecord.getInt(newly.StringCipher.decode("", "")));
				if (uiHandler != null) {
					uiHandler.removeMessages(UPDATE_MARD_INFO);
					uiHandler.sendEmptyMessage(UPDATE_MARD_INFO);
				}
			}
		}
	}

	@Override
	public void showProductInfo() {
		productName = highway.ProductRepository.getInstance()
				.getProductName(productRecord);
		shortName = highway.ProductRepository.getInstance().getShortName(productRecord);
		if (TextUtils.isEmpty(shortName)) {
			shortName = highway.ProductRepository.getInstance().getShortName(quoteRecord);
		}
		productCode = productRecord
				.getString(newly.StringCipher.decode("", ""));
		//设置持仓单的，基础数据，简称，产品名称，
		productNameView.setText(productName);
		// Builds the display form of the order number with three string replacements. orderDesc
		// itself stays unchanged for submit.
		String orderid = orderDesc.replace(newly.StringCipher.decode("", ""),
				newly.StringCipher.decode("", "")).replace(
                newly.StringCipher.decode("", ""),
                newly.StringCipher.decode("", ""));
		orderid = orderid.replace(newly.StringCipher.decode("", ""),
				newly.StringCipher.decode("", ""));
		tradeOrderIdView.setText(orderid);
		// Removes any compound drawables and click handling, so the order number shows as plain,
		// inert text.
		tradeOrderIdView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		tradeOrderIdView.setClickable(false);
		ally.JetSelf.hulda(quoteRecord, quoteConfig,
				tradeModel,
				productRecord.getInt(newly.StringCipher.decode("", "")));
		bottomView.setDefaultLoss(productId);
		bottomView.setProductInfo(tradeModel, productCode,
				quoteConfig,
				productRecord.getString(newly.StringCipher.decode("", "")));
		// Loading turns on here, and the next UPDATE_MARD_INFO message turns it off again.
		setLoading(true);
		showTradeRangePicker();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_onekey_modify_market;
	}

	public void setLoading(boolean loading) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null checks on uiHandler elsewhere rely on this to drop events that arrive after
		// destruction.
		uiHandler.removeCallbacksAndMessages(null);
		uiHandler = null;
		if(bottomView!=null){
			bottomView.release();
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Focus on any other view leaves focusedField unchanged, so the range picker keeps the
		// last win or loss choice.
		bottomView.onInputFocusChange(v, hasFocus);
		updateConfirmEnabled();
		// 3：止盈输入框，4：止损输入框
		if (v == bottomView.getWinInput()) {
			focusedField = 3;
		} else if (v == bottomView.getLossInput()) {
			focusedField = 4;
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Errors are shown only while visible, so validation runs again when the fragment
		// reappears.
		if (!hidden) {
			updateConfirmEnabled();
		}
	}

	@Override
	public void refreshButton() {
		super.refreshButton();
		if (highly.AccountState.getInstance().getAccountType() == 1) {
			confirmButton.setText(ResUtils
					.getFormatted(R.string.order_btn_real,
							ResUtils
									.getString(R.string.order_result_confirm)));
		} else {
			confirmButton.setText(ResUtils
					.getFormatted(R.string.order_btn_demo,
							ResUtils
									.getString(R.string.order_result_confirm)));
		}
	}

	@Override
	public void setArguments(Bundle bundle) {
		super.setArguments(bundle);
		if (bundle != null) {
			productId = bundle
					.getInt(newly.StringCipher.decode("", ""));
			positionId = bundle
					.getInt(newly.StringCipher.decode("", ""));
			loadOrderInfo();
			if (productRecord == null
					|| productId == 0
					|| quoteConfig == null) {
				try {
					if (getActivity()!=null) {
						getActivity().finish();
					}else {
						util.ActivityStack.getInstance().currentActivity()
								.finish();
					}
				} catch (Exception e) {
					SafetyAccompanyActivity f = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class
							.getSimpleName() + PossibilityIdentification.mainNum);
					if (f != null) {
						f.handleNotice(newly.StringCipher.decode("", ""), newly.StringCipher.decode("", ""));
					}
					util.ActivityStack.getInstance().finishActivity(SafetyAccompanyActivity.class
							.getSimpleName());
				}
			}
		}
	}

	@Override
	public void submit() {
		refreshButton();
		String loss = bottomView.getLossPrice();
		String win = bottomView.getWinPrice();
		String pointLoss = bottomView.getLossPoint();
		String pointWin = bottomView.getWinPoint();
		// needConfirm is cleared before anything is sent.
		orderActivity.needConfirm = false;
		// A non-empty point value that passes the suffix test gets a string appended before
		// savePoints stores both values for this product.
		if (!TextUtils.isEmpty(pointLoss)
				&& pointLoss.endsWith(newly.StringCipher.decode("", ""))) {
			pointLoss += newly.StringCipher.decode("", "");
		}
		if (!TextUtils.isEmpty(pointWin)
				&& pointWin.endsWith(newly.StringCipher.decode("", ""))) {
			pointWin += newly.StringCipher.decode("", "");
		}
		if(bottomView!=null){
			bottomView.savePoints(productId, pointLoss, pointWin);
		}
		// Only the loss and win prices are sent, not the point values, together with orderDesc and
		// both ids.
		highly.OrderRequests.modifyOrder(
				orderActivity, loss, win, orderDesc, productId, positionId);

	}

	/**
	 * 效验
	 */
	public final boolean updateConfirmEnabled() {
		// An empty string from checkInput means valid. Any other string is an error, so this
		// returns true on error. The message is shown only while the fragment is visible and
		// errorTip exists.
		String error = bottomView.checkInput();
		if (isVisible()) {
            if (errorTip!= null) {
                errorTip.showError(error);
            }
		}
		return !"".equals(error);
	}

	/**
	 * 提交按钮是否可用
	 */
	public static boolean refreshConfirm(OneKeyModifyFragment onkeyfragment) {
		// Used by the handler and the error-check listener. Like updateConfirmEnabled, it returns
		// true when the inputs have an error.
		return onkeyfragment.updateConfirmEnabled();
	}

    /**
     * 报价显示
     */
	@Override
	public void onQuote(int ask, int bid, father.JetSelf time) {

	}

	/**
	 * 根据当前聚焦的输入框显示可设置的取值范围
	 */
	public final void showTradeRangePicker() {
		// When the keyboard shows, the focused input's range goes to ally.JetSelf.shammy, with
		// that input's anchor view. It uses the point bounds when point type is on, and the win or
		// loss price bounds otherwise. The switch reads the focusedField field, not the listener's
		// focusField argument.
		game.KeyboardHelper.observe(getActivity(), new game.KeyboardHelper.Listener() {

					@Override
					public void onShown(int focusField) {
						switch (focusedField) {
							case 3:
								ally.JetSelf.shammy(
										false,
										bottomView
												.getPointType() ?
										bottomView.getTradeRangeModel().minPoint
												: bottomView.getTradeRangeModel().minWinPrice,
										bottomView.getPointType() ?
										bottomView.getTradeRangeModel().maxPoint
												: bottomView.getTradeRangeModel().maxWinPrice,
										bottomView.winAnchor);
								break;
							case 4:
								ally.JetSelf.shammy(
										false,
										bottomView
												.getPointType() ?
										bottomView.getTradeRangeModel().minPoint
												: bottomView.getTradeRangeModel().minLossPrice,
										bottomView.getPointType() ?
										bottomView.getTradeRangeModel().maxPoint
												: bottomView.getTradeRangeModel().maxLossPrice,
										bottomView.lossAnchor);
								break;
							// With no win or loss focus recorded yet (0), no range is shown.
							default:
								break;
						}
					}

					@Override
					public void onHidden(int focusField) {
					}
				});
	}

}
