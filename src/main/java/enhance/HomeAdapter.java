/*
 * Adapter that shows a list of father.JetSelf entries as home rows built from the item_home_my
 * layout, reading each entry's fields through string keys. onBindViewHolder chooses the title,
 * image and tip text from the entry's style value. For one style the text comes from
 * AccountState's trade mode and a stored flag; every other style takes its title and image name
 * from the entry and may show a tip. Binding stores the row's position as the item view's tag, and
 * a click on the row reads it back to give the listener both the position and the entry.
 */
package enhance;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.AccountState;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import suffer.ResUtils;

public class HomeAdapter extends RecyclerView.Adapter{

    /**
     * setItems can replace this list, including with null, so getItemCount and getItem treat null
     * as an empty list.
     */
    public List<father.JetSelf> items;
    public LayoutInflater inflater = null;
    /**
     * When this is null, clicks on rows are ignored.
     */
    public typical.OnItemClickListener listener = null;


    public HomeAdapter(Activity context, typical.OnItemClickListener listener) {
        inflater = context.getLayoutInflater();
        this.listener = listener;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        if (null != items) {
            return items.size();
        }
        return 0;
    }

    /**
     * Keeps the caller's list as given, so later changes to that list show only after another
     * notify; notifyDataSetChanged rebinds every row.
     */
    public void setItems(List<father.JetSelf> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Returns null for a null list or an out-of-range position, and onBindViewHolder then leaves
     * the row unbound.
     */
    public father.JetSelf getItem(int position) {
        if (null != items) {
            if (position >= 0 && position < items.size()) {
                return items.get(position);
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an entry that moves gets a different id.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the layout's XML params and leaves
        // attaching the view to RecyclerView.
        View view = inflater.inflate(R.layout.item_home_my, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        father.JetSelf contentBean = getItem(position);
        if (null != contentBean && viewHolder != null) {
            // The style string chooses the branch below and has equals called on it directly.
            String ent_event_style = contentBean.getString(newly.StringCodec.decode("", ""));
            // The tag is refreshed on every bind, so a reused row reports its current position
            // when clicked.
            viewHolder.itemView.setTag(position);
            if (ent_event_style.equals(newly.StringCodec.decode("", ""))) {
                // Trade mode 2 shows the real-trade title with the tip hidden; any other mode uses
                // the flag below, read with a default of true when it is unset.
                if(AccountState.getInstance().getTradeMode() == 2){
                    viewHolder.titleView.setText(suffer.ResUtils.getString(R.string.main_trade_real_title));
                    viewHolder.imageView.setImageBitmap(ah.BitmapLoader.load(suffer.ResUtils.getContext(), nervous.ImageNames.TRADE_ICON));
                    viewHolder.tipView.setVisibility(View.INVISIBLE);
                }else{
                    if(AccountState.getInstance().getBoolean(newly.StringCodec.decode("", ""),true)){
                        viewHolder.titleView.setText(suffer.ResUtils.getString(R.string.main_trade_demo_title));
                        viewHolder.imageView.setImageBitmap(ah.BitmapLoader.load(suffer.ResUtils.getContext(), nervous.ImageNames.TRADE_ICON));
                        viewHolder.tipView.setVisibility(View.INVISIBLE);
                    }else{
                        viewHolder.titleView.setText(suffer.ResUtils.getString(R.string.main_trade_demo_title_1));
                        viewHolder.imageView.setImageBitmap(ah.BitmapLoader.load(suffer.ResUtils.getContext(), nervous.ImageNames.TRADE_TIP_ICON));
                        viewHolder.tipView.setText(suffer.ResUtils.getString(R.string.me_tip_demo_title));
                        viewHolder.tipView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Three style values map to the new, recommended and update tip texts, and any
                // other value hides the tip; every branch sets visibility because a reused holder
                // would otherwise keep the previous row's tip.
                if(ent_event_style.equals(newly.StringCodec.decode("",""))) {
                    viewHolder.tipView.setText(suffer.ResUtils.getString(R.string.system_activity_new_title));
                    viewHolder.tipView.setVisibility(View.VISIBLE);
                }else if(ent_event_style.equals(newly.StringCodec.decode("",""))){
                    viewHolder.tipView.setText(suffer.ResUtils.getString(R.string.system_activity_recomm));
                    viewHolder.tipView.setVisibility(View.VISIBLE);
                }else if(ent_event_style.equals(newly.StringCodec.decode("",""))){
                    viewHolder.tipView.setText(suffer.ResUtils.getString(R.string.system_activity_update));
                    viewHolder.tipView.setVisibility(View.VISIBLE);
                } else{
                    viewHolder.tipView.setVisibility(View.INVISIBLE);
                }
                viewHolder.titleView.setText(contentBean.getString(newly.StringCodec.decode("", "")));
                // The image name is read from the entry and loaded through BitmapLoader.
                String ent_img = contentBean.getString(newly.StringCodec.decode("",""));
                viewHolder.imageView.setImageBitmap(ah.BitmapLoader.load(suffer.ResUtils.getContext(), ent_img));
            }
        }
    }

    /**
     * Non-static, so the click handler can reach the adapter's listener and items.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public TextView tipView;

        public ViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv);
            imageView = (ImageView) view.findViewById(R.id.iv_img);
            tipView = (TextView) view.findViewById(R.id.item_new_tips);
            // Only the rl_click child handles clicks, not the whole item view.
            view.findViewById(R.id.rl_click).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(v);
                }
            });
        }

        public void onItemClick(View v){
            if (null != listener) {
                // Uses the position saved at bind time and looks up the entry again in the current
                // list.
                int position = (int) itemView.getTag();
                listener.onItemClick(position, items.get(position));
            }
        }
    }

}
