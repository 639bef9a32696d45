/*
 * Lists the trip records for one key in a RecyclerView, each row showing title, customer, an AM or
 * PM start time and a status icon. The constructor fills the trips list from TripDataUtil, and
 * reload and reloadWith refill it, then show either the list or the empty view. Each row's holder
 * reads its position back from the row tag set during binding. A logged-in user can tap a row to
 * open the trip, or confirm a delete that drops it from the list and the trip cache file.
 */
package ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nhjy_mj.NHJYApp;
import com.app.nhjy_mj.views.SlidButtonView;
import com.nhjyglobal.app.R;

import java.util.Date;
import java.util.List;

import dry.BaseRecyclerAdapter;
import dry.ResultListener;
import dry.PageNavigator;
import dry.KeyValue;
import dry.ListModel;
import occupy.ConfirmDialog;
import naturally.CommonUtil;
import naturally.TripDataUtil;
import util.CacheUtils;
import util.ScreenUtil;
import util.UserPreferences;

public class TripAdapter extends BaseRecyclerAdapter {

    public String key;
    /**
     * Null until loadTrips runs in the constructor; reload, reloadWith, removeTrip and
     * updateEmptyState all assume it exists.
     */
    public ListModel trips;
    public View emptyView;
    public boolean dirty = false;

    public TripAdapter(Context host, String key, RecyclerView contentView, View emptyView) {
        super(host, contentView);
        this.key = key;
        this.emptyView = emptyView;
        // emptyView must already be stored here, because loadTrips ends by calling
        // updateEmptyState.
        loadTrips();
    }

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_item_home_trip;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View rootView, int viewType) {
        return new ItemHolder(rootView);
    }

    @Override
    public void bindPayloads(RecyclerView.ViewHolder holder, List payloads) {

    }

    @Override
    public int getItemCount() {
        if (this.trips != null) {
            return this.trips.size();
        }
        return 0;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        KeyValue trip = getTrip(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.itemView.setTag(position);
        //标题
        itemHolder.titleView.setText(trip.getString("tripTitle"));
        //客户
        itemHolder.customerView.setText(trip.getString("tripCustomer"));
        //时间
        String startTime = trip.getString("startTime");
        // A start time "09:30" with amStartTime true shows as "AM 09:30"; false gives "PM 09:30".
        if (trip.getBoolean("amStartTime")) {
            startTime = "AM " + startTime;
        } else {
            startTime = "PM " + startTime;
        }
        itemHolder.timeView.setText(startTime);
        String dateStartTime = trip.getString("dateStartTime");
        Date date = TripDataUtil.getInstance().parseDate(dateStartTime);
        // A start moment already past gets the ok icon; now or later gets the nook icon.
        if (date.before(new Date())) {
            itemHolder.statusView.setImageResource(R.mipmap.nhjy_icon_ok);
        } else {
            itemHolder.statusView.setImageResource(R.mipmap.nhjy_icon_nook);
        }
        // The tag holds the position that ItemHolder.onItemClick casts back to int.
        holder.itemView.setTag(position);
    }

    //加载行程
    public final void loadTrips() {
        // Builds a new list, unlike reload and reloadWith, which clear and refill the existing
        // one.
        this.trips = new ListModel();
        ListModel trips = TripDataUtil.getInstance().getSortedRecordsOnDate(key);
        this.trips.copyFrom(trips);
        updateEmptyState();
    }

    public void reload() {
        ListModel trips = TripDataUtil.getInstance().getSortedRecordsOnDate(key);
        this.trips.clear();
        this.trips.copyFrom(trips);
        updateEmptyState();
        refresh();
    }

    /**
     * Replaces the key before loading, so later reload calls also use the new key.
     */
    public void reloadWith(String key) {
        this.key = key;
        ListModel trips = TripDataUtil.getInstance().getSortedRecordsOnDate(this.key);
        this.trips.clear();
        this.trips.copyFrom(trips);
        updateEmptyState();
        refresh();
    }

    //刪除
    public void removeTrip(KeyValue trip, int position) {
        // Drops the row from the list and deletes the same record from the trip cache file before
        // the view refreshes.
        trips.remove(position);
        CacheUtils.deleteItem(CacheUtils.tripCacheFile, trip);
        refresh();
        updateEmptyState();
    }

    public final void updateEmptyState() {
        // Exactly one of the list and the empty view is visible, so an empty list never leaves a
        // blank RecyclerView.
        if (trips.size() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        }
    }

    public KeyValue getTrip(int position) {
        // Out-of-range positions and null entries both give null.
        if (position >= 0 && position < trips.size()) {
            if (trips.get(position) != null) {
                return trips.get(position);
            }
        }
        return null;
    }

    public ResultListener callback = null;

    public void setCallback(ResultListener callback) {
        this.callback = callback;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        public View itemLayout;
        public ImageView statusView;
        public TextView titleView;
        public TextView customerView;
        public TextView timeView;
        public TextView deleteView;
        public SlidButtonView slidView;

        public ItemHolder(View itemView) {
            super(itemView);
            statusView = itemView.findViewById(R.id.image_view);
            titleView = itemView.findViewById(R.id.title_view2);
            customerView = itemView.findViewById(R.id.title_view3);
            timeView = itemView.findViewById(R.id.title_time_view);
            deleteView = itemView.findViewById(R.id.tv_delete);
            slidView = itemView.findViewById(R.id.slid_view);
            itemLayout = itemView.findViewById(R.id.item_layout);
            //设置内容布局的宽为屏幕宽度减去40dp
            itemLayout.getLayoutParams().width = ScreenUtil.getInstance().getScreenWidth(activity) - (int) (ScreenUtil.getInstance().getDensity(activity) * 40);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(v);
                }
            });
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete taps that CommonUtil.isRapidCall flags are ignored; row taps are not
                    // filtered this way.
                    if (CommonUtil.isRapidCall()) {
                        return;
                    }
                    onItemClick(v);
                }
            });
        }

        public void onItemClick(View v) {
            // A user who is not logged in is sent to the login page, and no edit or delete
            // happens.
            if (!UserPreferences.getInstance().loggedIn) {
                dry.PageNavigator.openLogin(activity, "2", "addtrip");
                return;
            }
            KeyValue trip = null;
            int position = (int) itemView.getTag();
            trip = getTrip(position);
            // trip is assigned twice and so is not effectively final; this copy lets the dialog
            // callback capture it.
            KeyValue finalTrip = trip;
            // Both buttons share this handler, and the clicked view's id chooses between editing
            // and deleting.
            if (v.getId() == R.id.item_layout) {
                dry.PageNavigator.openAddTrip(activity, trip, "");
            } else if (v.getId() == R.id.tv_delete) {
                Log.i("", "删除的记录 position = " + position);
                //删除
                occupy.ConfirmDialog.Builder builder = new occupy.ConfirmDialog.Builder();
                builder.setMessage(NHJYApp.resString(R.string.nhjy_home_title6));
                occupy.ConfirmDialog dialog = builder.create(activity);
                dialog.setCallback(new occupy.ConfirmDialog.ResultCallback() {
                    @Override
                    public void onResult(boolean ok) {
                        // Only a confirmed dialog closes the slide menu and removes the trip;
                        // cancelling leaves the row unchanged.
                        if (ok) {
                            slidView.closeMenu();
                            removeTrip(finalTrip, position);
                        }
                    }
                });
                dialog.show();
            }

        }

    }
}
