/*
 * Displays a list of question records in a RecyclerView, where each row is inflated from the
 * community question layout and filled by bindItem. bindItem reads the record's fields and applies
 * a night or day palette. It then parses a JSON array string: the array's last element sets the
 * title and time, and the earlier elements are joined into one styled comment text. replaceData
 * and appendData change the shared backing list and then trigger a full refresh. bindItem stores
 * each row's position as the item view's tag, and the question click handler reads it back to find
 * its record.
 */
package terror;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import episode.StringChecker;



import highly.AppState;
import highly.PageRouter;

import hyh.ph.bn.R;

import newly.StringResolver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import recording.TimeFormatter;

import suffer.ResUtils;

import tourist.SpanBuilder;

public class QuestionListAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater = null;

    /**
     * Backing list shared by getItemCount, getItem and bindItem; replaceData clears and refills
     * this same instance rather than assigning a new one.
     */
    public demonstration.RecordList questions;

    /**
     * One builder is reused for every row, so bindItem resets it before appending a row's entries;
     * otherwise text from a previously bound row would carry over.
     */
    public SpanBuilder spanBuilder;

    public String currentUserId = "";
    public boolean nightMode = false;

    /**
     * True only through the three-argument constructor; when true, bindItem never touches
     * answerTitleView's visibility or text.
     */
    public boolean compactMode;

    /**
     * Full-mode constructor; nightMode stays false until setNightMode is called.
     */
    public QuestionListAdapter(Activity activity, String currentUserId) {
        compactMode = false;
        inflater = activity.getLayoutInflater();
        questions = new demonstration.RecordList();
        this.context = activity;
        this.currentUserId = currentUserId;
        spanBuilder = new SpanBuilder();
    }

    /**
     * Compact-mode constructor that also takes the initial night-mode flag.
     */
    public QuestionListAdapter(Activity activity, String currentUserId, boolean nightMode) {
        inflater = activity.getLayoutInflater();
        questions = new demonstration.RecordList();
        this.context = activity;
        this.currentUserId = currentUserId;
        spanBuilder = new SpanBuilder();
        compactMode = true;
        this.nightMode = nightMode;
    }

    @Override
    public int getItemCount() {
        // Returns 0 instead of failing when the list reference is null.
        return questions != null ? questions.size() : 0;
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public TextView commentView;
        public TextView nameView;
        public TextView productView;
        public TextView questionView;
        public TextView time2View;
        public TextView answerTitleView;
        public View dividerView;
        public ImageView userIconView;

        /**
         * Only questionView gets a click listener; the other views are display-only.
         */
        public QuestionViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_news_title);
            timeView = (TextView) view.findViewById(R.id.tv_news_time);
            commentView = (TextView) view.findViewById(R.id.tv_news_comment);
            nameView = (TextView) view.findViewById(R.id.tv_news_name);
            productView = (TextView) view.findViewById(R.id.tv_news_product);
            questionView = (TextView) view.findViewById(R.id.tv_news_question);
            time2View = (TextView) view.findViewById(R.id.tv_news_time2);
            answerTitleView = (TextView) view.findViewById(R.id.tv_news_answer_title);
            userIconView = (ImageView) view.findViewById(R.id.user_icon);
            dividerView = view.findViewById(R.id.divier);
            questionView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onQuestionClick(v);
                }
            });

        }

        public void onQuestionClick(View v) {
            // Relies on bindItem having stored the adapter position as the item view's tag before
            // any click can arrive.
            int position = (Integer) itemView.getTag();
            father.JetSelf til = getItem(position);
            if (til != null) {
                // Navigation happens only for the question view and only while AppState reports
                // state 1; in every other case the click does nothing.
                if (v.getId() == R.id.tv_news_question && AppState.getInstance().getState() == 1) {
                    PageRouter.startQuestionPage((Activity) context, til.getInt(StringResolver.resolve("", "")),
                            "");
                }
            }
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_community_question, parent, false);
        QuestionViewHolder holder = new QuestionViewHolder(view);
        return holder;
    }

    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates QuestionViewHolder
        // instances.
        QuestionViewHolder qvh = (QuestionViewHolder) holder;
        father.JetSelf item = getItem(position);
        // getItem returns null for an out-of-range position, and the recycled view then keeps
        // whatever it showed before.
        if (item == null) {
            return;
        }

        // Read back by onQuestionClick to locate this row's record.
        qvh.itemView.setTag(position);
        qvh.nameView.setText(item.getString(StringResolver.resolve("", "")));

        // In compact mode the answer title is left as it is; otherwise it is hidden when its field
        // is empty and shown with that text when not.
        if (!compactMode) {
            if (TextUtils.isEmpty(item.getString(StringResolver.resolve("", "")))) {
                qvh.answerTitleView.setVisibility(View.GONE);
            } else {
                qvh.answerTitleView.setVisibility(View.VISIBLE);
                qvh.answerTitleView.setText(item.getString(StringResolver.resolve("", "")));
            }
        }

        // Both branches set the same views, so a recycled row never keeps colors from the other
        // palette.
        if (nightMode) {
            qvh.nameView.setTextColor(context.getResources().getColor(R.color.color_night_CCD4E1));
            qvh.timeView.setTextColor(context.getResources().getColor(R.color.color_night_657081));
            qvh.time2View.setTextColor(context.getResources().getColor(R.color.color_night_657081));
            qvh.titleView.setTextColor(context.getResources().getColor(R.color.color_e));
            qvh.answerTitleView.setTextColor(context.getResources().getColor(R.color.color_e));
            qvh.answerTitleView.setBackgroundResource(R.drawable.community_answers_title_night_bg);
            qvh.commentView.setBackgroundResource(R.drawable.community_answers_night_bg);
            qvh.userIconView.setImageResource(R.mipmap.theme_community_user_night);
            qvh.dividerView.setBackgroundColor(context.getResources().getColor(R.color.color_night_bg));
        } else {
            qvh.nameView.setTextColor(context.getResources().getColor(R.color.color_c));
            qvh.timeView.setTextColor(context.getResources().getColor(R.color.color_B0B5C2));
            qvh.time2View.setTextColor(context.getResources().getColor(R.color.color_B0B5C2));
            qvh.titleView.setTextColor(context.getResources().getColor(R.color.color_b));
            qvh.answerTitleView.setTextColor(context.getResources().getColor(R.color.color_b));
            qvh.answerTitleView.setBackgroundResource(R.drawable.community_answers_title_bg);
            qvh.commentView.setBackgroundResource(R.drawable.community_answers_bg);
            qvh.userIconView.setImageResource(R.mipmap.theme_community_user);
            qvh.dividerView.setBackgroundColor(context.getResources().getColor(R.color.color_E5E6F2));
        }

        int replyNum = item.getInt(StringResolver.resolve("", ""));

        // The text is parsed as a JSON array; on a JSONException nothing further is changed, so
        // the title, times and comment keep their previous state.
        String description = item.getString(StringResolver.resolve("", ""));
        if (StringChecker.isValid(description)) {
            try {
                JSONArray jsonArray = new JSONArray(description);
                if (jsonArray.length() > 0) {
                    // Index of the last element, which supplies the title and time; all lower
                    // indices become comment lines.
                    int step = jsonArray.length() - 1;
                    spanBuilder.reset();

                    // For a matching user id, time2View replaces timeView, and the question link
                    // appears only when the reply count is exactly 1.
                    if (currentUserId.equals(StringResolver.resolve("", ""))) {
                        qvh.timeView.setVisibility(View.GONE);
                        qvh.time2View.setVisibility(View.VISIBLE);
                        if (replyNum == 1) {
                            qvh.questionView.setVisibility(View.VISIBLE);
                        } else {
                            qvh.questionView.setVisibility(View.GONE);
                        }
                    } else {
                        qvh.timeView.setVisibility(View.VISIBLE);
                        qvh.time2View.setVisibility(View.GONE);
                        qvh.questionView.setVisibility(View.GONE);
                    }

                    // 最后一项填充标题和时间，其余项按类型拼接到评论区
                    for (int i = step; i >= 0; i--) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // The time is divided by 1000 before formatting, so a stored 1500000 is
                        // passed as 1500.
                        if (i == step) {
                            qvh.titleView.setText(jsonObject.optString(StringResolver.resolve("", "")));
                            long time = jsonObject.optLong(StringResolver.resolve("", ""));
                            qvh.timeView.setText(TimeFormatter.getInstance().format(time / 1000));
                            qvh.time2View.setText(TimeFormatter.getInstance().format(time / 1000));

                        } else {
                            String contentStr = jsonObject.optString(StringResolver.resolve("", ""));
                            // A type of 0 gets the question label; any other type gets the answer
                            // label.
                            if (jsonObject.optInt(StringResolver.resolve("", "")) == 0) {
                                spanBuilder.append(
                                        ResUtils.getString(R.string.community_title_ques),
                                        theme.ThemeManager.getInstance().themeColorC);
                            } else {
                                spanBuilder.append(
                                        ResUtils.getString(R.string.community_title_answer),
                                        theme.ThemeManager.getInstance().themeColorC);
                            }
                            // Index 0 is appended last because the loop runs downward, so it alone
                            // gets no trailing newline. For example, with 3 elements, index 2
                            // fills the title, index 1 ends with a newline, and index 0 ends the
                            // text. Newlines inside the content become spaces so each entry stays
                            // on a single line.
                            if (i == 0) {
                                contentStr = StringResolver.resolve("", "") + contentStr.replaceAll("\n", " ");
                            } else {
                                contentStr = StringResolver.resolve("", "") + contentStr.replaceAll("\n", " ") + "\n";
                            }
                            spanBuilder.append(contentStr, theme.ThemeManager.getInstance().themeColorB);
                        }
                    }
                    // A step above 0 means at least two elements; a single element fills only the
                    // title and time, and the comment view is hidden.
                    if (step > 0) {
                        qvh.commentView.setText(spanBuilder.build());
                        qvh.commentView.setVisibility(View.VISIBLE);
                    } else {
                        qvh.commentView.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
            }
        }
    }

    public father.JetSelf getItem(int position) {
        // Any index outside 0 to size-1, or a null list, yields null.
        if (questions != null && position >= 0 && position < questions.size()) {
            return questions.get(position);
        } else {
            return null;
        }
    }

    /**
     * Does not notify the adapter; the new palette shows only on rows bound after this call.
     */
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public void replaceData(demonstration.RecordList questionList) {
        // Clears before adding so the list holds only questionList's items, then redraws every
        // row.
        questions.clear();
        questions.addAll(questionList);
        notifyDataSetChanged();
    }

    public void appendData(demonstration.RecordList questionList) {
        // Adds the items after the existing ones, then redraws every row.
        questions.addAll(questionList);
        notifyDataSetChanged();
    }
}
