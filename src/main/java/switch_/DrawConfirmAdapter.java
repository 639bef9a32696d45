/*
 * Shows draw records in a RecyclerView and lets the user confirm one through a dialog that sends
 * it to the requester. Each row fills its fields from values that the record reads by decoded
 * keys. listType, compared with a decoded constant, chooses which titles and values appear and
 * whether the buttons and header are shown and wired. When a record holds a nested JSON array,
 * bindSubItems adds one child view per element, and each child's button opens the same dialog with
 * batch set. Confirming runs showConfirmDialog, then submitDraw, then the caller's listener.
 */
package switch_;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.FontManager;
import highly.RequestCallback;

import hyh.ph.bn.R;

import java.util.List;

import money.ContactHelper;

import org.json.JSONArray;

import suffer.ResUtils;

public class DrawConfirmAdapter extends law.BaseRecyclerAdapter {

    /**
     * Built in the constructor from the activity; submitDraw sends every confirmed draw through
     * its submit call.
     */
    public ancient.DrawRequester loader;

    /**
     * Backing list for getItem and getItemCount; setData replaces its contents and addData appends
     * to them.
     */
    public demonstration.RecordList dataSet;

    /**
     * Read when each holder is created and again on every bind. Buttons are wired only in the
     * holder constructor, so changing this value later leaves existing holders wired as before.
     */
    public String listType;

    public View titleLayout;

    /**
     * May be null; both submit outcomes check it before calling.
     */
    public typical.OnItemClickListener callback;

    /**
     * Looks up the row's views once per inflated row and, for the matching list type, attaches the
     * click handling that later bindings reuse.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        public TextView idText;

        public TextView timeText;

        public TextView view1Text;

        public TextView view2Text;

        public TextView view3Text;

        public TextView typeText;

        public TextView title1Text;

        public TextView title2Text;

        public TextView title3Text;

        public TextView btnText;

        public TextView btn2Text;

        public TextView tipsText;

        public View titleLayout;

        public LinearLayout subTitleLayout;

        public ItemHolder(View itemView) {
            super(itemView);
            idText = itemView.findViewById(R.id.tvItemId);
            timeText = itemView.findViewById(R.id.tvItemTime);
            view1Text = itemView.findViewById(R.id.tvItemView1);
            view2Text = itemView.findViewById(R.id.tvItemView2);
            view3Text = itemView.findViewById(R.id.tvItemView3);
            title1Text = itemView.findViewById(R.id.tvItemTitle1);
            title2Text = itemView.findViewById(R.id.tvItemTitle2);
            title3Text = itemView.findViewById(R.id.tvItemTitle3);
            btnText = itemView.findViewById(R.id.tvItemBtn);
            btn2Text = itemView.findViewById(R.id.tvItemBtn2);
            tipsText = itemView.findViewById(R.id.tvItemTips);
            typeText = itemView.findViewById(R.id.tvItemType);
            titleLayout = itemView.findViewById(R.id.title_layout2);
            subTitleLayout = itemView.findViewById(R.id.sub_title_layout);

            // The custom typeface goes only on the id and the three value fields, and only when
            // FontManager has one loaded; otherwise the layout's font stays.
            if (FontManager.getInstance().typeface != null) {
                view1Text.setTypeface(FontManager.getInstance().typeface);
                view2Text.setTypeface(FontManager.getInstance().typeface);
                view3Text.setTypeface(FontManager.getInstance().typeface);
                idText.setTypeface(FontManager.getInstance().typeface);
            }
            // Listeners are attached once here, not on each bind. They find the record through the
            // itemView tag that bindItem sets, so one listener serves whatever position the holder
            // is later rebound to.
            if (listType.equals(newly.StringDecoder.decode("", ""))) {
                titleLayout.setVisibility(View.VISIBLE);
                btnText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onButtonClick(v);
                    }
                });
                btn2Text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onButtonClick(v);
                    }
                });
            } else {
                titleLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Ignores a click when isFastClick reports it as too quick. The first button opens the
         * single-record dialog (batch false); the second opens ContactHelper.
         */
        public void onButtonClick(View v) {
            if (recognize.ClickHelper.isFastClick()) return;
            // bindItem must have tagged this row before a click can work; the cast unboxes the
            // Integer position stored there.
            int position = (int) itemView.getTag();
            // getItem returns null for an out-of-range position, so a tag left over after the data
            // shrinks leads to no action.
            father.JetSelf data = getItem(position);
            if (data != null) {
                if (v.getId() == R.id.tvItemBtn) {
                    showConfirmDialog(data, false);
                } else if (v.getId() == R.id.tvItemBtn2) {
                    new ContactHelper().contact(activity);
                }
            }
        }
    }

    /**
     * dataSet starts empty, so getItemCount reports 0 until setData or addData supplies records.
     */
    public DrawConfirmAdapter(Activity activity, String type, RecyclerView recyclerView, View titleLayout, typical.OnItemClickListener callback) {
        super(activity, recyclerView);
        this.listType = type;
        this.titleLayout = titleLayout;
        dataSet = new demonstration.RecordList();
        loader = new ancient.DrawRequester(activity);
        this.callback = callback;
    }

    /**
     * The record and batch flag are captured for the dialog listener. Only the button with id
     * tv_dialog_btn1 submits; this listener does nothing for any other button id.
     */
    public final void showConfirmDialog(father.JetSelf data, boolean batch) {
        highly.CommonDialog.Builder builder = new highly.CommonDialog.Builder();
        builder.setTitle(ResUtils.getString(R.string.depo_ut_draw_dialog_title1));
        builder.setMessage(ResUtils.getString(R.string.depo_ut_draw_dialog_title2));
        builder.setConfirmText(ResUtils.getString(R.string.btn_confirm2));
        highly.CommonDialog dialog = builder.build(activity);
        dialog.setOnButtonClickListener(new department.OnDialogButtonClickListener() {
            @Override
            public void onClick(int buttonId) {
                if (buttonId == R.id.tv_dialog_btn1) {
                    // Submission starts before the dismiss, while the loading indicator that
                    // submitDraw shows is already up.
                    submitDraw(data, batch);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * The loading indicator shown here is hidden in both callbacks. batch selects which decoded
     * key supplies the id sent to the loader.
     */
    public final void submitDraw(father.JetSelf data, boolean batch) {
        activity.showLoading();
        String id;
        if (batch) {
            id = data.getString(newly.StringDecoder.decode("", ""));
        } else {
            id = data.getString(newly.StringDecoder.decode("", ""));
        }
        loader.submit(activity, id, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                // On success the listener gets position 0 and the record itself, not the adapter
                // position of the row.
                activity.showToast(ResUtils.getString(R.string.depo_ut_draw_dialog_suc));
                activity.hideLoading();
                if (callback != null) {
                    callback.onItemClick(0, data);
                }
            }

            @Override
            public void onFailure(String code, String error) {
                activity.showToast(error);
                if (code.equals(newly.StringDecoder.decode("", ""))) {
                    if (callback != null) {
                        callback.onItemClick(0, data);
                    }
                }
                activity.hideLoading();
            }
        });
    }

    /**
     * Clears, then copies, then triggers a full refresh, so rows from an earlier load never mix
     * with the new ones.
     */
    public void setData(demonstration.RecordList data) {
        dataSet.clear();
        dataSet.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing; for example, 10 rows plus a page of 10 gives 20, and every row is
     * rebound because the whole set is notified.
     */
    public void addData(demonstration.RecordList data) {
        dataSet.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Guards both ends of the range; with 5 records, position 5 or -1 returns null instead of
     * throwing.
     */
    public father.JetSelf getItem(int position) {
        if (dataSet == null || position < 0 || position >= dataSet.size()) {
            return null;
        }
        return dataSet.get(position);
    }

    @Override
    public int getItemCount() {
        if (dataSet != null) {
            return dataSet.size();
        }
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_draw_confirm;
    }

    /**
     * The id is the position itself, so ids move whenever rows are inserted or removed before a
     * given row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The holder constructor reads listType at this moment to decide whether to wire the buttons.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(View view, int viewType) {
        return new DrawConfirmAdapter.ItemHolder(view);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Tags the row with its position for onButtonClick. The id text is a decoded prefix followed
     * by the record's id value. The time is converted to local time, and then replaceAll swaps a
     * decoded regular expression for a decoded replacement.
     */
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        father.JetSelf data = getItem(position);
        if(data != null) {
            itemHolder.itemView.setTag(position);
            itemHolder.idText.setText(newly.StringDecoder.decode("", "") + data.getString(newly.StringDecoder.decode("", "")));
            String n = tie.TimeConverter.convertToLocalTime(data.getString(newly.StringDecoder.decode("", "")));
            itemHolder.timeText.setText(n.replaceAll(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", "")));

            // For the matching type the row shows two amounts and a fixed status label; for any
            // other type it shows three amounts. Every amount is formatted to 2 decimal places.
            if (listType.equals(newly.StringDecoder.decode("", ""))) {
                itemHolder.title1Text.setText(ResUtils.getString(R.string.depo_ut_draw_item2_title1));
                itemHolder.title2Text.setText(ResUtils.getString(R.string.depo_ut_draw_item2_title3));
                itemHolder.title3Text.setText(ResUtils.getString(R.string.depo_ut_draw_item1_title3));
                itemHolder.view1Text.setText(quit.NumberUtils.formatDecimal(data.getString(newly.StringDecoder.decode("", "")), 2));
                itemHolder.view2Text.setText(quit.NumberUtils.formatDecimal(data.getString(newly.StringDecoder.decode("", "")), 2));
                itemHolder.view3Text.setText(ResUtils.getString(R.string.depo_ut_draw_list_title2));
            } else {
                itemHolder.title1Text.setText(ResUtils.getString(R.string.depo_ut_draw_item2_title1));
                itemHolder.title2Text.setText(ResUtils.getString(R.string.depo_ut_draw_item2_title2));
                itemHolder.title3Text.setText(ResUtils.getString(R.string.depo_ut_draw_item2_title3));
                itemHolder.view1Text.setText(quit.NumberUtils.formatDecimal(data.getString(newly.StringDecoder.decode("", "")), 2));
                itemHolder.view2Text.setText(quit.NumberUtils.formatDecimal(data.getString(newly.StringDecoder.decode("", "")), 2));
                itemHolder.view3Text.setText(quit.NumberUtils.formatDecimal(data.getString(newly.StringDecoder.decode("", "")), 2));
            }
            // The nested list arrives as a JSON string and is parsed here. Only a non-empty array
            // is filled into a RecordList and drawn; the tip is formatted with the element count
            // and an amount, so an array of 3 passes "3" as the first argument.
            if (data.has(newly.StringDecoder.decode("", ""))) {
                String listString = data.getString(newly.StringDecoder.decode("", ""));
                try {
                    JSONArray listArray = new JSONArray(listString);
                    if (listArray.length() > 0) {
                        demonstration.RecordList subList = new demonstration.RecordList();
                        episode.JsonUtils.fill(subList, listArray);
                        bindSubItems(itemHolder.subTitleLayout, subList.getItems());
                        itemHolder.subTitleLayout.setVisibility(View.VISIBLE);
                        itemHolder.tipsText.setText(ResUtils.getFormattedString(R.string.depo_ut_draw_item2_title4, "" + listArray.length(), quit.NumberUtils.formatDecimal(data.getString(newly.StringDecoder.decode("", "")), 2)));
                        itemHolder.tipsText.setVisibility(View.VISIBLE);
                        itemHolder.typeText.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A record without the nested key hides the sub-list, the tip and the type label,
                // so a recycled row does not keep the previous record's children on screen.
                itemHolder.subTitleLayout.setVisibility(View.GONE);
                itemHolder.tipsText.setVisibility(View.GONE);
                itemHolder.typeText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Partial updates with payloads are not handled; rows change only through full binds.
     */
    @Override
    public void onBindHolderPayloads(RecyclerView.ViewHolder holder, List payloads) {}

    @Override
    public void onRelease() {}

    /**
     * Clears the layout first, so rebinding a recycled row does not stack child views from an
     * earlier record. Each element gets its own list_item_draw_confirm2 view, inflated without
     * attaching and then added at the end of the loop.
     */
    public final void bindSubItems(LinearLayout subTitleLayout, List<father.JetSelf> list) {
        subTitleLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            father.JetSelf data = list.get(i);
            LayoutInflater layoutInflater = LayoutInflater.from(subTitleLayout.getContext());
            View itemView = layoutInflater.inflate(R.layout.list_item_draw_confirm2, subTitleLayout, false);

            TextView idText = itemView.findViewById(R.id.tvItemId);
            TextView timeText = itemView.findViewById(R.id.tvItemTime);
            TextView view1Text = itemView.findViewById(R.id.tvItemView1);
            TextView view2Text = itemView.findViewById(R.id.tvItemView2);
            TextView view3Text = itemView.findViewById(R.id.tvItemView3);
            TextView title1Text = itemView.findViewById(R.id.tvItemTitle1);
            TextView title2Text = itemView.findViewById(R.id.tvItemTitle2);
            TextView title3Text = itemView.findViewById(R.id.tvItemTitle3);
            TextView btnText = itemView.findViewById(R.id.tvItemBtn);
            TextView btn2Text = itemView.findViewById(R.id.tvItemBtn2);
            TextView typeText = itemView.findViewById(R.id.tvItemType);
            View titleLayout = itemView.findViewById(R.id.title_layout2);

            if (data != null) {
                idText.setText(newly.StringDecoder.decode("", "") + data.getString(newly.StringDecoder.decode("", "")));
                String n = tie.TimeConverter.convertToLocalTime(data.getString(newly.StringDecoder.decode("", "")));
                // The time is set only when conversion yields non-empty text; otherwise the
                // layout's own text remains.
                if (n != null && !n.isEmpty()) {
                    timeText.setText(n.replaceAll(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", "")));
                }

                if (listType.equals(newly.StringDecoder.decode("", ""))) {
                    title1Text.setText(ResUtils.getString(R.string.depo_ut_draw_item2_title1));
                    title2Text.setText(ResUtils.getString(R.string.depo_ut_draw_item2_title3));
                    title3Text.setText(ResUtils.getString(R.string.depo_ut_draw_item1_title3));
                    view1Text.setText(quit.NumberUtils.formatDecimal(data.getString(newly.StringDecoder.decode("", "")), 2));
                    view2Text.setText(quit.NumberUtils.formatDecimal(data.getString(newly.StringDecoder.decode("", "")), 2));
                    // Status decides the label and the button. Status 1 shows the button, which is
                    // disabled with a different background when a decoded key is present and
                    // enabled otherwise. Status 0, status 2 and any other value (3, for example)
                    // each show their own label and hide the button.
                    int status = data.getInt(newly.StringDecoder.decode("", ""));
                    if (status == 1) {
                        view3Text.setText(ResUtils.getString(R.string.depo_ut_draw_list_title2));
                        btnText.setVisibility(View.VISIBLE);
                        if (data.has(newly.StringDecoder.decode("", "")) == true) {
                            btnText.setText(ResUtils.getString(R.string.depo_ut_draw_list_btn5));
                            btnText.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
                            btnText.setEnabled(false);
                        } else {
                            btnText.setText(ResUtils.getString(R.string.depo_ut_draw_list_btn3));
                            btnText.setBackgroundResource(R.drawable.common_big_btn_bg);
                            btnText.setEnabled(true);
                        }
                    } else if (status == 0) {
                        view3Text.setText(ResUtils.getString(R.string.depo_ut_draw_list_title1));
                        btnText.setVisibility(View.GONE);
                    } else if (status == 2) {
                        view3Text.setText(ResUtils.getString(R.string.depo_ut_draw_list_title3));
                        btnText.setVisibility(View.GONE);
                    } else {
                        view3Text.setText(ResUtils.getString(R.string.depo_ut_draw_list_title4));
                        btnText.setVisibility(View.GONE);
                    }
                    // The second title and value are visible only in this branch; the other branch
                    // makes them INVISIBLE, which keeps their space in the layout.
                    title2Text.setVisibility(View.VISIBLE);
                    view2Text.setVisibility(View.VISIBLE);
                } else {
                    title1Text.setText(ResUtils.getString(R.string.depo_ut_draw_item2_title1));
                    title2Text.setText(ResUtils.getString(R.string.depo_ut_draw_item2_title2));
                    title3Text.setText(ResUtils.getString(R.string.depo_ut_draw_item2_title3));
                    view1Text.setText(quit.NumberUtils.formatDecimal(data.getString(newly.StringDecoder.decode("", "")), 2));
                    view2Text.setText(quit.NumberUtils.formatDecimal(data.getString(newly.StringDecoder.decode("", "")), 2));
                    view3Text.setText(quit.NumberUtils.formatDecimal(data.getString(newly.StringDecoder.decode("", "")), 2));
                    title2Text.setVisibility(View.INVISIBLE);
                    view2Text.setVisibility(View.INVISIBLE);
                }
            }
            // The record is attached to the button so its listener reads it from the clicked view;
            // the tag is null when the element itself is null.
            btnText.setTag(data);

            // Each child's first button opens the dialog with batch true; the second opens
            // ContactHelper. Both skip clicks that isFastClick reports as too quick.
            if (listType.equals(newly.StringDecoder.decode("", ""))) {
                titleLayout.setVisibility(View.VISIBLE);
                btnText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (recognize.ClickHelper.isFastClick()) return;
                        father.JetSelf data = (father.JetSelf) v.getTag();
                        showConfirmDialog(data, true);
                    }
                });
                btn2Text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (recognize.ClickHelper.isFastClick()) return;
                        new ContactHelper().contact(activity);
                    }
                });
            } else {
                titleLayout.setVisibility(View.GONE);
            }

            // Added only after all text, visibility and listeners are set, so children appear in
            // the same order as the array.
            subTitleLayout.addView(itemView);
        }
    }
}
