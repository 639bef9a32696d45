/*
 * Hosts two child position lists, an order list and a product list, in one container and switches
 * between them, keeping the chosen mode, the easy-type flag and the sort order in PreferenceStore.
 * initData loads the saved mode, builds the switch bar with initSwitchView, then calls
 * showOrderFragment or showProductFragment, and both of these end in switchFragment, which hides
 * the previous child and records the new one in currentFragment. Subscriptions made in
 * registerEvents send refreshes, item updates, counts and filter changes to the children, and five
 * of the seven are gated on productMode. A tip anchored on the first order row can be shown when
 * the fragment becomes visible, then moved or dismissed later.
 */
package name;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.ImageView;

import fund.EventCallback;

import hyh.ph.bn.R;

import monitor.BaseFragment;

import recommendation.ms.DecodeCheckBox;


import whether.post.unknown.proposal.EncodeTextView;

public class TradePositionFragment extends BaseFragment {
    /**
     * True while the product list is the active child. initData loads it from preferences, and
     * only the two switch buttons change it, each saving the new value.
     */
    public boolean productMode = false;
    /**
     * Cached order child, set by showOrderFragment and cleared by clearChildFragments. Listeners
     * null-check it because it may not exist yet.
     */
    public reflect.pop.PositionListFragment orderFragment;
    /**
     * Cached product child, with the same lifecycle as orderFragment but set by
     * showProductFragment.
     */
    public door.ProductPositionFragment productFragment;
    /**
     * The one tip popup shared by showCreateTip, showSwitchTip, updateTipPosition and dismissTip.
     * showCreateTip builds a new one only while this is null.
     */
    public dog.TipsDialog tipPopup;
    public ancient.ActivityHelper activityDelegate = null;
    public View changeLayout;
    public EncodeTextView orderButton;
    public EncodeTextView productButton;
    public DecodeCheckBox easyTypeSwitch;
    public EncodeTextView easyTitleView;
    public ImageView sortTypeView;
    /**
     * The child last passed to switchFragment. The next switch hides it, and event handlers, the
     * sort button and refreshCurrent act on it.
     */
    public reflect.pop.PositionListFragment currentFragment = null;
    public androidx.fragment.app.FragmentTransaction transaction;
    /**
     * Tag of the child being shown. The show methods set it before their lookup, and
     * switchFragment uses it again when adding.
     */
    public String currentTag = newly.StringDecoder.decode("", "");
    /**
     * Stays -1 until a filter event or updateFilterForMode sets it. Newly created children receive
     * it through newInstance, so they start with the latest filter.
     */
    public int filterType = -1;
    /**
     * A value of 2 goes with the sortdown icon, and any other value goes with sortup. The sort
     * button toggles it between 2 and 1.
     */
    public int sortOrder = 2;
    public String secondaryTag = newly.StringDecoder.decode("", "");
    public View productOrderLayout;
    /**
     * Becomes true in onFragmentVisible and afterwards follows !hidden in onHiddenChanged.
     * setUserVisibleHint shows the create tip only while it is true.
     */
    public boolean shown = false;

    /**
     * Attaches an empty argument Bundle, so getArguments returns a Bundle rather than null.
     */
    public static TradePositionFragment newInstance() {
        TradePositionFragment fragment = new TradePositionFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_trade_position;
    }

    @Override
    public void initData() {
        activityDelegate = new ancient.ActivityHelper(getActivity());
        // Must be read before initSwitchView, because that method selects the order or product
        // button from productMode.
        productMode = highly.PreferenceStore.getInstance().getBoolean(newly.StringDecoder.decode("", ""), false);
        initSwitchView();
        if (productMode) {
            showProductFragment();
        } else {
            showOrderFragment();
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Product-mode full refresh: only while productMode is set and the fragment is visible, so
        // events that arrive while it is hidden are dropped. Like the next five handlers, it
        // catches every Exception so a failure stays inside handle.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Bundle>() {
            @Override
            public void handle(Bundle bundle) {
                try {
                    if (productMode) {
                        if (!isFragmentVisible()) {
                            return;
                        }
                        if (currentFragment != null) {
                            currentFragment.refresh();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
        // Product-mode partial update: the integer list from the bundle goes to refreshItems on
        // the current child. A null bundle or a missing child is ignored.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Bundle>() {
            @Override
            public void handle(Bundle bundle) {
                try {
                    if (productMode) {
                        if (!isFragmentVisible()) {
                            return;
                        }
                        if (bundle != null) {
                            if (currentFragment != null) {
                                currentFragment.refreshItems(bundle.getIntegerArrayList(newly.StringDecoder.decode("", "")));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
        // Runs in any mode and at any visibility. The switch bar is shown when
        // positions.getCount() > 0; otherwise it is hidden and any tip is dismissed. For example,
        // a count of 0 gives GONE plus dismiss, and only after that do order mode and visibility
        // decide whether the current list refreshes.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Bundle>() {
            @Override
            public void handle(Bundle bundle) {
                try {
                    if (highway.Manager.getInstance().positions.getCount() > 0) {
                        if (changeLayout != null) {
                            changeLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (changeLayout != null) {
                            changeLayout.setVisibility(View.GONE);
                        }
                        if (tipPopup != null) {
                            tipPopup.dismiss();
                        }
                    }
                    if (productMode) {
                        return;
                    }
                    if (!isFragmentVisible()) {
                        return;
                    }
                    if (currentFragment != null) {
                        currentFragment.refresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
        // Order-mode counterpart of the product item update: it returns in product mode or while
        // hidden.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Bundle>() {
            @Override
            public void handle(Bundle bundle) {
                try {
                    if (productMode) {
                        return;
                    }
                    if (!isFragmentVisible()) {
                        return;
                    }
                    if (bundle != null) {
                        if (currentFragment != null) {
                            currentFragment.refreshItems(bundle.getIntegerArrayList(newly.StringDecoder.decode("", "")));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
        // Order-mode count update. Bundle.getInt returns 0 when the key is absent, so setCount
        // then receives 0.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Bundle>() {
            @Override
            public void handle(Bundle bundle) {
                try {
                    if (productMode) {
                        return;
                    }
                    if (!isFragmentVisible()) {
                        return;
                    }
                    if (bundle != null) {
                        if (currentFragment != null) {
                            currentFragment.setCount(bundle.getInt(newly.StringDecoder.decode("", "")));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
        // Stores the filter even when neither child exists, so later newInstance calls pick it up,
        // and applies it to both children whatever the mode or visibility. A null Integer fails on
        // unboxing at the assignment and is caught, so both children are left unchanged.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Integer.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Integer>() {
            @Override
            public void handle(Integer type) {
                try {
                    filterType = type;
                    if (orderFragment != null) {
                        orderFragment.setFilterType(type);
                    }
                    if (productFragment != null) {
                        productFragment.setFilterType(type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
        // The message is ignored. Unlike the other handlers there is no try/catch, so exceptions
        // from showCreateTip leave handle.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), String.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<String>() {
            @Override
            public void handle(String message) throws Exception {
                showCreateTip();
            }
        }));
    }

    /**
     * Reuses a child already registered under the tag and refreshes it; otherwise it creates one
     * with the current filterType. Either way switchFragment makes it current, and it adds only
     * the new instance.
     */
    public void showProductFragment() {
        currentTag = newly.StringDecoder.decode("", "");
        door.ProductPositionFragment fragment = (door.ProductPositionFragment) fragmentManager.findFragmentByTag(currentTag);
        productFragment = fragment;
        if (fragment == null) {
            productFragment = door.ProductPositionFragment.newInstance(filterType);
        } else {
            fragment.refresh();
        }
        switchFragment(productFragment);
    }

    /**
     * Same flow as showProductFragment, for the order list.
     */
    public void showOrderFragment() {
        currentTag = newly.StringDecoder.decode("", "");
        reflect.pop.PositionListFragment fragment = (reflect.pop.PositionListFragment) fragmentManager.findFragmentByTag(currentTag);
        orderFragment = fragment;
        if (fragment == null) {
            orderFragment = reflect.pop.PositionListFragment.newInstance(filterType);
        } else {
            fragment.refresh();
        }
        switchFragment(orderFragment);
    }

    // Makes the given child fragment the current one, adding it under the current tag if needed.
    public void switchFragment(reflect.pop.PositionListFragment fragment) {
        // Falls back to the child fragment manager when none has been assigned yet.
        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
        }
        transaction = fragmentManager.beginTransaction();
        // Adds the fragment only when nothing is registered under currentTag and it is not already
        // added, so a reused child is just shown.
        if (fragmentManager.findFragmentByTag(currentTag) == null) {
            if (!fragment.isAdded()) {
                try {
                    transaction.add(R.id.positionFragment, fragment, currentTag);
                } catch (IllegalStateException e) {
                }
            }
        }
        // The previous child is hidden in the same transaction that shows the new one, so only one
        // list is visible in the container.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.show(fragment);
        // commit only schedules the transaction, but currentFragment is updated at once, so
        // handlers that run before execution already target the new child.
        transaction.commit();
        currentFragment = fragment;
    }


    public void initSwitchView() {
        // A ViewStub can be inflated only once, so all setup runs on the first call. Later calls
        // only hide the bar.
        if (null == changeLayout) {
            // Read before the icon is chosen just below. Default is 2 (sortdown).
            sortOrder = highly.PreferenceStore.getInstance().getInt(newly.StringDecoder.decode("", ""), 2);
            changeLayout = ((ViewStub) rootView.findViewById(R.id.view_stub_change)).inflate();
            productOrderLayout = changeLayout.findViewById(R.id.product_order_layout);
            orderButton = changeLayout.findViewById(R.id.order_btn);
            productButton = changeLayout.findViewById(R.id.product_btn);
            easyTypeSwitch = changeLayout.findViewById(R.id.order_easy_type);
            easyTitleView = changeLayout.findViewById(R.id.order_easy_title);
            sortTypeView = changeLayout.findViewById(R.id.sort_type);
            if (sortOrder == 2) {
                sortTypeView.setImageResource(R.mipmap.theme_quote_sortdown);
            } else {
                sortTypeView.setImageResource(R.mipmap.theme_quote_sortup);
            }
            // Button selection mirrors productMode, which initData has already loaded.
            if (productMode) {
                productButton.setSelected(true);
                orderButton.setSelected(false);
            } else {
                productButton.setSelected(false);
                orderButton.setSelected(true);
            }
            // The easy-type flag defaults to true, and the title string follows the restored check
            // state.
            easyTypeSwitch.setChecked(highly.PreferenceStore.getInstance().getBoolean(newly.StringDecoder.decode("", ""), true));
            if (easyTypeSwitch.isChecked()) {
                easyTitleView.setText(suffer.ResUtils.getString(R.string.order_title_positon_type1));
            } else {
                easyTitleView.setText(suffer.ResUtils.getString(R.string.order_title_positon_type2));
            }
            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignored when order mode is already active or when
                    // recognize.ClickHelper.isFastClick returns true.
                    if (!productMode) {
                        return;
                    }
                    if (recognize.ClickHelper.isFastClick()) {
                        return;
                    }
                    // The mode is updated and saved before switching, so the order-mode handlers
                    // accept events right after the change.
                    productMode = false;
                    highly.PreferenceStore.getInstance().putBoolean(newly.StringDecoder.decode("", ""), false);
                    productButton.setSelected(false);
                    orderButton.setSelected(true);
                    showOrderFragment();
                }
            });
            productButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirror of the order button: ignored when product mode is already active or
                    // on a fast click.
                    if (productMode) {
                        return;
                    }
                    if (recognize.ClickHelper.isFastClick()) {
                        return;
                    }
                    productMode = true;
                    highly.PreferenceStore.getInstance().putBoolean(newly.StringDecoder.decode("", ""), true);
                    productButton.setSelected(true);
                    orderButton.setSelected(false);
                    showProductFragment();
                }
            });
            // Saves the new state, swaps the title text and pushes simpleMode into both children's
            // adapters, whether or not they are visible. A child or adapter that is missing is
            // skipped.
            easyTypeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    highly.PreferenceStore.getInstance().putBoolean(newly.StringDecoder.decode("", ""), b);
                    if (b) {
                        easyTitleView.setText(suffer.ResUtils.getString(R.string.order_title_positon_type1));
                    } else {
                        easyTitleView.setText(suffer.ResUtils.getString(R.string.order_title_positon_type2));
                    }
                    if (orderFragment != null) {
                        if (orderFragment.adapter != null) {
                            orderFragment.adapter.simpleMode = b;
                            orderFragment.adapter.notifyModeChanged();
                        }
                    }
                    if (productFragment != null) {
                        if (productFragment.adapter != null) {
                            productFragment.adapter.simpleMode = b;
                            productFragment.adapter.notifyModeChanged();
                        }
                    }
                }
            });
            sortTypeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggle, for example 2 becomes 1 with the sortup icon and 1 becomes 2 with
                    // sortdown. The value is saved before the current list refreshes.
                    if (sortOrder == 2) {
                        sortOrder = 1;
                        sortTypeView.setImageResource(R.mipmap.theme_quote_sortup);
                    } else {
                        sortOrder = 2;
                        sortTypeView.setImageResource(R.mipmap.theme_quote_sortdown);
                    }
                    highly.PreferenceStore.getInstance().putInt(newly.StringDecoder.decode("", ""), sortOrder);
                    currentFragment.refresh();
                }
            });
        }
        // The bar starts hidden. The positions-count handler in registerEvents shows it once there
        // are positions.
        changeLayout.setVisibility(View.GONE);
    }

    @Override
    public void clearChildFragments() {
        // Removes both children in one transaction and drops the references, so listeners and
        // handlers skip them until a show method sets them again.
        transaction = fragmentManager.beginTransaction();
        if (orderFragment != null) {
            transaction.remove(orderFragment);
            orderFragment = null;
        }
        if (productFragment != null) {
            transaction.remove(productFragment);
            productFragment = null;
        }
        transaction.commit();
    }

    @Override
    public void onFragmentVisible() {
        shown = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The tip is tried only when the page becomes user-visible after the fragment has already
        // been shown.
        if (shown) {
            if (isVisibleToUser) {
                showCreateTip();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // shown follows the hidden state, and the tip is tried on unhiding only if the
        // user-visible hint is also set.
        shown = !hidden;
        if (shown) {
            if (getUserVisibleHint()) {
                showCreateTip();
            }
        }
    }


    /**
     * Runs a chain of early returns: two stored flags, ancient.JetSelf.shamoy, a flag defaulting
     * to true, the order list being current, and a third stored flag. The tip is then anchored on
     * the create_btn inside the first order row.
     */
    public void showCreateTip() {
        if (highly.PreferenceStore.getInstance().getBoolean(newly.StringDecoder.decode("", ""), false)) {
            return;
        }
        if (ancient.JetSelf.shamoy) {
            return;
        }
        if (!highly.PreferenceStore.getInstance().getBoolean(newly.StringDecoder.decode("", ""), true)) {
            return;
        }

        if (orderFragment == null || currentFragment != orderFragment) {
            return;
        }

        if (highly.PreferenceStore.getInstance().getBoolean(newly.StringDecoder.decode("", ""), false)) {
            return;
        }
        // With no row 0 (order list not current, or no item view), it returns before storing the
        // flag, so a later call can try again.
        View numBtn = getOrderItemView(0);
        if (null == numBtn) {
            return;
        }
        View view = numBtn.findViewById(R.id.create_btn);
        // A new popup is built only when none exists. It is placed at bottom centre of the anchor
        // with a 120 dp offset converted to pixels, and then shown.
        if (tipPopup == null) {
            tipPopup = new dog.TipsDialog(getActivity());
            tipPopup.show(view, suffer.ResUtils.getString(R.string.tips_title_position), dog.TipsDialog.POSITION_BOTTOM_CENTER,
                    cultural.DisplayUtils.getInstance().dpToPx(120f, context));
            tipPopup.show();
        }
        // Stored whenever an anchor row was found, even when an existing popup meant no new one
        // was shown.
        highly.PreferenceStore.getInstance().putBoolean(newly.StringDecoder.decode("", ""), true);
    }

    /**
     * Returns null unless the order list is the current child. Otherwise it delegates to that
     * child's getItemView.
     */
    public View getOrderItemView(int position) {
        if (orderFragment == null || currentFragment != orderFragment) {
            return null;
        }
        return orderFragment.getItemView(position);
    }

    /**
     * Only when PreferenceStore.getMode() returns 2: the filter is forced to 4 in filterType and
     * in both existing children, so children created later also get 4. Other modes leave the
     * filter as it is.
     */
    public void updateFilterForMode() {
        if (highly.PreferenceStore.getInstance().getMode() == 2) {
            filterType = 4;
            if (orderFragment != null) {
                orderFragment.setFilterType(4);
            }
            if (productFragment != null) {
                productFragment.setFilterType(filterType);
            }
        }
    }

    /**
     * Takes over the given popup as tipPopup. If the stored flag is set, the popup is dismissed.
     * Otherwise it is anchored on productOrderLayout only while the switch bar is visible, its
     * listener is cleared and a flag is stored.
     */
    public void showSwitchTip(dog.TipsDialog popup) {
        tipPopup = popup;
        if (highly.PreferenceStore.getInstance().getBoolean(newly.StringDecoder.decode("", ""), false)) {
            tipPopup.dismiss();
            return;
        }
        if (null != changeLayout) {
            if (changeLayout.getVisibility() == View.VISIBLE) {
                if (popup != null) {
                    popup.show(productOrderLayout, suffer.ResUtils.getString(R.string.tips_title_position), dog.TipsDialog.POSITION_BOTTOM_CENTER);
                    popup.setListener(null);
                    highly.PreferenceStore.getInstance().putBoolean(newly.StringDecoder.decode("", ""), true);
                }
            }
        }
    }

    /**
     * Clearing the reference lets showCreateTip build a fresh popup on its next run.
     */
    public void dismissTip() {
        if (tipPopup != null) {
            tipPopup.dismiss();
            tipPopup = null;
        }
    }

    /**
     * Does nothing when PreferenceStore.getMode() returns 0. Otherwise it refreshes whichever
     * child is current.
     */
    public void refreshCurrent() {
        if (highly.PreferenceStore.getInstance().getMode() == 0) {
            return;
        }
        if (currentFragment != null) {
            currentFragment.refresh();
        }
    }

    /**
     * Moves an existing popup to the create_btn of the first order row. It does nothing without a
     * popup, or when getOrderItemView returns null.
     */
    public void updateTipPosition() {
        if (tipPopup != null) {
            View numBtn = getOrderItemView(0);
            if (null == numBtn) {
                return;
            }
            View view = numBtn.findViewById(R.id.create_btn);
            tipPopup.show(view, suffer.ResUtils.getString(R.string.tips_title_position), dog.TipsDialog.POSITION_BOTTOM_CENTER,
                    cultural.DisplayUtils.getInstance().dpToPx(120f, context));
        }
    }

}
