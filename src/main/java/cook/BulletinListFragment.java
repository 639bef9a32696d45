/*
 * Loads the notices for bike.AppConstants.NOTICE_CHANNEL and lists one row per notice. initView
 * builds the list, initData calls refresh, and refresh asks the server. On success the parsed
 * answer replaces notices; either way show redraws the list and toggles the empty view.
 */
package cook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import highly.RequestCallback;

import hyh.ph.bn.R;

/**
 * The notice list: the notices of the notice channel (the same answer the community page's notice bar reads), each
 * row its title; a tap opens the notice; refresh asks again.
 */
public class BulletinListFragment extends monitor.BaseFragment {

    public RecyclerView listView;
    public TextView emptyView;
    /**
     * Starts empty and is replaced whole on each successful answer; the adapter reads it on every
     * bind.
     */
    public demonstration.RecordList notices = new demonstration.RecordList();
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bulletin_list;
    }

    @Override
    public void initView() {
        listView = rootView.findViewById(R.id.bulletin_list);
        emptyView = rootView.findViewById(R.id.bulletin_empty);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Rows use the platform's one-line item layout, so the title goes into its text1
                // view.
                View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final father.JetSelf notice = notices.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(notice.getString(newly.StringDecoder.decode("", "")));
                // Each row captures its own notice, so a tap opens the notice that row shows.
                holder.itemView.setOnClickListener(v -> highly.Navigator.openDetail(getActivity(), notice));
            }

            @Override
            public int getItemCount() {
                return notices.size();
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        refresh();
    }

    public void refresh() {
        // A fragment without an activity has no context for the request, so nothing is asked.
        if (getActivity() == null) {
            return;
        }
        final int channel = bike.AppConstants.NOTICE_CHANNEL;
        new virus.JetSelf().interrogator(getActivity(), "" + channel, new RequestCallback() {
            @Override
            public void onSuccess(Object answer) {
                // The answer is turned to a string, trimmed and parsed for the same channel that
                // was requested.
                notices = throughout.NoticeParser.parse(String.valueOf(answer).trim(), channel);
                show();
            }

            @Override
            public void onFailure(String code, String message) {
                // On failure the previous notices stay, and show still refreshes the empty view.
                show();
            }
        });
    }

    public final void show() {
        // The adapter is null before initView, so an early answer is ignored.
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        // The empty view shows only when no notices are held.
        emptyView.setVisibility(notices.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
