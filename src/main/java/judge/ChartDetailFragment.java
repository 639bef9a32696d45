/*
 * Lists detail rows for the item chosen by position, newest first. refreshData looks that item up
 * in ProductRepository and seeds one record, and updateLatest appends later records for the same
 * position. updateLatest and applyDetail recompute trend flags over rawData and then rebuild
 * displayData as its reversed copy, which is the only list the adapter reads. The precision in
 * reference scales values for both trend comparison and display. initView must run before
 * refreshData or applyTheme, since they use the lists, adapter and root layout it creates.
 */
package judge;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import department.PriceFormat;

import hyh.ph.bn.R;

import java.util.Collections;

import monitor.BaseFragment;

import newly.StringDecoder;

public class ChartDetailFragment extends BaseFragment {

    public PriceFormat          reference;
    /**
     * Records in arrival order, oldest at index 0, capped at 50 by updateLatest.
     */
    public demonstration.RecordList    rawData;
    /**
     * Reversed copy of rawData that the adapter binds, so the newest record is row 0.
     */
    public demonstration.RecordList    displayData;
    public RecyclerView        recyclerView;
    public DetailAdapter       adapter;
    public int                 position;
    public int                 count;
    public LinearLayout        rootLayout;

    /**
     * Empties both lists in place rather than replacing them; the null checks allow a call before
     * initView has created them.
     */
    public void clearData() {
        if (rawData!=null) rawData.clear();
        if (displayData!=null) displayData.clear();
    }

    @Override
    public void initView() {
        rootLayout = rootView.findViewById(R.id.chart_detail_root);
        recyclerView = rootView.findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        displayData = new demonstration.RecordList();
        rawData = new demonstration.RecordList();
        adapter = new DetailAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Stores the new position and count, then reloads, which discards every record gathered for
     * the previous position.
     */
    public void setRange(int pos, int num) {

        position = pos;
        count = num;
        refreshData();
    }

    /**
     * Only the price format comes from data and its record is not added; the existing rawData is
     * re-flagged and re-mirrored so rows redraw with the new precision.
     */
    public void applyDetail(father.JetSelf data) {

        if (data != null) {
            reference = new PriceFormat(data.getInt(StringDecoder.decode("",  "")));
            computeTrends(rawData);
            displayData.clear();
            displayData.addAll(rawData);
            Collections.reverse(displayData.getItems()); // reverse data for display

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies one value field and two int fields from line into record and sets a further int field
     * to 1.
     */
    public final void prepareRecord(father.JetSelf record, father.JetSelf line) {

        record.putValue(StringDecoder.decode("",  ""), line.getValue(StringDecoder.decode("",  "")));
        record.putInt(StringDecoder.decode("",  ""), line.getInt(StringDecoder.decode("",  "")));
        record.putInt(StringDecoder.decode("",  ""), 1);
        record.putInt(StringDecoder.decode("",  ""), line.getInt(StringDecoder.decode("",  "")));
    }

    @Override
    public void refreshData() {

        // Clearing first keeps repeated refreshes from piling up records; if the repository has no
        // item for position, both lists stay empty and no rows show.
        clearData();
        father.JetSelf data = highway.ProductRepository.getInstance().findById(position);
        if (data != null) {
            reference = new PriceFormat(data.getInt(StringDecoder.decode("","")));
            father.JetSelf record = new father.JetSelf();
            prepareRecord(record, data);
            rawData.add(record);
            displayData.add(record);
        }

        adapter.notifyDataSetChanged();
        // Re-applies the global night mode on each refresh, which also rebinds every row through
        // the adapter.
        applyTheme(wound.ThemeSettings.nightMode);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment becomes visible again, so rows reflect changes made while
        // it was hidden.
        if (!hidden) {
            refreshData();
        }
    }

    public void updateLatest(father.JetSelf data) {
        if (rawData == null) {
            return;
        }

        // Appends only after refreshData has seeded at least one record and only when an int field
        // of data equals the current position; anything else is ignored.
        if (rawData.size() > 0 && data != null && null != adapter && data.getInt(StringDecoder.decode("",  "")) == position) {
            father.JetSelf record = new father.JetSelf();
            prepareRecord(record, data);
            rawData.add(record);
            // keep at most 50 records, dropping the oldest
            if (rawData.size() > 50) {
                rawData.removeAt(0);
            }
            // The whole list is re-flagged because dropping index 0 changes which record comes
            // first; with 50 records a new one makes 51, index 0 goes, and the new record ends
            // last in rawData and row 0 on screen.
            computeTrends(rawData);
            displayData.clear();
            displayData.addAll(rawData);
            Collections.reverse(displayData.getItems()); // reverse data for display
            adapter.notifyDataSetChanged();
        }
    }

    // Marks each record as up, down or unchanged compared with the one before it
    public final void computeTrends(demonstration.RecordList rawData) {
        // Values are compared after scaling to reference precision, so reference must already be
        // set, which both callers in this class ensure. Example with values 10.0, 10.5, 10.5,
        // 10.2: record 0 gets 1, record 1 gets 1, record 2 copies 1 from record 1 with its second
        // flag 1, record 3 gets -1.
        for (int i = 0; i < rawData.size(); i++) {
            father.JetSelf record = rawData.get(i);
            if (i == 0) {
                record.putInt(StringDecoder.decode("",  ""), 1);
            } else {
                father.JetSelf prevRecord = rawData.get(i - 1);
                float currProfit = quit.NumberUtils.scale(reference.precision, quit.NumberUtils.parse(record.getValue(StringDecoder.decode("", ""))));
                float prevProfit = quit.NumberUtils.scale(reference.precision, quit.NumberUtils.parse(prevRecord.getValue(StringDecoder.decode("",  ""))));

                if (currProfit > prevProfit) {
                    record.putInt(StringDecoder.decode("",  ""), 1);
                    record.putInt(StringDecoder.decode("",  ""), 0);
                } else if (currProfit < prevProfit) {
                    record.putInt(StringDecoder.decode("",  ""), -1);
                    record.putInt(StringDecoder.decode("",  ""), 0);
                } else {
                    record.putInt(StringDecoder.decode("",  ""), prevRecord.getInt(StringDecoder.decode("",  "")));
                    record.putInt(StringDecoder.decode("",  ""), 1);
                }
            }
        }
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Falls back to position 0 and count 14 when the bundle lacks those keys.
        position = getArguments().getInt(StringDecoder.decode("",  ""), 0);
        count = getArguments().getInt(StringDecoder.decode("",  ""), 14);
    }

    /**
     * rootLayout must exist, so this only works after initView; handing the mode to the adapter
     * rebinds every row.
     */
    public void applyTheme(boolean nightMode) {

        if (nightMode) {
            rootLayout.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
        } else {
            rootLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
        }

        if (adapter != null) {
            adapter.setNightMode(nightMode);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart_detail;
    }

    /**
     * Swaps the price format only; rows already shown keep their text until the adapter rebinds
     * them, and a null line leaves reference unchanged.
     */
    public void updateReference(father.JetSelf line) {
        if (line != null) {
            reference = new PriceFormat(line.getInt(StringDecoder.decode("",  "")));
        }
    }

    public class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public LayoutInflater mLayoutInflater = null;
        public boolean mNightMode = false;

        public DetailAdapter(Activity context) {
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View view = mLayoutInflater.inflate(R.layout.list_item_chart_detail, parent, false);
            DetailHolder holder = new DetailHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DetailHolder detailHolder = (DetailHolder) holder;
            // Even rows take color_night_bg_dark or themeColorE and odd rows color_night_bg or
            // themeColorF, so adjacent rows alternate between the two colors of the current mode.
            if (position % 2 == 0) {
                if (mNightMode) {
                    detailHolder.itemView.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
                } else {
                    detailHolder.itemView.setBackgroundColor(theme.ThemeManager.getInstance().themeColorE);
                }
            } else {
                if (mNightMode) {
                    detailHolder.itemView.setBackgroundColor(getResources().getColor(R.color.color_night_bg));
                } else {
                    detailHolder.itemView.setBackgroundColor(theme.ThemeManager.getInstance().themeColorF);
                }
            }

            father.JetSelf data = getDetail(position);
            // Without a record or price format only the background is set; otherwise the time
            // comes from one int field and the price is scaled, formatted by reference and styled
            // from two int flags.
            if (data != null && reference != null) {

                float profit = quit.NumberUtils.scale(reference.precision, quit.NumberUtils.parse(data.getValue(StringDecoder.decode("",  ""))));

                detailHolder.timeView.setText(recording.TimeFormatter.getInstance().format(data.getInt(StringDecoder.decode("",  ""))));
                detailHolder.priceView.setText(reference.format(profit));

                theme.ThemeManager.getInstance().applyTrendStyle(detailHolder.priceView, data.getInt(StringDecoder.decode("",  "")), data.getInt(StringDecoder.decode("",  "")), true, true);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            if (displayData != null) {
                return displayData.size();
            }
            return 0;
        }

        public void setNightMode(boolean nightMode) {
            this.mNightMode = nightMode;
            this.notifyDataSetChanged();
        }

        public father.JetSelf getDetail(int position) {
            // Out-of-range positions return null, which onBindViewHolder treats as nothing to
            // show.
            if (position >= 0 && position < displayData.size()) {
                return displayData.get(position);
            }
            return null;
        }

        public class DetailHolder extends RecyclerView.ViewHolder {

            public TextView timeView;
            public TextView priceView;

            public DetailHolder(View itemView) {
                super(itemView);
                timeView = itemView.findViewById(R.id.chart_time);
                priceView = itemView.findViewById(R.id.chart_price);
                // The shared typeface, when FontManager has one, goes only on the price text, so
                // the time keeps the layout's font.
                if (highly.FontManager.getInstance().typeface != null) {
                    priceView.setTypeface(highly.FontManager.getInstance().typeface);
                }
            }
        }
    }
}
