/*
 * Shows a list of history quotation entries as RecyclerView rows, each with two trade prices and a
 * product time. setItems replaces the shared list's contents and addItems appends to it, and both
 * then redraw every row with notifyDataSetChanged. onCreateViewHolder inflates one row layout for
 * every view type, and QuotationHolder looks up its three text views once and applies
 * FontManager's typeface when one is loaded. onBindViewHolder reads the entry through the
 * bounds-checked getItem and leaves a row's text as it was when no entry is found.
 */
package democratic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.FontManager;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import watch.again.drama.thinking.HistoryQuotationResponse;

public class HistoryQuotationAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
   public String tag = newly.StringDecoder.decode("", "");
   public Context context;
   public List<HistoryQuotationResponse.DataBeanX.DataBean> items;
   public int offset = 0;

   public HistoryQuotationAdapter(Context context, List<HistoryQuotationResponse.DataBeanX.DataBean> items) {
      this.context = context;
      this.items = items;

   }

   /**
    * Returns null for a null list or an out-of-range position, so for a three-item list position 3
    * gives null; callers must check.
    */
   public HistoryQuotationResponse.DataBeanX.DataBean getItem(int position) {
      if (items != null && position >= 0 && items.size() > position) {
         return items.get(position);
      }
      return null;
   }

   /**
    * Clears and refills the same list object, so a list handed to the constructor is changed in
    * place.
    */
   public void setItems(List<HistoryQuotationResponse.DataBeanX.DataBean> arr) {
      if (items == null)
         items = new ArrayList<HistoryQuotationResponse.DataBeanX.DataBean>();
      items.clear();
      items.addAll(arr);
      notifyDataSetChanged();
   }

   /**
    * Appends without clearing, then refreshes the whole list rather than only the new range.
    */
   public void addItems(List<HistoryQuotationResponse.DataBeanX.DataBean> arr) {
      if (items == null)
         items = new ArrayList<HistoryQuotationResponse.DataBeanX.DataBean>();
      items.addAll(arr);
      notifyDataSetChanged();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
      // only to supply layout params.
      View view = LayoutInflater.from(context).inflate(R.layout.item_history_quotation, parent, false);
      RecyclerView.ViewHolder holder = new QuotationHolder(view);
      return holder;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      try {
         // The cast holds because onCreateViewHolder only creates QuotationHolder; any exception
         // while binding is caught, and the row keeps the text it last showed.
         QuotationHolder quotationHolder = (QuotationHolder) holder;
         HistoryQuotationResponse.DataBeanX.DataBean item = this.getItem(position);
         if (item != null){
            quotationHolder.tradePrice.setText(item.getTradePrice());
            quotationHolder.tradePrice2.setText(item.getTradePrice2());
            // The product time is concatenated into a string, passed to private_.JetSelf.hulda
            // with a null second argument, and the returned value is displayed.
            quotationHolder.productTime.setText(private_.JetSelf.hulda(item.getProductTime() + newly.StringDecoder.decode("", ""), null));
         }
      } catch (Exception ex)
      {

      }
   }

   @Override
   public int getItemCount() {
      // A null list reports zero rows, matching getItem's null handling.
      return items == null ? 0 : items.size();
   }


   public class QuotationHolder extends RecyclerView.ViewHolder {

      public TextView productTime;
      public TextView tradePrice;
      public TextView tradePrice2;
      public QuotationHolder(View itemView) {
         super(itemView);
         productTime = (TextView)itemView.findViewById(R.id.tvItemProductTime);
         tradePrice = (TextView)itemView.findViewById(R.id.tvItemTradePrice);
         tradePrice2 = (TextView)itemView.findViewById(R.id.tvItemTradePrice2);

         // Without a loaded typeface the views keep the fonts the layout gives them.
         if (FontManager.getInstance().typeface != null) {
            productTime.setTypeface(FontManager.getInstance().typeface);
            tradePrice.setTypeface(FontManager.getInstance().typeface);
            tradePrice2.setTypeface(FontManager.getInstance().typeface);
         }

      }
   }


}
