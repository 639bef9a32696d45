/*
 * Feeds a RecyclerView with news records held in a RecordList, drawing rows with one of two
 * layouts chosen by the type string given to the constructor. onCreateViewHolder and
 * onBindViewHolder both compare type with StringDecoder.decode called on the same arguments. As
 * long as that returns the same text, the holder class created matches the class its bind method
 * casts to. A row is greyed when its record's id field appears in readIds, which is handed to
 * ReadRecordDao at construction and grown by markRead. Each holder stores its position in the item
 * view's tag at bind time and reads it back on click to give the listener the position and the
 * record.
 */
package distribution;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;


import father.JetSelf;


import hyh.ph.bn.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

import newly.StringDecoder;

import recording.TimeFormatter;

import sustain.ReadRecordDao;

import typical.OnItemClickListener;

import typically.RoundedCornersTransformation;

public class NewsAdapter extends RecyclerView.Adapter{
    public demonstration.RecordList items;
    public LayoutInflater inflater = null;
    public OnItemClickListener listener = null;
    /**
     * Read-record ids, kept as a plain list that isRead scans linearly. Entries are never removed,
     * and duplicates are allowed.
     */
    public ArrayList<Integer> readIds = null;
    public Context context;
    public ConcurrentHashMap<Integer, String> cache = new ConcurrentHashMap<>();
    public SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("",""));
    public Date now = new Date();
    public String type = "";

    /**
     * The Activity supplies the inflater and also serves as the Context for Glide and colour
     * lookups. type cannot change after construction. readIds starts empty and is passed to
     * ReadRecordDao.queryReadIds along with 1 and userName.
     */
    public NewsAdapter(Activity context, String userName, String type, OnItemClickListener listener) {
        this.inflater = context.getLayoutInflater();
        this.listener = listener;
        this.items = new demonstration.RecordList();
        this.context = context;
        readIds = new ArrayList<>();
        this.type = type;
        ReadRecordDao.getInstance().queryReadIds(1,userName,readIds);
    }

    /**
     * Appends the value exactly as given, with no duplicate check. isRead later matches entries
     * against the id field each bind reads from a record. No row is rebound here, so the grey
     * colour appears only on that row's next bind.
     */
    public void markRead(int position) {
        readIds.add(position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (items != null) {
            count = items.size();
        }
        return count;
    }

    /**
     * The id is simply the position, so it changes whenever items shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Bounds-checked lookup that returns null for a null list or a position outside 0..size-1; for
     * example, position 5 in a five-item list gives null. Both bind methods skip a null record.
     */
    public JetSelf getItem(int position) {

        if (items != null && position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Clears the adapter's own list and copies the given entries in, so later changes to the
     * caller's list object do not reach the adapter. A full notifyDataSetChanged rebinds every
     * visible row.
     */
    public void setItems(demonstration.RecordList array) {
        items.clear();
        items.addAll(array);
        notifyDataSetChanged();
    }

    /**
     * Adds the entries to the end but still refreshes every row rather than signalling a range
     * insert.
     */
    public void appendItems(demonstration.RecordList array) {
        items.addAll(array);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This branch must agree with onCreateViewHolder, because each bind method casts the
        // holder to its own class.
        if(type.equals(StringDecoder.decode("",""))){
            bindImportant(holder,position);
        }else {
            bindNormal(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if(type.equals(StringDecoder.decode("",""))){
            view = inflater.inflate(R.layout.list_item_news_important, parent,false);
            return new ImportantViewHolder(view);
        }else {
            view = inflater.inflate(R.layout.list_item_news, parent,false);
            return new NewsViewHolder(view);
        }
    }

    public final void bindNormal(RecyclerView.ViewHolder holder, int position) {
        NewsViewHolder viewHolder = (NewsViewHolder) holder;
        JetSelf item = getItem(position);
        if (item != null) {
            viewHolder.itemView.setTag(position);
            viewHolder.title.setText(item.getString(StringDecoder.decode("","")));
            long time = item.getLong(StringDecoder.decode("",""));
            // The stored value is divided by 1000 with integer truncation before formatting; for
            // example, 123456789 becomes 123456.
            viewHolder.time.setText(TimeFormatter.getInstance().format(time / 1000));
            // A colour is set on both branches because a recycled holder otherwise keeps the
            // colour of the row it showed before.
            if(isRead(item.getInt(StringDecoder.decode("","")))){
                //如果已阅读就显示灰色
                viewHolder.title.setTextColor(context.getResources().getColor(R.color.color_h));
            }else{
                //未阅读使用主题文字颜色
                viewHolder.title.setTextColor(theme.ThemeManager.getInstance().themeColorB);
            }

            String imgUrl = item.getString(StringDecoder.decode("",""));
            // Glide loads into the recycled ImageView, so a new request replaces any earlier one
            // for that view. One placeholder covers both loading and failure, and corners are
            // rounded with radius 2.
            Glide.with(context).load(imgUrl)
                    .placeholder(R.mipmap.a_news_nopic)
                    .transform(new RoundedCornersTransformation(context,2))
                    .error(R.mipmap.a_news_nopic)
                    .into(viewHolder.icon);
        }
    }

    /**
     * Compares each entry, unboxed, with id and returns false for a null or empty list. The scan
     * runs once per bound row, so its cost grows with readIds.
     */
    public final boolean isRead(int id) {
        if(readIds != null && readIds.size()>0){
            for (int i = 0; i < readIds.size(); i++) {
                if(readIds.get(i) == id){
                    return true;
                }
            }
        }
        return false;
    }

    public final void  bindImportant(RecyclerView.ViewHolder holder, int position) {
        ImportantViewHolder viewHolder = (ImportantViewHolder) holder;
        JetSelf item = getItem(position);
        if (item != null) {
            viewHolder.itemView.setTag(position);
            viewHolder.title.setText(item.getString(StringDecoder.decode("","")));
            viewHolder.comment.setText(item.getString(StringDecoder.decode("","")));
            long time = item.getLong(StringDecoder.decode("",""));
            viewHolder.time.setText(TimeFormatter.getInstance().format(time / 1000));
            if(isRead(item.getInt(StringDecoder.decode("","")))){
                //如果已阅读就显示灰色
                viewHolder.title.setTextColor(context.getResources().getColor(R.color.color_h));
                viewHolder.comment.setTextColor(context.getResources().getColor(R.color.color_h));
            }else{
                //未阅读使用主题文字颜色
                viewHolder.title.setTextColor(theme.ThemeManager.getInstance().themeColorB);
                viewHolder.comment.setTextColor(context.getResources().getColor(R.color.color_b));
            }
            // Text containing a space is split on single spaces, and only the first two parts are
            // shown. For example, "a b c" puts a in tip and b in tip2 and drops c. "a " splits
            // into one part because String.split drops trailing empty strings, so only tip shows.
            // " a" gives an empty tip and "a" in tip2.
            String showTip = item.getString(StringDecoder.decode("",""));
            if(!TextUtils.isEmpty(showTip)){
                if(showTip.contains(" ")){
                    String[] tips = showTip.split(" ");
                    if(tips.length>1) {
                        viewHolder.tip.setText(tips[0]);
                        viewHolder.tip2.setText(tips[1]);
                        viewHolder.tip.setVisibility(View.VISIBLE);
                        viewHolder.tip2.setVisibility(View.VISIBLE);
                    }else{
                        viewHolder.tip.setText(tips[0]);
                        viewHolder.tip.setVisibility(View.VISIBLE);
                        viewHolder.tip2.setVisibility(View.GONE);
                    }
                }else{
                    viewHolder.tip.setText(showTip);
                    viewHolder.tip.setVisibility(View.VISIBLE);
                    viewHolder.tip2.setVisibility(View.GONE);
                }
            }else{
                viewHolder.tip.setVisibility(View.GONE);
                viewHolder.tip2.setVisibility(View.GONE);
            }

            // Unlike bindNormal, no rounded-corner transform is applied here.
            String imgUrl = item.getString(StringDecoder.decode("",""));
            Glide.with(context).load(imgUrl)
                    .placeholder(R.mipmap.a_news_nopic)
                    .error(R.mipmap.a_news_nopic)
                    .into(viewHolder.icon);
        }
    }

    /**
     * Holds the thumbnail, title and time views of a normal row. The click listener sits on the
     * inner item_layout view, not on itemView itself.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView icon;             //iv 缩略图
        public TextView title;             //tv 文章标题
        public TextView time;              //tv 发布时间

        public NewsViewHolder(View view) {
            super(view);
            icon   = (ImageView) view.findViewById(R.id.img_icon);
            title  = (TextView) view.findViewById(R.id.tv_news_title);
            time   = (TextView) view.findViewById(R.id.tv_news_time);
            view.findViewById(R.id.item_layout).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClick(v);
                        }
                    }
            );
        }

        public void onItemClick(View v) {
            if(listener != null) {
                // Reads the position the bind method stored in the tag. getItem is called again at
                // click time and returns null if that position is no longer in the list.
                int position = (Integer) itemView.getTag();
                listener.onItemClick(position, getItem(position));
            }
        }
    }

    /**
     * Adds the comment view and two tip labels to the normal row's views. Clicks follow the same
     * tag-and-lookup path as NewsViewHolder.
     */
    public class ImportantViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView icon;             //iv 缩略图
        public TextView title;             //tv 文章标题
        public TextView comment;           //tv 内容
        public TextView tip;
        public TextView time;              //tv 发布时间
        public TextView tip2;

        public ImportantViewHolder(View view) {
            super(view);
            icon   = (ImageView) view.findViewById(R.id.img_icon);
            title  = (TextView) view.findViewById(R.id.tv_news_title);
            time   = (TextView) view.findViewById(R.id.tv_news_time);
            comment = (TextView) view.findViewById(R.id.tv_news_comment);
            tip  = (TextView) view.findViewById(R.id.tv_item_tip);
            tip2  = (TextView) view.findViewById(R.id.tv_item_tip_2);
            view.findViewById(R.id.item_layout).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClick(v);
                        }
                    }
            );
        }

        public void onItemClick(View v) {
            if(listener != null) {
                int position = (Integer) itemView.getTag();
                listener.onItemClick(position, getItem(position));
            }
        }
    }
}
