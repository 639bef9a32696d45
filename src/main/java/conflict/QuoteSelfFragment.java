/*
 * Shows a product quote list for one tab key, together with a loading animation, an empty state, a
 * sort toggle on the percent header and three sub-tabs. onCreate reads the tab key and auto-select
 * flag from the arguments, bindViews looks up the views and click handlers, and onDataReady builds
 * the adapter and footer. refreshState then chooses between the animation, the empty layout and
 * the list before asking the adapter to load quotes. Sort order and sub-tab selection are read
 * from and written to the QuoteSettings singleton, so they outlive this fragment. Event
 * subscriptions switch list and empty visibility and set suppressScroll, which onScrolled checks
 * before it refreshes visible rows.
 */
package conflict;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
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

import highly.FeatureConfig;
import highly.Navigator;
import highly.QuoteSettings;

import hyh.ph.bn.R;

import monitor.BaseFragment;

import suffer.ResUtils;

public class QuoteSelfFragment extends BaseFragment {
    public String categoryKey = newly.StringDecoder.decode("", "");
    public boolean autoSelect = false;
    /**
     * Defaults to "14", the value the empty-state event handler compares against; onCreate
     * replaces it whenever arguments are present.
     */
    public String tabType = String.valueOf(14);
    public TextView titleView;
    public TextView percentView;
    public ImageAnimView quoteAnim;
    public ReachAuto listView;
    public inside.QuoteAdapter adapter;
    public LinearLayoutManager layoutManager;
    public LinearLayout emptyLayout;
    public TextView emptyIcon;
    public ImageView emptyImage;
    /**
     * Set only by refreshState, on the tab whose key matches the decoded string, and true when
     * QuoteSettings reports user type 0.
     */
    public boolean isEmptySelf = false;
    public TextView selfGuestIcon;
    public View subTabLayout;
    public TextView tabView1;
    public TextView tabView2;
    public TextView tabView0;
    /**
     * Raised and cleared by two separate events in registerObservers, and read by onScrolled to
     * skip row refreshes in between.
     */
    public boolean suppressScroll = false;
    public boolean userVisible = false;

    /**
     * Both values go into the Bundle under keys built by the same decode calls that onCreate uses
     * to read them back, so the two places must stay in step.
     */
    public static QuoteSelfFragment newInstance(String key, boolean autoSelect) {
        QuoteSelfFragment fragment = new QuoteSelfFragment();
        Bundle args = new Bundle();
        args.putString(newly.StringDecoder.decode("", ""), key);
        args.putBoolean(newly.StringDecoder.decode("", ""), autoSelect);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSetup() {
        super.onSetup();
        // Does nothing until onDataReady has created the adapter, because refreshState returns
        // early while adapter, emptyLayout or listView is null.
        refreshState();
    }

    @Override
    public void registerObservers() {
        addDisposable(
                boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), father.JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<father.JetSelf>() {
                    @Override
                    public void accept(father.JetSelf sort) throws Exception {
                        // The empty layout replaces the list only on tab "14" with fewer than two
                        // adapter items; with one item on tab "16" the list stays visible instead.
                        if (adapter.getItemCount() < 2 && tabType.equals(String.valueOf(14))) {
                            listView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            listView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                })
        );

        addDisposable(
                boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Object.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Object>() {
                    @Override
                    public void accept(Object refresh) throws Exception {
                        // While this is true, scroll callbacks leave rows alone until the event
                        // handled below sets it back to false.
                        suppressScroll = true;
                    }
                })
        );

        addDisposable(
                boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Object.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Object>() {
                    @Override
                    public void accept(Object load) throws Exception {
                        suppressScroll = false;
                    }
                })
        );
    }

    @Override
    public void onUpdateTabs() {
        // Tab "16" takes its codes from SelfProducts rather than from ProductStore by tab key, and
        // the return keeps it from subscribing a second set of codes.
        if (tabType.equals(String.valueOf(16))) {
            sustain.QuotePushManager.getInstance().subscribe(counselor.SelfProducts.getCodes());
            return;
        }
        sustain.QuotePushManager.getInstance().subscribe(highway.ProductStore.getInstance().getCodes(tabType));
    }

    @Override
    public void bindViews() {
        percentView = rootView.findViewById(R.id.percent_view);
        quoteAnim = rootView.findViewById(R.id.quote_anim);
        listView = rootView.findViewById(R.id.lv_product_list);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        emptyIcon = rootView.findViewById(R.id.empty_icon);
        emptyImage = rootView.findViewById(R.id.empty_image);
        selfGuestIcon = rootView.findViewById(R.id.self_guest_icon);
        titleView = rootView.findViewById(R.id.tv_fg_quote_self_name);
        subTabLayout = rootView.findViewById(R.id.sub_tab_layout);
        tabView1 = rootView.findViewById(R.id.tab_view1);
        tabView2 = rootView.findViewById(R.id.tab_view2);
        tabView0 = rootView.findViewById(R.id.tab_view0);

        percentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSort();
            }
        });

        // Kept in a field because onScrolled reads the first and last visible positions from it.
        layoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(layoutManager);

        emptyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openAddProduct(getActivity());
            }
        });

        tabView0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each sub-tab writes its own value (tabView0 gives -1, tabView1 gives 1, tabView2
                // gives 0) only when that value differs, so tapping the selected tab neither
                // recolours nor reloads.
                if (QuoteSettings.getInstance().subTab != -1) {
                    QuoteSettings.getInstance().subTab = -1;
                    updateTabColors();
                    refreshState();
                }
            }
        });
        tabView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QuoteSettings.getInstance().subTab != 1) {
                    QuoteSettings.getInstance().subTab = 1;
                    updateTabColors();
                    refreshState();
                }
            }
        });
        tabView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QuoteSettings.getInstance().subTab != 0) {
                    QuoteSettings.getInstance().subTab = 0;
                    updateTabColors();
                    refreshState();
                }
            }
        });
    }

    public void updateTabColors() {
        // Guards against calls made before bindViews has found the three tabs.
        if (tabView1 == null || tabView2 == null || tabView0 == null) {
            return;
        }
        // The selected tab gets colour color_2467E2 with background bg1 and the others get
        // themeColorB with bg2; any subTab other than 1 or 0, -1 included, highlights tabView0.
        if (QuoteSettings.getInstance().subTab == 1) {
            tabView1.setTextColor(getResources().getColor(R.color.color_2467E2));
            tabView1.setBackgroundResource(R.drawable.quote_sub_tab_bg1);
            tabView2.setTextColor(theme.ThemeManager.getInstance().themeColorB);
            tabView2.setBackgroundResource(R.drawable.quote_sub_tab_bg2);
            tabView0.setTextColor(theme.ThemeManager.getInstance().themeColorB);
            tabView0.setBackgroundResource(R.drawable.quote_sub_tab_bg2);
        } else if (QuoteSettings.getInstance().subTab == 0) {
            tabView1.setTextColor(theme.ThemeManager.getInstance().themeColorB);
            tabView1.setBackgroundResource(R.drawable.quote_sub_tab_bg2);
            tabView2.setTextColor(getResources().getColor(R.color.color_2467E2));
            tabView2.setBackgroundResource(R.drawable.quote_sub_tab_bg1);
            tabView0.setTextColor(theme.ThemeManager.getInstance().themeColorB);
            tabView0.setBackgroundResource(R.drawable.quote_sub_tab_bg2);
        } else {
            tabView1.setTextColor(theme.ThemeManager.getInstance().themeColorB);
            tabView1.setBackgroundResource(R.drawable.quote_sub_tab_bg2);
            tabView2.setTextColor(theme.ThemeManager.getInstance().themeColorB);
            tabView2.setBackgroundResource(R.drawable.quote_sub_tab_bg2);
            tabView0.setTextColor(getResources().getColor(R.color.color_2467E2));
            tabView0.setBackgroundResource(R.drawable.quote_sub_tab_bg1);
        }
    }

    public final void setupFooterLink() {
        // Only the tab matching the decoded key gets the clickable guest text; every other tab
        // leaves selfGuestIcon as inflated.
        if (!tabType.equals(newly.StringDecoder.decode("", ""))) {
            return;
        }
        String footerText = ResUtils.getString(R.string.quote_title_self_product);
        SpannableString spannableString = new SpannableString(footerText);
        // Characters 6 to 8 of the text act as a link
        int linkStart = 6;
        // The span end is exclusive, so it covers indices 6 and 7, and a string shorter than eight
        // characters makes setSpan throw IndexOutOfBoundsException.
        int linkEnd = 8;
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Recolours only the linked characters and removes the default link underline.
                ds.setColor(getActivity().getResources().getColor(R.color.color_k));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                Navigator.openPage(getActivity(), 200, 5);
            }
        }, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        selfGuestIcon.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the span's onClick.
        selfGuestIcon.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDataReady() {
        // A new adapter is built for the current tab, and the list stays hidden until
        // refreshState, loadQuotes or the empty-state event decides what to show.
        adapter = new inside.QuoteAdapter(tabType, getActivity());
        listView.setAdapter(adapter);
        listView.setVisibility(View.GONE);
        if (refugee.Flags.getVersionCode() != 33) {
            // Must run after the adapter exists, since addFooterView drops the inflated footer
            // when adapter is null.
            addFooterView(listView);
        }
        if (tabType.equals(newly.StringDecoder.decode("", ""))) {
            updateTabColors();
            subTabLayout.setVisibility(View.VISIBLE);
        } else {
            subTabLayout.setVisibility(View.GONE);
        }
        // Read back after addFooterView; it can be null, as when the version-code check skipped
        // the footer.
        View footerView = adapter.getFooter();
        if (footerView != null) {
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.openAddProduct(getActivity());
                }
            });
        }
        // setupFooterLink and updateSortIcon run after the layout is set up, so the header icon
        // reflects the sortState already stored in QuoteSettings.
        setupFooterLink();
        updateSortIcon();
        // With autoSelect false, loading waits for onSetup or a sub-tab tap to call refreshState.
        if (autoSelect) {
            refreshState();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field defaults stay, tab "14" and no auto-select.
        if (getArguments() != null) {
            tabType = getArguments().getString(newly.StringDecoder.decode("", ""));
            autoSelect = getArguments().getBoolean(newly.StringDecoder.decode("", ""));
        }
    }

    public final void addFooterView(RecyclerView list) {
        // Inflated with the list as parent but attachToRoot false, so it gets the list's layout
        // params and the adapter decides where it goes.
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.list_footview_quote_item, list, false);
        if (adapter != null) {
            adapter.setFooter(footerView);
        }
    }

    @Override
    public void onScrolled(int newState) {
        super.onScrolled(newState);
        // Row refreshes are skipped during pull-to-refresh, load-more, or while an event has set
        // suppressScroll.
        if (listView == null || listView.refreshing || listView.loadingMore || suppressScroll) {
            return;
        }
        if (adapter == null || layoutManager == null) {
            return;
        }
        // LinearLayoutManager returns RecyclerView.NO_POSITION (-1) for both when nothing is laid
        // out, and these pass to the adapter unchanged.
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        adapter.refreshItemByCode(newState, firstVisible, lastVisible);
    }

    public void toggleSort() {
        // Rapid repeated taps are dropped so one press advances the sort state only once.
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }
        // With fewer than two items there is nothing to reorder, so the state and icon stay as
        // they are.
        if (adapter == null || adapter.getItemCount() < 2) {
            return;
        }
        // Sorting is disabled on this tab, which updateSortIcon marks with the sortstay_empty
        // icon.
        if (tabType.equals(newly.StringDecoder.decode("", ""))) {
            return;
        }
        // Sort order cycles 0 -> 2 -> 1 -> 0
        if (QuoteSettings.getInstance().sortState == 0) {
            QuoteSettings.getInstance().sortState = 2;
            // Each branch sets the icon for the state it has just stored, for example 0 moves to 2
            // and shows sortdown; a stored value outside 0 to 2 changes nothing, yet quotes still
            // reload below.
            percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortdown, 0);
        } else if (QuoteSettings.getInstance().sortState == 2) {
            QuoteSettings.getInstance().sortState = 1;
            percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortup, 0);
        } else if (QuoteSettings.getInstance().sortState == 1) {
            QuoteSettings.getInstance().sortState = 0;
            percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortstay, 0);
        }
        if (adapter != null) {
            // A Handler made here binds to the calling thread's Looper, the main thread for a
            // click, and loadQuotes also gets emptyLayout and listView so it can switch their
            // visibility itself.
            Handler gearHandler = new Handler();
            adapter.loadQuotes(QuoteSettings.getInstance().sortState, gearHandler, emptyLayout, listView);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = true;
    }

    public void refreshState() {
        if (adapter == null || emptyLayout == null || listView == null) {
            return;
        }
        // The loading animation stays until data exists; tab "16" needs both SelfProducts.ready
        // and store data, other tabs only store data under their own key.
        if (tabType.equals(String.valueOf(16))) {
            if (counselor.SelfProducts.ready && highway.ProductStore.getInstance().hasData(newly.StringDecoder.decode("", ""))) {
                quoteAnim.setVisibility(View.GONE);
            } else {
                quoteAnim.setVisibility(View.VISIBLE);
            }
        } else {
            if (highway.ProductStore.getInstance().hasData(tabType + "")) {
                quoteAnim.setVisibility(View.GONE);
            } else {
                quoteAnim.setVisibility(View.VISIBLE);
            }
        }
        if (tabType.equals(newly.StringDecoder.decode("", ""))) {
            // User type 0 shows the guest empty state and returns early, so no quotes load and the
            // title is left as it was.
            isEmptySelf = QuoteSettings.getInstance().getUserType() == 0;
            if (isEmptySelf) {
                selfGuestIcon.setVisibility(View.VISIBLE);
                emptyImage.setImageResource(R.mipmap.theme_empty2);
                emptyIcon.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                quoteAnim.setVisibility(View.GONE);
                return;
            } else {
                selfGuestIcon.setVisibility(View.GONE);
                emptyImage.setImageResource(R.mipmap.theme_empty1);
                emptyIcon.setVisibility(View.VISIBLE);
            }
        }
        // Skips starting a load while the list is already refreshing or loading more, so two loads
        // never overlap from this path.
        if (!listView.refreshing && !listView.loadingMore) {
            Handler gearHandler = new Handler();
            adapter.loadQuotes(QuoteSettings.getInstance().sortState, gearHandler, emptyLayout, listView);
        }
        // With the feature enabled, user type 0 gets the product title and others the name title;
        // with it disabled every user gets the product title.
        if (FeatureConfig.getInstance().isEnabled()) {
            if (QuoteSettings.getInstance().getUserType() == 0) {
                titleView.setText(ResUtils.getString(R.string.quote_title_product));
            } else {
                titleView.setText(ResUtils.getString(R.string.quote_title_name));
            }
        } else {
            titleView.setText(ResUtils.getString(R.string.quote_title_product));
        }
    }

    public void updateSortIcon() {
        if (percentView == null) {
            return;
        }
        // Sets the icon from the stored state without changing it; a sortState outside 0 to 2
        // keeps whatever icon is already showing.
        if (tabType.equals(newly.StringDecoder.decode("", ""))) {
            percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.a_quote_sortstay_empty, 0);
        } else if (QuoteSettings.getInstance().sortState == 0) {
            percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortstay, 0);
        } else if (QuoteSettings.getInstance().sortState == 2) {
            percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortdown, 0);
        } else if (QuoteSettings.getInstance().sortState == 1) {
            percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortup, 0);
        }
    }

    @Override
    public int getLayoutId() {
        // Layout whose view ids bindViews looks up on rootView.
        return R.layout.fragment_main_new_quote_self2;
    }
}
