/*
 * Binds the records in its records list to item_feedback_record rows. Each row's three text views
 * get values read from the record under decoded keys. A tap passes the adapter's context and an
 * int read from the record to highly.JetSelf.openSeekDeputy. The list starts empty and is filled
 * from outside, and getItemCount follows its size, so callers must notify the adapter after
 * changing the list.
 */
package dining;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import static newly.StringDecoder.decode;

/**
 * 反馈记录列表：每行显示一条反馈的类型、时间与内容，点一行打开它的详情。
 */
public class FeedbackRecordAdapter extends RecyclerView.Adapter<FeedbackRecordAdapter.Holder> {
    public final Context context;
    /**
     * The adapter never copies this list, so changes appear only after a notify call.
     */
    public final List<father.JetSelf> records = new ArrayList<>();

    public FeedbackRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_record, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Captured as final, so the tap opens the record bound now, not whatever the recycled
        // holder shows later.
        final father.JetSelf record = records.get(position);
        holder.typeView.setText(record.getString(decode("", "")));
        holder.timeView.setText(record.getString(decode("", "")));
        holder.contentView.setText(record.getString(decode("", "")));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highly.JetSelf.openSeekDeputy(context, record.getInt(decode("", "")));
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView typeView;
        public final TextView timeView;
        public final TextView contentView;

        public Holder(View view) {
            super(view);
            typeView = view.findViewById(R.id.tv_feedback_type);
            timeView = view.findViewById(R.id.tv_feedback_time);
            contentView = view.findViewById(R.id.tv_content);
        }
    }
}
