/*
 * Shows pay records in a RecyclerView. Records build up in the records list through addData or
 * replaceData, and each call redraws the whole list. getItemCount and getRecord read that list,
 * and bindHolder fills an ItemHolder's text views from the record at a position. Field keys, the
 * time separators and the color mode name are all read through TextCodec.decode. The activity used
 * for colors comes from the base adapter.
 */
package record;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.AppSettings;

import hyh.ph.bn.R;

import java.util.List;

public class PayRecordAdapter extends law.BaseRecyclerAdapter {
  /**
   * Starts as an empty list, so addData and replaceData can call into it directly; getItemCount
   * and getRecord still check it for null.
   */
  public demonstration.RecordList records = new demonstration.RecordList();
  
  public PayRecordAdapter(Activity activity, RecyclerView recyclerView) {
    super(activity, recyclerView);
  }
  
  public final void bindHolder(RecyclerView.ViewHolder viewHolder, int position) {
    ItemHolder holder = (ItemHolder) viewHolder;
    father.JetSelf item = getRecord(position);
    // getRecord returns null for a position outside the list, and the holder then keeps whatever
    // text it showed before.
    if (item != null) {
      holder.itemView.setTag(Integer.valueOf(position));
      holder.idView.setText(textcodec.TextCodec.decode("", "") + item.getString(textcodec.TextCodec.decode("", "")));
      String time = tie.TimeFormatter.format(item.getString(textcodec.TextCodec.decode("", "")));
      // replaceAll treats its first argument as a regular expression, so the separator in the
      // formatted time is matched as a pattern, not as literal text.
      holder.timeView.setText(time.replaceAll(textcodec.TextCodec.decode("", ""), textcodec.TextCodec.decode("", "")));
      holder.preView.setText(quit.NumberUtils.formatParsed(item.getString(textcodec.TextCodec.decode("", "")), 2));
      holder.shouzhiView.setText(quit.NumberUtils.formatParsed(item.getString(textcodec.TextCodec.decode("", "")), 2));
      holder.endView.setText(quit.NumberUtils.formatParsed(item.getString(textcodec.TextCodec.decode("", "")), 2));
      // One color mode gives the change column color_3EB87D and every other mode gives
      // color_FB2E3B. The color is set on every bind, so a recycled row never keeps the previous
      // record's color.
      if (AppSettings.getInstance().getColorMode().equals(textcodec.TextCodec.decode("", ""))) {
        holder.shouzhiView.setTextColor(activity.getResources().getColor(R.color.color_3EB87D));
      } else {
        holder.shouzhiView.setTextColor(activity.getResources().getColor(R.color.color_FB2E3B));
      } 
    } 
  }
  
  @Override
  public int getItemCount() {
    demonstration.RecordList list = this.records;
    if (list != null)
      return list.size(); 
    return 0;
  }
  
  /**
   * Appends to the current records and redraws every row; replaceData is the variant that drops
   * the old rows first.
   */
  public void addData(demonstration.RecordList newRecords) {
    this.records.addAll(newRecords);
    notifyDataSetChanged();
  }
  
  @Override
  public void onBindHolder(RecyclerView.ViewHolder viewHolder, int position) {
    bindHolder(viewHolder, position);
  }
  
  @Override
  public long getItemId(int position) {
    // Ids are just positions, so they change whenever rows are inserted or removed and do not
    // follow a record.
    return position;
  }
  
  public father.JetSelf getRecord(int position) {
    demonstration.RecordList list = this.records;
    // Example: with 3 records, positions 0 to 2 return a record, while -1 or 3 return null instead
    // of throwing.
    if (list != null && position >= 0 && position < list.size())
      return this.records.get(position); 
    return null;
  }
  
  @Override
  public void onRelease() {}
  
  @Override
  public RecyclerView.ViewHolder createHolder(View view, int viewType) {
    return new ItemHolder(view);
  }
  
  @Override
  public void onBindHolderPayloads(RecyclerView.ViewHolder viewHolder, List payloads) {}
  
  @Override
  public int getLayoutId() {
    return R.layout.list_item_depo_pay;
  }
  
  public void replaceData(demonstration.RecordList newRecords) {
    // Clearing first means the list holds only the new records, not the old and new ones together.
    this.records.clear();
    this.records.addAll(newRecords);
    notifyDataSetChanged();
  }
  
  public class ItemHolder extends RecyclerView.ViewHolder {
    public TextView endView;
    
    public TextView idView;
    
    public TextView preView;
    
    public TextView shouzhiView;
    
    public TextView timeView;
    
    public TextView typeView;
    
    public ItemHolder(View view) {
      super(view);
      this.typeView = (TextView)view.findViewById(R.id.tvItemType);
      this.idView = (TextView)view.findViewById(R.id.tvItemId);
      this.timeView = (TextView)view.findViewById(R.id.tvItemTime);
      this.preView = (TextView)view.findViewById(R.id.tvItemPre);
      this.shouzhiView = (TextView)view.findViewById(R.id.tvItemShouzhi);
      this.endView = (TextView)view.findViewById(R.id.tvItemEnd);
      // When no number typeface is configured, the four numeric views keep the layout's typeface;
      // typeView and timeView never get the number typeface.
      if (AppSettings.getInstance().numberTypeface != null) {
        this.preView.setTypeface(AppSettings.getInstance().numberTypeface);
        this.shouzhiView.setTypeface(AppSettings.getInstance().numberTypeface);
        this.endView.setTypeface(AppSettings.getInstance().numberTypeface);
        this.idView.setTypeface(AppSettings.getInstance().numberTypeface);
      } 
    }
  }
}
