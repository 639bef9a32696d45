/*
 * Shows the outcome of a one-key order modification: initViews reads two int ids and three strings
 * from the launching Intent, and initData uses them to fill a header summary and build the
 * PositionListFragment. registerEvents subscribes to two Bundle events that mark matching list
 * children as changed and refresh their rows. The two paths share modifyCount, so the count handed
 * to updateChild is a running total across both. Every exit sets a result code first: 102 for the
 * back key, the title-bar left button and a non-empty set result, and 120 for the position button
 * and the empty-result dialog.
 */
package distant.plate.everyday.dependent;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import dramatically.wisdom.discussion.figure.OrderHeaderView;

import especially.barrel.knock.SafetyAccompanyActivity;

import hyh.ph.bn.R;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import record.PositionListFragment;

public class OneKeyModifyResultActivity extends point.BaseActivity {

	/**
	 * Both ids default to 0 when the Intent lacks the extra; they key the fragment and the
	 * MatchRegistry lookup in onClick.
	 */
	public int primaryId;
	public int secondaryId;
	public String headName;
	public String headCode;
	/**
	 * The "" default is replaced in initViews, and getStringExtra returns null when the extra is
	 * missing.
	 */
	public String extraData = "";
	/**
	 * Incremented by onItemModified and by the second event handler, so it counts changes from
	 * both event kinds.
	 */
	public int modifyCount = 0;

	public OrderHeaderView headView;
	public father.JetSelf headData;
	/**
	 * Only onItemModified appends here, and only these items feed the header total.
	 */
	public demonstration.RecordList modifiedItems;
	public highly.CommonDialog tipDialog;

	public String defaultTag = newly.StringCipher.decrypt("", "");
	public PositionListFragment orderList;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_onkey_modify_result;
	}

	@Override
	public void initViews() {
		// These reads must come before initData, which copies headName and headCode into the
		// header and passes the ids and strings to the fragment.
		pageFlag = true;

		Intent intent = getIntent();

		primaryId = intent.getIntExtra(newly.StringCipher.decrypt("", ""), 0);
		secondaryId = intent.getIntExtra(newly.StringCipher.decrypt("", ""), 0);
		headName = intent
				.getStringExtra(newly.StringCipher.decrypt("", ""));
		headCode = intent.getStringExtra(newly.StringCipher.decrypt("", ""));
		extraData = intent.getStringExtra(newly.StringCipher.decrypt("", ""));

		headView = (OrderHeaderView) findViewById(R.id.headViewLayout);

		findViewById(R.id.go_position_btn).setOnClickListener(this);
		findViewById(R.id.go_set_btn).setOnClickListener(this);

	}

	@Override
	public void initData() {
		// The header starts with the name, the code and a third string value; onItemModified later
		// overwrites one field with the computed total.
		headData = new father.JetSelf();
		headData.putString(newly.StringCipher.decrypt("",
				""), headName);
		headData.putString(newly.StringCipher.decrypt("",
				""), headCode);
		headData.putString(newly.StringCipher.decrypt("",
				""), newly.StringCipher.decrypt("", ""));

		modifiedItems = new demonstration.RecordList();

		if (headView != null) {
			headView.setTextTitle(
					suffer.ResUtils.getString(R.string.order_item_title_loss_new),
					suffer.ResUtils.getString(R.string.order_item_title_profit_new),
					suffer.ResUtils.getString(R.string.order_item_title_suc_lot));
			headView.bindOrder(headData);
		}

		titleBar
				.setAppTitle(R.string.order_app_title_modify);
		// 标题栏左侧按钮点击
		titleBar
				.setBtnClickListener(new department.OnButtonClickListener() {

					@Override
					public void onButtonClick(int position) {
						if (position == R.id.title_left_btn) {
							OneKeyModifyResultActivity.this.setResult(102);
							OneKeyModifyResultActivity.this.finish();
						}
					}

				});

		// orderList stays null until this line, and both event handlers return early while it is
		// null.
		orderList = PositionListFragment.newInstance(
				primaryId, secondaryId, headName, headCode, extraData);

		pageTag = newly.StringCipher.decrypt("", "");
		bindOrderList(orderList);
	}

	@Override
	public void registerEvents() {

		addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCipher.decrypt("",
						""), Bundle.class)
				.biform(administrator.JetSelf.ventrodorsal())
				.procuratorship(new fund.EventCallback<Bundle>() {

					@Override
					public void onEvent(Bundle data) {
						try {

							// Events arriving before initData has built orderList are dropped.
							if (data == null || null == orderList) {
								return;
							}

							storm.JetSelf.ventrodorsal()
									.munich(newly.StringCipher.decrypt("",
											""), false, true);
							int orderId = data.getInt(newly.StringCipher.decrypt("",
									""));
							father.JetSelf childData = orderList
									.findChild(orderId);
							// Only a child found in the list is flagged with 1 and counted; an
							// unknown id leaves everything unchanged.
							if (null != childData) {
								childData
										.putInt(newly.StringCipher.decrypt("",""), 1);
								onItemModified(childData);
								return;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}));

		addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCipher.decrypt("",
						""), Bundle.class)
				.biform(administrator.JetSelf.ventrodorsal())
				.procuratorship(new fund.EventCallback<Bundle>() {

					@Override
					public void onEvent(Bundle data) {
						try {
							if (null == data) {
								return;
							}
							int id = data.getInt(newly.StringCipher.decrypt("",
									""));
							// Events for an account other than the list's accountId are ignored.
							if (null == orderList|| id != orderList.accountId) {
								return;
							}
							storm.JetSelf.ventrodorsal()
									.munich(newly.StringCipher.decrypt("",
											""), false, true);
							int closePId = data.getInt(newly.StringCipher.decrypt("",
									""));
							int sucLot = data.getInt(newly.StringCipher.decrypt("",
									""));
							// A closePId of 0 is not a row: sucLot goes to updateTotal and no
							// child is touched.
							if (closePId == 0) {
								if (null != orderList) {
									orderList
											.updateTotal(sucLot);
								}
								return;
							}
							father.JetSelf childData = orderList
									.findChild(closePId);
							// This path writes sucLot as a string, flags the child with 2 and
							// refreshes the row. It does not add to modifiedItems, so the header
							// total is not recomputed.
							if (null != childData) {
								modifyCount++;
								childData.putString(newly.StringCipher.decrypt("",
										""), "" + sucLot);
								childData.putInt(newly.StringCipher.decrypt("",""), 2);
								if (null != orderList) {
									orderList
											.updateChild(closePId, modifyCount);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}));
	}

	/**
	 * 修改之后更新
	 * 
	 * @param childData
	 */
	public final void onItemModified(father.JetSelf childData) {
		// The header total is rebuilt from the whole list on each call rather than adjusted by a
		// delta. For example, items holding "1.5" and "2.25" sum to 3.75, which formatFloat
		// receives with precision 2.
		modifiedItems.add(childData);
		modifyCount++;
		if (null != orderList) {
			// The row id is read back from the child itself, so the child must carry that int
			// field.
			orderList.updateChild(
					childData.getInt(newly.StringCipher.decrypt("",
							"")), modifyCount);
		}
		// 重新计算盈亏总额 重新设置盈亏总额
		float stopProfitLossTotal = 0;
		for (father.JetSelf itemData : modifiedItems.getItems()) {
			stopProfitLossTotal += quit.NumberUtils.parseFloatSafe(itemData
					.getString(newly.StringCipher.decrypt("", "")));
		}

		headData.putString(newly.StringCipher.decrypt("",
				""), quit.NumberUtils.formatFloat(stopProfitLossTotal, 2));
		if (headView != null) {
			headView.bindOrder(headData);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.go_position_btn) {
			// 查看持仓
			SafetyAccompanyActivity activity = (SafetyAccompanyActivity) approach.ObjectCache
					.get(SafetyAccompanyActivity.class
							.getSimpleName()
							+ PossibilityIdentification.mainNum);
			if (null != activity) {
				activity.switchPage(newly.StringCipher.decrypt("",
						""), newly.StringCipher.decrypt("", ""));
			}
			OneKeyModifyResultActivity.this.setResult(120);
			OneKeyModifyResultActivity.this.finish();

		} else if (v.getId() == R.id.go_set_btn) {

			// 查询结果为空时弹窗提示，否则直接关闭页面
			if (northern.MatchRegistry.getInstance().find(
					primaryId, secondaryId) == null) {
				// With no registry entry for the id pair, the page stays open behind the dialog,
				// and the dialog button finishes it with 120.
				showEmptyTip();
				return;
			}

			OneKeyModifyResultActivity.this.setResult(102);
			OneKeyModifyResultActivity.this.finish();

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			OneKeyModifyResultActivity.this.setResult(102);
			OneKeyModifyResultActivity.this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 一键设置为空时弹窗提示
	 */
	public void showEmptyTip() {
		// The dialog is built once and reused. If no current activity is available it stays null,
		// nothing is shown, and the next call tries again.
		if (tipDialog == null) {
			String title = suffer.ResUtils.getString(R.string.tips_title_onekey_empty);
			highly.CommonDialog.Builder builder = new highly.CommonDialog.Builder();
			builder.setTitle(suffer.ResUtils.getString(R.string.dialog_title1));
			builder.setMessage(title);
			builder.setButtonText(suffer.ResUtils.getString(R.string.order_result_to_ok));

			point.BaseActivity self = (point.BaseActivity) util.ActivityStack
					.getInstance().currentActivity();
			if (self != null) {
				tipDialog = builder.create(self);
				tipDialog
						.setOnButtonClickListener(new department.OnButtonClickListener() {

							@Override
							public void onButtonClick(int position) {
								OneKeyModifyResultActivity.this.setResult(120);
								OneKeyModifyResultActivity.this.finish();
							}
						});
			}
		}
		if (tipDialog != null)
			tipDialog.show();
	}
}
