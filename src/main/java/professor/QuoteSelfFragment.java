/*
 * Shows the user's own quote list in a `ReachAuto` list, with a header that cycles the sort order.
 * The sort order lives in the shared `QuoteSettings` singleton as `sortState` (0, 2 or 1). Each
 * reload goes through `loadQuotes`, which hands that state, a fresh `Handler`, the empty layout
 * and the list to the adapter. Bus subscriptions reload the page or refresh visible rows, but only
 * while the fragment is the visible page. `initView` and `initData` must run before any load,
 * since `loadQuotes` returns early while the adapter or views are null. A loading animation stays
 * up until the cache reports data.
 */
package professor;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import article.abuse.agreement.ReachAuto;

import especially.barrel.knock.ImageAnimView;

import fund.EventCallback;

import hyh.ph.bn.R;

import monitor.BaseFragment;

public class QuoteSelfFragment extends monitor.PrimaryPan {
    public TextView nameView;
    public LinearLayoutManager layoutManager;
    public LinearLayout titleLayout, emptyLayout;
    public ReachAuto listView;
    public employee.QuoteListAdapter adapter;
    public TextView emptyIcon;
    public ImageAnimView quoteAnim;
    public final String key = newly.StringDecoder.decode("", "");
    /**
     * Read from the arguments in `onCreate`; when true, `initData` loads at once instead of
     * waiting for the page to become visible.
     */
    public boolean showAnim = false;
    /**
     * Starts as "16" but is overwritten in `onCreate` whenever arguments exist; `Bundle.getString`
     * yields null if that key is absent.
     */
    public String tag = String.valueOf(16);

    /**
     * The two argument keys written here must match the ones `onCreate` reads, or `tag` and
     * `showAnim` fall back to null and false.
     */
    public static QuoteSelfFragment newInstance(String tag, boolean anim) {
        QuoteSelfFragment fragment = new QuoteSelfFragment();
        Bundle bundle = new Bundle();
        bundle.putString(newly.StringDecoder.decode("", ""), tag);
        bundle.putBoolean(newly.StringDecoder.decode("", ""), anim);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void refreshPage() {
        super.refreshPage();
        loadQuotes();
    }

    @Override
    public void subscribeEvents() {
        // The first two subscriptions set and clear `suppressScroll`, so `onScrollStateChanged`
        // skips row refreshes between those two events.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Object.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Object>() {
                    @Override
                    public void accept(Object event) throws Exception {
                        suppressScroll = true;
                    }
                }));
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Object.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Object>() {
                    @Override
                    public void accept(Object event) throws Exception {
                        suppressScroll = false;
                    }
                }));
        addSubscription(boom.JetSelf.ventrodorsal().imprudent(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        // Only the page the user is looking at reloads, so background tabs in a
                        // pager do no work on this event.
                        if (getUserVisibleHint()) {
                            loadQuotes();
                        }
                    }
                }));
        addSubscription(boom.JetSelf.ventrodorsal().imprudent(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        if (getUserVisibleHint()) {
                            // The page view is logged before the refresh, once per event received
                            // while visible.
                            sendPageView();
                            refreshPage();
                        }
                    }
                }));
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), father.JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<father.JetSelf>() {
                    @Override
                    public void accept(father.JetSelf event) throws Exception {
                        if (getUserVisibleHint()) {
                            refreshPage();
                        }
                    }
                }));
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), father.JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<father.JetSelf>() {
                    @Override
                    public void accept(father.JetSelf event) throws Exception {
                        // Forwards a scroll state carried inside the event, but only when the
                        // fragment is resumed, visible and the event is non-null.
                        if (isResumed() && getUserVisibleHint() && event != null) {
                            onScrollStateChanged(event.getInt(newly.StringDecoder.decode("", "")));
                        }
                    }
                }));
    }

    /**
     * Ignores rapid repeat taps and lists of fewer than two rows. The state cycles 0→2→1→0 with
     * icons stay→down→up→stay; for example, from 0 one tap gives 2 with the down arrow, and the
     * next gives 1 with the up arrow. The new state is written to the shared singleton, so other
     * readers see it too.
     */
    public void toggleSort() {
        if (recognize.ClickHelper.isFastClick()) return;
        if (adapter != null && adapter.getItemCount() >= 2) {
            if (highly.QuoteSettings.getInstance().sortState == 0) {
                highly.QuoteSettings.getInstance().sortState = 2;
                nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortdown, 0);
            } else if (highly.QuoteSettings.getInstance().sortState == 2) {
                highly.QuoteSettings.getInstance().sortState = 1;
                nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortup, 0);
            } else if (highly.QuoteSettings.getInstance().sortState == 1) {
                highly.QuoteSettings.getInstance().sortState = 0;
                nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortstay, 0);
            }

            if (adapter != null) {
                // The no-argument `Handler` binds to the calling thread's `Looper`, which is the
                // main thread for a click.
                Handler handler = new Handler();
                adapter.loadQuotes(highly.QuoteSettings.getInstance().sortState, handler, emptyLayout, listView);
            }
        }
    }

    @Override
    public void initView() {
        // Every view used by `loadQuotes`, `toggleSort` and `onScrollStateChanged` is bound here,
        // so this must run before them.
        titleLayout = rootView.findViewById(R.id.title_layout);
        quoteAnim = rootView.findViewById(R.id.quote_anim);
        listView = rootView.findViewById(R.id.lv_product_list);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        emptyIcon = rootView.findViewById(R.id.empty_icon);
        nameView = rootView.findViewById(R.id.tv_fg_quote_self_name);
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSort();
            }
        });
        // The layout manager is kept in a field so `onScrollStateChanged` can ask it for the
        // visible positions.
        layoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(layoutManager);
        emptyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highly.Navigator.openAddPage(getActivity());
            }
        });
    }

    @Override
    public void initData() {
        // The list starts GONE; the adapter receives the list and the empty layout on each load.
        adapter = new employee.QuoteListAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setVisibility(View.GONE);
        // Syncs the header icon with the stored sort state, which may have been changed elsewhere.
        updateSortIcon();
        if (showAnim) {
            loadQuotes();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tag = getArguments().getString(newly.StringDecoder.decode("", ""));
            showAnim = getArguments().getBoolean(newly.StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every time the fragment is shown again, its data is reloaded.
        if (!isHidden()) {
            loadQuotes();
        }
    }

    /**
     * Sets the same icon mapping as `toggleSort` without changing the state. It returns early if
     * called before `initView`, for example from `setUserVisibleHint`.
     */
    public final void updateSortIcon() {
        if (nameView == null) return;
        if (highly.QuoteSettings.getInstance().sortState == 0) {
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortstay, 0);
        } else if (highly.QuoteSettings.getInstance().sortState == 2) {
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortdown, 0);

        } else if (highly.QuoteSettings.getInstance().sortState == 1) {
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortup, 0);
        }

    }

    /**
     * While true, row refreshes on scroll stop; the first two bus subscriptions toggle it.
     */
    public boolean suppressScroll = false;

    @Override
    public void onScrollStateChanged(int newState) {
        super.onScrollStateChanged(newState);
        // Refreshes only the visible rows, and only once the list is idle, not suppressed, not
        // hidden and fully set up. For example, first 3 and last 10 give `refreshRange(newState,
        // 3, 10)`; an empty list yields -1 for both.
        if (listView != null && !listView.scrolling && !listView.touching && !suppressScroll && !isHidden() && adapter != null && layoutManager != null) {
            int firstItem = layoutManager.findFirstVisibleItemPosition();
            int lastItem = layoutManager.findLastVisibleItemPosition();
            adapter.refreshRange(newState, firstItem, lastItem);
        }

    }

    public void loadQuotes() {
        if (adapter == null || emptyLayout == null || listView == null) {
            return;
        }

        // Only when the app data is ready and the cache holds data is the animation scheduled to
        // hide; otherwise it is shown. Either way the load below still runs.
        if (counselor.AppConfig.dataReady && highway.QuoteCache.getInstance().hasData(newly.StringDecoder.decode("", ""))) {
            hideLoadingAnimLater();
        } else {
            quoteAnim.setVisibility(View.VISIBLE);
        }
        // No reload starts mid-gesture; it waits for the next trigger instead.
        if (!listView.scrolling && !listView.touching) {
            Handler handler = new Handler();
            adapter.loadQuotes(highly.QuoteSettings.getInstance().sortState, handler, emptyLayout, listView);
        }
    }

    public final void hideLoadingAnimLater() {
        // Posted 10 ms later on the title view. The animation is hidden only if the cache map is
        // non-null and non-empty and the animation is still visible.
        titleLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (highway.QuoteCache.getInstance().quoteMap == null||
                        highway.QuoteCache.getInstance().quoteMap.entrySet().size() <= 0||
                        quoteAnim.getVisibility()!=View.VISIBLE) return;
                quoteAnim.setVisibility(View.GONE);
            }
        }, 10);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming the visible page initialises the quote service, logs a view, resyncs the sort
        // icon and reloads, in that order.
        if (isVisibleToUser) {
            container.QuoteService.getInstance().init();
            sendPageView();
            updateSortIcon();
            loadQuotes();
        }
    }

    @Override
    public void sendPageView() {
        sustain.PageTracker.getInstance().trackPage(counselor.AppConfig.selfQuotePageName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_new_quote_self;
    }
}
