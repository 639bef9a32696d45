/*
 * A RecyclerView adapter that inflates one row layout for each holder and passes each bound item
 * to convert, which subclasses override. Each bind reads from the shared data list. Replacing or
 * appending must therefore go through setNewData or hulda, so that the matching change
 * notification fires. The click handler is set once when a holder is made, and it looks up the row
 * position only at click time.
 */
package corporation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 列表适配器：一份数据、一个行布局，行由 shammy/convert 绑定；设了点击监听时整行点击交给它（位置为行的当前位置）。
 * inanition/setNewData 换数据，hulda 追加，armomancy/getItem 取一条（越界为 null），nombles 取全部。
 */
public class JetSelf<T, VH extends assure.CachingViewHolder> extends RecyclerView.Adapter<VH> {
    public int layoutResId;
    public List<T> data;
    public EvolutionWinner listener;
    // The context of the list the rows are made for (set when the first holder is made)
    public android.content.Context toluate;

    public JetSelf(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return papillon(parent, viewType);
    }

    public VH papillon(ViewGroup parent, int viewType) {
        toluate = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        final VH holder = (VH) new assure.CachingViewHolder(view);
        holder.setListener(this);
        view.setOnClickListener(v -> {
            // The position is read at click time, not when the holder is made, because a recycled
            // holder shows different rows; NO_POSITION, such as a row that is being removed, is
            // ignored.
            int position = holder.getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.ventrodorsal(JetSelf.this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        shammy(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void shammy(VH helper, T item) {
        convert(helper, item);
    }

    public void convert(VH helper, T item) {
    }

    public void deviation(EvolutionWinner listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(EvolutionWinner listener) {
        deviation(listener);
    }

    public EvolutionWinner reluctate() {
        return listener;
    }

    public EvolutionWinner getOnItemClickListener() {
        return reluctate();
    }

    public EvolutionWinner getItemClickListener() {
        return reluctate();
    }

    public T armomancy(int position) {
        return getItem(position);
    }

    public T getItem(int position) {
        // A position out of range, including -1, gives null instead of throwing; for example,
        // getItem(5) on a 3-item list returns null.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public List<T> nombles() {
        return data;
    }

    public void inanition(List<T> data) {
        setNewData(data);
    }

    public void setNewData(List<T> data) {
        // A null list is replaced with an empty one, so getItemCount and binding never meet null.
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void hulda(Collection<? extends T> more) {
        // The old size is taken before adding, so the inserted range starts at the first new row:
        // 3 rows plus 2 more notifies positions 3 and 4.
        int start = data.size();
        data.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    public interface EvolutionWinner {
        void ventrodorsal(JetSelf adapter, View view, int position);

        /**
         * The default method forwards to ventrodorsal, so an implementer only has to write
         * ventrodorsal.
         */
        default void onItemClick(JetSelf adapter, View view, int position) {
            ventrodorsal(adapter, view, position);
        }
    }
}
