/*
 * Shows funding records in a RecyclerView, one row per record. Each row has a type label, a
 * product id, two price values, an amount text and a local time. The amount text is colored by a
 * rule that depends on the app color scheme. Records can be swapped or appended, and either change
 * is followed by a full redraw. getItem guards the index, so a row with no record behind it is
 * skipped during binding.
 */
package difference;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.AppConfig;

import hyh.ph.bn.R;

import suffer.ResUtils;

/**
 * 款项全部相关适配器
 */

public class FundingDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context context;
    public demonstration.RecordList data;
    public String title = newly.StringResolver.resolve("","");
    public int index = 0;

    public FundingDetailsAdapter(Context context, demonstration.RecordList data)
    {
        this.context = context;
        this.data = data;
    }


    /**
     * Returns null instead of throwing when the list is null or the position is outside 0 to
     * size-1, so the bind step can simply skip the row.
     */
    public father.JetSelf getItem(int position)
    {
        if (data != null && position >= 0 && data.size() > position)
        {
            return data.get(position);
        }

        return null;
    }

    /**
     * Clears the held list and adds the given records to it, so the adapter keeps its own list
     * object. A null held list is replaced by a new one first.
     */
    public void replaceData(demonstration.RecordList data)
    {
        if (this.data == null)
        {
            this.data = new demonstration.RecordList();
        }

        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends to the held list without clearing it. notifyDataSetChanged redraws every row, not
     * only the new range.
     */
    public void addData(demonstration.RecordList datas)
    {
        if (this.data == null)
        {
            this.data = new demonstration.RecordList();
        }

        this.data.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Any exception thrown while binding is caught and ignored, so the row may keep text from
        // the record it showed before.
        try
        {
            ViewHolder viewHolder = (ViewHolder) holder;

            father.JetSelf rh = getItem(position);
            if(rh == null){
                return;
            }
            int lightU = rh.getInt(newly.StringResolver.resolve("",""));
            // Maps the record's numeric type code to a label. Codes 1, 2, 101, 102 and 301 each
            // have their own string; any other code, such as 5, gets the ut5 string.
            switch(lightU){
                case 1:
                    viewHolder.typeView.setText(ResUtils.getString(R.string.funding_details_ut1));
                    break;
                case 2:
                    viewHolder.typeView.setText(ResUtils.getString(R.string.funding_details_ut2));
                    break;
                case 101:
                    viewHolder.typeView.setText(ResUtils.getString(R.string.funding_details_ut3));
                    break;
                case 102:
                    viewHolder.typeView.setText(ResUtils.getString(R.string.funding_details_ut4));
                    break;
                case 301:
                    viewHolder.typeView.setText(ResUtils.getString(R.string.funding_details_ut6));
                    break;
                default:
                    viewHolder.typeView.setText(ResUtils.getString(R.string.funding_details_ut5));
                    break;
            }
            viewHolder.productIdView.setText(newly.StringResolver.resolve("","")+rh.getString(newly.StringResolver.resolve("","")));
            viewHolder.prePriceView.setText(rh.getString(newly.StringResolver.resolve("","")));
            String f3 = rh.getString(newly.StringResolver.resolve("",""));
            // The color rule flips between the two schemes. When the scheme matches, text
            // containing the resolved marker is shown in color_FB2E3B and other text in
            // color_3EB87D. Under the other scheme the two colors swap.
            if(AppConfig.getInstance().getColorScheme().equals(newly.StringResolver.resolve("",""))){
                if(f3.contains(newly.StringResolver.resolve("",""))){
                    viewHolder.shouzhiView.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                }else{
                    viewHolder.shouzhiView.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                }
            }else{
                if(f3.contains(newly.StringResolver.resolve("",""))){
                    viewHolder.shouzhiView.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                }else{
                    viewHolder.shouzhiView.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                }
            }

            viewHolder.shouzhiView.setText(f3);
            viewHolder.tradePriceView.setText(rh.getString(newly.StringResolver.resolve("","")));
            // The time string is converted to local time, then every match of a resolved pattern
            // is replaced. replaceAll reads its first argument as a regular expression.
            viewHolder.timeView.setText(tie.TimeConverter.convertToLocalTime(rh.getString(newly.StringResolver.resolve("","")))
                .replaceAll(newly.StringResolver.resolve("",""),newly.StringResolver.resolve("","")));

        }
        catch (Exception e){

        }
    }

    @Override
    public int getItemCount()
    {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_funding_details, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Finds every field view once per row view. The three caption views get fixed strings here, so
     * binding sets only record values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView prePriceView;
        public TextView shouzhiView;
        public TextView tradePriceView;
        public TextView chargeView;
        public TextView productIdView;
        public TextView timeView;
        public TextView typeView;
        public TextView preView;
        public TextView afterView;

        public ViewHolder(View itemView)
        {
            super(itemView);

            typeView = (TextView) itemView.findViewById(R.id.tvItemType);
            productIdView = (TextView) itemView.findViewById(R.id.tvItemProductId);
            timeView = (TextView) itemView.findViewById(R.id.tvItemTradeTime);
            prePriceView = (TextView) itemView.findViewById(R.id.tvItemTradePricePre);
            shouzhiView = (TextView) itemView.findViewById(R.id.tvItemShouzhi);
            tradePriceView = (TextView) itemView.findViewById(R.id.tvItemTradePriceed);
            preView = (TextView) itemView.findViewById(R.id.tvItemPre);
            chargeView = (TextView) itemView.findViewById(R.id.tvItemCharge);
            afterView = (TextView) itemView.findViewById(R.id.tvItemAfter);
            preView.setText(ResUtils.getString(R.string.pre_price_extra_ut));
            chargeView.setText(ResUtils.getString(R.string.shouzhi_ut));
            afterView.setText(ResUtils.getString(R.string.ed_price_extra_ut));
            // The number typeface goes only to the four value views, and only when AppConfig holds
            // one.
            if(AppConfig.getInstance().numberTypeface!=null){
                prePriceView.setTypeface(AppConfig.getInstance().numberTypeface);
                shouzhiView.setTypeface(AppConfig.getInstance().numberTypeface);
                tradePriceView.setTypeface(AppConfig.getInstance().numberTypeface);
                productIdView.setTypeface(AppConfig.getInstance().numberTypeface);
            }
        }
    }

}
