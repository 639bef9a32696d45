/*
 * Hosts two order fragments in one screen, switches between them with a top tab bar, and adds a
 * chart fragment only when a feature switch is on. Intent data (category id, source type, extra
 * text, standalone flag) is read into fields and passed to both fragments as arguments. Fragment
 * callbacks write loaded data into the presenter state and post handler messages 2 or 3. Event-bus
 * subscriptions update flowType and the shown category. Confirm and exit dialogs are built lazily,
 * cleared on dismiss, and may finish the activity with result code 120, which onActivityResult
 * also treats as a signal to finish.
 */
package diversity.soldier.meat.russian;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;


import ah.ImageLoader;


import article.BaseOrderFragment;


import department.ActionListener;

import distant.historical.jew.arrest.MentionDialogue;

import especially.barrel.knock.SafetyAccompanyActivity;

import father.JetSelf;

import fund.EventCallback;

import highly.FeatureSwitch;
import highly.Navigator;

import highway.Repository;

import hyh.ph.bn.R;

import nervous.Icons;

import newly.StringDecoder;

import nose.BaseOrderActivity;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import reflect.citizen.car.MarketOrderFragment;

import reveal.OrderResultDialog;



import such.TradeResultDialog;

import support.KlineFragment;

/**
 * currentType picks the active fragment and the branch in most handlers; it comes from the saved
 * state, and the two show methods overwrite it.
 */
public class MiddleAutoActivity extends BaseOrderActivity {

    /**
     * Bound from the layout by R.id.createFragment in setupListFragment; it is null until then, so
     * handlers that may run earlier check it first.
     */
    public MarketOrderFragment listFragment;

    /**
     * Bound from the layout by R.id.pendingFragment in setupDetailFragment.
     */
    public MentionDialogue detailFragment;

    /**
     * Created only by setupTabFragment, which runs only when klineContainer was found; otherwise
     * it stays null and setTabEnabled and the category event skip it.
     */
    public KlineFragment tabFragment;

    /**
     * Looked up only when FeatureSwitch is enabled; a null value here makes setupTabFragment
     * return early.
     */
    public FrameLayout klineContainer;

    /**
     * Created on first showConfirmDialog and reset to null on dismiss and in onDestroy, so the
     * next call builds a fresh dialog.
     */
    public OrderResultDialog confirmDialog;

    /**
     * Same lifecycle as confirmDialog, managed by showExitDialog.
     */
    public TradeResultDialog exitDialog;

    /**
     * Tag passed to every logEvent call in this class.
     */
    public String trackTag = StringDecoder.decode("", "");

    /**
     * Stays -1 until the first bus event sets it; it is written into each dialog payload, and the
     * exit dialog's second button uses the values 1, 2 and 3 to choose going home.
     */
    public int flowType = -1;

    /**
     * Read from the intent bundle and forwarded to both fragments by buildArguments.
     */
    public String extraText= "";

    /**
     * Appended to the event name in registerEvents and passed to the product picker; it is fixed
     * when the class is built, so the subscription key never changes.
     */
    public String pageKey = StringDecoder.decode("", "");

    /**
     * Taken from the category in readIntent and replaced by each category event; it is sent to the
     * product picker.
     */
    public int pageType = 0;

    /**
     * Takes the bundle extra from the launching intent and adds the current categoryId, sourceType
     * and extraText. The extra must be present, or the first put throws.
     */
    public final Bundle buildArguments() {
        Bundle arguments = getIntent().getBundleExtra(StringDecoder.decode("", ""));
        arguments.putInt(StringDecoder.decode("", ""), this.categoryId);
        arguments.putInt(StringDecoder.decode("", ""), sourceType);
        arguments.putString(StringDecoder.decode("", ""), extraText);
        return arguments;
    }

    /**
     * Arguments are set before init, and the listener is attached last.
     */
    public final void setupListFragment() {
        listFragment = (MarketOrderFragment) fragmentManager.findFragmentById(R.id.createFragment);
        listFragment.setArguments(buildArguments());
        listFragment.init();
        listFragment.setListener(new BaseOrderFragment.OrderCallback() {
            @Override
            public void onRefresh(JetSelf data) {
                spiritual.LogUtil.log(StringDecoder.decode("", ""));
                loading = false;
                refreshing = false;
                presenter.getState().update(data);
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onLoadStart() {
                // Returns without showing the loading view only when currentType equals both
                // decoded strings.
                if (currentType.equals(StringDecoder.decode("", ""))
                        && currentType.equals(StringDecoder.decode("", ""))) {
                    return;
                }
                showLoading();
            }

            @Override
            public void onError(String message) {
                // The message is shown only when it is non-empty and currentType matches neither
                // decoded value; an empty message, or either matching type, hides the error text.
                if (!"".equals(message)
                        && !currentType.equals(StringDecoder.decode("", ""))
                        && !currentType.equals(StringDecoder.decode("", ""))) {
                    errorText.setText(message);
                    errorText.setVisibility(View.VISIBLE);
                } else {
                    errorText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDataLoaded(JetSelf data) {
                // Message 2 marks a normal data load, as opposed to message 3 for a refresh.
                spiritual.LogUtil.log(StringDecoder.decode("", ""));
                presenter.getState().update(data);
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onLoadEnd() {
                hideLoading();
            }
        });
    }

    /**
     * 设置顶部标题
     */
    public void updateTitle(JetSelf pagePayload) {
        // Both the title bar and the payload must be non-null; otherwise the title and categoryId
        // stay unchanged. The new categoryId feeds later onCategoryClick calls.
        if (titleBar != null && pagePayload != null) {
            titleBar.setAppTitle(Repository.get().getTitle(pagePayload));
            categoryId = pagePayload.getInt(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void showConfirmDialog(JetSelf payload) {
        // Every branch below follows the same pattern: the event is sent with true when the dialog
        // opens and when it leads away, and with false on any click.
        storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, true);
        // flowType is written on every call. A dialog that already exists is shown again without
        // receiving this payload.
        payload.putInt(StringDecoder.decode("", ""), flowType);
        if (confirmDialog == null) {
            // The standalone flag goes into the payload only when a new dialog is built.
            payload.putBoolean(StringDecoder.decode("", ""), standalone);
            confirmDialog = new OrderResultDialog(context, payload, new ActionListener() {
                @Override
                public void onClick(int action) {
                    storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, false);
                    // Close icon: when not standalone, asks the cached SafetyAccompanyActivity to
                    // open a page chosen by currentType, then sets result 120. In standalone mode
                    // it only sends the event. Either way the activity finishes.
                    if (action == R.id.icon_view_close) {
                        storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, true);
                        spiritual.LogUtil.logEvent(trackTag, currentType + StringDecoder.decode("", "") + standalone);
                        if (!standalone) {
                            // 弹回启屏页面
                            SafetyAccompanyActivity activity = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                            if (currentType.equals(StringDecoder.decode("", ""))) {
                                if (activity != null) {
                                    activity.openPage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                }
                            } else if (currentType.equals(StringDecoder.decode("", ""))) {
                                if (activity != null) {
                                    activity.openPage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                }
                            }
                            // Result 120 is the same code this class's onActivityResult reacts to
                            // by finishing.
                            setResult(120);
                        } else {
                            storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, true);
                        }
                        finish();
                    } else if (action == R.id.tv_dialog_btn2) {
                        if (!standalone) {
                            // 弹回启屏页面
                            SafetyAccompanyActivity activity = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                            if (currentType.equals(StringDecoder.decode("", ""))) {
                                if (activity != null) {
                                    storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, true);
                                    activity.openPage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                }
                            } else if (currentType.equals(StringDecoder.decode("", ""))) {
                                if (activity != null) {
                                    storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, true);
                                    activity.openPage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                }
                            }
                            setResult(120);
                        } else {
                            storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, true);
                        }
                        finish();
                    } else if (action == R.id.tv_dialog_btn1) {
                        SafetyAccompanyActivity activity = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                        if (currentType.equals(StringDecoder.decode("", ""))) {
                            if (activity != null) {
                                storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, true);
                                activity.openPage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            }
                        } else if (currentType.equals(StringDecoder.decode("", ""))) {
                            if (activity != null) {
                                storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, true);
                                activity.openPage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            }
                        }
                        setResult(120);
                        finish();
                    }
                }
            });
        }
        confirmDialog.show();
        // The listener is set on each show. When the dialog is dismissed, it cancels and drops it,
        // so a held dialog never outlives one dismissal.
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (confirmDialog != null) {
                    confirmDialog.cancel();
                    confirmDialog = null;
                }
            }
        });
        // Any visible error text is hidden while a confirm dialog is up.
        errorText.setVisibility(View.GONE);
    }

    /**
     * Hides listFragment and shows detailFragment, with currentPage following what is shown. The
     * right tab and initTabs call this. The fragment manager is fetched lazily because this can
     * run before any other setup.
     */
    public void showListFragment() {
        pendingType = StringDecoder.decode("", "");
        currentType = StringDecoder.decode("", "");
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        transaction = fragmentManager.beginTransaction();
        currentPage = detailFragment;
        transaction.hide(listFragment);
        transaction.show(detailFragment);
        transaction.commit();
    }

    @Override
    public void setTabEnabled(Boolean pagePayload) {
        if (tabFragment != null) {
            tabFragment.setTabEnabled(pagePayload);
        }
    }

    @Override
    public void onPageUpdated(JetSelf data) {
        if (listFragment != null) {
            listFragment.setData(data);
        }
        if (detailFragment != null) {
            detailFragment.setData(data);
        }
    }

    /**
     * Same wiring as setupListFragment but for the detail fragment. Its onRefresh leaves the
     * refreshing flag untouched and logs nothing.
     */
    public final void setupDetailFragment() {
        detailFragment = (MentionDialogue) fragmentManager.findFragmentById(R.id.pendingFragment);
        detailFragment.setArguments(buildArguments());
        detailFragment.init();
        detailFragment.setListener(new BaseOrderFragment.OrderCallback() {
            @Override
            public void onRefresh(JetSelf data) {
                loading = false;
                presenter.getState().update(data);
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onLoadStart() {
                if (currentType.equals(StringDecoder.decode("", ""))
                        && currentType.equals(StringDecoder.decode("", ""))) {
                    return;
                }
                showLoading();
            }

            @Override
            public void onError(String message) {
                if (!"".equals(message)
                        && !currentType.equals(StringDecoder.decode("", ""))
                        && !currentType.equals(StringDecoder.decode("", ""))) {
                    errorText.setText(message);
                    errorText.setVisibility(View.VISIBLE);
                } else {
                    errorText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDataLoaded(JetSelf data) {
                presenter.getState().update(data);
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onLoadEnd() {
                hideLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 with result 1 or 2 is forwarded to the fragment that matches currentType;
        // any other type ignores it.
        if (requestCode == 101 && resultCode == 1) {
            if (currentType.equals(StringDecoder.decode("", ""))) {
                listFragment.onResultCode(1);
            } else if (currentType.equals(StringDecoder.decode("", ""))) {
                detailFragment.onResultCode(1);
            }
        } else if (requestCode == 101 && resultCode == 2) {
            if (currentType.equals(StringDecoder.decode("", ""))) {
                listFragment.onResultCode(2);
            } else if (currentType.equals(StringDecoder.decode("", ""))) {
                detailFragment.onResultCode(2);
            }
        }
        // Checked for every request code, so a child that finished with 120 closes this screen
        // too.
        if (resultCode == 120) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed before the window goes away, and the fields are
        // cleared.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only currentType is saved; initViews reads it back from savedState under the same key.
        if (outState != null) {
            outState.putString(StringDecoder.decode("", ""), currentType);
            spiritual.LogUtil.log(StringDecoder.decode("", "") + currentType);
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Both subscriptions go through addDisposable, so their lifetime is tied to what the base
        // class does with that list.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(StringDecoder.decode("", ""), Integer.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Integer>() {
                    @Override
                    public void accept(Integer value) throws Exception {
                        spiritual.LogUtil.logEvent(trackTag, StringDecoder.decode("", "") + value);
                        // The new flowType is used by the next dialog shown; an open dialog keeps
                        // the value it was given.
                        flowType = value;
                    }
                }));

        // The event name ends with pageKey, so only events for this page key reach this handler.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(StringDecoder.decode("", "") + pageKey, JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<JetSelf>() {
                    @Override
                    public void accept(JetSelf value) throws Exception {
                        // pageType and categoryId are taken from the new category before the title
                        // is redrawn and the fragments refresh.
                        pageType = value.getInt(StringDecoder.decode("", ""));
                        updateTitle(value);
                        refreshTitle();
                        if (listFragment != null) {
                            listFragment.refresh(value);
                        }
                        if (detailFragment != null) {
                            detailFragment.refresh(value);
                        }
                        // The chart gets new arguments only once its tabs view exists; earlier
                        // events are not replayed to it here.
                        if (tabFragment != null && tabFragment.tabsView != null) {
                            tabFragment.updateArgs(value.getInt(StringDecoder.decode("", "")), value.getInt(StringDecoder.decode("", "")));
                        }
                    }
                }));
    }

    @Override
    public void onCategoryClick(int action) {
        // Right title button opens the detail screen for the current category with two ints from
        // it and the fixed value 5; an unknown categoryId does nothing.
        if (action == R.id.title_right_btn) {
            JetSelf category = Repository.get().getCategory(categoryId);
            if (category != null) {
                Navigator.openDetail(activity, category.getInt(StringDecoder.decode("", "")), category.getInt(StringDecoder.decode("", "")), 5, null);
            }
        } else if (action == R.id.app_title) {
            // Both fragment types open the same picker; with no current page the tap is ignored.
            if (this.currentPage != null && this.currentPage instanceof MarketOrderFragment) {
                Navigator.openProductPicker(activity, pageKey, categoryId, pageType);
            } else if (this.currentPage != null && this.currentPage instanceof MentionDialogue) {
                Navigator.openProductPicker(activity, pageKey, categoryId, pageType);
            }
        }
    }

    /**
     * Mirror of showListFragment: hides detailFragment, shows listFragment and points currentPage
     * at it. The left tab and initTabs call it.
     */
    public void showDetailFragment() {
        System.currentTimeMillis();
        pendingType = StringDecoder.decode("", "");
        currentType = StringDecoder.decode("", "");
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        transaction = fragmentManager.beginTransaction();
        currentPage = listFragment;

        transaction.hide(detailFragment);
        transaction.show(listFragment);
        transaction.commit();
        System.currentTimeMillis();
    }

    @Override
    public void pauseFragments() {
        if (listFragment != null) {
            listFragment.onHostPaused();
        }
        if (detailFragment != null) {
            detailFragment.onHostPaused();
        }
    }

    @Override
    public void initTabs() {
        // Both fragments are bound first because each show method hides one and shows the other.
        setupListFragment();
        setupDetailFragment();
        // An empty currentType, such as on a first launch without saved state, selects the left
        // tab and shows the list fragment. Any other value that does not match the decoded string
        // selects the right tab.
        boolean b = TextUtils.isEmpty(currentType) || currentType.equals(StringDecoder.decode("", ""));
        tabBar.select(b ? R.id.main_top_left_tab: R.id.main_top_right_tab);
        if (b) {
            showDetailFragment();
        } else {
            showListFragment();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The chart container is only found, and shown, when the switch is on; setupTabFragment
        // depends on this lookup.
        if (FeatureSwitch.instance().isEnabled()) {
            klineContainer = findViewById(R.id.klineFragment);
            klineContainer.setVisibility(View.VISIBLE);
        }
        if (this.savedState != null) {
            currentType = this.savedState.getString(StringDecoder.decode("", ""));
        }
        refreshTitle();
        // page comes from readIntent; the title gets a down-arrow drawable, which ties it to the
        // product picker opened in onCategoryClick.
        titleBar.setAppTitle(Repository.get().getTitle(page));
        titleBar.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jkh_pro_arraw_down, 0);
        titleBar.setRightBitmap(ImageLoader.load(this, Icons.defaultIcon), 0);
        tabBar.setVisibility(View.VISIBLE);
        tabBar.setBtnClickListener(new ActionListener() {
            @Override
            public void onClick(int action) {
                // Left tab shows listFragment via showDetailFragment; right tab shows
                // detailFragment via showListFragment.
                if (action == R.id.main_top_left_tab) {
                    storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, false);
                    showDetailFragment();
                } else if (action == R.id.main_top_right_tab) {
                    System.currentTimeMillis();
                    storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, false);
                    showListFragment();
                    System.currentTimeMillis();
                }
            }
        });
        setupTabFragment();
    }

    @Override
    public void showExitDialog(JetSelf data) {
        // Mirrors showConfirmDialog. The click listener keeps the data from the call that built
        // the dialog, so the check on 39 below reads that first payload, not later ones.
        storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, true);
        data.putInt(StringDecoder.decode("", ""), flowType);
        if (exitDialog == null) {
            exitDialog = new TradeResultDialog(context, data, new ActionListener() {
                @Override
                public void onClick(int action) {
                    storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, false);
                    // Every click is logged with currentType and the standalone flag, before the
                    // action is handled.
                    spiritual.LogUtil.logEvent(trackTag, currentType + StringDecoder.decode("", "") + standalone);
                    // Close icon behaves as in the confirm dialog: it returns to the launcher page
                    // with result 120 unless standalone, then finishes.
                    if (action == R.id.icon_view_close) {
                        if (!standalone) {
                            // 弹回启屏页面
                            SafetyAccompanyActivity activity = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                            if (currentType.equals(StringDecoder.decode("", ""))) {
                                if (activity != null) {
                                    storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, true);
                                    activity.openPage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                }
                            } else if (currentType.equals(StringDecoder.decode("", ""))) {
                                if (activity != null) {
                                    storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, true);
                                    activity.openPage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                }
                            }
                            setResult(120);
                        } else {
                            storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, true);
                        }
                        finish();
                    } else if (action == R.id.tv_dialog_btn1) {
                    /// 重试
                        storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, true);
                        // Retry reloads the fragment that matches currentType; any other value
                        // reloads the detail fragment. The activity stays open.
                        if (currentType.equals(StringDecoder.decode("", ""))) {
                            if (listFragment != null) {
                                listFragment.reload();
                            }
                        } else {
                            if (detailFragment != null) {
                                detailFragment.reload();
                            }
                        }
                    } else if (action == R.id.tv_dialog_btn2
                            && data.getInt(StringDecoder.decode("", "")) == 39) {
                        SafetyAccompanyActivity activity = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                        // flowType values other than 1, 2 or 3, including the default -1, return
                        // to the launcher page with result 120; the values 1, 2 and 3 go home
                        // through Navigator. Any other code in the saved payload makes this button
                        // do nothing here.
                        if (flowType != 1 && flowType != 2 && flowType != 3) {
                            // 弹回启屏页面
                            if (currentType.equals(StringDecoder.decode("", ""))) {
                                if (activity != null) {
                                    storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, true);
                                    activity.openPage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                }
                            } else if (currentType.equals(StringDecoder.decode("", ""))) {
                                if (activity != null) {
                                    storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, true);
                                    activity.openPage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                }
                            }
                            setResult(120);
                        } else {
                            storm.JetSelf.ventrodorsal().munich(StringDecoder.decode("", ""), false, true);
                            Navigator.finishToHome(activity);
                        }
                        finish();
                    }
                }
            });
        }
        exitDialog.show();
        // Same dismiss handling as the confirm dialog: cancel, then drop the reference.
        exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (exitDialog != null) {
                    exitDialog.cancel();
                    exitDialog = null;
                }
            }
        });
    }

    @Override
    public void readIntent() {
        super.readIntent();
        if (getIntent() != null) {
            // The bundle extra must be present, and categoryId must resolve in Repository, because
            // both are used without null checks. pageSource and categoryId default to 0, and
            // pageIndex defaults to 14.
            Bundle bundle = getIntent().getBundleExtra(StringDecoder.decode("", ""));
            pageSource = bundle.getInt(StringDecoder.decode("", ""), 0);
            categoryId = bundle.getInt(StringDecoder.decode("", ""), 0);
            page = Repository.get().getCategory(categoryId);
            pageIndex = getIntent().getIntExtra(StringDecoder.decode("", ""), 14);
            pageType = page.getInt(StringDecoder.decode("", ""));
            sourceType = bundle.getInt(StringDecoder.decode("", ""));
            extraText = bundle.getString(StringDecoder.decode("", ""));
            standalone = bundle.getBoolean(StringDecoder.decode("", ""));
            spiritual.LogUtil.logEvent(trackTag, StringDecoder.decode("", "") + categoryId + StringDecoder.decode("", "") + pageSource + StringDecoder.decode("", "") + pageIndex);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_base2;
    }

    @Override
    public void onBackCheck() {
    }

    public final void setupTabFragment() {
        // Without the container, which exists only when the feature switch is on, no chart
        // fragment is made.
        if (klineContainer == null)
            return;
        String tag = StringDecoder.decode("", "");
        // A new chart fragment is built on each call from the current categoryId and pageIndex.
        tabFragment = KlineFragment.newInstance(categoryId, pageIndex, true);
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        transaction = fragmentManager.beginTransaction();
        // Any fragment already attached under the same tag that is not this instance is removed in
        // the same transaction, so at most one chart stays under that tag.
        androidx.fragment.app.Fragment attached = fragmentManager.findFragmentByTag(tag);
        if (attached != null && attached != tabFragment)
            transaction.remove(attached);
        if (attached != tabFragment && !tabFragment.isAdded()) {
            try {
                transaction.add(R.id.klineFragment, tabFragment, tag);
            } catch (IllegalStateException e) {
                // the fragment is left out when it cannot be added
            }
        }
        // show and commit run even if the add was skipped.
        transaction.show(tabFragment);
        transaction.commit();
        klineContainer.setVisibility(View.VISIBLE);
    }

}
