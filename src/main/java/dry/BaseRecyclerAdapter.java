/*
 * Base RecyclerView adapter that inflates one layout for every row and leaves binding to
 * subclasses, splitting full binds from payload binds. While a bind runs, the binding flag is set,
 * and refresh skips notifyDataSetChanged in that window, because RecyclerView throws if notified
 * while it is computing a layout.
 */
package dry;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * recyclerView 适配器基类，绑定过程中不会触发刷新。
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {
    public RecyclerView recyclerView;
    public BaseActivity activity;
    public LayoutInflater inflater;
    public Resources resources;
    public boolean dirty;
    public boolean binding = false;

    public BaseRecyclerAdapter(Context context, RecyclerView recyclerView) {
        // The context is cast to BaseActivity, so the adapter can only be built from such an
        // activity.
        activity = (BaseActivity) context;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
        dirty = binding = false;
        this.recyclerView = recyclerView;
    }

    /** 调用刷新之前会判断是否在执行。如果在执行，不刷新。没有在执行，刷新UI */
    public void refresh() {
        if (!binding) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem(viewHolder, i);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every view type inflates the same layout, using the parent for layout params without
        // attaching to it; the view type i is passed on so createHolder can tell rows apart.
        return createHolder(inflater.inflate(getLayoutId(), viewGroup, false), i);
    }

    /** 绑定期间 binding 为 true；payloads 非空时走局部绑定 */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder k, int i,
                                       List payloads) {
        binding = true;
        // An empty payload list means a full rebind through bindItem; otherwise only bindPayloads
        // runs, e.g. after notifyItemChanged(pos, payload).
        if (payloads.isEmpty()) {
            onBindViewHolder(k, i);
        } else {
            bindPayloads(k, payloads);
        }
        binding = false;
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so an id follows the position, not the row's data.
        return position;
    }

    public abstract void bindItem(RecyclerView.ViewHolder viewHolder, int i);

    public abstract RecyclerView.ViewHolder createHolder(View view, int i);

    public abstract void bindPayloads(RecyclerView.ViewHolder k, List payloads);

    public abstract int getLayoutId();

}
