/*
 * Shows the quote list for one quote type, switching between a loading animation, an empty state
 * and the list itself. newInstance packs the type and a refresh flag into the arguments, and
 * onCreate reads them back. initViews binds the views and the tab clicks. onDataLoaded then builds
 * the adapter, and updateContent picks the visible state and asks the adapter to load.
 * updateContent does nothing until the adapter exists. The chosen sub-tab lives in the shared
 * QuoteSettings singleton, so a tab click writes subTab, recolors the tabs and reloads. Two bus
 * events toggle ignoreVisibility, which gates the refreshes in onPageSelected.
 */
package data;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import article.abuse.agreement.ReachAuto;

import especially.barrel.knock.ImageAnimView;

import fund.EventCallback;

import monitor.BaseFragment;

public class QuoteSelfFragment extends BaseFragment {
    public final String ARG_KEY = newly.StringDecoder.decode("", "");
    public significant.QuoteAdapter adapter;
    public TextView emptyIcon;
    public ImageView emptyImage;
    public LinearLayout emptyLayout;
    public LinearLayoutManager layoutManager;
    public ImageAnimView loadingAnim;
    public ReachAuto listView;
    public TextView tabView0;
    public TextView tabView1;
    public TextView tabView2;
    public TextView titleView;
    public LinearLayout titleLayout;
    public TextView guestIcon;
    public View subTabLayout;
    /**
     * Read from the arguments in onCreate; when true, onDataLoaded calls updateContent as soon as
     * the adapter is built.
     */
    public boolean needsRefresh = false;
    /**
     * Set and cleared only by the two subscriptions in registerEvents; while true, onPageSelected
     * skips adapter refreshes.
     */
    public boolean ignoreVisibility = false;
    /**
     * Compared as a string against "16" and against decoded keys; it stays "14" only when the
     * fragment has no arguments.
     */
    public String quoteType = String.valueOf(14);
    /**
     * Written only in updateContent, and only for the decoded quote type, when the self count is
     * zero.
     */
    public boolean isEmptyState = false;

    /**
     * onCreate reads these two values back into quoteType and needsRefresh.
     */
    public static QuoteSelfFragment newInstance(String quoteType, boolean needsRefresh) {
        QuoteSelfFragment fragment = new QuoteSelfFragment();
        Bundle args = new Bundle();
        args.putString(newly.StringDecoder.decode("", ""), quoteType);
        args.putBoolean(newly.StringDecoder.decode("", ""), needsRefresh);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Safe to call before the data arrives, because updateContent returns early while the
        // adapter, empty layout or list is still null.
        updateContent();
    }

    public void release() {

    }

    @Override
    public void registerEvents() {
        // Each subscription is registered through addSubscription. One event sets ignoreVisibility
        // and the other clears it, so a pair of events brackets a span in which page selection
        // does not refresh the list.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Object.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Object>() {
            @Override
            public void onEvent(Object event) throws Exception {
                QuoteSelfFragment.this.ignoreVisibility = true;
            }
        }));
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Object.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Object>() {
            @Override
            public void onEvent(Object event) throws Exception {
                QuoteSelfFragment.this.ignoreVisibility = false;
            }
        }));
    }

    @Override
    public void loadData() {
        // Type "16" subscribes to the codes held by SelfQuotes; every other type subscribes to the
        // codes that QuoteCache holds for that type.
        if (this.quoteType.equals(String.valueOf(16))) {
            sustain.QuoteSubscriber.getInstance().subscribe(counselor.SelfQuotes.getCodes());
        } else {
            sustain.QuoteSubscriber.getInstance().subscribe(highway.QuoteCache.getInstance().getCodes(this.quoteType));
        }
    }

    @Override
    public void initViews() {
        this.titleLayout = (LinearLayout) rootView.findViewById(hyh.ph.bn.R.id.title_layout);
        this.loadingAnim = (ImageAnimView) rootView.findViewById(hyh.ph.bn.R.id.quote_anim);
        this.listView = rootView.findViewById(hyh.ph.bn.R.id.lv_product_list);
        this.emptyLayout = (LinearLayout) rootView.findViewById(hyh.ph.bn.R.id.empty_layout);
        this.emptyIcon = (TextView) rootView.findViewById(hyh.ph.bn.R.id.empty_icon);
        this.emptyImage = rootView.findViewById(hyh.ph.bn.R.id.empty_image);
        this.titleView = rootView.findViewById(hyh.ph.bn.R.id.tv_fg_quote_self_name);
        this.guestIcon = rootView.findViewById(hyh.ph.bn.R.id.self_guest_icon);
        this.subTabLayout = rootView.findViewById(hyh.ph.bn.R.id.sub_tab_layout);
        this.tabView1 = rootView.findViewById(hyh.ph.bn.R.id.tab_view1);
        this.tabView2 = rootView.findViewById(hyh.ph.bn.R.id.tab_view2);
        this.tabView0 = rootView.findViewById(hyh.ph.bn.R.id.tab_view0);
        // onPageSelected also reads this manager to find the first and last visible rows.
        this.layoutManager = new LinearLayoutManager(getActivity());
        this.listView.setLayoutManager(this.layoutManager);
        this.emptyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highly.Navigator.openAddProduct(QuoteSelfFragment.this.getActivity());
            }
        });
        // subTab -1 selects tabView0, 1 selects tabView1 and 0 selects tabView2. Clicking the tab
        // that is already selected returns early, so the view is not recolored or reloaded.
        this.tabView0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (highly.QuoteSettings.getInstance().subTab == -1) {
                    return;
                }
                highly.QuoteSettings.getInstance().subTab = -1;
                QuoteSelfFragment.this.updateTabColors();
                QuoteSelfFragment.this.updateContent();
            }
        });
        this.tabView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (highly.QuoteSettings.getInstance().subTab == 1) {
                    return;
                }
                highly.QuoteSettings.getInstance().subTab = 1;
                QuoteSelfFragment.this.updateTabColors();
                QuoteSelfFragment.this.updateContent();
            }
        });
        this.tabView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (highly.QuoteSettings.getInstance().subTab == 0) {
                    return;
                }
                highly.QuoteSettings.getInstance().subTab = 0;
                QuoteSelfFragment.this.updateTabColors();
                QuoteSelfFragment.this.updateContent();
            }
        });
    }

    /**
     * Returns quietly if any tab view is unbound. The selected tab gets color_2467E2 and
     * quote_sub_tab_bg1, and the other two get themeColorB and quote_sub_tab_bg2. Any subTab other
     * than 1 or 0, including -1, highlights tabView0.
     */
    public void updateTabColors() {
        if (this.tabView1 == null || this.tabView2 == null || this.tabView0 == null) {
            return;
        }
        if (highly.QuoteSettings.getInstance().subTab == 1) {
            this.tabView1.setTextColor(getResources().getColor(hyh.ph.bn.R.color.color_2467E2));
            this.tabView1.setBackgroundResource(hyh.ph.bn.R.drawable.quote_sub_tab_bg1);
            this.tabView2.setTextColor(theme.ThemeManager.getInstance().themeColorB);
            this.tabView2.setBackgroundResource(hyh.ph.bn.R.drawable.quote_sub_tab_bg2);
            this.tabView0.setTextColor(theme.ThemeManager.getInstance().themeColorB);
            this.tabView0.setBackgroundResource(hyh.ph.bn.R.drawable.quote_sub_tab_bg2);
        } else if (highly.QuoteSettings.getInstance().subTab == 0) {
            this.tabView1.setTextColor(theme.ThemeManager.getInstance().themeColorB);
            this.tabView1.setBackgroundResource(hyh.ph.bn.R.drawable.quote_sub_tab_bg2);
            this.tabView2.setTextColor(getResources().getColor(hyh.ph.bn.R.color.color_2467E2));
            this.tabView2.setBackgroundResource(hyh.ph.bn.R.drawable.quote_sub_tab_bg1);
            this.tabView0.setTextColor(theme.ThemeManager.getInstance().themeColorB);
            this.tabView0.setBackgroundResource(hyh.ph.bn.R.drawable.quote_sub_tab_bg2);
        } else {
            this.tabView1.setTextColor(theme.ThemeManager.getInstance().themeColorB);
            this.tabView1.setBackgroundResource(hyh.ph.bn.R.drawable.quote_sub_tab_bg2);
            this.tabView2.setTextColor(theme.ThemeManager.getInstance().themeColorB);
            this.tabView2.setBackgroundResource(hyh.ph.bn.R.drawable.quote_sub_tab_bg2);
            this.tabView0.setTextColor(getResources().getColor(hyh.ph.bn.R.color.color_2467E2));
            this.tabView0.setBackgroundResource(hyh.ph.bn.R.drawable.quote_sub_tab_bg1);
        }
    }

    @Override
    public void onDataReady() {
        onDataLoaded();
    }

    @Override
    public void onDataLoaded() {
        // Each call replaces the adapter with a new one. The list is hidden here; its visibility
        // is left to adapter.loadData, which receives both the list and the empty layout.
        this.adapter = new significant.QuoteAdapter(this.quoteType, getActivity());
        this.listView.setAdapter(this.adapter);
        this.listView.setVisibility(View.GONE);
        // The footer is added only when the version code is not 33. It must come after the adapter
        // is created, since addFootView does nothing without one.
        if (refugee.Flags.getVersionCode() != 33) {
            addFootView(this.listView);
        }
        // The sub-tab row is shown only for the decoded type, and the tab colors are synced with
        // QuoteSettings before it appears.
        if (this.quoteType.equals(newly.StringDecoder.decode("", ""))) {
            updateTabColors();
            this.subTabLayout.setVisibility(View.VISIBLE);
        } else {
            this.subTabLayout.setVisibility(View.GONE);
        }
        // addFootView has already passed its inflated layout to setHeaderView. The null check
        // covers an adapter that returns no header view.
        View head = this.adapter.getHeaderView();
        if (head != null) {
            head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    highly.Navigator.openAddProduct(QuoteSelfFragment.this.getActivity());
                }
            });
        }
        // Runs after initViews has bound guestIcon, which this call writes to.
        setupSpannableTip();
        if (this.needsRefresh) {
            updateContent();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.quoteType = getArguments().getString(newly.StringDecoder.decode("", ""));
            this.needsRefresh = getArguments().getBoolean(newly.StringDecoder.decode("", ""));
        }
    }

    /**
     * Applies only to the decoded type. Characters 6 and 7 of the string become clickable (end
     * index 8 is exclusive), drawn in color_k without an underline, and a click opens page 200
     * with argument 5. The string must be at least 8 characters long, or setSpan throws. Flag 33
     * is SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public final void setupSpannableTip() {
        if (!this.quoteType.equals(newly.StringDecoder.decode("", ""))) {
            return;
        }
        String totalTipStr = suffer.ResUtils.getString(hyh.ph.bn.R.string.quote_title_self_product);
        SpannableString spannableString = new SpannableString(totalTipStr);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(QuoteSelfFragment.this.getActivity().getResources().getColor(hyh.ph.bn.R.color.color_k));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                QuoteSelfFragment quoteSelfFragment = QuoteSelfFragment.this;
                highly.Navigator.openPage(quoteSelfFragment.getActivity(), 200, 5);
            }
        };
        spannableString.setSpan(clickableSpan, 6, 8, 33);
        this.guestIcon.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // onClick would never fire.
        this.guestIcon.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Refreshes only when the list is neither refreshing nor loading more, ignoreVisibility is
        // false and the fragment is visible to the user. It passes the selected position and the
        // current visible row range.
        if (this.listView != null && !this.listView.refreshing && !this.listView.loadingMore && !this.ignoreVisibility && getUserVisibleHint() && this.adapter != null && this.layoutManager != null) {
            this.adapter.refreshRange(position, this.layoutManager.findFirstVisibleItemPosition(), this.layoutManager.findLastVisibleItemPosition());
        }
    }

    public void updateContent() {
        if (this.adapter == null || this.emptyLayout == null || this.listView == null) {
            return;
        }
        // For type "16", the loading animation hides only when SelfQuotes has loaded and the cache
        // has data under the decoded key. Other types check the cache under quoteType alone.
        if (this.quoteType.equals(String.valueOf(16))) {
            if (counselor.SelfQuotes.loaded && highway.QuoteCache.getInstance().hasData(newly.StringDecoder.decode("", ""))) {
                this.loadingAnim.setVisibility(View.GONE);
            } else {
                this.loadingAnim.setVisibility(View.VISIBLE);
            }
        } else if (highway.QuoteCache.getInstance().hasData(this.quoteType + "")) {
            this.loadingAnim.setVisibility(View.GONE);
        } else {
            this.loadingAnim.setVisibility(View.VISIBLE);
        }

        // For the decoded type with a self count of zero, the method shows the guest tip, the
        // theme_empty2 image and the empty layout, and hides the list and the loader. It then
        // returns before any load or title update. Otherwise it switches back to theme_empty1 and
        // shows the add icon.
        if (this.quoteType.equals(newly.StringDecoder.decode("", ""))) {
            this.isEmptyState = highly.QuoteSettings.getInstance().getSelfCount() == 0;
            if (this.isEmptyState) {
                this.guestIcon.setVisibility(View.VISIBLE);
                this.emptyImage.setImageResource(hyh.ph.bn.R.mipmap.theme_empty2);
                this.emptyIcon.setVisibility(View.GONE);
                this.emptyLayout.setVisibility(View.VISIBLE);
                this.listView.setVisibility(View.GONE);
                this.loadingAnim.setVisibility(View.GONE);
                return;
            }
            this.guestIcon.setVisibility(View.GONE);
            this.emptyImage.setImageResource(hyh.ph.bn.R.mipmap.theme_empty1);
            this.emptyIcon.setVisibility(View.VISIBLE);
        }

        // Skips starting a load while the list is refreshing or loading more. The new Handler
        // binds to the calling thread's Looper.
        if (!this.listView.refreshing && !this.listView.loadingMore) {
            Handler handler = new Handler();
            this.adapter.loadData(highly.QuoteSettings.getInstance().sortType, handler, this.emptyLayout, this.listView);
        }
        // The title is quote_title_name only for a logged-in user with a nonzero self count; in
        // every other case it is quote_title_product.
        if (highly.UserSession.getInstance().isLoggedIn()) {
            if (highly.QuoteSettings.getInstance().getSelfCount() == 0) {
                this.titleView.setText(suffer.ResUtils.getString(hyh.ph.bn.R.string.quote_title_product));
                return;
            } else {
                this.titleView.setText(suffer.ResUtils.getString(hyh.ph.bn.R.string.quote_title_name));
                return;
            }
        }
        this.titleView.setText(suffer.ResUtils.getString(hyh.ph.bn.R.string.quote_title_product));
    }

    public void addFootView(RecyclerView listView) {
        // The list is passed as parent only for layout params; attachToRoot is false, so the
        // adapter decides where the view goes.
        View foot = LayoutInflater.from(getActivity()).inflate(hyh.ph.bn.R.layout.list_footview_quote_item, listView, false);
        if (this.adapter != null) {
            this.adapter.setHeaderView(foot);
        }
    }

    @Override
    public int getLayoutId() {
        return hyh.ph.bn.R.layout.fragment_main_new_quote_self;
    }
}
