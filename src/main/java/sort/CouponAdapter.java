/*
 * Shows a list of coupon items in a RecyclerView and lets the user claim them. onBindHolder stores
 * each row's position in the item view's tag, and bindItem fills the texts and picks one of three
 * button looks. The view holder's click listener reads that tag back, and for a claimable item
 * either shows the unlock dialog when remaining is zero or less, or calls receiveCoupon.
 * receiveCoupon sends the claim through CouponApi and, on a matching JSON response, shows a
 * success dialog with the reward text and posts a RefreshEvent.
 */
package sort;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diversity.outcome.cousin.basically.CouponListBean;

import highly.RequestCallback;
import highly.TipDialog;

import hyh.ph.bn.R;

import java.util.List;

import newly.StringDecoder;

import org.json.JSONObject;

import suffer.ResUtils;

public class CouponAdapter extends law.BaseRecyclerAdapter {

    public Context context;
    /**
     * itemType and viewerType are only compared with each other in bindItem; when they differ,
     * every row gets the grade_task_status4 button look whatever its status.
     */
    public int itemType;
    public int viewerType;
    /**
     * Starts at 0, so every click on a claimable row shows the unlock dialog until setRemaining
     * passes a positive value; nothing here decrements it.
     */
    public int remaining;
    /**
     * Null until setItems is called; setItems keeps the caller's list reference, so addItems
     * appends to that same list.
     */
    public List<CouponListBean.DataBeanX.DataBean> items;
    public ancient.CouponApi requester;
    public possibly.RewardDialog rewardDialog;

    public CouponAdapter(Context context, RecyclerView recyclerView, int itemType, int viewerType) {
        super(context, recyclerView);
        this.remaining = 0;
        this.context = context;
        this.itemType = itemType;
        this.viewerType = viewerType;
        this.requester = new ancient.CouponApi(context);
    }

    /***
     * 没有剩余次数时弹出的提示框
     */
    public void showUnlockDialog(final CouponListBean.DataBeanX.DataBean item) {
        possibly.RewardDialog.Builder builder = new possibly.RewardDialog.Builder();
        builder.setMessage(ResUtils.getString(R.string.grade_reward_tips1));
        // The cast throws ClassCastException when the current activity is not a
        // point.BaseActivity; with no current activity nothing is shown, and rewardDialog keeps
        // its previous value.
        point.BaseActivity activity = (point.BaseActivity) util.ActivityStack.getInstance().currentActivity();
        if (activity != null) {
            possibly.RewardDialog dialog = builder.create(activity);
            rewardDialog = dialog;
            dialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_account_grade_coupon;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View convertView, int viewType) {
        return new CouponViewHolder(convertView);
    }

    @Override
    public void onBindPayloads(RecyclerView.ViewHolder holder, List payloads) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onBindHolder(final RecyclerView.ViewHolder holder, int position) {
        final CouponListBean.DataBeanX.DataBean item = getItem(position);
        final CouponViewHolder viewHolder = (CouponViewHolder) holder;
        if (item != null) {
            // The button's click listener reads this position tag back; rows whose item is null
            // are neither tagged nor rebound.
            holder.itemView.setTag(position);
            bindItem(viewHolder, item);
        }
    }

    public CouponListBean.DataBeanX.DataBean getItem(int position) {
        // Returns null for a position outside 0 to size - 1 or for a null entry; with three items,
        // position 3 or -1 gives null.
        if (position >= 0 && position < items.size()) {
            if (items != null && items.get(position) != null) {
                return items.get(position);
            }
        }
        return null;
    }

    /**
     * 显示兑换成功弹窗
     */
    public final void showTipDialog(String coupon2) {
        TipDialog.Builder builder = new TipDialog.Builder();
        builder.setIcon(R.mipmap.theme_dialog_success);
        builder.setTitle(ResUtils.getString(R.string.dialog_coupon2_suc_tips));
        builder.setContent(coupon2);
        builder.setButton1Text(ResUtils.getString(R.string.grade_dialog_btn1));
        builder.setButton2Text(ResUtils.getString(R.string.grade_dialog_btn2));
        final TipDialog dialog = builder.create(context);
        // Both buttons dismiss the dialog; only tv_dialog_btn1 navigates, which needs context to
        // be an Activity because of the cast.
        dialog.setOnButtonClickListener(new department.OnButtonClickListener() {
            @Override
            public void onButtonClick(int rightBtn) {
                dialog.dismiss();
                if (rightBtn == R.id.tv_dialog_btn1) {
                    highly.Navigator.navigate((Activity) context);
                }
            }
        });
        dialog.show();
        dialog.messageView.setTextColor(context.getResources().getColor(R.color.color_808595));
    }

    public void setItems(List<CouponListBean.DataBeanX.DataBean> items) {
        this.items = items;
        refresh();
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public void addItems(List<CouponListBean.DataBeanX.DataBean> Items) {
        // Requires setItems to have set a list that supports addAll; notifyDataSetChanged rebinds
        // every row, not just the appended ones.
        this.items.addAll(Items);
        notifyDataSetChanged();
    }

    /**
     * Inner class, so its click listener reads the adapter's remaining and items at click time
     * rather than at bind time.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {

        public TextView title, type, money, subMoney;
        public TextView button;

        public CouponViewHolder(final View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_title);
            type = (TextView) itemView.findViewById(R.id.item_type);
            money = (TextView) itemView.findViewById(R.id.item_money);
            subMoney = (TextView) itemView.findViewById(R.id.item_submoney);
            button = (TextView) itemView.findViewById(R.id.item_btn);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag was set in onBindHolder, so it holds the position from this row's
                    // most recent bind.
                    int position = (Integer) itemView.getTag();
                    CouponListBean.DataBeanX.DataBean item = getItem(position);
                    // Clicks act only for the one decoded status; for example, remaining 0 shows
                    // the unlock dialog, while remaining 2 starts receiveCoupon.
                    if (item != null && item.getStatus().equals(StringDecoder.decode("", ""))) {
                        if (remaining <= 0) {
                            showUnlockDialog(item);
                        } else {
                            receiveCoupon(item);
                        }
                    }
                }
            });
        }
    }

    public final void bindItem(final CouponViewHolder holder, final CouponListBean.DataBeanX.DataBean item) {
        holder.title.setText(item.getTitle());
        holder.subMoney.setText(item.getSubMoney());
        // The first type shows money with a decoded prefix or coin with a decoded suffix,
        // depending on rewardType; the second type always shows money with a prefix. receiveCoupon
        // builds its reward text with the same branches.
        if (item.getType().equals(StringDecoder.decode("", ""))) {
            holder.type.setText(ResUtils.format(R.string.grade_coupon_title2, ResUtils.getString(R.string.grade_coupon_type1)));
            if (item.getRewardType().equals(StringDecoder.decode("", ""))) {
                String minRp = item.getMoney();
                holder.money.setText(StringDecoder.decode("", "") + minRp);
            } else if (item.getRewardType().equals(StringDecoder.decode("", ""))) {
                String coin = item.getCoin();
                holder.money.setText(coin + StringDecoder.decode("", ""));
            }
        } else if (item.getType().equals(StringDecoder.decode("", ""))) {
            holder.type.setText(ResUtils.format(R.string.grade_coupon_title2, ResUtils.getString(R.string.grade_coupon_type2)));
            String maxRp = item.getMoney();
            holder.money.setText(StringDecoder.decode("", "") + maxRp);
        }
        // A type mismatch takes precedence over status; then the decoded status gives
        // grade_task_status2 on a transparent background, and any other status gives
        // grade_task_status1.
        if (itemType != viewerType) {
            holder.button.setTextColor(context.getResources().getColor(R.color.color_AFAFAF));
            holder.button.setText(ResUtils.getString(R.string.grade_task_status4));
            holder.button.setBackgroundResource(R.mipmap.grade_top_btn_bg3);
        } else if (item.getStatus().equals(StringDecoder.decode("", ""))) {
            holder.button.setTextColor(context.getResources().getColor(R.color.color_9E9E9E));
            holder.button.setText(ResUtils.getString(R.string.grade_task_status2));
            holder.button.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        } else {
            holder.button.setTextColor(context.getResources().getColor(R.color.color_e));
            holder.button.setText(ResUtils.getString(R.string.grade_task_status1));
            holder.button.setBackgroundResource(R.mipmap.grade_top_btn_bg1);
        }
    }

    public final void receiveCoupon(final CouponListBean.DataBeanX.DataBean item) {
        requester.receive(item.getId(), new RequestCallback() {
            @Override
            public void onSuccess(Object response) {
                String result = (String) response;
                // A blank response ends the callback with no toast or dialog.
                if (!leave.StringUtils.isBlank(result)) {
                    try {
                        // Success means a decoded field of the response JSON equals a decoded
                        // value; any other value shows the failure toast, and any exception in
                        // this block is caught and dropped.
                        if (new JSONObject(result).optString(StringDecoder.decode("", ""))
                                .equals(StringDecoder.decode("", ""))) {
                            String reward = "";
                            if (item.getType().equals(StringDecoder.decode("", ""))) {
                                if (item.getRewardType().equals(StringDecoder.decode("", ""))) {
                                    String minRp = item.getMoney();
                                    reward = StringDecoder.decode("", "") + minRp;
                                } else if (item.getRewardType().equals(StringDecoder.decode("", ""))) {
                                    reward = item.getCoin() + StringDecoder.decode("", "");
                                }
                            } else if (item.getType().equals(StringDecoder.decode("", ""))) {
                                String maxRp = item.getMoney();
                                reward = StringDecoder.decode("", "") + maxRp;
                            }
                            showTipDialog(ResUtils.format(R.string.grade_reward_tips2, reward));
                            // After the success dialog, a RefreshEvent is passed to
                            // boom.JetSelf.ventrodorsal().hula with a decoded key.
                            boom.JetSelf.ventrodorsal().hula(StringDecoder.decode("", ""), new father.RefreshEvent());
                        } else {
                            toast.ToastUtils.show(context, ResUtils.getString(R.string.dialog_coupon2_fail_tips));
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Request failures show the same toast as an unsuccessful response; code and msg
                // are not displayed.
                toast.ToastUtils.show(context, ResUtils.getString(R.string.dialog_coupon2_fail_tips));
            }
        });
    }

    /**
     * Only stores the value; bound rows are not rebound, and the value takes effect on the next
     * button click.
     */
    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }
}
