package us;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.List;

/**
 * 模块排序的列表：{@link ChannelAdapter} 在模块排序页处的名字（appModels / secondModels 即两段列表，
 * 点一项交给 OnItemClickListener）。
 */
public class AppModuleAdapter extends ChannelAdapter {
    public List<father.JetSelf> appModels;
    public List<father.JetSelf> secondModels;

    public AppModuleAdapter(Context context, ItemTouchHelper touchHelper, List<father.JetSelf> appModels, List<father.JetSelf> secondModels) {
        super(context, touchHelper, appModels, secondModels);
        this.appModels = myChannels;
        this.secondModels = otherChannels;
    }

    @Override
    public void setData(List<father.JetSelf> appModels, List<father.JetSelf> secondModels) {
        super.setData(appModels, secondModels);
        this.appModels = myChannels;
        this.secondModels = otherChannels;
    }

    public interface OnItemClickListener extends ChannelClickListener {
        void onItemClick(View view, father.JetSelf item);

        @Override
        default void onChannelClick(View v, father.JetSelf info) {
            onItemClick(v, info);
        }
    }

    public void startEdit(androidx.recyclerview.widget.RecyclerView recyclerView) {
        startEditing(recyclerView);
    }

    public void finishEdit(androidx.recyclerview.widget.RecyclerView recyclerView) {
        stopEditing(recyclerView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        setChannelClickListener(listener);
    }
}
