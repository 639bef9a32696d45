/*
 * Hosts two list fragments behind a pair of top tabs for one product, and routes their load
 * callbacks, result dialogs and product changes. parseIntent fills the product and business fields
 * from the intent's bundle extra, and buildArguments passes them on to whichever fragment is
 * created. Switching tabs rewrites currentTag, which is saved and restored across recreation. Most
 * later decisions branch on currentTag: which fragment gets a dialog action or a filter, and which
 * value is passed to the cached SafetyAccompanyActivity when this screen closes. Event
 * subscriptions keep flowType and the current product up to date while the activity lives.
 */
package especially.profession.all.pause;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import distant.historical.jew.arrest.RightTabFragment;

import especially.barrel.knock.SafetyAccompanyActivity;

import hyh.ph.bn.R;

import nose.BaseTabActivity;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import reflect.citizen.car.LeftTabFragment;

public class TwoTabActivity extends BaseTabActivity {

    public String logTag = newly.StringDecoder.decode("", "");
    /**
     * Stays -1 until the Integer event subscribed in subscribeEvents arrives. Both dialogs copy it
     * into their response, and in the action dialog the values 1, 2 and 3 send the user home
     * instead of closing back to SafetyAccompanyActivity.
     */
    public int flowType = -1;
    /**
     * Read from the intent's bundle in parseIntent and forwarded to both fragments through
     * buildArguments.
     */
    public String extraType = "";
    /**
     * Appended to the product-change event key in subscribeEvents and passed to the product
     * picker. Nothing shown here assigns it after this initializer.
     */
    public String productKey = newly.StringDecoder.decode("", "");
    /**
     * Taken from the product in parseIntent only when the product holds that key; otherwise it
     * stays 0 until a product-change event replaces it.
     */
    public int productCategory = 0;
    /**
     * Created on first use in showActionDialog and set back to null when the dialog is dismissed
     * or the activity is destroyed, so the next call builds a fresh dialog from the new response.
     */
    public such.TradeResultDialog actionDialog;
    public LeftTabFragment leftFragment;
    /**
     * Follows the same lifecycle as actionDialog, but through showExitDialog.
     */
    public reveal.OrderResultDialog exitDialog;
    public RightTabFragment rightFragment;

    /**
     * The fragment comes from the overridable factory and gets its arguments before the callback
     * is attached. Each callback stores the page in resultStore.current() before it posts message
     * 2 or 3. The handler only runs the message later, so by then it reads the page that was just
     * stored.
     */
    public final void initRightFragment() {
        rightFragment = createRightFragment();
        rightFragment.setArguments(buildArguments());
        rightFragment.setLoadCallback(new article.BaseListFragment.LoadCallback() {
            @Override
            public void onResult(father.JetSelf page) {
                resultStore.current().update(page);
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResetResult(father.JetSelf page) {
                // A reset result clears awaitingResult only; unlike the left tab's callback,
                // awaitingRefresh is left untouched here.
                awaitingResult = false;
                resultStore.current().update(page);
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onLoadEnd() {
                hideLoading();
            }

            @Override
            public void onLoadStart() {
                // The spinner is skipped only when currentTag equals both decoded values; in every
                // other case showLoading runs.
                boolean flag = currentTag.equals(newly.StringDecoder.decode("", "")) && currentTag.equals(newly.StringDecoder.decode("", ""));
                if (flag) {
                    return;
                }
                showLoading();
            }

            @Override
            public void onHint(String msg) {
                // An empty message hides the hint, and so do the two decoded tags; any other text
                // is shown as is.
                boolean flag = "".equals(msg) || currentTag.equals(newly.StringDecoder.decode("", "")) || currentTag.equals(newly.StringDecoder.decode("", ""));
                if (flag) {
                    hintView.setVisibility(View.GONE);
                } else {
                    hintView.setText(msg);
                    hintView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Mirrors initRightFragment, adding a log line per result. A reset also clears
     * awaitingRefresh, so after one reset both waiting flags are false.
     */
    public final void initLeftFragment() {
        leftFragment = createLeftFragment();
        leftFragment.setArguments(buildArguments());
        leftFragment.setLoadCallback(new article.BaseListFragment.LoadCallback() {
            @Override
            public void onResult(father.JetSelf page) {
                spiritual.LogUtil.print(newly.StringDecoder.decode("", ""));
                resultStore.current().update(page);
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResetResult(father.JetSelf page) {
                spiritual.LogUtil.print(newly.StringDecoder.decode("", ""));
                awaitingResult = false;
                awaitingRefresh = false;
                resultStore.current().update(page);
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onLoadEnd() {
                hideLoading();
            }

            @Override
            public void onLoadStart() {
                boolean flag = currentTag.equals(newly.StringDecoder.decode("", "")) && currentTag.equals(newly.StringDecoder.decode("", ""));
                if (flag) {
                    return;
                }
                showLoading();
            }

            @Override
            public void onHint(String msg) {
                boolean flag = "".equals(msg) || currentTag.equals(newly.StringDecoder.decode("", "")) || currentTag.equals(newly.StringDecoder.decode("", ""));
                if (flag) {
                    hintView.setVisibility(View.GONE);
                } else {
                    hintView.setText(msg);
                    hintView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Flags a state through the shared JetSelf call and writes flowType into the response under a
     * decoded key before the dialog is built. Each of the three button ids ends with finish().
     * Only the close and second buttons check fromExternal.
     */
    @Override
    public void showExitDialog(father.JetSelf response) {

        storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);

        response.putInt(newly.StringDecoder.decode("", ""), flowType);

        if (exitDialog == null) {
            // fromExternal is written only when a new dialog is created. A dialog that already
            // exists keeps the response it was built with.
            response.putBoolean(newly.StringDecoder.decode("", ""), fromExternal);
            exitDialog = new reveal.OrderResultDialog(context, response, new department.ActionListener() {
                @Override
                public void onClick(int id) {

                    storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, false);

                    // Close button: a screen opened in-app notifies SafetyAccompanyActivity
                    // according to currentTag and returns 120. An external launch only flags the
                    // state again. Both paths finish.
                    if (id == R.id.icon_view_close) {
                        storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
                        spiritual.LogUtil.debug(logTag, currentTag + newly.StringDecoder.decode("", "") + fromExternal);
                        if (!fromExternal) {

                            // The cached instance is found by class simple name plus
                            // PossibilityIdentification.mainNum. It may be absent, hence the null
                            // checks before onChildClosed.
                            SafetyAccompanyActivity activityTotalAccount = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);

                            if (currentTag.equals(newly.StringDecoder.decode("", ""))) {
                                if (activityTotalAccount != null) {
                                    activityTotalAccount.onChildClosed(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
                                }
                            } else if (currentTag.equals(newly.StringDecoder.decode("", ""))) {
                                if (activityTotalAccount != null) {
                                    activityTotalAccount.onChildClosed(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
                                }
                            }

                            // Result 120 is the code that onActivityResult in this class treats as
                            // a request to close, so a caller of the same kind finishes as well.
                            setResult(120);
                        } else {
                            storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
                        }
                        finish();

                    } else if (id == R.id.tv_dialog_btn2) {

                        // The second button follows the close button's logic, except that the
                        // state is flagged only when the cached activity exists.
                        if (!fromExternal) {
                            SafetyAccompanyActivity activityTotalAccount = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);

                            if (currentTag.equals(newly.StringDecoder.decode("", ""))) {
                                if (activityTotalAccount != null) {
                                    storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
                                    activityTotalAccount.onChildClosed(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
                                }
                            } else if (currentTag.equals(newly.StringDecoder.decode("", ""))) {
                                if (activityTotalAccount != null) {
                                    storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
                                    activityTotalAccount.onChildClosed(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
                                }
                            }
                            setResult(120);
                        } else {
                            storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
                        }

                        finish();

                    } else if (id == R.id.tv_dialog_btn1) {

                        // The first button skips the fromExternal check. It always notifies the
                        // cached activity for a matching tag, returns 120 and finishes.
                        SafetyAccompanyActivity activityTotalAccount = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);

                        if (currentTag.equals(newly.StringDecoder.decode("", ""))) {
                            if (activityTotalAccount != null) {
                                storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
                                activityTotalAccount.onChildClosed(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
                            }
                        } else if (currentTag.equals(newly.StringDecoder.decode("", ""))) {
                            if (activityTotalAccount != null) {
                                storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
                                activityTotalAccount.onChildClosed(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
                            }
                        }
                        setResult(120);
                        finish();
                    }
                }

            });
        }
        // The dismiss listener is attached after show. On dismiss it cancels the dialog and clears
        // the field, so the next call rebuilds the dialog instead of reusing a stale response.
        exitDialog.show();
        exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Checked because onDestroy may already have cleared the field.
                if (exitDialog != null) {
                    exitDialog.cancel();
                    exitDialog = null;
                }
            }
        });

        // The load hint is hidden while the result dialog is up.
        hintView.setVisibility(View.GONE);
    }

    /**
     * Shares the caching and dismiss handling of showExitDialog, but its buttons differ. The first
     * button is handed to the visible fragment without closing, and the second acts only for a
     * response of type 39.
     */
    @Override
    public void showActionDialog(final father.JetSelf response) {

        storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
        response.putInt(newly.StringDecoder.decode("", ""), flowType);

        if (actionDialog == null) {
            actionDialog = new such.TradeResultDialog(context,response, new department.ActionListener() {
                @Override
                public void onClick(int id) {

                    storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, false);

                    spiritual.LogUtil.debug(logTag, currentTag + newly.StringDecoder.decode("", "") + fromExternal);

                    // Same close handling as the exit dialog: in-app launches notify the cached
                    // activity and return 120, and every path finishes.
                    if (id == R.id.icon_view_close) {

                        if (!fromExternal) {

                            SafetyAccompanyActivity activityTotalAccount = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);

                            if (currentTag.equals(newly.StringDecoder.decode("", ""))) {
                                if (activityTotalAccount != null) {
                                    storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
                                    activityTotalAccount.onChildClosed(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
                                }
                            } else if (currentTag.equals(newly.StringDecoder.decode("", ""))) {
                                if (activityTotalAccount != null) {
                                    storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
                                    activityTotalAccount.onChildClosed(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
                                }
                            }
                            setResult(120);

                        } else {
                            storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
                        }
                        finish();

                    } else if (id == R.id.tv_dialog_btn1) {

                        // This button does not finish. When currentTag equals the decoded left
                        // tag, the left fragment handles the action; any other tag goes to the
                        // right fragment, and a null fragment is skipped.
                        storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
                        if (currentTag.equals(newly.StringDecoder.decode("", ""))) {
                            if (leftFragment != null) {
                                leftFragment.onDialogAction();
                            }
                        } else {
                            if (rightFragment != null) {
                                rightFragment.onDialogAction();
                            }
                        }

                    } else if (id == R.id.tv_dialog_btn2) {

                        // Only type 39 does anything. For any other type the click is ignored and
                        // the dialog stays open.
                        int type = response.getInt(newly.StringDecoder.decode("", ""));
                        if (type == 39) {
                            SafetyAccompanyActivity activityTotalAccount = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                            // For example, flowType 2 opens the home screen without notifying
                            // SafetyAccompanyActivity or setting a result, while flowType -1 takes
                            // the else branch and returns 120. Both branches then finish.
                            if (flowType == 1||flowType==2||flowType==3){
                                storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
                                highly.Navigator.openHome(context);
                            }else {
                                if (currentTag.equals(newly.StringDecoder.decode("", ""))) {
                                    if (activityTotalAccount != null) {
                                        storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
                                        activityTotalAccount.onChildClosed(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
                                    }
                                } else if (currentTag.equals(newly.StringDecoder.decode("", ""))) {
                                    if (activityTotalAccount != null) {
                                        storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
                                        activityTotalAccount.onChildClosed(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
                                    }
                                }
                                setResult(120);
                            }

                            finish();
                        }

                    }
                }
            });
        }
        actionDialog.show();
        actionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (actionDialog != null) {
                    actionDialog.cancel();
                    actionDialog = null;
                }
            }
        });
    }

    /**
     * The fragment switcher is searched first, so an instance it already holds under this tag (for
     * example, after recreation) is reused rather than duplicated. A new fragment is built only
     * when neither the switcher nor the field has one.
     */
    public void showRightTab() {

        pageName = newly.StringDecoder.decode("", "");
        currentTag = newly.StringDecoder.decode("", "");
        // The found fragment is cast to RightTabFragment. Any other fragment stored under this tag
        // would fail the cast.
        monitor.BaseFragment fragment = (RightTabFragment) fragmentSwitcher.findByTag(currentTag);
        if (fragment == null) {
            if (rightFragment == null) {
                initRightFragment();
            }
        } else {
            rightFragment = (RightTabFragment) fragment;
        }
        showFragment(rightFragment);
    }

    /**
     * Runs after the base parsing and reads everything from the intent's bundle extra. product is
     * looked up in ProductRepository by the productId just read, and productCategory comes from
     * it.
     */
    @Override
    public void parseIntent() {
        super.parseIntent();

        if (getIntent() != null) {
            Bundle bundle =getIntent().getBundleExtra(newly.StringDecoder.decode("", ""));
            businessId = bundle.getInt(newly.StringDecoder.decode("", ""), 0);
            productId = bundle.getInt(newly.StringDecoder.decode("", ""), 0);
            product= highway.ProductRepository.getInstance().findById(productId);
            // The channel extra defaults to 14 when absent.
            channel= getIntent().getIntExtra(newly.StringDecoder.decode("", ""),14);
            if (product.has(newly.StringDecoder.decode("", ""))){
                productCategory=product.getInt(newly.StringDecoder.decode("", ""));
            }
            sourceType = bundle.getInt(newly.StringDecoder.decode("", ""));
            extraType = bundle.getString(newly.StringDecoder.decode("", ""));
            fromExternal = bundle.getBoolean(newly.StringDecoder.decode("", ""));

            spiritual.LogUtil.debug(logTag, newly.StringDecoder.decode("", "")+productId+newly.StringDecoder.decode("", "")+businessId+newly.StringDecoder.decode("", "")+channel);
        }
    }

    /**
     * currentTag is restored from the saved state before the title and tabs are set up, so
     * restoreTab can reopen the same tab. The title shows the product's name with a down-arrow
     * drawable on its right.
     */
    @Override
    public void initViews() {
        super.initViews();
        if (savedState != null) {
            currentTag = savedState.getString(newly.StringDecoder.decode("", ""));
        }
        updateHeader();

        titleBar.setAppTitle(highway.ProductRepository.getInstance().getTitle(product));
        titleBar.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jkh_pro_arraw_down, 0);

        titleBar.setRightBitmap(ah.BitmapUtil.decode(this, nervous.ImageRes.rightIcon), 0);

        tabView.setVisibility(View.VISIBLE);
        tabView.setBtnClickListener(new department.ActionListener() {
            @Override
            public void onClick(int id) {
                // Each tab click flags the state, then switches. Every switch rebuilds nothing
                // that already exists.
                if (id == R.id.main_top_left_tab) {
                    storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, false);
                    showLeftTab();
                } else if (id == R.id.main_top_right_tab) {
                    long start = System.currentTimeMillis();
                    storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, false);
                    showRightTab();
                    long end = System.currentTimeMillis();
                }
            }
        });
    }

    /**
     * Only fragments that have been created are reloaded; an unopened tab stays null.
     */
    @Override
    public void reloadFragments() {

        if (leftFragment != null) {
            leftFragment.reload();
        }
        if (rightFragment != null) {
            rightFragment.reload();
        }
    }

    @Override
    public void onTitleClick(int id) {

        // The right title button opens the detail screen with two ints from the repository entry
        // and the fixed value 5. If the product is unknown, the click does nothing.
        if (id == R.id.title_right_btn) {

            father.JetSelf data = highway.ProductRepository.getInstance().findById(productId);

            if (data != null) {
                highly.Navigator.openDetail(context, data.getInt(newly.StringDecoder.decode("", "")), data.getInt(newly.StringDecoder.decode("", "")), 5, null);
            }
        } else if (id == R.id.app_title) {

            // Both tab types open the same picker. Any other current fragment, or none, ignores
            // the title click.
            monitor.BaseFragment fragment = currentFragment;
            if (fragment != null && fragment instanceof LeftTabFragment) {
                highly.Navigator.openProductPicker(context, productKey, productId, productCategory);
            } else if (fragment != null && fragment instanceof RightTabFragment) {
                highly.Navigator.openProductPicker(context, productKey, productId, productCategory);
            }
        }
    }

    @Override
    public void restoreTab() {
        // An empty tag or one equal to the decoded constant shows the left tab; any other saved
        // tag reopens the right tab and selects its button.
        if (!TextUtils.isEmpty(currentTag) && !currentTag.equals(newly.StringDecoder.decode("", ""))) {
            tabView.select(R.id.main_top_right_tab);
            showRightTab();
        } else {
            tabView.select(R.id.main_top_left_tab);
            showLeftTab();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void subscribeEvents() {
        super.subscribeEvents();

        // Each Integer delivered on this key replaces flowType, which the next dialog copies into
        // its response.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Integer.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<Integer>() {
            @Override
            public void ventrodorsal(Integer type) throws Exception {
                spiritual.LogUtil.debug(logTag, newly.StringDecoder.decode("", "") + type);
                flowType = type;
            }
        }));


        // The key ends with productKey, so only changes for this product arrive. applyProduct runs
        // first, which means productId already holds the new id when the header refreshes and each
        // created fragment gets onProductChanged.
        addDisposable(boom.JetSelf.ventrodorsal().imprudent(newly.StringDecoder.decode("", "") + productKey, father.JetSelf.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<father.JetSelf>() {
            @Override
            public void ventrodorsal(father.JetSelf cache) throws Exception {
                productCategory = cache.getInt(newly.StringDecoder.decode("", ""));
                applyProduct(cache);
                
                updateHeader();
                if (leftFragment != null) {
                    leftFragment.onProductChanged(cache);
                }
                if (rightFragment != null) {
                    rightFragment.onProductChanged(cache);
                }
            }
        }));

    }

    /**
     * Nothing changes unless both the title bar and the data exist; then the title and productId
     * are updated together.
     */
    public void applyProduct(father.JetSelf data) {
        if (titleBar != null && data != null) {
            titleBar.setAppTitle(highway.ProductRepository.getInstance().getTitle(data));
            productId = data.getInt(newly.StringDecoder.decode("", ""));
        }
    }

    /**
     * The same page goes to every fragment that exists, whichever tab is visible.
     */
    @Override
    public void dispatchRefresh(father.JetSelf page) {
        if (leftFragment != null) {
            leftFragment.refresh(page);
        }
        if (rightFragment != null) {
            rightFragment.refresh(page);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 returns filter 1 or 2, which is applied only to the fragment matching
        // currentTag. A tag matching neither is ignored.
        if (requestCode == 101 && resultCode == 1) {
            if (currentTag.equals(newly.StringDecoder.decode("", ""))) {
                leftFragment.applyFilter(1);
            } else if (currentTag.equals(newly.StringDecoder.decode("", ""))) {
                rightFragment.applyFilter(1);
            }
        } else if (requestCode == 101 && resultCode == 2) {
            if (currentTag.equals(newly.StringDecoder.decode("", ""))) {
                leftFragment.applyFilter(2);
            } else if (currentTag.equals(newly.StringDecoder.decode("", ""))) {
                rightFragment.applyFilter(2);
            }
        }
        //子页面返回120时一并关闭
        if (resultCode == 120) {
            finish();
        }

    }

    /**
     * Mirrors showRightTab for the left tab: it reuses the fragment the switcher holds under the
     * tag, or creates one only when the field is also empty.
     */
    public void showLeftTab() {
        long start = System.currentTimeMillis();
        pageName = newly.StringDecoder.decode("", "");
        currentTag = newly.StringDecoder.decode("", "");
        monitor.BaseFragment fragment = (LeftTabFragment) fragmentSwitcher.findByTag(currentTag);
        if (fragment == null) {
            if (leftFragment == null) {
                initLeftFragment();
            }
        } else {
            leftFragment = (LeftTabFragment) fragment;
        }
        showFragment(leftFragment);
        long end = System.currentTimeMillis();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // initViews reads the tag back under the same decoded key.
        if (outState != null) {
            //fragment的tag
            outState.putString(newly.StringDecoder.decode("", ""), currentTag);
            spiritual.LogUtil.print(newly.StringDecoder.decode("", "") + currentTag);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed and released so they do not outlive the activity's
        // window.
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        if (actionDialog != null) {
            actionDialog.dismiss();
            actionDialog = null;
        }
    }

    /**
     * This factory and createLeftFragment are not final, so a subclass can supply other fragment
     * instances, while the final init methods keep the callback wiring fixed.
     */
    public RightTabFragment createRightFragment() {
        return new RightTabFragment();
    }

    public LeftTabFragment createLeftFragment() {
        return new LeftTabFragment();
    }

    /**
     * Starts from the intent's bundle extra and adds productId, sourceType and extraType. The
     * values are read when each fragment is created, so a tab opened later receives the productId
     * current at that time.
     */
    public final Bundle buildArguments() {
        //使用getBundleExtra(进行提取
        Bundle bundle =getIntent().getBundleExtra(newly.StringDecoder.decode("", ""));
        bundle.putInt(newly.StringDecoder.decode("", ""), productId);
        bundle.putInt(newly.StringDecoder.decode("", ""), sourceType);
        bundle.putString(newly.StringDecoder.decode("", ""),extraType);

        return bundle;
    }
}
