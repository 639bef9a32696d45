/*
 * Shows the chart K styles from the chart_k_types string array as a RecyclerView list with an icon
 * per row. The current style index is read from ChartSettings at construction and on refresh(),
 * and the row at that position is drawn as selected. Tapping a row, or pressing confirm, dismisses
 * the dialog and reports the chosen index to the listener; cancel only dismisses. The selected
 * index is held in one field shared by the dialog, the adapter's binding and the row click
 * handler.
 */
package region;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import spiritual.help.actually.sign.ChartImageView;
import spiritual.help.literature.wire.ChartTextView;

import suffer.ResUtils;

public class ChartKTypeDialog extends true_.BaseDialog {

    /* 当前图表样式 */
    public int selectedType=0;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public String[] types;

    /**
     * When this is null, row taps are ignored and the confirm button only dismisses the dialog.
     */
    public typical.OnChartTypeSelectedListener onTypeSelectedListener=null;

    public ChartKTypeDialog(Context context,typical.OnChartTypeSelectedListener listener) {
        super(context);
        onTypeSelectedListener=listener;
        // The index is read here so the first binding of the list already highlights the current
        // style.
        selectedType=child.ChartSettings.getInstance()
                .getChartConfig()
                .getKType();
    }

    @Override
    public void initLayout() {
        // Only sets the inherited layoutId; this method does not inflate anything itself.
        layoutId = R.layout.dialog_chart_k_type;
    }

    /**
     * Re-reads the setting and rebinds every row, so both the highlight and the selected or normal
     * icons follow it.
     */
    public void refresh(){
        selectedType=child.ChartSettings.getInstance()
                .getChartConfig()
                .getKType();
        // Before initView runs the adapter is still null, so only the field is updated.
        if (adapter!=null)
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView(View view) {
        // The types must be loaded before the adapter is attached, because getItemCount reads this
        // array.
        types = ResUtils.getStringArray(R.array.chart_k_types);

        recyclerView =  view.findViewById(R.id.pop_list);
        adapter = new TypeAdapter(activity);
        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated fast taps are dropped so that the listener is not called twice for one
                // choice.
                if (recognize.ClickHelper.isFastClick()){
                    return;
                }
                // The dialog is dismissed before the callback, which gets the index held in
                // selectedType and null as its second argument.
                dismiss();
                if (onTypeSelectedListener != null) {
                    onTypeSelectedListener.onChartTypeSelected(selectedType,null);
                }
            }
        });
    }

    public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.TypeViewHolder> {

        public LayoutInflater inflater;

        public TypeAdapter(Activity activity) {
            inflater= LayoutInflater.from(activity);
        }

        // RecycleView 的行数
        @Override
        public int getItemCount() {
            // While types is null the list shows no rows.
            return types!=null?types.length:0;
        }

        public String getItem(int position) {
            // Returns null for any position outside the array; types must not be null here.
            if (position >= 0 && position < types.length) {
                return types[position];
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            // Each row's id is simply its position.
            return position;
        }

        public final Bitmap getTypeBitmap(String type,int position) {
            // The icon is 44 density-independent units in size; for example, a density of 2.0
            // gives (int) 88.0 = 88 pixels.
            int iSize=(int )(cultural.DisplayHelper.getInstance().getDensity(ResUtils.getContext())*44);
            // The label is matched against the localized resource strings, so the icon follows the
            // label text and not its position; for a matched label, the position is compared with
            // selectedType to choose the selected or normal icon.
            if (type.equals(ResUtils.getString(R.string.chart_k_type_candlestick))) {
                if (selectedType==position)
                    return ah.BitmapDraw.createBitmap(ResUtils.getContext(), nervous.ChartIcons.candlestickSelected, iSize);
                else
                    return ah.BitmapDraw.createBitmap(ResUtils.getContext(), nervous.ChartIcons.candlestick, iSize);
            } else if (type.equals(ResUtils.getString(R.string.chart_k_type_hollow_line))) {
                if (selectedType==position)
                    return ah.BitmapDraw.createBitmap(ResUtils.getContext(), nervous.ChartIcons.hollowLineSelected, iSize);
                else
                    return ah.BitmapDraw.createBitmap(ResUtils.getContext(), nervous.ChartIcons.hollowLine, iSize);
            }else if (type.equals(ResUtils.getString(R.string.chart_k_type_bar))) {
                if (selectedType == position)
                    return ah.BitmapDraw.createBitmap(ResUtils.getContext(), nervous.ChartIcons.barSelected, iSize);
                else
                    return ah.BitmapDraw.createBitmap(ResUtils.getContext(), nervous.ChartIcons.bar, iSize);
            } else  if (type.equals(ResUtils.getString(R.string.chart_k_type_line))){
                if (selectedType == position)
                    return ah.BitmapDraw.createBitmap(ResUtils.getContext(), nervous.ChartIcons.lineSelected, iSize);
                else
                    return ah.BitmapDraw.createBitmap(ResUtils.getContext(), nervous.ChartIcons.line, iSize);
            }else{
                // A label that matches none of the four types always gets the selected candlestick
                // icon, whether or not its row is selected.
                return ah.BitmapDraw.createBitmap(ResUtils.getContext(), nervous.ChartIcons.candlestickSelected, iSize);
            }
        }

        @Override
        public void onBindViewHolder( TypeViewHolder holder, int position) {
            String item = getItem(position);
            // A row layout without a title view is left unbound.
            if (holder.titleView != null) {
                // The selected state is set in both branches because holders are recycled and
                // could otherwise keep a previous row's state.
                if (selectedType == position) {
                    holder.titleView.setSelected(true);
                    holder.titleLayout.setSelected(true);
                    holder.imageView.setSelected(true);
                } else {
                    holder.titleView.setSelected(false);
                    holder.titleLayout.setSelected(false);
                    holder.imageView.setSelected(false);
                }
                holder.titleView.setText(item);
                holder.imageView.setImageBitmap(getTypeBitmap(item,position));
                // The position is stored in the tag so onItemClick can read it back without asking
                // the adapter.
                holder.titleView.setTag(position);
            }
        }

        @Override
        public  TypeViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            // Passing the parent with false gives the row its layout params without attaching it;
            // RecyclerView attaches it itself.
            View view = inflater.inflate(R.layout.list_item_chart_dialog, parent, false);
            return new TypeViewHolder(view);
        }

        public class TypeViewHolder extends RecyclerView.ViewHolder {
            public ChartTextView titleView;
            public View titleLayout;
            /* 图表类型样式 */
            public ChartImageView imageView;

            public TypeViewHolder(View view) {
                super(view);
                titleLayout =  view.findViewById(R.id.item_title_layout);
                imageView =  view.findViewById(R.id.item_image);
                titleView =  view.findViewById(R.id.item_title);

                // Clicks are taken from item_layout inside the row, not from the root view.
                view.findViewById(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(v);
                    }
                });
            }

            public void onItemClick(View v) {
                if (recognize.ClickHelper.isFastClick()){
                    return;
                }
                if (onTypeSelectedListener != null) {
                    // The tag was set to an Integer in onBindViewHolder, and the cast unboxes it.
                    int index=(int) titleView.getTag();
                    // selectedType is changed only when a listener exists, so without one the
                    // highlight never moves.
                    selectedType=index;
                    dismiss();
                    onTypeSelectedListener.onChartTypeSelected(selectedType,null);
                }
            }
        }
    }

}
