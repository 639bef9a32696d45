/*
 * Shows a paged, time-stamped list in a RecyclerView inside a refresh layout, and keeps a date
 * label matching the first visible row. initData uses the views and adapter created in initViews,
 * so it must run after it; it then attaches the adapter and starts loadFirstPage. loadPage
 * requests a page from a cursor, 0 for the first page and the adapter's last timestamp afterwards,
 * and routes the result to updateList or handleError. loadType, set before each request, tells
 * updateList whether to replace or append. Two subscriptions from registerEvents,
 * setUserVisibleHint and the error view's click all call retry, which reloads the first page when
 * connected.
 */
package apple;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;



import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import composition.NetworkUtils;

import demonstration.RecordList;

import dramatically.adjustment.depending.NetErrorView;

import especially.barrel.knock.ImageAnimView;

import expectation.PrimaryPan;

import fantasy.DateAdapter;


import fear.ChairHand;

import fund.EventCallback;

import highly.AppConfig;
import highly.RequestCallback;

import hyh.ph.bn.R;

import monitor.BaseFragment;

import newly.Strings;

import point.BaseActivity;

import suffer.ResUtils;

import virus.NewsRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FlashFragment extends BaseFragment implements PrimaryPan {
    public View emptyView;
    public RecyclerView recyclerView;
    public NetErrorView netErrorLayout;
    public SmartRefreshLayout refreshLayout;
    public TextView emptyTitle;
    public ImageAnimView loadingView;
    public DateAdapter adapter;
    public TextView dateView;
    public LinearLayoutManager layoutManager;
    /**
     * appliedCount counts every response passed to updateList, empty ones included; handleError
     * shows the full error screen only while it still equals expectedCount, which starts at zero.
     */
    public int expectedCount = 0;
    public int appliedCount = 0;
    // 1 = first page, 2 = next page
    public int loadType = 1;

    public static FlashFragment newInstance() {
        return new FlashFragment();
    }

    @Override
    public void registerEvents() {
        // Retries only when the event carries true and the empty view is on screen; the Boolean is
        // unboxed, so a null value throws and is caught below.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(Strings.lookup("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean value) {
                        try {
                            if (value && emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                                retry();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        // The Bundle's contents are ignored; the event only triggers a retry while the network
        // error layout is visible.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(Strings.lookup("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void onResult(Bundle value) {
                        try {
                            if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                                retry();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    @SuppressLint({"NewApi"})
    @Override
    public void initViews() {
        bindViews();
        // The date label starts visible; updateList and handleError hide it when there is nothing
        // to date.
        dateView.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DateAdapter((BaseActivity) getActivity());
        layoutManager.findFirstVisibleItemPosition();
        // From API 23 the label follows every scroll offset change; on older versions it updates
        // only when the scroll state changes, such as when a fling starts or stops.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    updateDateAtTop();
                }
            });
        } else {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    updateDateAtTop();
                }
            });
        }
    }

    public final void updateDate(father.JetSelf item) {
        if (item != null) {
            // The value is epoch milliseconds as a string; an empty or absent value leaves the
            // label unchanged, and a non-numeric one makes Long.valueOf throw
            // NumberFormatException.
            String mills = item.getString(Strings.lookup("", ""));
            if (!TextUtils.isEmpty(mills)) {
                Date date = new Date(Long.valueOf(mills));
                // Formats in the device's default time zone and locale, with a pattern from
                // Strings.lookup.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Strings.lookup("", ""));
                String result = simpleDateFormat.format(date);
                dateView.setText(result);
            }
        }
    }

    public final void updateDateAtTop() {
        // Gives -1 when no row is visible; updateDate does nothing for a null item.
        int viewItem = layoutManager.findFirstVisibleItemPosition();
        father.JetSelf flashSlot = adapter.getItem(viewItem);
        updateDate(flashSlot);
    }

    public final void bindViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.flash_content);
        netErrorLayout = (NetErrorView) rootView.findViewById(R.id.net_error_layout);
        emptyView = rootView.findViewById(R.id.rl_empty);
        loadingView = (ImageAnimView) rootView.findViewById(R.id.animLayout);
        emptyTitle = (TextView) rootView.findViewById(R.id.emptyTitle);
        dateView = (TextView) rootView.findViewById(R.id.tv_date_view);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh_root);
        // Tapping the error view retries, which does nothing while offline.
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
    }

    public final void updateList(RecordList response) {
        // Replaces instead of appending on a first-page load or while the list is empty; for
        // example, a next-page response arriving after an empty first page becomes the whole list.
        if (adapter.getItemCount() <= 0 || loadType == 1) {
            adapter.replaceItems(response);
            // An empty result shows the empty view and passes false to fluvioglacial; a non-empty
            // one shows the date label and passes true.
            if (adapter.getItemCount() < 1) {
                emptyView.setVisibility(View.VISIBLE);
                emptyTitle.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                dateView.setVisibility(View.GONE);
                refreshLayout.fluvioglacial(false);
            } else {
                dateView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                refreshLayout.fluvioglacial(true);
            }
        } else {
            adapter.appendItems(response);
            refreshLayout.fluvioglacial(true);
        }
        // Counted for every applied response, so a later failure is shown as a message instead of
        // the error screen.
        appliedCount++;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_flash;
    }

    @Override
    public void initData() {
        recyclerView.setAdapter(adapter);
        refreshLayout.sahaptan(false);
        refreshLayout.magistracy(new ClassicsFooter(suffer.ResUtils.getContext()));
        // Registers this fragment, which implements PrimaryPan, with the refresh layout; its
        // orphrey callback drives next-page loading.
        refreshLayout.peenge(this);
        loadFirstPage();
    }

    @Override
    public void onDestroy() {
        // References are cleared after destroy; handleError returns early once refreshLayout is
        // null, so a late failure callback touches no views.
        super.onDestroy();
        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
            recyclerView = null;
        }
        if (refreshLayout != null) {
            refreshLayout = null;
        }
    }

    @Override
    public void orphrey(ChairHand trigger) {
        // loadType and hulda(500) are applied before the connectivity check, so they also happen
        // offline, where no request is sent.
        loadType = 2;
        refreshLayout.hulda(500);
        if (!NetworkUtils.isConnected()) {
            return;
        }
        loadNextPage();
    }

    public void loadNextPage() {
        loadType = 2;
        // Uses the adapter's last timestamp as the paging cursor, so the request continues after
        // the last loaded row.
        loadPage(adapter.getLastTimestamp());
    }

    public void retry() {
        // Does nothing while offline, leaving the error or empty screen in place.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        if (netErrorLayout != null) {
            netErrorLayout.setVisibility(View.GONE);
        }
        if (null != loadingView) {
            loadingView.setVisibility(View.VISIBLE);
        }
        // loadFirstPage sets loadType to 1, so the response replaces the list.
        loadFirstPage();
    }

    public final void handleError(String message) {
        if (refreshLayout == null) return;

        // nothing has been loaded yet: show the error screen instead of a message
        if (appliedCount == expectedCount) {
            dateView.setVisibility(View.GONE);
            if (netErrorLayout != null) {
                netErrorLayout.setTextValue2(AppConfig.instance().networkErrorText);
                netErrorLayout.setVisibility(View.VISIBLE);
            }
            // The empty view serves as the error background: its title is hidden while the error
            // layout shows the configured network error text.
            emptyView.setVisibility(View.VISIBLE);
            emptyTitle.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            refreshLayout.fluvioglacial(false);
        } else if (isResumed() && isVisible() && getActivity() != null && !"".equals(message)) {
            showMessage(message);
        }
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible retries only when NetworkUtils.isReady reports true and the empty view
        // is showing; the null check covers calls before bindViews.
        if (isVisibleToUser && NetworkUtils.isReady() && emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            retry();
        }
    }

    public void loadFirstPage() {
        loadType = 1;
        // A cursor of 0 asks for the first page.
        loadPage(0L);
    }

    /**
     * Static forwarders let the anonymous callbacks reach the fragment's methods.
     */
    public static void onListScrolled(FlashFragment fragment) {
        fragment.updateDateAtTop();
    }

    public static void applyResponse(FlashFragment fragment, RecordList response) {
        fragment.updateList(response);
    }

    public static void onLoadError(FlashFragment fragment, String message) {
        fragment.handleError(message);
    }

    public final void loadPage(long id) {
        NewsRequest loader = new NewsRequest();
        // Success and failure are both routed back through the static forwarders.
        loader.fetch(getActivity(), 15, id, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    RecordList response = (RecordList) result;
                    // A null result or one that is not a RecordList is dropped, so appliedCount
                    // does not change.
                    if (response != null) {
                        applyResponse(FlashFragment.this, response);
                    }
                } catch (Exception ex) {
                    //ignore
                }
            }

            @Override
            public void onFailure(String code, String message) {
                onLoadError(FlashFragment.this, message);
            }
        });
    }
}
