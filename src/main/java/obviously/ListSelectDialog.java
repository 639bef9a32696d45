/*
 * Popup that lists records from a record list, reports the tapped row to a listener and then
 * closes. initView binds the list, the title and the cancel button from the layout chosen in
 * initLayout. The constructor then fills in the title, sizes the list and attaches an adapter
 * whose rows read each record's title and selected flag. A tap on a row passes its position and
 * record to the listener and dismisses the dialog.
 */
package obviously;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

public class ListSelectDialog extends true_.BasePopupDialog
{
    public demonstration.RecordList source;
    public String title;
    public typical.OnItemSelectListener listener;

    public RecyclerView listView;
    public TextView titleView;
    public RecyclerView.Adapter adapter;


    /**
     * 构造弹出窗口
     */
    public ListSelectDialog(Activity context, String title, demonstration.RecordList source, typical.OnItemSelectListener listener)
    {
        // listView and titleView are assigned only in initView, so they must already be bound by
        // the time the code below runs.
        super(context);
        this.source = source;
        this.title = title;
        this.listener = listener;

        adapter = new ItemAdapter(activity);
        // A null or empty title hides the title view rather than showing blank text.
        if (TextUtils.isEmpty(this.title))
        {
            titleView.setVisibility(View.GONE);
        } else
        {
            titleView.setText(this.title);
        }
        //设置listview高度
        if (adapter.getItemCount() > 5)
        {
            listView.getLayoutParams().height = (int) (cultural.DisplayUtil.getInstance().getDensity(activity) * 300);
        }
        listView.setAdapter(adapter);
    }

    @Override
    public void initView(View view)
    {
        listView = view.findViewById(R.id.pop_list);
        titleView = view.findViewById(R.id.dialog_title);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismiss();
            }
        });
    }

    @Override
    public void initLayout()
    {
        layoutId = R.layout.dialog_list_select;
    }

    @Override
    public void show()
    {
        super.show();
    }


    public class ItemAdapter extends RecyclerView.Adapter
    {
        public LayoutInflater inflater;

        public ItemAdapter(Activity context)
        {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount()
        {
            if (source != null)
                return source.getCount();
            else
                return 0;
        }

        public father.JetSelf itemAt(int position)
        {
            // A position outside 0 to count-1 gives null instead of throwing.
            if (position >= 0 && position < source.getCount())
                return source.getItem(position);
            else
                return null;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = inflater.inflate(R.layout.list_item_list_select, parent, false);
            ItemHolder holder = new ItemHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            ItemHolder itemHolder = (ItemHolder) holder;
            if (itemHolder.label != null)
            {
                father.JetSelf record = itemAt(position);
                String title = record.getString(newly.StringCodec.decode("", ""));
                itemHolder.label.setText(title);
                // The position is stored on the label so that a click can recover which row was
                // tapped.
                itemHolder.label.setTag(position);
                itemHolder.itemView.setSelected(record.getBoolean(newly.StringCodec.decode("", "")));
            }
        }

        public class ItemHolder extends RecyclerView.ViewHolder
        {
            public TextView label;

            public ItemHolder(View itemView)
            {
                super(itemView);
                label = itemView.findViewById(R.id.item_title);
                itemView.findViewById(R.id.item_layout).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        onItemClick(view);
                    }
                });
            }

            public void onItemClick(View view)
            {
                // Rapid repeat taps are ignored, so the listener fires once per tap.
                if (recognize.ClickHelper.isFastClick()) return;

                // With no listener, the tap does nothing and the dialog stays open.
                if (listener != null)
                {
                    int position = (int) label.getTag();
                    listener.onItemSelected(position, itemAt(position));
                    dismiss();
                }
            }
        }

    }

}
