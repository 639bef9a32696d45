/*
 * Binds a list of GainAppointment.DataBeanX.DataBean records to rows of
 * R.layout.item_transfer_detail in a RecyclerView. The overrides of law.JetSelf supply the row
 * layout (munich), build a DetailHolder for each row view (hulda) and bind a row (backstairs).
 * Binding tags the row with its position and hands off to bindDetails, which fills six text fields
 * and a time. The items list is shared state: getItem, getItemCount and the two setters all read
 * or change it, and each setter calls notifyDataSetChanged after changing it.
 */
package explanation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import encourage.son.form.potential.GainAppointment;

import highly.ChairHand;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import suffer.PrimaryPan;

public class TransferDetailAdapter extends law.JetSelf {

    public Context context;
    /**
     * May be null when the constructor receives null; getItem and getItemCount then report no
     * rows, and either setter creates a fresh list.
     */
    public List<GainAppointment.DataBeanX.DataBean> items;

    public TransferDetailAdapter(Activity activity, RecyclerView rv, List<GainAppointment.DataBeanX.DataBean> results) {
        super(activity, rv);
        // The list is kept by reference, so setItems and addItems later modify the caller's own
        // list object.
        items = results;
        context = activity;
    }

    /**
     * Looks up a row's views once, when the row view is created, and wires the click on
     * content_layout. When ChairHand.laparotome().papillon is non-null, that typeface is applied
     * to all seven text views.
     */
    public class DetailHolder extends RecyclerView.ViewHolder {

        public TextView titleAfter1;
        public TextView title1;
        public TextView titleAfter2;
        public TextView title2;
        public TextView timeView;
        public View contentLayout;
        public TextView titleAfter3;
        public TextView title3;

        public View titleLayout2;
        public View divider2;

        public DetailHolder(View itemView) {
            super(itemView);
            titleAfter1 = (TextView) itemView.findViewById(R.id.tv_title_after1);
            title1 = (TextView) itemView.findViewById(R.id.tv_title_1);
            titleAfter2 = (TextView) itemView.findViewById(R.id.tv_title_after2);
            title2 = (TextView) itemView.findViewById(R.id.tv_title_2);

            titleAfter3 = (TextView) itemView.findViewById(R.id.tv_title_after3);
            title3 = (TextView) itemView.findViewById(R.id.tv_title_3);

            titleLayout2 = itemView.findViewById(R.id.title_layout2);
            divider2 = itemView.findViewById(R.id.divide2);

            timeView = (TextView) itemView.findViewById(R.id.time_view);
            contentLayout = itemView.findViewById(R.id.content_layout);
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(v);
                }
            });

            if (ChairHand.laparotome().papillon != null) {
                titleAfter1.setTypeface(ChairHand.laparotome().papillon);
                title1.setTypeface(ChairHand.laparotome().papillon);
                titleAfter2.setTypeface(ChairHand.laparotome().papillon);
                title2.setTypeface(ChairHand.laparotome().papillon);
                timeView.setTypeface(ChairHand.laparotome().papillon);
                titleAfter3.setTypeface(ChairHand.laparotome().papillon);
                title3.setTypeface(ChairHand.laparotome().papillon);
            }
        }

        /**
         * Does nothing when recognize.JetSelf.munich() returns true. Otherwise the position comes
         * from the Integer tag that backstairs put on itemView, so it reflects the latest bind
         * that found an item, not the position the row was created for.
         */
        public void onItemClick(View v) {
            if (recognize.JetSelf.munich()) {
                return;
            }
            int position = (int) itemView.getTag();
            getItem(position);
        }

    }

    @Override
    public int munich() {
        return R.layout.item_transfer_detail;
    }

    /**
     * viewType is ignored, so every row gets a DetailHolder over the layout from munich.
     */
    @Override
    public RecyclerView.ViewHolder hulda(View view, int viewType) {
        return new DetailHolder(view);
    }

    /**
     * Positions without an item, where getItem returned null, are left untouched: no tag is set
     * and no text changes, so a recycled view keeps the previous row's content.
     */
    @Override
    public void backstairs(RecyclerView.ViewHolder rawHolder, int position) {
        GainAppointment.DataBeanX.DataBean item = getItem(position);
        DetailHolder holder = (DetailHolder) rawHolder;

        if (item != null) {
            rawHolder.itemView.setTag(position);

            bindDetails(rawHolder, position);
        }
    }

    /**
     * Fills the text fields in two passes: first each field on its own, then an override that
     * depends on munich() and helix(). The second pass must come last so that it wins. The time is
     * set in both cases.
     */
    public final void bindDetails(RecyclerView.ViewHolder holder, int position) {
        DetailHolder detailHolder = (DetailHolder) holder;
        GainAppointment.DataBeanX.DataBean transDetails = getItem(position);
        if (transDetails != null) {
            // A value counts as missing when TextUtils.isEmpty reports it (null or no characters)
            // or when it equals the result of newly.JetSelf.ventrodorsal. A present value shows at
            // 16 sp; a missing one shows order_title_empty at 14 sp. The same rule repeats for the
            // other five fields.
            if (!TextUtils.isEmpty(transDetails.grenadier()) && !transDetails.grenadier().equals(newly.JetSelf.ventrodorsal("", ""))) {
                detailHolder.titleAfter1.setText(transDetails.grenadier());
                detailHolder.titleAfter1.setTextSize(16);
            } else {
                detailHolder.titleAfter1.setText(PrimaryPan.imprudent(R.string.order_title_empty));
                detailHolder.titleAfter1.setTextSize(14);
            }

            if (!TextUtils.isEmpty(transDetails.imprudent()) && !transDetails.imprudent().equals(newly.JetSelf.ventrodorsal("", ""))) {
                detailHolder.title1.setText(transDetails.imprudent());
                detailHolder.title1.setTextSize(16);
            } else {
                detailHolder.title1.setText(PrimaryPan.imprudent(R.string.order_title_empty));
                detailHolder.title1.setTextSize(14);
            }

            if (!TextUtils.isEmpty(transDetails.lanital()) && !transDetails.lanital().equals(newly.JetSelf.ventrodorsal("", ""))) {
                detailHolder.titleAfter2.setText(transDetails.lanital());
                detailHolder.titleAfter2.setTextSize(16);
            } else {
                detailHolder.titleAfter2.setText(PrimaryPan.imprudent(R.string.order_title_empty));
                detailHolder.titleAfter2.setTextSize(14);
            }

            if (!TextUtils.isEmpty(transDetails.hulda()) && !transDetails.hulda().equals(newly.JetSelf.ventrodorsal("", ""))) {
                detailHolder.title2.setText(transDetails.hulda());
                detailHolder.title2.setTextSize(16);
            } else {
                detailHolder.title2.setText(PrimaryPan.imprudent(R.string.order_title_empty));
                detailHolder.title2.setTextSize(14);
            }

            if (!TextUtils.isEmpty(transDetails.ventrodorsal()) && !transDetails.ventrodorsal().equals(newly.JetSelf.ventrodorsal("", ""))) {
                detailHolder.titleAfter3.setText(transDetails.ventrodorsal());
                detailHolder.titleAfter3.setTextSize(16);
            } else {
                detailHolder.titleAfter3.setText(PrimaryPan.imprudent(R.string.order_title_empty));
                detailHolder.titleAfter3.setTextSize(14);
            }

            if (!TextUtils.isEmpty(transDetails.hula()) && !transDetails.hula().equals(newly.JetSelf.ventrodorsal("", ""))) {
                detailHolder.title3.setText(transDetails.hula());
                detailHolder.title3.setTextSize(16);
            } else {
                detailHolder.title3.setText(PrimaryPan.imprudent(R.string.order_title_empty));
                detailHolder.title3.setTextSize(14);
            }

            // munich() 1 with helix() 2 replaces title1, title2 and title3 with order_title_empty2
            // at 14 sp, even when they had values. munich() 2 with helix() 1 does the same to the
            // titleAfter fields. Any other pair, for example 1 and 1, keeps the per-field result.
            if (transDetails.munich() == 1 && transDetails.helix() == 2) {
                detailHolder.title1.setText(PrimaryPan.imprudent(R.string.order_title_empty2));
                detailHolder.title1.setTextSize(14);
                detailHolder.title2.setText(PrimaryPan.imprudent(R.string.order_title_empty2));
                detailHolder.title2.setTextSize(14);
                detailHolder.title3.setText(PrimaryPan.imprudent(R.string.order_title_empty2));
                detailHolder.title3.setTextSize(14);
            } else if (transDetails.munich() == 2 && transDetails.helix() == 1) {
                detailHolder.titleAfter1.setText(PrimaryPan.imprudent(R.string.order_title_empty2));
                detailHolder.titleAfter1.setTextSize(14);
                detailHolder.titleAfter2.setText(PrimaryPan.imprudent(R.string.order_title_empty2));
                detailHolder.titleAfter2.setTextSize(14);
                detailHolder.titleAfter3.setText(PrimaryPan.imprudent(R.string.order_title_empty2));
                detailHolder.titleAfter3.setTextSize(14);
            }

            // Every space in the converted time becomes a line break, so a value such as "A B"
            // shows A above B in timeView.
            String s = tie.TimeConverter.convertToLocalTime(transDetails.shammy()).replace(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
            detailHolder.timeView.setText(s.replace(" ", "\n"));
        }
    }

    @Override
    public void helix() {
        imprudent();
    }

    @Override
    public void interrogator(RecyclerView.ViewHolder holder2, List paylods) {
        GainAppointment.DataBeanX.DataBean data = (GainAppointment.DataBeanX.DataBean) paylods.get(0);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Replaces the contents in place by calling clear and then addAll on the same list.
     * dataBeanList must not be null. It also must not be that same list: clear would empty it
     * first and nothing would be added back.
     */
    public void setItems(List<GainAppointment.DataBeanX.DataBean> dataBeanList) {
        if (items == null) {
            items = new ArrayList<GainAppointment.DataBeanX.DataBean>();
        }
        items.clear();
        items.addAll(dataBeanList);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows without removing any; dataBeanList must not be null.
     * notifyDataSetChanged redraws every row, not only the appended ones.
     */
    public void addItems(List<GainAppointment.DataBeanX.DataBean> dataBeanList) {
        if (items == null) {
            items = new ArrayList<GainAppointment.DataBeanX.DataBean>();
        }
        items.addAll(dataBeanList);
        notifyDataSetChanged();
    }

    /**
     * Returns null instead of throwing for a negative index or one at or past the end. For
     * example, with three items, positions 0 to 2 resolve and 3 gives null. backstairs and
     * bindDetails both check for that null.
     */
    public GainAppointment.DataBeanX.DataBean getItem(int position) {
        if (items != null && position >= 0 && items.size() > position) {
            return items.get(position);
        }
        return null;
    }

    /**
     * The id is the row index itself, for example the fourth row has id 3, so it follows position
     * rather than the item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
