/*
 * Base for order list fragments that binds a RefreshRecyclerView, a title and an action view for
 * empty states, and an ImageAnimView for loading, leaving data work to subclass hooks. setupHeader
 * calls initExtra and then initAdapter, which calls loadData; the reload chain and the showNoData
 * chain each end in an overridable leaf. refreshView chooses what is visible from
 * ProductRepository.isLoaded(dateKey) and the adapter's item count. showState fills the empty
 * title with styled, clickable text that opens other screens. setCount and refreshItems pass
 * updates to the adapter only while the fragment is resumed and visible and the list is neither
 * scrolling nor computing.
 */
package so;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

import especially.barrel.knock.ImageAnimView;

import hyh.ph.bn.R;

import java.util.ArrayList;

import monitor.BaseFragment;

public abstract class BaseOrderFragment extends BaseFragment {
    /**
     * Its scrolling and computing flags hold back adapter updates in setCount, refreshItems and
     * refreshView.
     */
    public RefreshRecyclerView recyclerView;
    /**
     * Not assigned in this class; every method here checks it for null before using it.
     */
    public law.BaseRecyclerAdapter adapter;
    public TextView titleView,actionView;
    public ImageAnimView imageView;
    public View summaryLayout;
    /**
     * Passed to ProductRepository.isLoaded in refreshView to choose between the loading animation
     * and the list or empty state.
     */
    public String dateKey;

    public void setCount(int count) {
        // Updates that arrive while the fragment is paused or hidden, or while the list scrolls or
        // computes layout, are dropped rather than queued.
        if (!isResumed() || isHidden()) return;
        if (recyclerView == null || recyclerView.scrolling || recyclerView.computing) return;
        if (null != adapter) {
            adapter.updateItem(count);
        }

    }


    @Override
    public void initView() {
        titleView = rootView.findViewById(R.id.empty_title);
        actionView = rootView.findViewById(R.id.empty_action);
        recyclerView = rootView.findViewById(R.id.recycler_view);

        imageView = rootView.findViewById(R.id.tradeImageAnim);

        // Runs before the layout manager is set, so subclass initExtra, initAdapter and loadData
        // see recyclerView bound but without a layout manager. The title and action views are
        // hidden after this call, which undoes any visibility set during it.
        setupHeader();
        titleView.setVisibility(View.GONE);
        actionView.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // Only OrderDealFragment swaps in the second trade animation and sets the image height to
        // 310 dp, converted to pixels for the screen.
        if (this instanceof quietly.OrderDealFragment) {
            imageView.setImageSrc(R.mipmap.icon_anim_trade2);
            ViewGroup.LayoutParams layoutParams =  imageView.getLayoutParams();
            layoutParams.height = girl.DisplayUtils.dp2px(getContext(),310);
            imageView.setLayoutParams(layoutParams);
        }
    }

    /** 建列表适配器（setupHeader / initAdapter / loadData）。 */
    public void setupHeader() {
        // initExtra runs first so that whatever it prepares exists before initAdapter starts
        // loading.
        initExtra();
        initAdapter();
    }

    /** What a list sets up before its adapter (extra views, arguments). */
    public void initExtra() {
    }

    public void initAdapter() {
        // An override that does not call super also skips loadData.
        loadData();
    }

    public void loadData() {
    }

    public void loadMore() {
    }

    /** 重新取列表数据（reload / reloadData / refresh）。 */
    public void reload() {
        reloadData();
    }

    public void reloadData() {
        refresh();
    }

    public void refresh() {
        // Overriding reload or reloadData without calling super bypasses this call; nothing
        // happens while adapter is null.
        if (adapter != null) {
            adapter.reload();
        }
    }

    /**
     * Uses the same resumed-and-visible test that setCount and refreshItems apply before they
     * touch the adapter.
     */
    public boolean canRefresh() {
        return isResumed() && !isHidden();
    }

    /** 列表为空时的提示文字（showNoData / showEmptyHint / showEmptyText / setEmptyText / initEmptyView）。 */
    public void showNoData() {
        showEmptyHint();
    }

    public void showEmptyHint() {
        showEmptyText();
    }

    public void showEmptyText() {
        setEmptyText();
    }

    public void setEmptyText() {
        initEmptyView();
    }

    /**
     * End of the chain that refreshView starts through showNoData when the list is empty; with no
     * override, the title keeps whatever text and drawable it last had.
     */
    public void initEmptyView() {
    }

    /**
     * Fills the empty title for a state code. Codes 0, 3 and 4 build their text here, codes 1 and
     * 2 choose a variant by login state, and any other code leaves the views unchanged.
     */
    public void showState(int state) {
        switch (state) {
            case 0: {
                int emptyImage = R.mipmap.theme_empty1_position;
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, emptyImage, 0, 0);
                String title = suffer.ResUtils.getString(R.string.order_position_state1);
                SpannableString spannable = new SpannableString(title);
                // The clickable part is the two characters that end four before the end, for
                // example indices 14 and 15 of a 20-character title, drawn bold in color_k without
                // an underline; the string needs at least six characters or setSpan throws.
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setFakeBoldText(true);
                        ds.setColor(getResources().getColor(R.color.color_k));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        highly.Navigator.openPage(activity, 201, 1);
                    }
                }, title.length() - 6, title.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(spannable);
                // LinkMovementMethod delivers taps to the ClickableSpan; without it the span is
                // only drawn.
                titleView.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            }
            case 1: {
                // Logged-in users get the trade prompt with its animation; all other users get the
                // text-free view from showStateSeven with its action button.
                if (highly.AppConfig.getInstance().isLoggedIn()) {
                    showStateTwo();
                } else {
                    showStateSeven();
                }
                break;
            }
            case 2: {
                if (highly.AppConfig.getInstance().isLoggedIn()) {
                    showStateThree();
                } else {
                    showStateFour();
                }
                break;
            }
            case 3:
            case 4: {
                int emptyImage = R.mipmap.theme_empty4_position;
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, emptyImage, 0, 0);
                String str = suffer.ResUtils.getString(R.string.order_position_no_date);
                SpannableString spannable = new SpannableString(str);
                // The last two characters are colored with themeColorA and made bold, for example
                // indices 8 and 9 of a 10-character string, while the click span below covers the
                // whole text.
                spannable.setSpan(new ForegroundColorSpan(theme.ThemeManager.getInstance().themeColorA), str.length() - 2, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), str.length() - 2, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        // Opens the default product when the repository has one; otherwise it
                        // shows a dialog whose message is read from the app config under a decoded
                        // key.
                        father.JetSelf bulletin = highway.ProductRepository.getInstance().getDefaultProduct();
                        if (bulletin != null) {
                            highly.Navigator.openProduct(getActivity(), bulletin, 1, 2);
                        } else {
                            bridge.MessageDialog.create(getActivity(), "",
                                highly.AppConfig.getInstance().getConfig().optString(newly.StringDecoder.decode("","")))
                                .show();
                        }
                    }
                }, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(spannable);
                titleView.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            }
            default:
                break;
        }
    }

    public final void showStateTwo() {
        float r = cultural.DeviceUtils.getInstance().getDensity(suffer.ResUtils.getContext());
        // The animation size is 215 dp scaled by density, for example 215 × 3.0 = 645 px; the int
        // cast truncates any fraction.
        int h = (int)  (215 *  r);
        Drawable anim = ah.DrawableUtils.getSizedDrawable(suffer.ResUtils.getContext(), nervous.EmptyAnims.tradeAnim, h);
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, anim, null, null);
        String title = suffer.ResUtils.getString(R.string.order_position_state2);
        SpannableString spannable = new SpannableString(title);
        // Styles the two characters from length minus 4 up to length minus 2, for example indices
        // 8 and 9 of a 12-character title; the click span below covers the whole title.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(newly.StringDecoder.decode("",""))), title.length() - 4, title.length() - 2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD),title.length() - 4,title.length() - 2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE );
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                highly.Navigator.openTrade(getActivity(), 1, 10);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(spannable);
        titleView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void showStateThree() {
        float r = cultural.DeviceUtils.getInstance().getDensity(suffer.ResUtils.getContext());
        int w = (int) (215 * r);
        Drawable anim = ah.DrawableUtils.getSizedDrawable(suffer.ResUtils.getContext(), nervous.EmptyAnims.depositAnim, w);
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, anim, null, null);
        String title = suffer.ResUtils.getString(R.string.order_position_state3);
        SpannableString spannable = new SpannableString(title);
        // In this variant the last five characters are colored and made bold, for example indices
        // 5 to 9 of a 10-character title, and a tap anywhere opens the deposit page.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(newly.StringDecoder.decode("",""))), title.length() - 5, title.length(),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD),title.length() - 5,title.length(),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE );
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                highly.Navigator.openDepositPage(activity, 0.0);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(spannable);
        titleView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void showStateFour() {
        float m = cultural.DeviceUtils.getInstance().getDensity(suffer.ResUtils.getContext());
        int w = (int) (166 * m);
        // Uses the smaller default animation at 166 dp, for example 332 px at density 2.0.
        Drawable deviation = ah.DrawableUtils.getSizedDrawable(suffer.ResUtils.getContext(), nervous.EmptyAnims.defaultAnim, w);
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, deviation, null, null);
        String title = suffer.ResUtils.getString(R.string.order_position_state4);
        SpannableString spannable = new SpannableString(title);
        // Only the first three characters are colored, with no bold span, so the title needs at
        // least three characters.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(newly.StringDecoder.decode("",""))), 0, 3,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Uses the same fallback as states 3 and 4: the default product if one is present,
                // otherwise the config dialog.
                father.JetSelf bulletin = highway.ProductRepository.getInstance().getDefaultProduct();
                if (bulletin != null) {
                    highly.Navigator.openProduct(getActivity(), bulletin, 1, 2);
                } else {
                    bridge.MessageDialog.create(getActivity(), "",
                        highly.AppConfig.getInstance().getConfig().optString(newly.StringDecoder.decode("","")))
                        .show();
                }
            }
        }, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(spannable);
        titleView.setMovementMethod(LinkMovementMethod.getInstance());
        // Unlike the other variants, this state also shows the action view, which opens the
        // bulletin quote through openBulletin.
        actionView.setText(suffer.ResUtils.getString(R.string.order_position_state6));
        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBulletin();
            }
        });
    }

    public final void showStateSeven() {
        float r = cultural.DeviceUtils.getInstance().getDensity(suffer.ResUtils.getContext());
        int w = (int) (166 * r);
        Drawable deviation = ah.DrawableUtils.getSizedDrawable(suffer.ResUtils.getContext(), nervous.EmptyAnims.defaultAnim, w);
        // The drawable goes in the bottom slot and the title text is cleared, so only the
        // animation and the action button carry content.
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, deviation);
        titleView.setText("");
        actionView.setVisibility(View.VISIBLE);
        actionView.setText(suffer.ResUtils.getString(R.string.order_position_state7));
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highly.Navigator.openTradeTab(getActivity(), 1, 10, true);
            }
        });
    }


    /**
     * Hook that refreshView calls when the adapter has items, before the list is made visible.
     */
    public void onDataChanged() {}

    public void refreshItems(ArrayList<Integer> items) {
        if (!isResumed() || isHidden()) return;
        if (recyclerView == null || recyclerView.scrolling || recyclerView.computing) return;

        if (adapter != null) {
            adapter.updateItems(items);
        }
    }

    public void refreshView() {
        // Returns before the views are bound or an adapter is set.
        if (adapter == null || titleView == null  || recyclerView == null) return;
        // Only the content refresh waits for scrolling or computing to end; the visibility switch
        // below still runs.
        if (!recyclerView.scrolling && !recyclerView.computing) {
            adapter.refresh();
        }
        if (highway.ProductRepository.getInstance().isLoaded(dateKey)) {
            // On an empty result the list hides, the title shows and showNoData fills it, while
            // actionView keeps whatever visibility it had.
            if (adapter.getItemCount() < 1) {
                recyclerView.setVisibility(View.GONE);
                titleView.setVisibility(View.VISIBLE);
                showNoData();
            } else {
                onDataChanged();
                recyclerView.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.GONE);
                actionView.setVisibility(View.GONE);
            }
            // Once data is loaded, the loading animation is hidden whichever branch ran.
            if (imageView != null && imageView.getVisibility() == View.VISIBLE) imageView.setVisibility(View.GONE);
        } else {
            // Before data is loaded, only the loading animation is visible.
            if (imageView != null) imageView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            actionView.setVisibility(View.GONE);
            if (ancient.JetSelf.shamoy) {
                boolean isShow = highly.Session.getInstance().getBoolean(newly.StringDecoder.decode("", ""), false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the rootView field after super runs, not the value that super returned.
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_trade_list;
    }

    public final void openBulletin() {
        // The product id depends on refugee.Flags.testVariant.
        int bulletinId = refugee.Flags.testVariant ? 12850:  3617588;
        father.JetSelf bulletin = highway.ProductRepository.getInstance().getProduct(bulletinId);
        // Opens the quote only when the product exists and its decoded int field is non-zero, and
        // passes that value on; otherwise it shows a toast. requireActivity throws if the fragment
        // is detached, and the cast needs the host to be a point.BaseActivity.
        if (bulletin != null && bulletin.getInt(newly.StringDecoder.decode("","")) != 0) {
            highly.Navigator.openQuote(requireActivity(), bulletinId, bulletin.getInt(newly.StringDecoder.decode("","")),0, null);
        } else {
            ((point.BaseActivity)requireActivity()).showToast(suffer.ResUtils.getString(R.string.bulletin_quote_tips));
        }
    }

}
