/*
 * Shows a list of chat-room records as RecyclerView rows and decides what a tap on a row opens.
 * setData or updateData fill dataSet, and onBindHolder passes each row to bindItem for a full
 * bind. When notifyMatching posts a record as the payload, onBindHolderPayloads rebinds only the
 * tag line of that row. bindTags and addTag share spanBuilder, which is cleared and then filled
 * for each row before its text goes into proView. The updating flag is raised while a bind runs,
 * and notifyMatching does nothing while it is set.
 */
package afternoon;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.UserState;

import hyh.ph.bn.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

/**
 * 直播间
 */
public class ChatAdapter extends law.BaseListAdapter {
    /**
     * The activity given to the constructor; onItemClick casts it to Activity and to
     * point.BaseActivity, so the no-network message needs it to be a BaseActivity as well.
     */
    public Context context;
    /**
     * The records shown; setData replaces its contents in place and updateData appends to it.
     */
    public demonstration.RecordList dataSet;

    /**
     * Built once by showDialog and reused on later taps; it stays null while no activity is on top
     * of the stack.
     */
    public highly.CommonDialog dialog; // 提示的Dialog

    public ChatAdapter(Activity context, RecyclerView recyclerView) {
        super(context, recyclerView);
        this.context = context;
        dataSet = new demonstration.RecordList();
    }

    /**
     * Stores the position as the row's tag, which onItemClick reads back, and stores the holder
     * under the title_view id key. A null item, meaning the position is out of range, leaves the
     * row as it is.
     */
    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        father.JetSelf item = getItem(position);
        updating = true;
        if (item != null) {
            holder.itemView.setTag(position);
            holder.itemView.setTag(R.id.title_view, holder);
            bindItem(holder, position);
        }
        updating = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_chat_view;
    }

    @Override
    public void release() {

    }

    /**
     * True only while onBindHolder or onBindHolderPayloads runs; notifyMatching returns early
     * while it is set, so a change notice raised during a bind is dropped.
     */
    public boolean updating = false;

    /**
     * notifyMatching passes the record itself as the payload, so payload 0 is cast back to a
     * record. Only the tags are rebound; title, image, time and status stay as they are.
     */
    @Override
    public void onBindHolderPayloads(RecyclerView.ViewHolder holder, List payloads) {
        updating = true;
        father.JetSelf item = (father.JetSelf) payloads.get(0);
        if (item != null) {
            bindTags(holder, item);
        }
        updating = false;
    }

    /**
     * Fills every view of the row from the record at position; bindTags runs last so that a full
     * bind and a payload bind share the same tag code.
     */
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        ChatViewHolder viewHolder = (ChatViewHolder) holder;
        father.JetSelf item = getItem(position);
        if (item != null) {
            viewHolder.titleView.setText(item.getString(newly.StringDecoder.decode("", "")));
            // The integer becomes text by concatenation and is formatted into the chat_num_title
            // string.
            viewHolder.numView.setText(suffer.ResUtils.format(R.string.chat_num_title, item.getInt(newly.StringDecoder.decode("", "")) + ""));
            String timeStr = item.getString(newly.StringDecoder.decode("", ""));
            // A new SimpleDateFormat is built for each bind, using the default locale and time
            // zone.
            SimpleDateFormat format = new SimpleDateFormat(newly.StringDecoder.decode("", ""));
            // parse throws ParseException when the text does not match the pattern. 28800000 ms is
            // 8 × 3600 × 1000.
            try {
                // parsed time is shifted by eight hours before display
                long time = format.parse(timeStr).getTime() + 28800000L;
                viewHolder.timeView.setText(recording.TimeFormatter.getInstance().format(time));
            } catch (ParseException e) {
                // an unparsable date leaves the time text as it is
            }

            // Loads the record's image into imageView with corners rounded at radius 6;
            // a_news_nopic is shown while loading and on error.
            Glide.with(context).load(item.getString(newly.StringDecoder.decode("", ""))).transform(new typically.RoundedCornersTransformation(context, 6)).placeholder(R.mipmap.a_news_nopic)
                    .error(R.mipmap.a_news_nopic).into(viewHolder.imageView);
            // The status picks the badge: 3 gives the grey status0 badge, 1 gives status4 plus the
            // hot icon, and any other value compares two counts.
            int supper = item.getInt(newly.StringDecoder.decode("", ""));
            // Hidden first, so a recycled row that showed a status-1 record does not keep the
            // icon.
            viewHolder.hotIcon.setVisibility(View.GONE);
            if (supper == 3) {
                viewHolder.statusView.setText(suffer.ResUtils.getString(R.string.chat_status0_title));
                viewHolder.statusView.setTextColor(context.getResources().getColor(R.color.color_999999));
                viewHolder.statusView.setBackgroundResource(R.drawable.chat_status0_bg);
            } else {
                if (supper == 1) {
                    viewHolder.statusView.setText(suffer.ResUtils.getString(R.string.chat_status4_title));
                    viewHolder.statusView.setTextColor(context.getResources().getColor(R.color.color_e));
                    viewHolder.statusView.setBackgroundResource(R.drawable.chat_status4_bg);
                    viewHolder.hotIcon.setVisibility(View.VISIBLE);
                } else {
                    // Equality counts as the first case: 50 against 50 gives status2, while 49
                    // against 50 gives status1.
                    if (item.getInt(newly.StringDecoder.decode("", "")) >= item.getInt(newly.StringDecoder.decode("", ""))) {
                        viewHolder.statusView.setText(suffer.ResUtils.getString(R.string.chat_status2_title));
                        viewHolder.statusView.setTextColor(context.getResources().getColor(R.color.color_e));
                        viewHolder.statusView.setBackgroundResource(R.drawable.chat_status2_bg);
                    } else {
                        viewHolder.statusView.setText(suffer.ResUtils.getString(R.string.chat_status1_title));
                        viewHolder.statusView.setTextColor(context.getResources().getColor(R.color.color_e));
                        viewHolder.statusView.setBackgroundResource(R.drawable.chat_status1_bg);
                    }
                }
            }

            if (item.getBoolean(newly.StringDecoder.decode(
                    "", ""))) {
                viewHolder.title2View.setVisibility(View.VISIBLE);
            } else {
                viewHolder.title2View.setVisibility(View.GONE);
            }
            bindTags(holder, item);
        }

    }

    /**
     * Reads the record's tag string. If it is JSON, each entry is looked up in TagCache and each
     * tag found there is appended to spanBuilder. Empty or non-JSON text clears proView. Entries
     * missing from the cache are skipped.
     */
    public final void bindTags(RecyclerView.ViewHolder holder, father.JetSelf data) {
        ChatViewHolder viewHolder = (ChatViewHolder) holder;

        if (data != null) {

            String tagsStr = data.getString(newly.StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(tagsStr)) {
                if (episode.JsonUtils.isJson(tagsStr)) {
                    try {
                        JSONArray tagsArray = new JSONArray(tagsStr);
                        // Cleared before appending, so tags from the row bound before are not
                        // kept.
                        spanBuilder.clear();
                        // For an array of length one, the else branch reads that single element,
                        // which gives the same result as the loop.
                        if (tagsArray.length() > 1) {
                            for (int i = 0; i < tagsArray.length(); i++) {
                                String str = tagsArray.optString(i);
                                father.JetSelf tmp = highway.TagCache.getInstance().find(str);
                                if (tmp != null) {
                                    addTag(tmp);
                                }
                            }
                        } else {
                            String str = tagsArray.optString(0);
                            father.JetSelf tmp = highway.TagCache.getInstance().find(str);
                            if (tmp != null) {
                                addTag(tmp);
                            }
                        }
                    } catch (JSONException e) {
                        // invalid JSON is skipped
                    }
                    // Set after the try block, so proView gets the builder's current contents even
                    // when parsing stops part way.
                    viewHolder.proView.setText(spanBuilder.build());
                } else {
                    viewHolder.proView.setText("");
                }

            } else {
                viewHolder.proView.setText("");
            }
            // Set in every case so that the clickable spans added by addTag respond to taps.
            viewHolder.proView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }


    /**
     * Builds one tag label from three leading spaces, a field, a space, a second field and a
     * suffix. It colours the label with the theme's trend colour and makes it clickable.
     */
    public final void addTag(father.JetSelf tagItem) {
        // The leading spaces separate this tag from the one before it in the shared builder.
        String tag = "   ";
        tag += tagItem.getString(newly.StringDecoder.decode("", ""));
        tag += " " + tagItem.getString(newly.StringDecoder.decode("", "")) + newly.StringDecoder.decode("", "");
        // The sort value picks the trend colour: the first prefix match gives -1, the second gives
        // 1, and neither gives 0. If both prefixes would match, the first test wins.
        int sort = 0;
        if (tagItem.getString(newly.StringDecoder.decode("", "")).startsWith(newly.StringDecoder.decode("", ""))) {
            sort = -1;
        } else if (tagItem.getString(newly.StringDecoder.decode("", "")).startsWith(newly.StringDecoder.decode("", ""))) {
            sort = 1;
        }
        spanBuilder.append(tag, theme.ThemeManager.getInstance().getTrendColor(sort));

        // The click is registered against this tag's text. A tap opens a topic using two integers
        // from the tag record, with 0 and null, through hostContext.
        spanBuilder.setClick(tag, new department.ClickCallback() {
            @Override
            public void onClick(int idx) {
                highly.Navigator.openTopic(ChatAdapter.this.hostContext, tagItem.getInt(newly.StringDecoder.decode(
                        "", "")), tagItem.getInt(newly.StringDecoder.decode(
                        "", "")), 0, null);
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataSet != null ? dataSet.size() : 0;
    }


    /**
     * Clears the list, adds the new records and redraws every row.
     */
    public void setData(demonstration.RecordList data) {
        dataSet.clear();
        dataSet.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing; notifyDataSetChanged rebinds every row, not just the added range.
     */
    public void updateData(demonstration.RecordList data) {
        dataSet.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * Returns null outside 0 to size-1, so callers skip the row. For example, with 5 records,
     * index 5 gives null.
     */
    public father.JetSelf getItem(int index) {
        return dataSet != null && index >= 0 && index < dataSet.size() ? dataSet.get(index) : null;
    }


    /**
     * Walks every record, parses its tag array the same way as bindTags and adds one integer for
     * each tag found in TagCache. The order follows the records and then the tags, and duplicates
     * across records are kept.
     */
    public ArrayList<Integer> collectIds() {
        ArrayList<Integer> list = new ArrayList<>();
        if (dataSet != null) {
            for (int i = 0; i < dataSet.size(); i++) {
                father.JetSelf dataItem = dataSet.get(i);
                if (dataItem != null) {
                    String tagsStr = dataItem.getString(newly.StringDecoder.decode("", ""));
                    if (!TextUtils.isEmpty(tagsStr)) {
                        if (episode.JsonUtils.isJson(tagsStr)) {
                            try {
                                JSONArray tagsArray = new JSONArray(tagsStr);
                                for (int j = 0; j < tagsArray.length(); j++) {
                                    String str = tagsArray.optString(j);
                                    father.JetSelf tmp = highway.TagCache.getInstance().find(str);
                                    if (tmp != null) {
                                        list.add(tmp.getInt(newly.StringDecoder.decode("", "")));
                                    }
                                }
                            } catch (JSONException e) {
                                // invalid JSON is skipped
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Looks up the row's views once; a tap on rootLayout goes to onItemClick.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {
        public View rootLayout;
        public TextView titleView;
        public ImageView imageView;
        public TextView numView;
        public TextView timeView;
        public TextView statusView;
        public TextView title2View;
        public TextView proView;
        public ImageView hotIcon;

        public ChatViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.root_layout);
            titleView = itemView.findViewById(R.id.title_view);
            imageView = itemView.findViewById(R.id.image_view);
            numView = itemView.findViewById(R.id.title_num_view);
            timeView = itemView.findViewById(R.id.title_time_view);
            statusView = itemView.findViewById(R.id.title_status_view);
            proView = itemView.findViewById(R.id.title_pro_view);
            title2View = itemView.findViewById(R.id.title2_view);
            hotIcon = itemView.findViewById(R.id.iv_hot);
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(v);
                }
            });
        }

        /**
         * Checks run in this order: network, fast-click guard, then the record at the tagged
         * position.
         */
        public void onItemClick(View view) {
            if (!composition.NetworkUtils.isAvailable()) {
                ((point.BaseActivity) context).showMessage(suffer.ResUtils.getString(R.string.no_network_error2));
                return;
            }

            if (recognize.ClickHelper.isFastClick()) {
                return;
            }

            // The tag is written in onBindHolder, so it holds the position from the last full
            // bind.
            int position = (int) itemView.getTag();
            father.JetSelf dataItem = getItem(position);
            if (dataItem != null) {
                // Status 1 compares the same kind of counts as the status badge. When the first
                // count reaches the second, a boolean decides between opening the item and showing
                // the tip dialog; below it, the item opens directly.
                if (UserState.getInstance().getStatus() == 1) {
                    if (dataItem.getInt(newly.StringDecoder.decode("", "")) >= dataItem.getInt(newly.StringDecoder.decode("", ""))) {
                        if (dataItem.getBoolean(newly.StringDecoder.decode("", ""))) {
                            highly.Navigator.openItem((Activity) context, dataItem);
                        } else {
                            showDialog();
                        }
                    } else {
                        highly.Navigator.openItem((Activity) context, dataItem);
                    }
                    return;
                } else if (UserState.getInstance().getStatus() == 2) {
                    be.DialogUtils.showConfirm((Activity) context, suffer.ResUtils.getString(R.string.change_real_account_title), suffer.ResUtils.getString(R.string.btn_change_trade_real), new department.ClickCallback() {
                        @Override
                        public void onClick(int idx) {
                            // The activity is looked up in ObjectCache by its class's simple name
                            // plus mainNum. If nothing is cached, the confirm does nothing.
                            SafetyAccompanyActivity activity = (SafetyAccompanyActivity) approach.ObjectCache.get(
                                    SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                            if (activity != null) {
                                activity.select(newly.StringDecoder.decode("", ""), "");
                                activity.refresh();
                            }
                        }
                    });
                    return;
                }
                // Any other status opens a fixed page.
                highly.Navigator.openPage((Activity) context, 317, 2);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view, int viewType) {
        return new ChatViewHolder(view);
    }

    /**
     * Ids follow positions, not records, so an id changes when records shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * For each record whose string field contains the given record's integer as decimal text,
     * posts a payload change if its index lies within start to end, both inclusive. For example,
     * 12 matches any text containing "12", including "112". Each posted change is bound by
     * onBindHolderPayloads.
     */
    public void notifyMatching(father.JetSelf dataItem, int start, int end) {
        if (updating) {
            return;
        }
        for (int i = 0; i < dataSet.size(); i++) {
            father.JetSelf data = dataSet.get(i);
            if (data != null && data.getString(newly.StringDecoder.decode("", "")).contains(dataItem.getInt(newly.StringDecoder.decode("", "")) + "")) {
                int position = i;
                if (position >= start && position <= end) {
                    notifyItemChanged(position, data);
                }
            }
        }
    }

    /**
     * Builds the tip dialog on first use against the activity at the top of the stack, then shows
     * it. If there is no top activity, nothing is shown, and the next call tries again.
     */
    public final void showDialog() {
        if (dialog == null) {
            String msg = suffer.ResUtils.getString(R.string.chat_status2_tips);

            highly.PopupBuilder.Builder builder = new highly.PopupBuilder.Builder();
            builder.setTitle(suffer.ResUtils.getString(R.string.dialog_title1));
            builder.setMessage(msg);
            builder.setPositiveText(suffer.ResUtils.getString(R.string.btn_ok));
            point.BaseActivity activity = (point.BaseActivity) util.ActivityStack.getInstance().top();
            if (activity != null) {
                dialog = builder.create(activity);
            }
        }
        if (dialog != null) {
            dialog.show();
        }
    }
}
