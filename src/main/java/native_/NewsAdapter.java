/*
 * Feeds a RecyclerView with post records from a record list, binding each row's text, time, image,
 * like state and an optional linked product label. replaceData swaps the rows out and appendData
 * adds to them, and both redraw the whole list. While binding, each row stores its adapter
 * position in the item view's tag, and the view holder reads that tag back on a click to find the
 * record. Clicks on the row, question label, zan label and image all go to one handler, which
 * routes by the clicked view's id and by account type.
 */
package native_;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import distant.lay.minor.imagination.LineFacilityActivity;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.AccountManager;
import highly.RequestCallback;

import hyh.ph.bn.R;

import java.util.ArrayList;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import suffer.ResUtils;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Holds the activity given to the constructor; click handling later casts it back to Activity
	 * and to BaseActivity for routing, dialogs and messages.
	 */
	public Context context;
	/**
	 * Created empty in the constructor and never reassigned in this class, so replaceData and
	 * appendData both change this one list in place.
	 */
	public demonstration.RecordList dataSet;
	public LayoutInflater inflater = null;
	/**
	 * Called only for taps on the whole row layout; when it is null, onItemClick ignores every
	 * click, including the question, zan and image ones.
	 */
	public typical.OnItemClickListener listener = null;
	public String source = "";
	/**
	 * Keeps the last toast made by fetch so a later message can reuse it while it has not closed.
	 */
	public layer.ToastMessage req = null;

	public NewsAdapter(Activity a, String source, typical.OnItemClickListener l) {
		this.inflater = a.getLayoutInflater();
		this.listener = l;
		dataSet = new demonstration.RecordList();
		this.context = a;
		this.source = source;
	}

	@Override
	public int getItemCount() {
		return dataSet != null ? dataSet.size() : 0;
	}

	// Shows the message in a toast, reusing the current one while it is still open
	public void fetch(String msg) {
		// Only messages that pass the non-empty check reach a toast.
		if (recognize.StringUtil.isNotEmpty(msg)) {
			if (req != null && !req.closed) {
				req.setText(msg);
			} else {
				req = new layer.ToastMessage(suffer.ResUtils.getContext(), msg);
			}
			req.show();
		}
	}

	public void replaceData(demonstration.RecordList data) {
		// Clearing and refilling keeps the same list object instead of taking the caller's list.
		dataSet.clear();
		dataSet.addAll(data);
		notifyDataSetChanged();
	}

	public father.JetSelf getItem(int position) {
		// A null list or a position outside 0 to size-1 yields null rather than throwing; bindItem
		// and onItemClick both check for that null.
		return (dataSet != null && position >= 0 && (position < dataSet
				.size())) ? dataSet.get(position) : null;
	}

	/**
	 * Maps a trend value to a background: 0 and any unlisted value keep the unchanged background,
	 * while 1 and -1 swap green and red by the theme flag, e.g. status 1 with defaultScheme true
	 * gives the red background.
	 */
	public int getBackground(int status) {
		int result = R.drawable.community_unchange_bg;
		switch (status) {
		case 0:
			break;
		case 1:
			result = !theme.ThemeManager.getInstance().defaultScheme ? R.drawable.community_green_bg : R.drawable.community_red_bg;
			break;
		case -1:
			result = !theme.ThemeManager.getInstance().defaultScheme ? R.drawable.community_red_bg : R.drawable.community_green_bg;
			break;
		default:
			break;
		}
		return result;
	}

	public final void bindItem(final RecyclerView.ViewHolder holder, int position) {
		NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
		father.JetSelf item = getItem(position);
		if (item != null) {
			// onItemClick reads this tag back, so it must be set on every bind; a row whose item
			// is null keeps the tag it already had.
			newsViewHolder.itemView.setTag(position);
			newsViewHolder.name.setText(item.getString(newly.StringDecoder.decode("", "")));
			newsViewHolder.title.setText(item.getString(newly.StringDecoder.decode("", "")));
			newsViewHolder.comment.setText(item.getString(newly.StringDecoder.decode("", "")));
			long msec = item.getLong(newly.StringDecoder.decode("", ""));
			// The stored time is divided by 1000 before formatting, and integer division drops the
			// remainder, e.g. 1500 becomes 1.
			newsViewHolder.time.setText(recording.TimeFormatter.getInstance().format(msec / 1000));

			String url = item.getString(newly.StringDecoder.decode("", ""));
			// The no-picture image shows both while loading and when the load fails.
			Glide.with(context).load(url)
					.placeholder(R.mipmap.a_news_nopic)
					.error(R.mipmap.a_news_nopic)
					.into(newsViewHolder.icon);
			newsViewHolder.zan.setText(item.getString(newly.StringDecoder.decode("", "")));
			boolean liked = item.getBoolean(newly.StringDecoder.decode("", ""));
			// The liked flag picks both the text color and the left drawable, so the two always
			// change together.
			if (liked) {
				newsViewHolder.zan.setTextColor(
						theme.ThemeManager.getInstance().themeColorA);
				newsViewHolder.zan.setCompoundDrawablesWithIntrinsicBounds(
						R.mipmap.theme_community_zan, 0, 0, 0);
			} else {
				newsViewHolder.zan.setTextColor(theme.ThemeManager
						.getInstance().themeColorB);
				newsViewHolder.zan.setCompoundDrawablesWithIntrinsicBounds(
						R.mipmap.rg_community_unzan, 0, 0, 0);
			}
			// The product comes from a shared cache by an id held in the record; when nothing is
			// cached the label is hidden, so a recycled row does not keep another post's product.
			father.JetSelf product = highway.ProductCache.getInstance()
					.getProduct(item.getInt(newly.StringDecoder.decode("", "")));
			if (product != null) {
				// op becomes -1 or 1 when a product field starts with one of two prefixes and
				// stays 0 otherwise; the same value drives both the background and the trend
				// color.
				int op = 0;
				if (product.getString(newly.StringDecoder.decode("", "")).startsWith(
						newly.StringDecoder.decode("", ""))) {
					op = -1;
				} else if (product.getString(newly.StringDecoder.decode("", ""))
						.startsWith(newly.StringDecoder.decode("", ""))) {
					op = 1;
				}
				StringBuilder sb = new StringBuilder();
				sb.append(product.getString(
						newly.StringDecoder.decode("", "")));
				sb.append("  ");
				sb.append(product.getString(
						newly.StringDecoder.decode("", "")));
				sb.append(newly.StringDecoder.decode("", ""));

				// A direction field of 1 appends one string resource, and any other value appends
				// the other.
				if (item.getInt(newly.StringDecoder.decode("", "")) == 1) {
					sb.append(suffer.ResUtils.getString(R.string.community_direction_duo));
				} else {
					sb.append(suffer.ResUtils.getString(R.string.community_direction_kong));
				}
				newsViewHolder.product.setText(sb.toString());
				newsViewHolder.product
						.setBackgroundResource(getBackground(op));
				theme.ThemeManager.getInstance()
						.setTrendColor(newsViewHolder.product, op);
				newsViewHolder.product.setVisibility(View.VISIBLE);
			} else {
				newsViewHolder.product.setVisibility(View.GONE);
			}
		}
	}

	public void appendData(demonstration.RecordList hot) {
		// Adds to the end without clearing, then redraws every row rather than only the new range.
		dataSet.addAll(hot);
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(
				R.layout.list_item_community_realtime, parent, false);
		return new NewsViewHolder(view);
	}

	@Override
	public long getItemId(int position) {
		// The item id is just the position, so it changes whenever rows shift.
		return position;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem(holder, position);
	}

	public class NewsViewHolder extends RecyclerView.ViewHolder {
		public ImageView icon;
		public TextView title;
		public TextView time;
		public TextView comment;
		public TextView name;
		public TextView product;
		public TextView question;
		public TextView zan;

		public NewsViewHolder(View itemView) {
			super(itemView);
			icon = (ImageView) itemView.findViewById(R.id.img_icon);
			title = (TextView) itemView.findViewById(R.id.tv_news_title);
			time = (TextView) itemView.findViewById(R.id.tv_news_time);
			comment = (TextView) itemView.findViewById(R.id.tv_news_comment);
			name = (TextView) itemView.findViewById(R.id.tv_news_name);
			product = (TextView) itemView.findViewById(R.id.tv_news_product);
			question = (TextView) itemView.findViewById(R.id.tv_news_question);
			zan = (TextView) itemView.findViewById(R.id.tv_news_zan);

			// All four listeners call the same handler, which then dispatches on the clicked
			// view's id.
			itemView.findViewById(R.id.item_layout).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							onItemClick(v);
						}
					});
			question.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onItemClick(v);
				}
			});
			zan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onItemClick(v);
				}
			});
			icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onItemClick(v);
				}
			});
		}

		public void onItemClick(View view) {
			if (listener != null) {

				// The position comes from the tag set in bindItem, not from the holder's adapter
				// position.
				int position = (Integer) this.itemView.getTag();
				final father.JetSelf data = getItem(position);
				if (data != null) {
					if (view.getId() == R.id.item_layout) {
						int position1 = (Integer) this.itemView.getTag();
						listener.onItemClick(position1, getItem(position1));
						// After the listener runs, the record is serialized to JSON and passed to
						// the detail page.
						String msg = approach.AppHelper.toJson(data);
						highly.PageRouter.openDetail((Activity) context, msg);
					} else if (view.getId() == R.id.tv_news_question) {
						// Account type 1 opens the question page directly; type 2 first asks to
						// switch accounts; any other type opens page 317 with argument 2.
						if (AccountManager.getInstance().getAccountType() == 1) {
							highly.PageRouter.openQuestion((Activity) context, 0, data
									.getString(newly.StringDecoder.decode("", "")));
						} else if (AccountManager.getInstance().getAccountType() == 2) {
							be.DialogHelper.showConfirmDialog((Activity) context, ResUtils
									.getString(R.string.change_real_account_title),
									suffer.ResUtils.getString(R.string.btn_change_trade_real),
									new department.DialogCallback() {

										@Override
										public void onConfirm(int ret) {
											// The main activity is looked up in a cache by its
											// class simple name plus mainNum; when it is not
											// cached, confirming does nothing.
											SafetyAccompanyActivity ma = (SafetyAccompanyActivity) approach.ObjectCache
													.findActivity(SafetyAccompanyActivity.class.getSimpleName()
															+ PossibilityIdentification.mainNum);
											if (ma != null) {
												ma.setPendingPage(newly.StringDecoder.decode("", ""), "");
												ma.openPendingPage();
											}
										}
									});
						} else {
							highly.PageRouter.openPage((Activity) context,
									317, 2);
						}
					} else if (view.getId() == R.id.tv_news_zan) {
						if (AccountManager.getInstance().getAccountType() == 1) {
							// Same account-type gate as the question label, but type 1 sends a
							// like request here.
							ancient.CommunityRequest bll = new ancient.CommunityRequest(
									context);

							// 1 likes the post, 0 takes the like back
							bll.sendLike((Activity) context,
									data.getInt(newly.StringDecoder.decode("", "")),
									!data.getBoolean(newly.StringDecoder.decode("", "")) ? 1 : 0,
									new RequestCallback() {
										@Override
										public void onFailure(String msg1, String url) {
											// The second callback argument is shown as the
											// message, only when it is not empty and the activity
											// is not finishing.
											if (!"".equals(url)) {
												point.BaseActivity activity = (point.BaseActivity) context;
												if (activity != null && !activity.isFinishing()) {
													activity.showMessage(url);
												}
											}
										}

										@Override
										public void onSuccess(Object entity) {
											// On success the record is changed in place rather
											// than fetched again: the liked flag flips and the
											// count moves by one, e.g. a liked post with count 5
											// becomes unliked with 4, then a toast shows and the
											// whole list redraws.
											int count = data.getInt(newly.StringDecoder.decode("", ""));
											if (data.getBoolean(newly.StringDecoder.decode("", ""))) {
												data.putBoolean(newly.StringDecoder.decode("", ""), false);
												data.putInt(newly.StringDecoder.decode("", ""), --count);
												fetch(ResUtils
														.getString(R.string.community_like_cancel));
											} else {
												data.putBoolean(newly.StringDecoder.decode("", ""), true);
												data.putInt(newly.StringDecoder.decode("", ""), ++count);
												fetch(ResUtils
														.getString(R.string.community_like_suc));
											}

											notifyDataSetChanged();
										}
									});
						} else if (AccountManager.getInstance().getAccountType() == 2) {
							be.DialogHelper.showConfirmDialog((Activity) context, ResUtils
									.getString(R.string.change_real_account_title),
									suffer.ResUtils.getString(R.string.btn_change_trade_real),
									new department.DialogCallback() {

										@Override
										public void onConfirm(int ret) {
											SafetyAccompanyActivity ma = (SafetyAccompanyActivity) approach.ObjectCache
													.findActivity(SafetyAccompanyActivity.class.getSimpleName()
															+ PossibilityIdentification.mainNum);
											if (ma != null) {
												ma.setPendingPage(newly.StringDecoder.decode("", ""), "");
												ma.openPendingPage();
											}
										}
									});
						} else {
							highly.PageRouter.openPage((Activity) context,
									317, 2);
						}
					} else if (view.getId() == R.id.img_icon) {
						// Builds a one-picture list with start index 0, wraps it in a bundle under
						// a single extra, and opens the image screen from the stored context.
						ArrayList<String> mPictures = new ArrayList<String>();
						mPictures.add(data.getString(newly.StringDecoder.decode("", "")));
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putStringArrayList(newly.StringDecoder.decode("", ""), mPictures);
						bundle.putInt(newly.StringDecoder.decode("", ""), 0);
						intent.putExtra(newly.StringDecoder.decode("", ""), bundle);
						intent.setClass(context, LineFacilityActivity.class);
						context.startActivity(intent);
					}
				}
			}
		}

	}
}
