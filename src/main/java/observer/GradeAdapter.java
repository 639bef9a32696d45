/*
 * Turns a list of grade task records into RecyclerView rows. Each row gets an icon, an amount, an
 * optional time line and an action button whose look follows the row's status and the current
 * tier. setData supplies the records and tier and refreshes; onBindHolder hands each position to
 * bindItem, which asks createItem for the per-type icon and title resources. Icon clicks open an
 * InfoDialog built from createItem. Button clicks open a page, show a config-driven gift dialog,
 * or send an ApiClient request whose success shows the popup from showSuccessDialog. The fields
 * grade and currentLevel are read both at bind time and at click time.
 */
package observer;

import static newly.Decoder.decode;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ah.ImageLoader;
import department.OnButtonClickListener;
import episode.JsonUtils;
import father.JetSelf;
import highly.ConfigManager;
import highly.RequestCallback;
import highly.RewardActions;
import highly.PopupBuilder;
import hyh.ph.bn.R;
import law.BaseAdapter;
import nervous.Keys;
import speech.InfoDialog;
import suffer.AppRes;
import urban.Toaster;
import ancient.ApiClient;
import demonstration.RecordList;

import java.util.List;

import org.json.JSONObject;

/**
 * Supplies the layout id, holder creation and binding hooks overridden from BaseAdapter.
 */
public class GradeAdapter extends BaseAdapter {

    public Context context;
    /**
     * Built from the constructor's context and used only by the two reward request methods.
     */
    public ApiClient apiClient;
    /**
     * Null until setData runs; getItemCount reports 0 while it is null.
     */
    public RecordList dataSource;
    /**
     * grade picks the resource set in createItem, and bindItem compares it with currentLevel; any
     * value other than 2 or 3, such as 0 or 5, takes the vip branch.
     */
    public int currentLevel,grade;// 2--mini  3--std  其他--vip
    /**
     * Holds the last InfoDialog opened by showDialog; each icon click replaces it.
     */
    public InfoDialog dialog;

    /**
     * currentLevel is fixed here, while grade can later be replaced by setData.
     */
    public GradeAdapter(Context context, RecyclerView recyclerView, int level, int grade) {
        super(context, recyclerView);
        this.context = context;
        currentLevel = level;
        this.grade = grade;
        apiClient = new ApiClient(context);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        // getItem gives null for an out-of-range position, and the row is then left as the
        // recycled view had it.
        JetSelf item = getItem(position);
        GradeHolder gradeHolder = (GradeHolder) holder;
        if (item != null) {
            // The position is stored as the tag on every bind because holders are recycled, and
            // the click listeners created once in GradeHolder read it to find the current record.
            gradeHolder.itemView.setTag(position);
            bindItem(gradeHolder, item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(View itemView, int viewType) {
        return new GradeHolder(itemView);
    }

    /**
     * Payload binds do nothing, so partial updates leave the row's views unchanged.
     */
    @Override
    public void onBindHolderPayloads(RecyclerView.ViewHolder holder, List payloads) {
    }

    /**
     * Returns null when position is negative or not below the list size; with 3 records, position
     * 3 yields null.
     */
    public JetSelf getItem(int position) {
        if (position < 0 || position >= dataSource.size()) return null;
        return dataSource != null && dataSource.get(position) != null ? dataSource.get(position) : null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_account_grade_view3;
    }

    @Override
    public void onInit() {
    }

    @Override
    public int getItemCount() {
        return dataSource != null ? dataSource.size() : 0;
    }

    /**
     * Replaces the records and the tier together before refreshData, so the rows rebind with
     * createItem and the button logic already using the new tier.
     */
    public void setData(int grade, RecordList dataSource) {
        this.dataSource = dataSource;
        this.grade = grade;
        refreshData();
    }

    /**
     * Compares the key with eight type keys in order, and the first match fills one item. The same
     * menu icon value goes under two keys, and the title and description resource ids follow
     * grade. For example, grade 3 with the third key gives menuIcon3, grade_menu_title_std_3 and
     * grade_menu_title_std_desc_3. The key must be non-null because equals is called on it.
     */
    public final JetSelf createItem(String computing) {
        JetSelf navSource = new JetSelf();
        if (computing.equals(decode("", ""))) {
            // The identical icon value is stored twice under two different keys.
            navSource.put(decode("", ""), Keys.menuIcon1);
            navSource.put(decode("", ""), Keys.menuIcon1);
            if (grade == 2) {
                // putRes stores resource ids rather than text; showDialog reads them back with
                // getResName and resolves them through AppRes.getString.
                navSource.putRes(decode("", ""), R.string.grade_menu_title_mini_1);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_mini_desc_1);
            } else if (grade == 3) {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_std_1);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_std_desc_1);
            } else {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_vip_1);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_vip_desc_1);
            }
        } else if (computing.equals(decode("", ""))) {
            navSource.put(decode("", ""), Keys.menuIcon2);
            navSource.put(decode("", ""), Keys.menuIcon2);
            if (grade == 2) {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_mini_2);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_mini_desc_2);
            } else if (grade == 3) {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_std_2);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_std_desc_2);
            } else {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_vip_2);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_vip_desc_2);
            }
        } else if (computing.equals(decode("", ""))) {
            navSource.put(decode("", ""), Keys.menuIcon3);
            navSource.put(decode("", ""), Keys.menuIcon3);
            if (grade == 2) {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_mini_3);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_mini_desc_3);
            } else if (grade == 3) {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_std_3);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_std_desc_3);
            } else {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_vip_3);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_vip_desc_3);
            }
        } else if (computing.equals(decode("", ""))) {
            navSource.put(decode("", ""), Keys.menuIcon4);
            navSource.put(decode("", ""), Keys.menuIcon4);
            if (grade == 2) {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_mini_4);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_mini_desc_4);
            } else if (grade == 3) {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_std_4);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_std_desc_4);
            } else {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_vip_4);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_vip_desc_4);
            }
        } else if (computing.equals(decode("", ""))) {
            navSource.put(decode("", ""), Keys.menuIcon5);
            navSource.put(decode("", ""), Keys.menuIcon5);
            if (grade == 2) {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_mini_5);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_mini_desc_5);
            } else if (grade == 3) {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_std_5);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_std_desc_5);
            } else {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_vip_5);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_vip_desc_5);
            }
        } else if (computing.equals(decode("", ""))) {
            navSource.put(decode("", ""), Keys.menuIcon6);
            navSource.put(decode("", ""), Keys.menuIcon6);
            if (grade == 2) {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_mini_6);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_mini_desc_6);
            } else if (grade == 3) {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_std_6);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_std_desc_6);
            } else {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_vip_6);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_vip_desc_6);
            }
        } else if (computing.equals(decode("", ""))) {
            navSource.put(decode("", ""), Keys.menuIcon7);
            navSource.put(decode("", ""), Keys.menuIcon7);
            if (grade == 2) {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_mini_7);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_mini_desc_7);
            } else if (grade == 3) {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_std_7);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_std_desc_7);
            } else {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_vip_7);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_vip_desc_7);
            }
        } else if (computing.equals(decode("", ""))) {
            navSource.put(decode("", ""), Keys.menuIcon8);
            navSource.put(decode("", ""), Keys.menuIcon8);
            if (grade == 2) {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_mini_8);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_mini_desc_8);
            } else if (grade == 3) {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_std_8);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_std_desc_8);
            } else {
                navSource.putRes(decode("", ""), R.string.grade_menu_title_vip_8);
                navSource.putRes(decode("", ""), R.string.grade_menu_title_vip_desc_8);
            }
        }
        // The item is left empty when the key matches none of the eight branches.
        return navSource;
    }

    public final void bindItem(GradeHolder holder, JetSelf item) {
        // The record's own field selects the display resources, while the text shown in the row
        // comes from the record itself.
        JetSelf navSource = createItem(item.getString(decode("", "")));//显示数据格式
        // The bitmap comes from the icon value in the createItem result, loaded with the
        // application context from AppRes.
        holder.icon.setImageBitmap(ImageLoader.loadBitmap(AppRes.getContext(), navSource.getString(decode("", ""))));
        holder.title.setText(item.getString(decode("", "")));
        // Amount text has three cases. An empty field shows another field as is. A field equal to
        // a marker joins two fields. Otherwise the app_tmp_title1 string is prefixed to the value.
        if (TextUtils.isEmpty(item.getString(decode("", "")))) {
            holder.money.setText(item.getString(decode("", "")));
        } else {
            if (item.getString(decode("", "")).equals(decode("", ""))) {
                holder.money.setText(item.getString(decode("", "")) + item.getString(decode("", "")));
            } else {
                holder.money.setText(AppRes.getString(R.string.app_tmp_title1) + item.getString(decode("", "")));
            }
        }
        // The time line is hidden when its field is empty. Otherwise it is formatted into
        // grade_task_title2 and set back to VISIBLE, because a recycled holder may still be GONE
        // from an earlier row.
        if (TextUtils.isEmpty(item.getString(decode("", "")))) {
            holder.time.setVisibility(View.GONE);
        } else {
            holder.time.setText(AppRes.getString(R.string.grade_task_title2, item.getString(decode("", ""))));
            holder.time.setVisibility(View.VISIBLE);
        }
        //判断显示状态
        if (grade != currentLevel) {//当前等级与任务等级不等时候使用
            holder.button.setTextColor(context.getResources().getColor(R.color.color_AFAFAF));
            holder.button.setText(AppRes.getString(R.string.grade_task_status4));
            holder.button.setBackgroundResource(R.mipmap.grade_top_btn_bg3);
            holder.button.setClickable(false);
        } else {
            // There are four outcomes. The first match gives status1 on bg1, clickable. The second
            // gives status2 on a transparent background, not clickable. The third gives the
            // disabled status4 look. Anything else gives status3 on bg2, clickable. Each branch
            // sets colour, text, background and clickability so a recycled view keeps none of the
            // previous row's button state.
            if (item.getString(decode("", "")).equals(decode("", ""))) {
                holder.button.setTextColor(context.getResources().getColor(R.color.color_e));
                holder.button.setText(AppRes.getString(R.string.grade_task_status1));
                holder.button.setBackgroundResource(R.mipmap.grade_top_btn_bg1);
                holder.button.setClickable(true);
            } else if (item.getString(decode("", "")).equals(decode("", ""))) {
                holder.button.setTextColor(context.getResources().getColor(R.color.color_9E9E9E));
                holder.button.setText(AppRes.getString(R.string.grade_task_status2));
                // A transparent colour replaces the background image used by the other branches.
                holder.button.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                holder.button.setClickable(false);
            } else if (item.getString(decode("", "")).equals(decode("", ""))) {
                holder.button.setTextColor(context.getResources().getColor(R.color.color_AFAFAF));
                holder.button.setText(AppRes.getString(R.string.grade_task_status4));
                holder.button.setBackgroundResource(R.mipmap.grade_top_btn_bg3);
                holder.button.setClickable(false);
            } else {
                holder.button.setTextColor(context.getResources().getColor(R.color.color_e));
                holder.button.setText(AppRes.getString(R.string.grade_task_status3));
                holder.button.setBackgroundResource(R.mipmap.grade_top_btn_bg2);
                holder.button.setClickable(true);
            }
        }
    }

    /**
     * Opens the common "know" dialog, whose title comes from a string field and whose two texts
     * resolve from resource entries stored by createItem. Nothing is shown when context is null.
     */
    public final void showDialog(JetSelf item) {
        if (context != null) {
            dialog = new InfoDialog(context, item.getString(decode("", "")), AppRes.getString(item.getResName(decode("", ""))), AppRes.getString(item.getResName(decode("", ""))), R.layout.dialog_common_know);
            dialog.show();
        }
    }

    /**
     * Builds a standalone item whose title is grade_task_title1, with two fields set to empty
     * strings and two set to decoded constants.
     */
    public JetSelf createTitleItem() {
        JetSelf item = new JetSelf();
        item.put(decode("", ""), AppRes.getString(R.string.grade_task_title1));
        item.put(decode("", ""), "");
        item.put(decode("", ""), decode("", ""));
        item.put(decode("", ""), "");
        item.put(decode("", ""), decode("", ""));
        return item;
    }

    /**
     * A non-static inner class, so its listeners can reach the adapter's getItem, context, grade
     * and currentLevel.
     */
    public class GradeHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title,time, money, button;

        public GradeHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_icon);
            title = view.findViewById(R.id.item_title);
            time = view.findViewById(R.id.item_time);
            money = view.findViewById(R.id.item_money);
            button = view.findViewById(R.id.item_btn);
            // Looks up the row's record and shows the dialog for the createItem result of that
            // record's field.
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the tag written in onBindHolder, so the position is the one from the
                    // latest bind of this holder.
                    int position = (int) view.getTag();
                    JetSelf item = getItem(position);
                    if (item != null) {
                        forwardDialog(GradeAdapter.this,forwardCreateItem(GradeAdapter.this, item.getString(decode("", ""))));
                    }
                }
            });
            // Dispatches on the record's fields; the first two matches navigate with RewardActions
            // and need no request.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) view.getTag();
                    JetSelf item = getItem(position);
                    if (item != null) {
                        if (item.getString(decode("", "")).equals(decode("", ""))) {
                            // The level page receives both the current level and the adapter's
                            // tier.
                            RewardActions.openLevelPage(context,currentLevel,grade);
                        } else if (item.getString(decode("", "")).equals(decode("", ""))) {
                            RewardActions.openBonusPage(context,currentLevel);
                        } else if (!item.getString(decode("", "")).equals(decode("", "")) && !item.getString(decode("", "")).equals(decode("", "")) && !item.getString(decode("", "")).equals(decode("", ""))) {
                            // Unless the field equals one of these two values, the gift dialog is
                            // shown, and only for one specific value; a match sends
                            // requestRewardTips2.
                            if (!item.getString(decode("", "")).equals(decode("", "")) && !item.getString(decode("", "")).equals(decode("", ""))) {
                                if (item.getString(decode("", "")).equals(decode("", ""))) {
                                    JetSelf giftItem = new JetSelf();
                                    // The text comes from ConfigManager's shared config JSON;
                                    // optString returns an empty string when the key is missing.
                                    JSONObject object = ConfigManager.getInstance().config;
                                    String desc = object.optString(decode("", ""));
                                    giftItem.put(decode("", ""), decode("", ""));
                                    giftItem.put(decode("", ""), desc);
                                    giftItem.putBoolean(decode("", ""), true);
                                    // The cast requires the adapter to have been built with an
                                    // Activity as its context.
                                    RewardActions.showItemDialog((Activity) context, giftItem);
                                }
                            } else {
                                forwardRewardTips2(GradeAdapter.this,item);
                            }
                        } else {
                            forwardRewardTips3(GradeAdapter.this,item);
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds a popup with the success icon, a fixed message, the given title and two buttons.
     * Either button dismisses it. The first button, tv_dialog_btn1, then opens a page chosen by
     * reward: requestRewardTips3 passes 15, which opens special page 4, and requestRewardTips2
     * passes 16, which opens the default page.
     */
    public final void showSuccessDialog(String title, int reward, String rewardSeasonGift) {
        PopupBuilder.Builder builder = new PopupBuilder.Builder();
        builder.setIcon(R.mipmap.theme_dialog_success);
        builder.setMessage(AppRes.getString(R.string.dialog_coupon2_suc_tips));
        builder.setTitle(title);
        builder.setPositiveText(AppRes.getString(R.string.grade_dialog_btn1));
        builder.setNegativeText(AppRes.getString(R.string.grade_dialog_btn2));
        PopupBuilder dialog = builder.create(context);
        dialog.setOnButtonClickListener(new OnButtonClickListener() {
            @Override
            public void onButtonClick(int which) {
                // Dismissal happens before the id check, so the second button only closes the
                // popup.
                dialog.dismiss();
                if (which == R.id.tv_dialog_btn1) {
                    if (reward == 15) {
                        RewardActions.openSpecialPage((Activity)context,4);
                    } else {
                        RewardActions.openDefaultPage((Activity) context);
                    }
                }
            }
        });
        dialog.show();
        dialog.negativeButton.setTextColor(context.getResources().getColor(R.color.color_808595));
    }

    /**
     * Sends a request through requestWithFallback, using the item's resource entry to name it. A
     * matching status calls boom.JetSelf's hula with an empty JetSelf and then shows the success
     * popup with reward 16. Any other status shows the failure toast.
     */
    public final void requestRewardTips2(JetSelf item) {
        apiClient.requestWithFallback(item.getResName(decode("", "")), new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                // The callback result is expected to be a String; invalid JSON produces no dialog
                // and no toast.
                String response = (String) result;
                if (JsonUtils.isValid(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String status = object.optString(decode("", ""));
                        if (status.equals(decode("", ""))) {
                            boom.JetSelf.ventrodorsal().hula(decode("", ""), new JetSelf());
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The title places the item's value, prefixed with the
                                    // app_tmp_title1 string, into grade_reward_tips2.
                                    forwardSuccessDialog(GradeAdapter.this,AppRes.getString(R.string.grade_reward_tips2, AppRes.getString(R.string.app_tmp_title1) + item.getString(decode("", ""))), 16, "");
                                }
                            });
                        } else {
                            Toaster.show(baseContext, AppRes.getString(R.string.dialog_coupon2_fail_tips));
                        }
                    } catch (Exception exception) {
                    }
                }
            }

            @Override
            public void onFailure(String error, String code) {
                // A failed request shows the same toast as a non-matching status.
                Toaster.show(baseContext, AppRes.getString(R.string.dialog_coupon2_fail_tips));
            }
        });
    }

    /**
     * Follows requestRewardTips2 but uses the plain request call, grade_reward_tips3 and reward
     * 15. A non-matching status here shows nothing.
     */
    public final void requestRewardTips3(JetSelf item) {
        apiClient.request(item.getResName(decode("", "")), new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                String response = (String) result;
                if (JsonUtils.isValid(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String status = object.optString(decode("", ""));
                        if (status.equals(decode("", ""))) {
                            boom.JetSelf.ventrodorsal().hula(decode("", ""), new JetSelf());
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                forwardSuccessDialog(GradeAdapter.this,AppRes.getString(R.string.grade_reward_tips3, AppRes.getString(R.string.app_tmp_title1) + item.getString(decode("", ""))), 15, "");
                                }
                            });
                        }
                    } catch (Exception exception) {
                    }
                }
            }

            @Override
            public void onFailure(String error, String code) {
                // Only transport failures toast on this path.
                Toaster.show(baseContext, AppRes.getString(R.string.dialog_coupon2_fail_tips));
            }
        });
    }

    /**
     * Static forwarders that call the instance method on the given adapter; the GradeHolder
     * listeners and the request callbacks go through them.
     */
    public static void forwardRewardTips2(GradeAdapter adapter, JetSelf item) {
        adapter.requestRewardTips2(item);
    }

    public static void forwardSuccessDialog(GradeAdapter adapter, String title, int reward, String extra) {
        adapter.showSuccessDialog(title, reward, extra);
    }

    public static void forwardRewardTips3(GradeAdapter adapter, JetSelf item) {
        adapter.requestRewardTips3(item);
    }

    /**
     * Returns createItem's result for the key, including an empty item when nothing matched.
     */
    public static JetSelf forwardCreateItem(GradeAdapter adapter, String key) {
        return adapter.createItem(key);
    }

    public static void forwardDialog(GradeAdapter adapter, JetSelf item) {
        adapter.showDialog(item);
    }
}
