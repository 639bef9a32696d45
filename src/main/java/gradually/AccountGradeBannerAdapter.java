/*
 * Binds one banner card per item and, when the card's type label is tapped, opens a dialog
 * describing the same item. onCreateHolder inflates the card and keeps the inflater in a field.
 * bindItem copies a father.JetSelf record's strings, colors and resource ids into the holder's
 * views and stores the record as the card's tag. The click handler reads that tag back, so a card
 * opens nothing until bindItem has run for it. The class is abstract and does not implement the
 * bind callback itself, so bindItem runs only where a caller invokes it.
 */
package gradually;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import hyh.ph.bn.R;

import java.util.List;

import newly.StringDecoder;

public abstract class AccountGradeBannerAdapter<T> extends BannerAdapter<T, AccountGradeBannerAdapter.BannerViewHolder> {
    /**
     * Reassigned on every onCreateHolder call from the parent's context, so it holds the inflater
     * of the most recent holder.
     */
    public LayoutInflater inflater;
    /**
     * Holds the most recently shown dialog and is replaced each time showInfoDialog finds an
     * activity to show it in.
     */
    public valuable.GradeNoteDialog dialog;
    public AccountGradeBannerAdapter(List<T> datas) {
        super(datas);
    }

    @Override
    public AccountGradeBannerAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.activity_account_grade_bannerview, parent, false);
        // Replaces the inflated root's layout params so each page fills its container in both
        // directions.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    public void bindItem(AccountGradeBannerAdapter.BannerViewHolder holder, father.JetSelf data, int position, Context context) {
        // The record is kept on the card's root view so onItemClick can retrieve it without
        // knowing the adapter position.
        holder.itemView.setTag(data);
        // This value decides whether the title gets a color span further down; only 3 and 4 are
        // colored.
        int type = data.getInt(StringDecoder.decode("", ""));
        holder.typeView.setText(data.getString(StringDecoder.decode("", "")));
        // The int is used as a drawable resource id drawn at the right end of the type label; 0
        // leaves that side without a drawable.
        holder.typeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, data.getInt(StringDecoder.decode("", "")), 0);
        // A null or empty time hides the view with GONE so it takes no space in the layout.
        if(!TextUtils.isEmpty(data.getString(StringDecoder.decode("", "")))) {
            holder.timeView.setText(data.getString(StringDecoder.decode("", "")));
            holder.timeView.setVisibility(View.VISIBLE);
        }else{
            holder.timeView.setVisibility(View.GONE);
        }
        // The title must be non-null, because indexOf is called on it directly.
        String LinkText = data.getString(StringDecoder.decode("", ""));
        // The span ends where the marker text starts; with no marker it runs to the end, so a
        // 10-character title without the marker is colored from offset 4 to 10.
        int index = LinkText.indexOf(StringDecoder.decode("", ""));
        if (index == -1) {
            index = LinkText.length();
        }
        SpannableString spannableString = new SpannableString(LinkText);
        // The span always starts at offset 4, so for types 3 and 4 the title needs at least 4
        // characters and any marker must sit at offset 4 or later, otherwise setSpan throws.
        if (type == 3) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))), 4, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else if (type == 4){
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))), 4, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.titleView.setText(spannableString);
        holder.tipsView.setText(data.getString(StringDecoder.decode("", "")));
        holder.iconView.setImageResource(data.getInt(StringDecoder.decode("", "")));
        holder.topLayout.setBackgroundResource(data.getInt(StringDecoder.decode("", "")));
        // Each of these four ints is a color resource id, resolved through the passed context's
        // resources rather than used as a color value.
        holder.typeView.setTextColor(context.getResources()
                .getColor(data.getInt(StringDecoder.decode("", ""))));
        holder.timeView.setTextColor(context.getResources()
                .getColor(data.getInt(StringDecoder.decode("", ""))));
        holder.titleView.setTextColor(context.getResources()
                .getColor(data.getInt(StringDecoder.decode("", ""))));
        holder.tipsView.setTextColor(context.getResources()
                .getColor(data.getInt(StringDecoder.decode("", ""))));
    }

    /**
     * Fills a builder from five fields of the tapped record and shows the dialog only when the
     * activity stack reports a current activity.
     */
    public void showInfoDialog(father.JetSelf bannerItem) {
        valuable.GradeNoteDialog.Builder infoDialog = new valuable.GradeNoteDialog.Builder();
        infoDialog.setTitle(bannerItem.getString(StringDecoder.decode("", "")));
        infoDialog.setTime(bannerItem.getString(StringDecoder.decode("", "")));
        infoDialog.setContent(bannerItem.getString(StringDecoder.decode("", "")));
        infoDialog.setTips(bannerItem.getString(StringDecoder.decode("", "")));
        infoDialog.setType(bannerItem.getInt(StringDecoder.decode("", "")));

        // The cast throws ClassCastException if the current activity is not a point.BaseActivity.
        point.BaseActivity activity = (point.BaseActivity)util.ActivityStack.getInstance().currentActivity();
        if (activity!=null){
            dialog=infoDialog.build(activity);
            dialog.show();
        }
    }

    /**
     * Non-static so its click handler can reach the enclosing adapter's showInfoDialog.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public View topLayout;
        public TextView typeView;
        public TextView timeView;
        public TextView titleView;
        public TextView tipsView;
        public ImageView iconView;
        public BannerViewHolder(View view) {
            super(view);
            topLayout = view.findViewById(R.id.top_layout1);
            typeView = (TextView) view.findViewById(R.id.tv_account_type);
            timeView = (TextView) view.findViewById(R.id.tv_account_time);
            titleView = (TextView) view.findViewById(R.id.tv_account_title);
            tipsView = (TextView) view.findViewById(R.id.tv_account_tips);
            iconView = (ImageView) view.findViewById(R.id.tv_account_icon);
            // Only the type label reacts to taps; the rest of the card has no listener here.
            typeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(view);
                }
            });
        }

        public void onItemClick(View view) {
            // Taps that ClickHelper reports as too quick are dropped so repeated taps do not stack
            // dialogs.
            if (recognize.ClickHelper.isFastClick())return;
            father.JetSelf bannerItem = (father.JetSelf)itemView.getTag();
            // The tag is null until bindItem has run for this card, and then no dialog opens.
            if (bannerItem!=null){
                showInfoDialog(bannerItem);
            }
        }
    }

}
