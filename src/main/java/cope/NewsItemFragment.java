/*
 * Shows one news list in a RecyclerView, fetched fifteen items at a time through virus.NewsRequest
 * for the channel id passed in the arguments. Every fetch goes through loadData; a cursor of 0
 * asks for the first page, and load-more passes a value read from the last item shown. handleData
 * then replaces or appends adapter items depending on loadMode and adapter emptiness, while
 * showError swaps in the error and empty views. Reloads also start from event-bus messages, from
 * tapping the error view, and from becoming visible while empty.
 */
package cope;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import dramatically.adjustment.depending.NetErrorView;

import especially.barrel.knock.ImageAnimView;

import fund.SpinWell;

import highly.AppConfig;

import hyh.ph.bn.R;

import monitor.BaseFragment;

public class NewsItemFragment extends BaseFragment implements expectation.PrimaryPan {

    public View emptyLayout;
    public TextView emptyTitle;
    public RecyclerView recyclerView;
    public distribution.NewsAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public String id;
    public ImageAnimView animLayout;
    public String title;
    public String subtitle;

    /**
     * pageIndex counts pages that came back full (15 items); while it still equals this value,
     * showError treats a failure as a first-load failure.
     */
    public int initialPageIndex = 0;
    public int pageIndex = 0;//页面
    /**
     * 1 makes handleData replace the adapter's items; 2, set by load-more, makes it append them.
     */
    public int loadMode = 1;
    public String type = "";
    public NetErrorView netErrorLayout;

    /**
     * Each value goes under its decoded key; onCreate reads them back under the same decoded keys.
     */
    public static synchronized NewsItemFragment newInstance(String id, String type,String title,String subtitle) {
        NewsItemFragment fragment = new NewsItemFragment();
        Bundle args = new Bundle();
        args.putString(newly.StringDecoder.decode("", ""), id);
        args.putString(newly.StringDecoder.decode("", ""), type);
        args.putString(newly.StringDecoder.decode("", ""), title);
        args.putString(newly.StringDecoder.decode("", ""), subtitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_item3;
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.list_view);
        emptyTitle = rootView.findViewById(R.id.empty_title);
        netErrorLayout = rootView.findViewById(R.id.net_error_layout);
        animLayout = rootView.findViewById(R.id.animLayout);
        emptyLayout = rootView.findViewById(R.id.rl_empty);
        refreshLayout = rootView.findViewById(R.id.refresh_root);

        // Tapping the error view retries the first page through showLoading.
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        emptyTitle.setText(suffer.AppUtils.getString(R.string.system_news_no_date));
        // The animation image changes only when type matches the decoded constant.
        if (type.equals(newly.StringDecoder.decode("", ""))) {
            animLayout.setImageSrc(R.mipmap.icon_anim_news_fragment1);
        }
    }

    public void resetAndLoad() {
        // loadMode must be 1 before the fetch so handleData replaces the list rather than
        // appending to it.
        loadMode = 1;
        loadData(0);
    }

    @Override
    public void initListener() {
        loadData(0);
        adapter = new distribution.NewsAdapter(getActivity(),id, type, new typical.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, final father.JetSelf info) {
                // The item is read from the adapter by position; the info argument is not used.
                father.JetSelf read_info = adapter.getItem(position);
                // The click is stored as a read record, marked read in the adapter, and then the
                // detail page opens with this fragment's title.
                sustain.ReadRecordDao.getInstance().add(1, id, read_info.getString(newly.StringDecoder.decode("","")));
                adapter.markRead(read_info.getInt(newly.StringDecoder.decode("","")));
                highly.PageNavigator.openNewsDetail(getActivity(), title, read_info, id);
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.sahaptan(false);
        refreshLayout.magistracy(new ClassicsFooter(suffer.AppUtils.getContext()));
        refreshLayout.peenge(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString(newly.StringDecoder.decode("", ""));
            type = getArguments().getString(newly.StringDecoder.decode("", ""));
            title = getArguments().getString(newly.StringDecoder.decode("", ""));
            subtitle = getArguments().getString(newly.StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are cleared so that showError, which returns when refreshLayout is null, does
        // nothing if a request finishes after destruction.
        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
            recyclerView = null;
        }
        if (refreshLayout != null) {
            refreshLayout = null;
        }
    }

    @Override
    public void initEvents() {
        // A true Boolean on this bus channel starts a first-page load, but only if the adapter
        // exists and is still empty.
        addDisposable(
                boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("","") , Boolean.class)
                        .biform(administrator.JetSelf.ventrodorsal())
                        .procuratorship(new SpinWell<Boolean>() {
                            @Override
                            public void ventrodorsal(Boolean aBoolean) {
                                try {
                                    if (aBoolean) {
                                        if (adapter != null) {
                                            if (adapter.getItemCount() <= 0) {
                                                showLoading();
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
//        重新加载数据
        addDisposable(
                boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("","") , Bundle.class)
                        .biform(administrator.JetSelf.ventrodorsal())
                        .procuratorship(new SpinWell<Bundle>() {
                            @Override
                            public void ventrodorsal(Bundle aBoolean) {
                                try {
                                    // A Bundle on this channel retries only while the network
                                    // error view is showing.
                                    if (netErrorLayout != null) {
                                        if (netErrorLayout.getVisibility() == View.VISIBLE) {
                                            showLoading();
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
    }

    /**
     * 加载更多
     */
    @Override
    public void orphrey(fear.ChairHand refreshLayout) {
        // Switching to append mode is what makes handleData add the next page under the current
        // items.
        loadMode = 2;
        this.refreshLayout.hulda(500);

        if (composition.AppState.canRequest()) {
            try {
                // The last item's long field is the cursor for the next page; any exception in
                // reading it is swallowed and nothing loads.
                int position = adapter.getItemCount() - 1;
                father.JetSelf info = adapter.getItem(position);
                if (info != null)
                    loadData(info.getLong(newly.StringDecoder.decode("","")));
            } catch (Exception e) {
            }
        } else {
            // The empty message suppresses the toast in showError, so only the first-load error
            // layout can appear.
            showError("");
        }

    }

   public void scrollToTop(){
        if(recyclerView != null){
            recyclerView.scrollToPosition(0);
        }
    }

    public final void handleData(demonstration.RecordList result) {
        // Items are replaced when the list is empty or a refresh is running; only a load-more on a
        // non-empty list appends.
        if (adapter.getItemCount() <= 0 || loadMode == 1) {
            //初次加载或者手动刷新都会走这里
            adapter.setItems(result);
            // An empty first page shows the empty layout with its title and hides the error and
            // animation views.
            if (adapter.getItemCount() < 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
                animLayout.setVisibility(View.GONE);
                emptyTitle.setVisibility(View.VISIBLE);
                refreshLayout.fluvioglacial(false);
            } else {
                emptyLayout.setVisibility(View.GONE);
                animLayout.setVisibility(View.GONE);
            }
        } else {
            //加载更多
            adapter.appendItems(result);
            refreshLayout.fluvioglacial(true);
        }

        // A page under 15 items is taken as the last one, so fluvioglacial(false) is called; a
        // full page advances pageIndex, for example two full pages give 2.
        if (result.size() < 15) {
            refreshLayout.fluvioglacial(false);
        } else {
            pageIndex++;
        }
    }

    public void showLoading() {
        // With requests not allowed, nothing changes and no load starts.
        if (!composition.AppState.canRequest()) {
            return;
        }
        if (netErrorLayout != null)
            netErrorLayout.setVisibility(View.GONE);
        if (animLayout != null)
            animLayout.setVisibility(View.VISIBLE);
        loadData(0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Becoming visible loads only if the app is ready, the adapter exists and it holds no
            // items.
            if (composition.AppState.isReady()) {
                if (adapter != null) {
                    if (adapter.getItemCount() <= 0) {
                        showLoading();
                    }
                }
            }
        }
    }

    public final void loadData(long zId) {
        // A null or empty id skips the request; a non-numeric id makes Integer.valueOf throw.
        if (this.id == null || TextUtils.isEmpty(this.id))
            return;
        int id = Integer.valueOf(this.id);
        // Asks for 15 items starting after cursor zId; a cursor of 0 asks for the first page.
        new virus.NewsRequest().loadNewsList(getActivity(), id, 15, zId, "", new highly.RequestCallback() {

            @Override
            public void onSuccess(Object response) {
                try {
                    // A response that is not a RecordList, or an exception inside handleData, is
                    // caught and dropped without any view change.
                    demonstration.RecordList result = (demonstration.RecordList) response;
                    if (result != null) {
                        handleData(result);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(String errorCode, String errorContent) {
                showError(errorContent);
            }
        });
    }

    public final void showError(String errorContent) {
        if (refreshLayout == null)
            return;
        // A failure before any full page has loaded shows the error and empty layouts; later
        // failures only toast.
        if (pageIndex == initialPageIndex) {//初始数据网络加载失败时,显示出错提示
            if (netErrorLayout != null) {
                netErrorLayout.setTextValue2(AppConfig.getInstance().netErrorTip);
                netErrorLayout.setVisibility(View.VISIBLE);
            }
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTitle.setVisibility(View.GONE);
            animLayout.setVisibility(View.GONE);
            refreshLayout.fluvioglacial(false);//初始数据未加载出来时,隐藏“上拉加载更多”提示条
            return;
        }

        // The toast appears only for a non-empty message while the fragment is resumed, visible
        // and attached.
        if (isResumed() && isVisible() && getActivity() != null && !"".equals(errorContent))
            showToast(errorContent);
    }
}
