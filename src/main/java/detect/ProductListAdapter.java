/*
 * Backs a list view with the product store's products, showing one name per row and a control that
 * moves that row to the top. The local list is filled from the store when the adapter is built and
 * again on reset. Moving a row reorders the local list, redraws the list, then writes the new
 * order back to the store through refresh.
 */
package detect;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hyh.ph.bn.R;

public class ProductListAdapter extends BaseAdapter {

    public Activity activity;
    public demonstration.RecordList data = new demonstration.RecordList();

    public ProductListAdapter(Activity activity) {
        this.activity = activity;
        data.addAll(general.ProductStore.getInstance().getProducts());
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 刷新全部
     */
    public final void refresh() {
        general.ProductStore.getInstance().setProducts(data);
        boom.JetSelf.ventrodorsal().hula(newly.StringResolver.resolve("",""), "");
    }

    /**
     * 重置
     */
    public void reset(){
        data.clear();
        data.addAll(general.ProductStore.getInstance().getProducts());
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Each row view is inflated once and then reused; the holder kept in the view's tag
            // saves repeated findViewById lookups.
            convertView = activity.getLayoutInflater().inflate(R.layout.quote_float_edit_item, null);

            holder = new ViewHolder();
            holder.productName = convertView.findViewById(R.id.product_name);
            holder.toTop = convertView.findViewById(R.id.to_top);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        father.JetSelf rh = data.get(position);
        if (rh != null) {
            // A null record leaves the reused view's previous text in place.
            holder.productName.setText(rh.getString(newly.StringResolver.resolve("","")));
        }

        holder.toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the row out at the position captured when the row was bound and reinserts
                // it at index 0. Every row above it shifts down by one: moving position 3 makes
                // old rows 0 to 2 become rows 1 to 3.
                father.JetSelf remove = (father.JetSelf) data.getItems().remove(position);
                data.add(0, remove);
                notifyDataSetChanged();
                refresh();
            }
        });

        return convertView;
    }
    public class ViewHolder {
        public ImageView toTop;
        public TextView productName;
    }
}
