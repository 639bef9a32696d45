/*
 * Builds one item per tab from the parallel constant arrays and binds each row's title colour and
 * icon by comparing its position with selectedPosition. A tap reports the position and item
 * through the listener, and the screen then calls setSelectedPosition to repaint. The four arrays
 * are read by the same index, so they must keep the same length and order.
 */
package tab;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nhjyglobal.app.R;

import java.util.List;

/**
 * The main screen's tab bar: HOME, REPORT, TRIP and MY, in that order. A tap is handed to the listener
 * with the tab's item ("key", "title"); the screen then marks the tab it shows with setSelectedPosition.
 */
public class TabAdapter extends dry.BaseRecyclerAdapter {
    /**
     * Index i in KEYS, TITLES, ICONS and SELECTED_ICONS describes the same tab, so reordering one
     * array means reordering all four.
     */
    public static final String[] KEYS = {"HOME", "REPORT", "TRIP", "MY"};
    public static final int[] TITLES = {R.string.nhjy_tab_home, R.string.nhjy_tab_report, R.string.nhjy_tab_trip, R.string.nhjy_tab_my};
    public static final int[] ICONS = {R.mipmap.nhjy_tab1, R.mipmap.nhjy_tab2, R.mipmap.nhjy_tab3, R.mipmap.nhjy_tab4};
    public static final int[] SELECTED_ICONS = {R.mipmap.nhjy_tab1_p, R.mipmap.nhjy_tab2_p, R.mipmap.nhjy_tab3_p, R.mipmap.nhjy_tab4_p};

    public dry.ListModel tabs = new dry.ListModel();
    public int selectedPosition = 0;
    public dry.ResultListener listener;

    /**
     * Titles are resolved to strings once here, so they do not follow a later change of locale.
     */
    public TabAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        for (int i = 0; i < KEYS.length; i++) {
            dry.KeyValue tab = new dry.KeyValue();
            tab.put("key", KEYS[i]);
            tab.put("title", resources.getString(TITLES[i]));
            tabs.add(tab);
        }
    }

    public void setOnItemClickListener(dry.ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the new index and calls the base adapter's refresh so every row rebinds with the new
     * highlight.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        refresh();
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_item_tab;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view, int viewType) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position) {
        final dry.KeyValue tab = tabs.get(position);
        // Only the row whose position equals selectedPosition gets the theme colour and the
        // pressed icon. For example, with selectedPosition 2, row 2 shows nhjy_tab3_p.
        boolean selected = position == selectedPosition;
        TextView title = holder.itemView.findViewById(R.id.tab_title);
        ImageView icon = holder.itemView.findViewById(R.id.tab_icon);
        title.setText(tab.getString("title"));
        title.setTextColor(resources.getColor(selected ? R.color.nhjy_color_theme1 : R.color.nhjy_color_B4B4B4));
        icon.setImageResource(selected ? SELECTED_ICONS[position] : ICONS[position]);
        // The click handler captures this bind's position and item; a null listener makes the tap
        // do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResult(position, tab);
                }
            }
        });
    }

    @Override
    public void bindPayloads(RecyclerView.ViewHolder holder, List payloads) {
        // Payloads are ignored, and the whole row is bound again at its current adapter position.
        bindItem(holder, holder.getAdapterPosition());
    }
}
