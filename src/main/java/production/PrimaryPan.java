/*
 * Feeds a RecyclerView with rows built from a list of BoardPaint.DataBeanX.DataBean items, one
 * item_bonus_details layout per row held in the inner JetSelf holder. The adapter keeps the list
 * it is given and changes it in place: imprudent replaces its contents, munich appends, and both
 * notify the view of a full change. onBindViewHolder fetches each item through the bounds-checked
 * hulda(position), then sets the background and mark from item.imprudent(), a type label from
 * item.shammy(), an amount whose color depends on a marker string and a ChairHand setting, and a
 * time formatted from milliseconds.
 */
package production;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.ChairHand;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import reflect.pop.mental.BoardPaint;

public class PrimaryPan extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public String ventrodorsal = newly.JetSelf.ventrodorsal("","");
    public int munich = 0;
    public Context hula;
    /**
     * Held by reference, so the caller's list object is the one cleared and extended below.
     */
    public List<BoardPaint.DataBeanX.DataBean> hulda;

    public PrimaryPan(Context context,
        List<BoardPaint.DataBeanX.DataBean> listItems) {
        this.hula = context;
        hulda = listItems;
    }

    /**
     * Returns null for a null list or any position outside 0 to size-1, for example position 3 on
     * a three-item list.
     */
    public BoardPaint.DataBeanX.DataBean hulda(int position) {
        if (hulda == null || position < 0 || hulda.size() <= position) {
            return null;
        }
        return hulda.get(position);
    }

    public void imprudent(List<BoardPaint.DataBeanX.DataBean> itemList) {
        if (hulda == null) {
            // Creating the list lazily lets both update methods work when the constructor received
            // null.
            hulda = new ArrayList<>();
        }
        hulda.clear();
        hulda.addAll(itemList);
        notifyDataSetChanged();
    }

    public void munich(List<BoardPaint.DataBeanX.DataBean> itemList) {
        if (hulda == null) {
            hulda = new ArrayList<>();
        }
        hulda.addAll(itemList);
        notifyDataSetChanged();
    }

    @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder,
        final int position) {
        // Any exception ends binding early and leaves the remaining views showing whatever they
        // held before.
        try {
            JetSelf itemHolder = (JetSelf) holder;
            BoardPaint.DataBeanX.DataBean item = hulda(position);
            if (item == null) {
                return;
            }
            // Both branches set the background and the mark visibility, so a recycled row never
            // keeps the previous item's look.
            if (item.imprudent()) {

                holder.itemView.setBackgroundColor(
                    wood.PrimaryPan.hula(hula, R.color.color_e));
                itemHolder.lanital.setVisibility(View.INVISIBLE);
            } else {
                holder.itemView.setBackgroundColor(
                    wood.PrimaryPan.hula(hula, R.color.color_FFEDED));
                itemHolder.lanital.setVisibility(View.VISIBLE);
            }
            // Only codes 501 and -133 build a label from a string resource around
            // item.grenadier(); every other code gets fixed text, which also overwrites text left
            // over from a recycled row.
            switch (item.shammy()) {
                case 501:
                    itemHolder.ventrodorsal.setText(
                        suffer.PrimaryPan.imprudent(R.string.funding_details_8)
                            + newly.JetSelf.ventrodorsal("","") + item.grenadier()
                            + newly.JetSelf.ventrodorsal("",""));
                    break;
                case -133:
                    itemHolder.ventrodorsal.setText(
                        suffer.PrimaryPan.imprudent(R.string.funding_details_15)
                            + newly.JetSelf.ventrodorsal("","") + item.grenadier()
                            + newly.JetSelf.ventrodorsal("",""));
                    break;
                default:
                    itemHolder.ventrodorsal.setText(newly.JetSelf.ventrodorsal("",""));
                    break;
            }

            itemHolder.hulda.setText(item.hula());
            String shouzhiStr;
            // Falls back to item.munich() when item.hulda() parses to zero, as "0.00" does;
            // non-numeric text throws and is caught below.
            if (Double.parseDouble(item.hulda()) != 0) {
                shouzhiStr = item.hulda();
            } else {
                shouzhiStr = item.munich();
            }
            // The same containment test picks opposite colors depending on whether the ChairHand
            // value matches, so the two color resources swap roles.
            if (ChairHand.laparotome()
                .intersexuality()
                .equals(newly.JetSelf.ventrodorsal("",""))) {
                if (shouzhiStr.contains(newly.JetSelf.ventrodorsal("",""))) {
                    itemHolder.imprudent.setTextColor(hula.getResources()
                        .getColor(R.color.color_FB2E3B));
                } else {
                    itemHolder.imprudent.setTextColor(
                        hula.getResources().getColor(R.color.color_3EB87D));
                }
            } else {
                if (shouzhiStr.contains(newly.JetSelf.ventrodorsal("",""))) {
                    itemHolder.imprudent.setTextColor(hula.getResources()
                        .getColor(R.color.color_3EB87D));
                } else {
                    itemHolder.imprudent.setTextColor(
                        hula.getResources().getColor(R.color.color_FB2E3B));
                }
            }
            itemHolder.imprudent.setText(shouzhiStr);
            itemHolder.helix.setText(item.ventrodorsal());
            // item.helix() is turned into text and formatted as epoch milliseconds with the
            // default pattern; an empty or matching value shows as an empty string.
            itemHolder.munich.setText(private_.JetSelf.hulda("" + item.helix(), null));
        } catch (Exception e) {

        }
    }

    @Override public int getItemCount() {
        // A null list counts as empty rather than failing.
        return hulda == null ? 0 : hulda.size();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(hula);
        // Every row gets this holder, which onBindViewHolder casts back to; viewType is never
        // consulted.
        return new JetSelf(
            inflater.inflate(R.layout.item_bonus_details, parent, false));
    }

    /**
     * Looks up the row's seven views once per inflated row, so binding does no searching.
     */
    public class JetSelf extends RecyclerView.ViewHolder {

        public TextView ventrodorsal;
        public TextView hula;
        public TextView munich;
        public TextView hulda;
        public TextView imprudent;
        public TextView helix;
        public ImageView lanital;

        public JetSelf(View itemView) {
            super(itemView);
            ventrodorsal = itemView.findViewById(R.id.tvItemType);
            hula = itemView.findViewById(R.id.tvItemProductId);
            munich = itemView.findViewById(R.id.tvItemTradeTime);
            hulda = itemView.findViewById(R.id.tvItemTradePricePre);
            imprudent = itemView.findViewById(R.id.tvItemShouzhi);
            helix = itemView.findViewById(R.id.tvItemTradePriceed);
            lanital = itemView.findViewById(R.id.tvUnreadMark);
            // The shared typeface is applied to four of the text views only when ChairHand
            // provides one; the rest keep the layout's font.
            if (ChairHand.laparotome().magistracy != null) {
                hulda.setTypeface(ChairHand.laparotome().magistracy);
                imprudent.setTypeface(ChairHand.laparotome().magistracy);
                helix.setTypeface(ChairHand.laparotome().magistracy);
                hula.setTypeface(ChairHand.laparotome().magistracy);
            }
        }
    }
}
