/*
 * Binds items to a row that holds a title and a clickable container, with listType choosing how
 * the title is filled. Type 1 only sets the text. Type 2 also colours the text by the item's
 * checked state. Any other type leaves the title as it is. Every row's container passes clicks to
 * the adapter's item-click listener with the holder's layout position.
 */
package island;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;



import father.JetSelf;

import hyh.ph.bn.R;

import java.util.List;

import newly.StringDecoder;

public class TypeListAdapter extends corporation.JetSelf<JetSelf, assure.CachingViewHolder> {

    public Context context;
    public int listType;

    public TypeListAdapter(Context context, List<JetSelf> data, int type) {
        super(R.layout.item_c_type_list, data);
        this.context = context;
        this.listType = type;
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void convert(final assure.CachingViewHolder holder, JetSelf item) {
        // An exception while binding is caught and ignored, so the row keeps whatever was set
        // before the failure.
        try {
            TextView tvItemType = (TextView) holder.findView(R.id.tv_title);
            final View itemView = holder.findView(R.id.cl_main);
            switch (this.listType) {
                case 1:
                    tvItemType.setText(item.getValue(StringDecoder.decode("", "")));
                    break;
                case 2:
                    tvItemType.setText(item.getValue(StringDecoder.decode("", "")));
                    if (item.isChecked(StringDecoder.decode("", ""))) {
                        tvItemType.setTextColor(context.getResources().getColor(R.color.color_111E36));
                    } else {
                        tvItemType.setTextColor(context.getResources().getColor(R.color.color_h));
                    }
                    break;
                default:
                    break;
            }
            // Registered on every bind, replacing the listener left on a recycled view.
            itemView.setOnClickListener(view -> handleItemClick(itemView, holder, view));
        } catch (Exception e) {
        }
    }

    private void handleItemClick(View itemView, assure.CachingViewHolder holder, View view) {
        // Without a registered listener a click does nothing.
        if (null != getOnItemClickListener()) {
            getOnItemClickListener().onItemClick(this, itemView, holder.getLayoutPosition());
        }
    }
}
