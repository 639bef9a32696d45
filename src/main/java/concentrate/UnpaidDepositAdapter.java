/*
 * Shows a list of unpaid deposit orders, each with a live countdown to its payment deadline, and
 * handles cancelling an order or opening its payment page. The orders list is shared by binding,
 * removal and the countdown. A Timer fires every second and posts message 15 to tickHandler, which
 * calls refreshCountdowns; each row is then rebound with the order as payload so that only
 * bindItemState reruns. Rows carry their adapter position as a view tag, and click handling reads
 * it back to find the order. releaseTimers must be called when the screen goes away, and after it
 * the countdown cannot be restarted.
 */
package concentrate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ah.ImageUtil;

import ancient.CancelApi;

import composition.Session;


import department.ActionListener;

import episode.ResultChecker;


import highly.Navigator;
import highly.Preferences;
import highly.RequestCallback;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import law.BaseRecyclerAdapter;

import nervous.Images;

import newly.Texts;

import rarely.ConfirmDialog;

import reflect.citizen.map.PaymentResult;


import suffer.Strings;

import tie.TimeFormatter;

import way.FastClick;

public class UnpaidDepositAdapter extends BaseRecyclerAdapter {

	/**
	 * Both are hidden and emptyView shown once removeItem empties the list.
	 */
	public View emptyView, contentView;

	/**
	 * Backing list for every row; setOrders and appendOrders copy items into this same instance
	 * instead of replacing it.
	 */
	public demonstration.RecordList orders = new demonstration.RecordList();
	public CancelApi cancelApi;

	/**
	 * One timer reused across restarts of the countdown; it is set to null only by releaseTimers.
	 */
	public Timer countdownTimer = new Timer();
	public TimerTask countdownTask;
	/**
	 * Handler(Callback) binds to the Looper of the thread that builds the adapter, so
	 * refreshCountdowns runs there rather than on the Timer thread.
	 */
	public Handler tickHandler = new Handler(new WeakReference<Handler.Callback>(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				// Only message 15, sent by the countdown task, is acted on; any other code is
				// consumed and ignored.
				case 15:
					refreshCountdowns();
					break;
			}

			return true;
		}

	}).get());

	public UnpaidDepositAdapter(Activity activity, RecyclerView recyclerView, View emptyView, View contentView) {
		super(activity, recyclerView);

		this.emptyView = emptyView;
		this.contentView = contentView;

		this.cancelApi = new CancelApi(activity);
	}

	/**
	 * Replaces the content and restarts the ticking; it does not call notifyDataSetChanged itself.
	 */
	public void setOrders(demonstration.RecordList orders) {
		this.orders.clear();
		this.orders.addAll(orders);

		startCountdown();
	}

	/**
	 * Unlike setOrders this does not restart the countdown; the running task already walks the
	 * whole list each tick.
	 */
	public void appendOrders(demonstration.RecordList orders) {

		this.orders.addAll(orders);
		notifyDataSetChanged();
	}

	public father.JetSelf getItem(int position) {

		// Out-of-range positions return null, which every caller checks before use.
		if (this.orders != null && position >= 0 && position < this.orders.size()) {
			return this.orders.get(position);
		}
		return null;
	}

	/**
	 * Matches the first order whose id field equals orderId and stops there; if none matches,
	 * nothing is removed and only the empty check runs.
	 */
	public void removeItem(String orderId) {

		for (int i = 0; i < this.orders.size(); i++) {
			father.JetSelf item = this.orders.get(i);
			if (item != null && item.getString(Texts.text("", "")).equals(orderId)) {
				this.orders.remove(i);
				notifyItemRemoved(i);
				// The rows after the removed one must be rebound because each row stores its
				// position as a tag, and onButtonClick uses that tag to look up the order.
				notifyItemRangeChanged(i, this.orders.size() - i);
				break;
			}
		}
		if (this.orders.size() < 1) {
			this.recyclerView.setVisibility(View.GONE);
			this.contentView.setVisibility(View.GONE);
			this.emptyView.setVisibility(View.VISIBLE);

		}
	}

	@Override
	public void bindItem(RecyclerView.ViewHolder holder, int position) {
		ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
		father.JetSelf item = getItem(position);
		if (item != null) {
			// Stored so onButtonClick can map a click back to this position.
			itemViewHolder.itemView.setTag(position);
			bindItemState(itemViewHolder, item);
			itemViewHolder.moneyText.setText(item.getString(Texts.text("", "")));
			String name = Strings.format(R.string.depo_depo_item_name, item.getString(Texts.text("", "")));
			String tips = item.getString(Texts.text("", ""));
			// A non-empty tip is appended to the name text, and the tip view is shown only in that
			// case.
			if (!TextUtils.isEmpty(tips)) {
				name = name + tips;
				itemViewHolder.moneyTipsText.setVisibility(View.VISIBLE);
			} else {
				itemViewHolder.moneyTipsText.setVisibility(View.GONE);
			}
			itemViewHolder.moneyNameText.setText(name);
			itemViewHolder.moneyIdText.setText(Strings.format(R.string.depo_depo_item_id, item.getString(Texts.text("", ""))));
			itemViewHolder.button1.setText(item.getString(Texts.text("", "")));
			// A field equal to the app_tmp_title5 resource text selects the title2 label; any
			// other value, including an empty one, gets title1_1.
			if (item.getString(Texts.text("", "")).equals(Strings.getString(R.string.app_tmp_title5))) {
				itemViewHolder.moneyTypeText.setText(Strings.getString(R.string.app_tmp_title2));
			} else {
				itemViewHolder.moneyTypeText.setText(Strings.getString(R.string.app_tmp_title1_1));
			}
			String time = TimeFormatter.format(item.getString(Texts.text("", "")));
			itemViewHolder.moneyTimeText.setText(Strings.format(R.string.depo_depo_item_time, time.replaceAll(Texts.text("", ""), Texts.text("", ""))));
		}
	}

	@Override
	public int getItemCount() {
		return orders != null ? orders.size() : 0;
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change whenever rows shift after a removal.
		return position;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.list_item_depo_not_pay;
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
		return new ItemViewHolder(view);
	}

	public void refreshCountdowns() {
		// The order itself is passed as the change payload, so bindWithPayloads can refresh only
		// the countdown part without a full rebind.
		for (int i = 0; i < orders.size(); i++) {
			father.JetSelf item = orders.get(i);
			if (item != null) {
				notifyItemChanged(i, item);
			}
		}
	}

	public void startCountdown() {
		// resetState is called before the old task is cancelled.
		resetState();

		if (countdownTask != null) {
			countdownTask.cancel();
			countdownTask = null;
		}

		// Runs on the Timer thread, so it only posts a message and leaves view work to
		// tickHandler.
		TimerTask timerTask = new TimerTask() {

			@Override
			public void run() {
				tickHandler.sendEmptyMessage(15);
			}
		};
		countdownTask = timerTask;

		// After releaseTimers the timer is null, so a new task is created but never scheduled.
		if (countdownTimer != null) {
			// First tick one second after the call, then every second.
			countdownTimer.schedule(timerTask, 1000L, 1000L);
		}
	}

	/**
	 * Stops ticking but keeps the timer, so startCountdown can schedule again later.
	 */
	public void cancelCountdown() {
		if (countdownTask != null) {
			countdownTask.cancel();
			countdownTask = null;
		}
	}

	@Override
	public void bindWithPayloads(RecyclerView.ViewHolder holder, List payloads) {
		// Reads only the first payload, which refreshCountdowns sets to the order.
		father.JetSelf orderItem = (father.JetSelf) payloads.get(0);
		ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
		if (orderItem != null) {
			bindItemState(itemViewHolder, orderItem);
		}
	}

	/**
	 * A cancelled Timer cannot schedule again, so this is meant to run once, at teardown.
	 */
	public void releaseTimers() {
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
		if (countdownTask != null) {
			countdownTask.cancel();
			countdownTask = null;
		}
		if (tickHandler != null) {
			// Drops any tick already queued so refreshCountdowns does not run after release.
			tickHandler.removeCallbacksAndMessages(null);
			tickHandler = null;
		}
	}

	public final void bindItemState(ItemViewHolder itemViewHolder, father.JetSelf orderItem) {
		// A non-zero value in this int field marks an order that needs no countdown: the timer
		// texts and both action buttons are hidden, and button3 is made unclickable.
		if (itemViewHolder != null && orderItem.getInt(Texts.text("", "")) != 0) {
			itemViewHolder.type1Text.setVisibility(View.GONE);
			itemViewHolder.typeTimeText.setVisibility(View.GONE);
			itemViewHolder.typeText.setText(Strings.getString(R.string.depo_depo_item_type1));
			itemViewHolder.button3.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
			itemViewHolder.button3.setClickable(false);
			itemViewHolder.button3.setVisibility(View.GONE);
			itemViewHolder.button4.setVisibility(View.GONE);
			return;
		}
		// The deadline string is normalized by TimeFormatter, then parsed with a pattern built
		// from Texts.
		String format = TimeFormatter.format(orderItem.getString(Texts.text("", "")));
		String finalTime = "";
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Texts.text("", ""));
		boolean isExpired;
		try {
			// A parse failure lands in the catch below and returns before any view is changed, so
			// the row keeps whatever state it was bound with before.
			long deadline = simpleDateFormat.parse(format).getTime();
			long now = System.currentTimeMillis();
			if (deadline <= now) {
				isExpired = true;
			} else {
				long millis2 = deadline - now;

				// Splits the remaining time into hours, minutes and seconds. Example: 90061000 ms
				// left gives days 1, hours 25 - 24 = 1, minutes 1501 - 1440 - 60 = 1, seconds
				// 90061 - 86400 - 3600 - 60 = 1. Days are removed from the hours and are not part
				// of the displayed text.
				long countdownSeconds = millis2 / 1000;
				long days = millis2 / 86400000L;
				long hours = millis2 / 3600000L;
				hours -= days * 24L;
				long remainingMinutes = millis2 / 60000L;
				remainingMinutes -= days * 24L * 60L;
				remainingMinutes -= hours * 60L;
				countdownSeconds -= days * 24L * 60L * 60L;
				countdownSeconds -= hours * 60L * 60L;
				countdownSeconds -= remainingMinutes * 60L;

				String hoursStr;
				// Values of 9 or less take a different prefix string than larger ones; minutes and
				// seconds below follow the same rule.
				if (hours > 9)
					hoursStr = "" + hours;
				else
					hoursStr = Texts.text("", "") + hours;

				String minutesStr;
				if (remainingMinutes > 9)
					minutesStr = hoursStr + Texts.text("", "") + remainingMinutes;
				else
					minutesStr = hoursStr + Texts.text("", "") + remainingMinutes;

				if (countdownSeconds > 9)
					finalTime = minutesStr + Texts.text("", "") + countdownSeconds + Texts.text("", "");
				else
					finalTime = minutesStr + Texts.text("", "") + countdownSeconds + Texts.text("", "");

				isExpired = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		try {
			if (itemViewHolder != null) {
				if (isExpired) {
					itemViewHolder.type1Text.setVisibility(View.GONE);
					itemViewHolder.typeTimeText.setVisibility(View.GONE);
					itemViewHolder.typeText.setText(Strings.getString(R.string.depo_depo_item_type1));
					itemViewHolder.button3.setBackgroundResource(R.drawable.common_big_btn_bg);
					itemViewHolder.button3.setText(Strings.getString(R.string.depo_depo_item_btn3_1));
					itemViewHolder.button3.setVisibility(View.VISIBLE);
					// The tag tells onButtonClick which path to take: true for the expired case,
					// false for the countdown case.
					itemViewHolder.button3.setTag(true);
					itemViewHolder.button3.setVisibility(View.GONE);
					itemViewHolder.button4.setVisibility(View.GONE);
				} else {
					itemViewHolder.typeTimeText.setText(finalTime);
					itemViewHolder.type1Text.setVisibility(View.VISIBLE);
					itemViewHolder.typeTimeText.setVisibility(View.VISIBLE);
					itemViewHolder.typeText.setText(Strings.getString(R.string.depo_depo_item_type2));
					itemViewHolder.button3.setBackgroundResource(R.drawable.common_big_btn_bg);
					itemViewHolder.button3.setText(Strings.getString(R.string.depo_depo_item_btn3));
					itemViewHolder.button3.setVisibility(View.VISIBLE);
					itemViewHolder.button3.setTag(false);
					// The extra button is shown only when the first flag is true and the second
					// flag is false.
					if (orderItem.getBoolean(Texts.text("", "")) && !orderItem.getBoolean(Texts.text("", ""))) {
						itemViewHolder.button4.setVisibility(View.VISIBLE);
					} else {
						itemViewHolder.button4.setVisibility(View.GONE);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder {

		public ImageView iconImage;
		public TextView typeText, type1Text, typeTimeText;
		public TextView moneyText, moneyTypeText, moneyNameText, moneyIdText, moneyTimeText, moneyTipsText;
		public TextView button1, button2, button3, button4;

		/**
		 * Looks up every row view once, when the row is created.
		 */
		public ItemViewHolder(View itemView) {
			super(itemView);

			type1Text = itemView.findViewById(R.id.tv_type1);
			typeTimeText = itemView.findViewById(R.id.tv_type_time);
			typeText = itemView.findViewById(R.id.tv_type);

			moneyText = itemView.findViewById(R.id.vt_money);
			moneyTypeText = itemView.findViewById(R.id.tv_money_type);
			moneyNameText = itemView.findViewById(R.id.tv_money_name);
			moneyIdText = itemView.findViewById(R.id.tv_money_id);
			moneyTimeText = itemView.findViewById(R.id.tv_money_time);
			moneyTipsText = itemView.findViewById(R.id.tv_money_tips);

			iconImage = itemView.findViewById(R.id.image_icon);

			button1 = itemView.findViewById(R.id.view_btn1);
			button2 = itemView.findViewById(R.id.view_btn2);
			button3 = itemView.findViewById(R.id.view_btn3);
			button4 = itemView.findViewById(R.id.view_btn4);

			// The placeholder icon is set only here; bindItem never changes it, so every row shows
			// the same image.
			Bitmap iconBitmap = ImageUtil.loadBitmap(activity, Images.placeholderIcon);
			iconImage.setImageBitmap(iconBitmap);
			// button2, button3 and button4 share one handler that tells them apart by view id;
			// button1 gets no listener.
			button2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onButtonClick(v);
				}
			});
			button3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onButtonClick(v);
				}
			});
			button4.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onButtonClick(v);
				}
			});
		}

		public void onButtonClick(View v) {
			// Repeated taps within FastClick's window are dropped.
			if (FastClick.isFastClick()) {
				return;
			}
			// The position comes from the tag bindItem set, so it stays correct only while
			// removeItem refreshes the shifted rows.
			int position = (Integer) this.itemView.getTag();
			father.JetSelf item = getItem(position);
			if (item != null) {
				if (v.getId() == R.id.view_btn2) {
					ConfirmDialog.confirm(activity, R.string.depo_depo_item_tips2, R.string.depo_depo_dialog_btn2, R.string.depo_depo_dialog_btn1, new ActionListener() {

						@Override
						public void onAction(int actionId) {
							// Only the dialog's positive button cancels. The order is cancelled
							// only if the user is logged in.
							if (actionId == R.id.action_btn_pos) {
								storm.JetSelf.ventrodorsal().munich(Texts.text("", "") + item.getString(Texts.text("", "")), true, false);

								if (!Session.isLogin()) {
									return;
								}
								cancelOrder(item);
							}
						}
					}).show();

				} else if (v.getId() == R.id.view_btn3) {
					// True is the tag for the expired state, which opens the detail at once; false
					// asks for confirmation first.
					if ((Boolean) v.getTag()) {
						storm.JetSelf.ventrodorsal().munich(Texts.text("", ""), true, false);

						if (!Session.isLogin()) {
							return;
						}
						openDetail(item);
					} else {
						ConfirmDialog dialog = ConfirmDialog.confirm(activity, R.string.depo_depo_item_tips4, R.string.depo_depo_dialog_btn4, R.string.depo_depo_dialog_btn3, new ActionListener() {

							@Override
							public void onAction(int actionId) {
								if (actionId == R.id.action_btn_pos) {
									storm.JetSelf.ventrodorsal().munich(Texts.text("", ""), true, false);

									if (!Session.isLogin()) {
										return;
									}
									openDetail(item);
								}
							}
						});
						dialog.show();
						// The hint toggle is wired only when the stored flag is false at the
						// moment the dialog opens.
						boolean isCheck = Preferences.getInstance().getBoolean(Texts.text("", ""), false);
						if (!isCheck) {
							TextView hintView = dialog.getHintView();
							hintView.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									// The flag is read again on each tap, so repeated taps switch
									// it and its icon back and forth.
									boolean isCheck = Preferences.getInstance().getBoolean(Texts.text("", ""), false);
									if (!isCheck) {
										hintView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.a_toggle_on_new, 0, 0, 0);
										Preferences.getInstance().putBoolean(Texts.text("", ""), true);
									} else {
										hintView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.a_toggle_off_new, 0, 0, 0);
										Preferences.getInstance().putBoolean(Texts.text("", ""), false);
									}
								}
							});
						}
					}
				} else if (v.getId() == R.id.view_btn4) {
					storm.JetSelf.ventrodorsal().munich(Texts.text("", ""), true, false);

					if (!Session.isLogin()) {
						return;
					}
					openDetail(item);
				}
			}
		}

		/**
		 * The loading indicator is shown before the request and hidden in both callbacks, whatever
		 * the result.
		 */
		public final void cancelOrder(final father.JetSelf item) {
			activity.showLoading();
			cancelApi.cancel(activity, item.getString(Texts.text("", "")), new RequestCallback() {

				@Override
				public void onResponse(String code, String message) {

					activity.showToast(message);
					// On this path the order is removed only when the returned code matches; the
					// server message is toasted in every case.
					if (code.equals(Texts.text("", ""))) {
						removeItem(item.getString(Texts.text("", "")));
					}
					activity.hideLoading();
				}

				@Override
				public void onSuccess(Object response) {

					// On this path the raw response is checked with ResultChecker, and a success
					// toast is shown only when it passes.
					if (ResultChecker.isSuccess(response.toString())) {
						activity.showToast(Strings.getString(R.string.depo_depo_cancel_suc));
						removeItem(item.getString(Texts.text("", "")));
					}
					activity.hideLoading();
				}

			});
		}

		public final void openDetail(father.JetSelf item) {
			int state = item.getInt(Texts.text("", ""));
			// State 1 opens a URL stored on the order. Any other state builds a PaymentResult.Data
			// from six order fields and opens the data page, ignoring any exception thrown while
			// opening it.
			if (state == 1) {
				Navigator.openUrl(activity, item.getString(Texts.text("", "")));
			} else {
				PaymentResult.Data data = new PaymentResult.Data(item.getString(Texts.text("", "")), item.getString(Texts.text("", "")), item.getString(Texts.text("", "")), item.getString(Texts.text("", "")), item.getString(Texts.text("", "")), item.getString(Texts.text("", "")));
				try {
					Navigator.openDataPage(activity, data, "", "");
				} catch (Exception e) {
				}
			}
		}
	}
}
