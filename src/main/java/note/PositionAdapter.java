/*
 * Binds a ListView to a list of order records, one row each, and reuses row views through a
 * ViewHolder stored as each view's tag. operateMode sets how each row looks: value 1 shows profit
 * plus close, stop/limit and reverse buttons, and any other value turns the row into a
 * pending-order row with cancel and modify. Tapping a row toggles selectedPosition and calls
 * notifyDataSetChanged, so every visible row is redrawn through getView. Action buttons pass
 * through checkAndConfirm before opening trade dialogs. cancelOrder shares cancellingId and
 * request with its confirm dialog, a five-second timer and a response callback, and each of these
 * can reset them.
 */
package note;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fund.EventCallback;

import disposal.Disposable;

import highly.AppConfig;
import highly.MessageStore;

import hyh.ph.bn.R;

import java.util.Timer;
import java.util.TimerTask;

import syderia.siluroid.irrecognizable.peacebreaking.SeqRegistry;

public class PositionAdapter extends BaseAdapter {
    public tourist.JetSelf helper;
    /**
     * Starts as an empty list so getCount and getView work before setDataSet is called. setDataSet
     * releases whatever list this field holds before replacing it.
     */
    public demonstration.RecordList dataSet = new demonstration.RecordList();
    public boolean nightMode = false;
    /**
     * Holds -1 when no row is expanded. Otherwise it holds the integer read from the expanded
     * row's record, not a list index, and getView compares it with each row's record to decide
     * which row opens.
     */
    public int selectedPosition = -1;

    public Bitmap longUpBitmap;
    public Bitmap longDownBitmap;
    public Bitmap shortDownBitmap;
    public Bitmap shortUpBitmap;
    public Bitmap lossBitmap;
    public ListView listView;
    public Activity activity;

    /**
     * 1 is normal ordering. Any other value makes the close button cancel the order and the limit
     * button open the modify dialog.
     */
    public int operateMode = 1;
    /**
     * 0 means no cancellation is in flight. It is set after the user confirms a cancel, and is
     * cleared by the response callback, by the five-second timer, or at once when the network is
     * down.
     */
    public int cancellingId = 0;

    /**
     * The five bitmaps are decoded once here and shared by every row, so getView only assigns them
     * and never loads images itself.
     */
    public PositionAdapter(Activity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
        helper = new tourist.JetSelf();

        longUpBitmap = ah.BitmapLoader.load(activity, nervous.ImageAssets.longUp);
        longDownBitmap = ah.BitmapLoader.load(activity, nervous.ImageAssets.longDown);
        shortDownBitmap = ah.BitmapLoader.load(activity, nervous.ImageAssets.shortDown);
        shortUpBitmap = ah.BitmapLoader.load(activity, nervous.ImageAssets.shortUp);
        lossBitmap = ah.BitmapLoader.load(activity, nervous.ImageAssets.loss);
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public Object getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so the same id can refer to a different record after
        // setDataSet.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated only when the list has no view to recycle. The holder caches the
        // findViewById lookups so later binds of this view skip them.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item_position_in_quote, null);
            holder = new ViewHolder();
            holder.directionImage = (ImageView) convertView.findViewById(R.id.tv_order_dir);
            holder.lotsText = (TextView) convertView.findViewById(R.id.tv_lots);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            holder.limitLossText = (TextView) convertView.findViewById(R.id.tv_limit_loss);
            holder.limitWinText = (TextView) convertView.findViewById(R.id.tv_limit_win);
            holder.profitText = (TextView) convertView.findViewById(R.id.tv_profit);
            holder.limitWlText = (TextView) convertView.findViewById(R.id.tv_limit_wl);
            holder.closeButton = (TextView) convertView.findViewById(R.id.tv_close_position);
            holder.createButton = (TextView) convertView.findViewById(R.id.tv_create);
            holder.collapsedLayout = (RelativeLayout) convertView.findViewById(R.id.ll_collapsed);
            holder.expandImage = (ImageView) convertView.findViewById(R.id.iv_expand);
            holder.dividerBottom = convertView.findViewById(R.id.divide_bottom);
            holder.expandedLayout = (RelativeLayout) convertView.findViewById(R.id.rl_expanded);
            holder.shadowView = convertView.findViewById(R.id.iv_shadow);
            holder.lossImage = (ImageView) convertView.findViewById(R.id.tv_loss_image);
            // The loss icon is the same for every row, so it is set only once, when the view is
            // inflated. Binding only changes its visibility.
            holder.lossImage.setImageBitmap(lossBitmap);
            // The custom typeface, if configured, is applied once per inflated view. It is kept
            // across recycling because rebinding never resets it.
            if (AppConfig.getInstance().typeface != null) {
                holder.lotsText.setTypeface(AppConfig.getInstance().typeface);
                holder.priceText.setTypeface(AppConfig.getInstance().typeface);
                holder.limitLossText.setTypeface(AppConfig.getInstance().typeface);
                holder.limitWinText.setTypeface(AppConfig.getInstance().typeface);
                holder.profitText.setTypeface(AppConfig.getInstance().typeface);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Colors are set again on every bind because a recycled view may still carry the other
        // mode's colors. Only the lots and price text, the divider and the shadow differ between
        // the two branches.
        if (nightMode) {
            holder.lotsText.setTextColor(activity.getResources().getColor(R.color.color_e));
            holder.priceText.setTextColor(activity.getResources().getColor(R.color.color_e));
            holder.limitLossText.setTextColor(activity.getResources().getColor(R.color.color_h));
            holder.limitWinText.setTextColor(activity.getResources().getColor(R.color.color_h));
            holder.limitWlText.setTextColor(activity.getResources().getColor(R.color.color_k));
            holder.closeButton.setTextColor(activity.getResources().getColor(R.color.color_k));
            holder.createButton.setTextColor(activity.getResources().getColor(R.color.color_k));
            holder.dividerBottom.setBackgroundColor(activity.getResources().getColor(R.color.color_night_line_bg));

            holder.shadowView.setBackgroundResource(R.mipmap.hy_chart_night_shadow);
        } else {
            holder.lotsText.setTextColor(activity.getResources().getColor(R.color.color_b));
            holder.priceText.setTextColor(activity.getResources().getColor(R.color.color_b));
            holder.limitLossText.setTextColor(activity.getResources().getColor(R.color.color_h));
            holder.limitWinText.setTextColor(activity.getResources().getColor(R.color.color_h));
            holder.limitWlText.setTextColor(activity.getResources().getColor(R.color.color_k));
            holder.closeButton.setTextColor(activity.getResources().getColor(R.color.color_k));
            holder.createButton.setTextColor(activity.getResources().getColor(R.color.color_k));
            holder.dividerBottom.setBackgroundColor(activity.getResources().getColor(R.color.color_chart_line_bg));

            holder.shadowView.setBackgroundResource(R.mipmap.hy_chart_shadow);
        }
        // The shadow gets its themed background but is hidden on every bind.
        holder.shadowView.setVisibility(View.GONE);

        final father.JetSelf order = dataSet.get(position);

        // A row is open only when its record's integer equals selectedPosition, so at most one row
        // is open for a given value.
        if (selectedPosition == order.getInt(newly.StringDecoder.decode("", ""))) {
            holder.collapsedLayout.setVisibility(View.VISIBLE);
            holder.expandImage.setImageResource(R.mipmap.edf_chart_up);

        } else {
            holder.collapsedLayout.setVisibility(View.GONE);
            holder.expandImage.setImageResource(R.mipmap.edf_icon_chart_down);

        }
        //点击展开或收起持仓信息
        holder.expandedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated quick taps are ignored. This applies to every button in the row.
                if (recognize.ClickHelper.isFastClick()) return;

                if (selectedPosition == order.getInt(newly.StringDecoder.decode("", ""))) {
                    selectedPosition = -1;//收起
                } else {
                    selectedPosition = order.getInt(newly.StringDecoder.decode("", ""));//展开
                }
                // The full redraw closes the previously open row and opens this one. Scrolling to
                // the next index keeps the opened panel in view. For example, with 5 rows, tapping
                // row 2 scrolls to 3, while tapping row 4, the last one, does not scroll.
                notifyDataSetChanged();
                if (position < getCount() - 1) {
                    listView.smoothScrollToPosition(position + 1);
                }

            }
        });

        //平仓
        holder.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recognize.ClickHelper.isFastClick()) return;

                if (operateMode == 1) { // 普通下单
                    // checkAndConfirm stops the action when offline or when its check rejects the
                    // order.
                    if (!checkAndConfirm(order)) return;
                    highly.TradeDialogs.showClosePosition(activity, order, 1);
                } else { //预埋单的取消
                    // cancelOrder runs its own duplicate check before calling checkAndConfirm.
                    cancelOrder(order);
                }
            }
        });
        //止盈止损
        holder.limitWlText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recognize.ClickHelper.isFastClick()) return;

                if (!checkAndConfirm(order)) return;
                if (operateMode == 1) {
                    highly.TradeDialogs.showLimitWinLoss(activity, order, 1);
                } else {
                    highly.TradeDialogs.showModifyOrder(activity, order);
                }
            }
        });

        //翻仓
        holder.createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recognize.ClickHelper.isFastClick()) return;

                if (!checkAndConfirm(order)) return;
                // Only mode 1 acts here. In other modes the button is hidden further down anyway.
                if (operateMode == 1) {
                    highly.TradeDialogs.showCreateOrder((point.BaseActivity) activity, order.getInt(newly.StringDecoder.decode("", "")), true);
                }
            }
        });

        // A record value of 1 picks the long icons and any other value picks the short ones. The
        // display mode setting then chooses between the up and down variant.
        if (order.getInt(newly.StringDecoder.decode("", "")) == 1) {
            if (AppConfig.getInstance().getDisplayMode().equals(newly.StringDecoder.decode("", ""))) {
                holder.directionImage.setImageBitmap(longUpBitmap);
            } else {
                holder.directionImage.setImageBitmap(longDownBitmap);
            }
        } else {
            if (AppConfig.getInstance().getDisplayMode().equals(newly.StringDecoder.decode("", ""))) {
                holder.directionImage.setImageBitmap(shortUpBitmap);
            } else {
                holder.directionImage.setImageBitmap(shortDownBitmap);
            }
        }

        holder.lotsText.setText(suffer.ResUtils.format(R.string.order_trade_lot, order.getString(newly.StringDecoder.decode("", ""))));
        // The loss icon is hidden first and shown again if either limit field holds a non-empty
        // value that differs from the decoded comparison string. An empty or missing limit is
        // shown as "0".
        holder.lossImage.setVisibility(View.GONE);
        if (order.getString(newly.StringDecoder.decode("", "")) != null && order.getString(newly.StringDecoder.decode("", "")).length() > 0 &&
                !order.getString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))) {
            holder.limitLossText.setText(suffer.ResUtils.get(R.string.order_item_title_loss) + order.getString(newly.StringDecoder.decode("", "")));
            holder.limitLossText.setVisibility(View.VISIBLE);
            holder.lossImage.setVisibility(View.VISIBLE);
        } else {
            holder.limitLossText.setText(suffer.ResUtils.get(R.string.order_item_title_loss) + "0");
            holder.limitLossText.setVisibility(View.VISIBLE);
        }
        if (order.getString(newly.StringDecoder.decode("", "")) != null && order.getString(newly.StringDecoder.decode("", "")).length() > 0 &&
                !order.getString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""))) {
            holder.limitWinText.setText(suffer.ResUtils.get(R.string.order_item_title_profit) + order.getString(newly.StringDecoder.decode("", "")));
            holder.limitWinText.setVisibility(View.VISIBLE);
            holder.lossImage.setVisibility(View.VISIBLE);
        } else {
            holder.limitWinText.setText(suffer.ResUtils.get(R.string.order_item_title_profit) + "0");
            holder.limitWinText.setVisibility(View.VISIBLE);
        }
        // In normal mode the profit text is colored from a record integer by ThemeManager.
        if (operateMode == 1) {
            holder.priceText.setText(order.getString(newly.StringDecoder.decode("", "")));
            holder.profitText.setText(order.getString(newly.StringDecoder.decode("", "")));
            theme.ThemeManager.getInstance().setTrendColor(holder.profitText, order.getInt(newly.StringDecoder.decode("", "")));
            holder.profitText.setVisibility(View.VISIBLE);
            holder.closeButton.setText(suffer.ResUtils.get(R.string.quote_position_close_position));
            holder.limitWlText.setText(suffer.ResUtils.get(R.string.quote_position_limit_wl));
            // The reverse button is shown unless the config flag is false. The flag defaults to
            // true when it is unset.
            if (AppConfig.getInstance().getBoolean(newly.StringDecoder.decode("", ""), true)) {
                holder.createButton.setVisibility(View.VISIBLE);
            } else {
                holder.createButton.setVisibility(View.GONE);
            }
        } else {
            // Pending-order rows show a price but no profit. The close and limit buttons are
            // relabeled as cancel and modify.
            holder.priceText.setText(order.getString(newly.StringDecoder.decode("", "")));

            holder.profitText.setText("");
            holder.profitText.setVisibility(View.GONE);
            holder.closeButton.setText(suffer.ResUtils.get(R.string.quote_position_cancel));
            holder.limitWlText.setText(suffer.ResUtils.get(R.string.quote_position_modify));
            holder.createButton.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Returns false straight away, with a message, when there is no network. Otherwise it returns
     * whatever ally.JetSelf.ventrodorsal returns for two integers from the order. The activity
     * must be a point.BaseActivity, because the offline path casts it.
     */
    public final boolean checkAndConfirm(father.JetSelf order) {
        if (!composition.NetworkState.isConnected()) {
            ((point.BaseActivity) activity).showMessage(suffer.ResUtils.get(R.string.no_network_error2));
            return false;
        }
        if (ally.JetSelf.ventrodorsal(activity,
                order.getInt(newly.StringDecoder.decode("", "")), order.getInt(newly.StringDecoder.decode("", "")), false)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows a confirm dialog. On the positive button it registers a response listener, arms a
     * five-second reset and sends the cancel request. Any exception thrown here is swallowed by
     * the catch block.
     */
    public void cancelOrder(final father.JetSelf order) {
        try {
            // If the same record is already being cancelled, a stored message is shown and no
            // second request is built.
            if (cancellingId == order.getInt(newly.StringDecoder.decode("", ""))) { //该订单已在撤单中
                bridge.DialogFactory.createMessageDialog(activity, "", MessageStore.getInstance().getMessages().optString(newly.StringDecoder.decode("", ""))).show();
                return;
            }

            if (!checkAndConfirm(order)) return;
            // The dialog title joins a decoded prefix, the record's integer and the localized
            // cancel label.
            String order_trade_cancel_hint = newly.StringDecoder.decode("", "") +
                    order.getInt(newly.StringDecoder.decode("", "")) + suffer.ResUtils.get(R.string.order_btn_title_cancel);

            highly.CommonDialog dialog = rarely.ConfirmDialogs.confirm(
                    activity,
                    order_trade_cancel_hint,
                    MessageStore.getInstance().getMessages().optString(newly.StringDecoder.decode("", "")),
                    new department.OnActionClickListener() {
                        @Override
                        public void onActionClick(int action) {
                            // Only the positive button starts the cancellation. Any other action
                            // just lets the dialog close.
                            if (action == R.id.action_btn_pos) {
                                storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), true, false);

                                // Offline, the state is reset and nothing is sent. No timer or
                                // listener has been created at this point, so none is left behind.
                                if (!composition.NetworkState.isConnected()) {
                                    cancellingId = 0;
                                    return;
                                }

                                // 5秒后清除撤单状态
                                new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        cancellingId = 0; //清空操作的订单号
                                        if (request != null && request.isActive()) {
                                            request.dispose();
                                            request = null;
                                        }
                                    }
                                }, 5000);

                                // The id is recorded before the request is sent, so a tap during
                                // the wait hits the duplicate check above.
                                cancellingId = order.getInt(newly.StringDecoder.decode("", ""));  //记下操作的订单号

                                // Takes the current sequence number and then advances the shared
                                // counter, so the next cancel gets a new one. The same number is
                                // registered here as a string and passed to the service call at
                                // the end.
                                int seq = SeqRegistry.curSeq++;
                                SeqRegistry.instance().addSeqList(seq + "", newly.StringDecoder.decode("", ""));
                                // The listener is subscribed before the cancel request is sent, so
                                // a reply that arrives at once still finds a handler.
                                request = boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                                        .biform(administrator.JetSelf.ventrodorsal())
                                        .procuratorship(new EventCallback<Bundle>() {
                                            @Override
                                            public void accept(Bundle bundle) throws Exception {
                                                // A null bundle is ignored. The subscription then
                                                // stays open until the timer disposes it.
                                                if (bundle != null) {
                                                    int errorcode = bundle.getInt(newly.StringDecoder.decode("", ""));
                                                    // An error code of 0 clears the state and sends a
                                                    // new request built by RequestFactory with argument
                                                    // 0. Any other code shows the message stored under
                                                    // that code's text, so for example code 12 looks up
                                                    // "12".
                                                    if (errorcode == 0) {
                                                        storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
                                                        cancellingId = 0;
                                                        sustain.TradeClient.getInstance().send(highway.RequestFactory.getInstance().create(0));
                                                    } else {
                                                        storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
                                                        cancellingId = 0; //清空操作的订单号
                                                        ((point.BaseActivity) activity).showMessage(MessageStore.getInstance().getMessages().optString(errorcode + ""));
                                                    }

                                                    // The subscription is disposed after either outcome,
                                                    // so each cancellation handles at most one reply.
                                                    if (request != null && request.isActive()) {
                                                        request.dispose();
                                                        request = null;
                                                    }


                                                }
                                            }
                                        });


                                sustain.TradeService.getInstance().cancelOrder(order.getInt(newly.StringDecoder.decode("", "")), seq);
                            }
                        }
                    }
            );
            // Called before the dialog is shown. A parallel call with true and false runs when the
            // user confirms.
            storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, false);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Only stores the flag. Rows change only after the caller triggers a redraw, for example
     * through notifyDataSetChanged.
     */
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    /**
     * The old list is released before it is replaced, so callers must not keep using it
     * afterwards. The notify call then redraws the rows from the new list.
     */
    public void setDataSet(demonstration.RecordList dataSet) {
        if (this.dataSet != null) {
            this.dataSet.release();
        }
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    /**
     * Like setNightMode, this does not redraw. Buttons and text keep the old mode until getView
     * runs again.
     */
    public void setMode(int operateMode) {
        this.operateMode = operateMode;
    }

    /**
     * Caches a row's child views. getView stores it as the row's tag and reads it back when the
     * row is recycled.
     */
    public class ViewHolder {
        public ImageView lossImage;
        public ImageView directionImage;//多空方向；
        public TextView lotsText;//持仓手数；
        public TextView priceText;//持仓价格；
        public TextView limitLossText;//止损
        public TextView limitWinText;//止盈
        public TextView profitText;//盈亏金额；
        public TextView limitWlText;//止盈止损；
        public TextView closeButton;//平仓按钮；
        public TextView createButton; //反向开仓；
        public RelativeLayout collapsedLayout;
        public ImageView expandImage; //展开箭头
        public View dividerBottom; //分割线
        public RelativeLayout expandedLayout;
        public View shadowView;//阴影
    }

    /**
     * Frees every loaded bitmap and sets its field to null. Rows bound after this call get null
     * images, so call it only once the list no longer draws.
     */
    public void recycleBitmaps() {
        if (longUpBitmap != null) {
            longUpBitmap.recycle();
            longUpBitmap = null;
        }
        if (longDownBitmap != null) {
            longDownBitmap.recycle();
            longDownBitmap = null;
        }
        if (shortDownBitmap != null) {
            shortDownBitmap.recycle();
            shortDownBitmap = null;
        }
        if (shortUpBitmap != null) {
            shortUpBitmap.recycle();
            shortUpBitmap = null;
        }
        if (lossBitmap != null) {
            lossBitmap.recycle();
            lossBitmap = null;
        }
    }

    /**
     * Holds the listener for the cancel reply that is currently pending, or null. The callback,
     * the timer and the next cancellation all read and replace it.
     */
    public Disposable request;


}
