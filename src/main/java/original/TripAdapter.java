/*
 * Shows the trip records of one type in a RecyclerView and swaps in an empty-state view when the
 * list has no rows. initTrips, reload and setTripType each load the list from
 * naturally.TripDataUtil sorted by date, then update the empty state. Each row holder keeps its
 * position in the item view tag at bind time. Tapping a row opens the add-trip page with its
 * record; tapping delete asks for confirmation before removeTrip drops the record from the list
 * and the cache file.
 */
package original;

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

public class TripAdapter extends dry.BaseRecyclerAdapter {

    /**
     * Key passed to getSortedRecordsOnDate; changing the field alone reloads nothing until
     * setTripType or reload runs.
     */
    public String tripType;
    /**
     * Null until initTrips runs in the constructor; getItemCount returns 0 while it is null.
     */
    public dry.ListModel tripList;
    public dry.ResultListener tripListener = null;

    public View emptyView;

    public boolean dirty = false;


    /**
     * Removes the trip by position from the in-memory list and by record from the cache file, then
     * refreshes and re-checks the empty state, so deleting the last trip shows emptyView.
     */
    public void removeTrip(dry.KeyValue record, int pos) {
        tripList.remove(pos);
        util.CacheUtils.deleteItem(util.CacheUtils.tripCacheFile, record);
        refresh();
        updateEmptyState();
    }

    /**
     * Needs emptyView and the inherited recyclerView to be set; the constructor assigns emptyView
     * before initTrips calls this method.
     */
    public final void updateEmptyState(){
        if (tripList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Same refill as reload, but stores the new type first; the existing list is cleared and
     * refilled in place.
     */
    public void setTripType(String tripType){
        this.tripType = tripType;
        dry.ListModel mcopies = naturally.TripDataUtil.getInstance().getSortedRecordsOnDate(tripType);
        tripList.clear();
        tripList.copyFrom(mcopies);
        updateEmptyState();
        refresh();
    }

    public TripAdapter(Context context,String tripType,RecyclerView mRecyclerView, View emptyView) {
        super(context,mRecyclerView);
        this.tripType = tripType;
        this.emptyView = emptyView;

       initTrips();

    }

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_item_trip;

    }

    public class TripHolder extends RecyclerView.ViewHolder {

        public ImageView statusIcon;
        public TextView titleView,customerView;
        public TextView deleteView;
        public TextView timeRangeView,timeView;
        public SlidButtonView slidView;
        public View itemLayout;

        /**
         * The row width is fixed when the holder is created: on a 1080-pixel-wide screen with
         * density 3 it becomes 1080 - 120 = 960 pixels.
         */
        public TripHolder(View itemView) {
            super(itemView);

            statusIcon = itemView.findViewById(R.id.image_view);
            titleView = itemView.findViewById(R.id.title_view2);
            customerView = itemView.findViewById(R.id.title_view3);
            timeRangeView = itemView.findViewById(R.id.title_view4);
            timeView = itemView.findViewById(R.id.title_time_view);
            deleteView = itemView.findViewById(R.id.tv_delete);
            slidView = itemView.findViewById(R.id.slid_view);
            itemLayout = itemView.findViewById(R.id.item_layout);

            // Item spans the screen width minus 40dp
            itemLayout.getLayoutParams().width =  util.ScreenUtil.getInstance().getScreenWidth(activity) - (int) ( util.ScreenUtil.getInstance().getDensity(activity) * 40);
            itemLayout.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    onItemClick(view);
                }
            });
            // Only delete taps are filtered by isRapidCall; row taps open the page every time.
            deleteView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if( naturally.CommonUtil.isRapidCall() ) return;
                    onItemClick(view);
                }
            });
        }

        /**
         * Reads the position from the tag set in bindItem and resolves the record before branching
         * on which view was tapped.
         */
        public void onItemClick(View view){
            int position = (Integer) itemView.getTag();
            final dry.KeyValue record = tripAt(position);

            if (view.getId() == R.id.item_layout) {
                dry.PageNavigator.openAddTrip(activity, record, "");
                return;
            } else if( view.getId() == R.id.tv_delete ) {
                Log.i("", "\u5220\u9664\u7684\u8bb0\u5f55 position = " + position);
                //删除操作

                occupy.ConfirmDialog.Builder builder = new occupy.ConfirmDialog.Builder();
                builder.setTitle(NHJYApp.getResString(R.string.nhjy_home_title6));
                occupy.ConfirmDialog dialog = builder.create(activity);
                // Only a positive answer closes the slide menu and deletes, using the record and
                // position captured when the item was tapped.
                dialog.setCallback(new occupy.ConfirmDialog.ResultCallback() {
                    @Override
                    public void onResult(boolean isPositive) {
                        if( isPositive ) {
                            slidView.closeMenu();
                            removeTrip( record,position );
                        }
                    }
                });

                dialog.show();
                return;
            }

        }

    }

    @Override
    public RecyclerView.ViewHolder createHolder(View rowView, int viewType) {
        final RecyclerView.ViewHolder result = new TripHolder(rowView);
        return result;
    }

    @Override
    public void bindPayloads(RecyclerView.ViewHolder holder, List payloads) {
    }

    @Override
    public int getItemCount() {
        // tripList is null until initTrips completes, so this guard keeps the count valid during
        // construction.
        if( tripList != null ) {
            return tripList.size();
        }
        else {
            return 0;
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Times get an AM or PM prefix chosen by amStartTime and amEndTime. For example, startTime
        // "09:30" with amStartTime true and endTime "05:00" with amEndTime false give "AM 09:30"
        // and the range "AM 09:30 - PM 05:00".
        final dry.KeyValue record = tripAt(position);
        final TripHolder viewHolder = (TripHolder)holder;

        // The tag carries the adapter position to onItemClick.
        holder.itemView.setTag(position);

        viewHolder.titleView.setText(record.getString("tripTitle"));
        viewHolder.customerView.setText(record.getString("tripCustomer"));


        String startTime = record.getString("startTime");
        String endTime = record.getString("endTime");
        String startText = "";
        if (record.getBoolean("amStartTime")) startText = "AM " + startTime;
        else startText = "PM " + startTime;

        viewHolder.timeView.setText(startText);

        String endText = "";
        if (record.getBoolean("amEndTime")) endText = "AM " + endTime;
        else endText = "PM " + endTime;
        viewHolder.timeRangeView.setText(startText + " - " + endText);


        String startDate = record.getString("dateStartTime");
        // A start date earlier than now gets the nhjy_icon_ok icon; a current or later one gets
        // nhjy_icon_nook.
        Date currentDate = naturally.TripDataUtil.getInstance().parseDate(startDate);
        if (currentDate.before(new Date())) {
            viewHolder.statusIcon.setImageResource(R.mipmap.nhjy_icon_ok);
        } else {
            viewHolder.statusIcon.setImageResource(R.mipmap.nhjy_icon_nook);
        }


        viewHolder.itemView.setTag(position);

    }

    /**
     * Refills the list from TripDataUtil using the current tripType, clearing it first so no stale
     * rows remain.
     */
    public void reload(){
        dry.ListModel mcopies = naturally.TripDataUtil.getInstance().getSortedRecordsOnDate(tripType);
        tripList.clear();
        tripList.copyFrom(mcopies);
        updateEmptyState();
        refresh();
    }
    /**
     * Returns null for a negative or too-large position, or for a null entry, instead of throwing.
     */
    public dry.KeyValue tripAt(int position) {
        if (position >= 0 && position < tripList.size() && tripList.get(position) != null) {
            return tripList.get(position);
        }

        return null;
    }

    /**
     * Creates a fresh list, so no clear is needed before copyFrom, then sets the empty state;
     * unlike reload it does not call refresh.
     */
    public final void initTrips() {
        tripList = new dry.ListModel();

        dry.ListModel mcopies = naturally.TripDataUtil.getInstance().getSortedRecordsOnDate(tripType);
        tripList.copyFrom(mcopies);

        updateEmptyState();
    }
}
