/*
 * Screen for one order: it loads the order by id from the launching intent, hosts one order
 * fragment, and answers that fragment's results with one of two dialogs. initData reads the id and
 * fetches the order from OrderRepository. initFragment reuses or creates the PrimaryPan fragment
 * from the same intent bundle; its callback saves changed orders into orderHolder's store and
 * posts handler messages. subscribeEvents keeps the latest event integer in actionType, which both
 * dialogs copy into the host and use to choose where to go next. Each dialog clears its own field
 * when dismissed, and onDestroy dismisses any that are still open.
 */
package diversity.talent.jewish.arrangement;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.AppSettings;

import hyh.ph.bn.R;

import nose.BaseOrderActivity;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

public class OnlineFormalActivity extends BaseOrderActivity {

    /**
     * Stays -1 until the subscription delivers a value; the dialog branches only react to 1, 2 or
     * 3, so -1 falls through to their default paths.
     */
    public int actionType = -1;

    /**
     * Null until initFragment runs, which is why each use checks it first.
     */
    public nut.PrimaryPan orderFragment;
    /**
     * Set by showPromptDialog and reset to null by that dialog's dismiss listener.
     */
    public reveal.OrderResultDialog promptDialog;

    /**
     * Runs the base handling first, then passes the same host to the fragment; before initFragment
     * this only does the base work.
     */
    @Override
    public void onOrderUpdated(father.JetSelf host) {
        super.onOrderUpdated(host);
        if (orderFragment != null) {
            orderFragment.updateOrder(host);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed here so neither stays attached after the activity is gone.
        if (null != promptDialog) promptDialog.dismiss();
        if (null != actionDialog) actionDialog.dismiss();
    }

    @Override
    public void onStateChanged(int type) {
        super.onStateChanged(type);
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            // The id falls back to 0 when the bundle lacks the key, and the order is fetched with
            // that id.
            orderId = getIntent().getBundleExtra(newly.StringResolver.resolve("", "")).getInt(newly.StringResolver.resolve("", ""), 0);
            order = highway.OrderRepository.getInstance().getOrder(orderId);
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        prepareTitleBar();

        titleBar.setLeftResource(R.string.order_type_pending);
        titleBar.setAppTitle(R.string.order_type_modity_pending);
        titleBar.setRightBitmap(ah.BitmapLoader.load(this, nervous.ImageRes.rightIcon), 0);
        // The left button just closes the screen; the right one opens the order page with orderId,
        // an int read from order, mode 2 and an empty RecordList, so order must already be loaded
        // by initData.
        titleBar.setBtnClickListener(new department.OnViewClickListener() {
            @Override
            public void onViewClick(int id) {
                if (id == R.id.title_left_btn) {
                    finish();
                } else if (id == R.id.title_right_btn) {
                    highly.Navigator.openOrderPage(OnlineFormalActivity.this, orderId,
                            order.getInt(newly.StringResolver.resolve("", "")), 2,
                            new demonstration.RecordList());
                }
            }
        });
    }

    @Override
    public void initFragment() {
        pageKey = newly.StringResolver.resolve("", "");
        fragmentTag = newly.StringResolver.resolve("", "");
        // Looking the tag up first lets a fragment that is still in the host be reused; in that
        // case no new callback is attached here.
        orderFragment = (nut.PrimaryPan) fragmentHost.findFragment(fragmentTag);
        if (orderFragment == null) {
            orderFragment = new nut.PrimaryPan();
            orderFragment.setArguments(getOrderBundle());
            orderFragment.setOrderCallback(new article.BaseOrderFragment.OrderCallback() {
                @Override
                public void onOrderChanged(father.JetSelf host) {
                    // The host is stored before message 2 is posted; the reload path does the same
                    // but posts 3, so the handler can tell a change from a reload.
                    orderHolder.getStore().save(host);
                    handler.sendEmptyMessage(2);
                }

                @Override
                public void onOrderReloaded(father.JetSelf host) {
                    orderHolder.getStore().save(host);
                    handler.sendEmptyMessage(3);
                }

                @Override
                public void onLoadingStart() {
                    if (fragmentTag == newly.StringResolver.resolve("", "") && fragmentTag == newly.StringResolver.resolve("", "")) return;
                    showLoading();
                }

                @Override
                public void onTipsChanged(String tips) {
                    // An empty tips string, or a tag equal by reference to either resolved value,
                    // hides the tips view; any other text is shown.
                    if ("".equals(tips) || fragmentTag == newly.StringResolver.resolve("", "") || fragmentTag == newly.StringResolver.resolve("", "")) {
                        tipsView.setVisibility(View.GONE);
                    } else {
                        tipsView.setText(tips);
                        tipsView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onLoadingEnd() {
                    hideLoading();
                }

            });
        }
        // Runs for both a found fragment and a new one.
        showFragment(orderFragment);
    }

    @Override
    public void subscribeEvents() {
        super.subscribeEvents();
        // Each Integer published under the resolved key replaces actionType, so the dialogs always
        // read the most recent value.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringResolver.resolve("", ""), Integer.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.EventCallback<Integer>() {
            @Override
            public void handle(Integer integer) throws Exception {
                actionType = integer;
            }
        }));
    }

    @Override
    public void refreshContent() {
        if (orderFragment != null) {
            orderFragment.refresh();
        }
    }

    @Override
    public void onExtraAction() {
    }

    @Override
    public void showPromptDialog(father.JetSelf host) {
        // actionType goes into the host before the dialog is built, so the dialog is created with
        // it.
        storm.JetSelf.ventrodorsal().munich(newly.StringResolver.resolve("", ""), false, false);
        host.putInt(newly.StringResolver.resolve("", ""), actionType);
        promptDialog = new reveal.OrderResultDialog(activity, host, new department.OnViewClickListener() {
            @Override
            public void onViewClick(int viewId) {
                storm.JetSelf.ventrodorsal().munich(newly.StringResolver.resolve("", ""), false, true);
                // Close finishes the screen. Button 1 notifies the SafetyAccompanyActivity cached
                // under its simple name plus mainNum, if one exists, and then finishes. Button 2
                // only acts when AppSettings state is 1: actionType 1 opens the range page with 1
                // and 10, 2 or 3 opens the amount page with 0.0, and any other value just
                // finishes.
                if (viewId == R.id.icon_view_close) {
                    storm.JetSelf.ventrodorsal().munich(newly.StringResolver.resolve("", ""), false, true);
                    finish();
                } else if (viewId == R.id.tv_dialog_btn1) {
                    storm.JetSelf.ventrodorsal().munich(newly.StringResolver.resolve("", ""), false, true);
                    SafetyAccompanyActivity safetyAccompany = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                    if (null != safetyAccompany) {
                        safetyAccompany.handleNotice(newly.StringResolver.resolve("", ""), newly.StringResolver.resolve("", ""));
                    }
                    finish();
                } else if (viewId == R.id.tv_dialog_btn2 && AppSettings.getInstance().getState() == 1) {
                    if (actionType == 1) {
                        storm.JetSelf.ventrodorsal().munich(newly.StringResolver.resolve("", ""), false, true);
                        highly.Navigator.openRangePage(activity, 1, 10);
                    } else if (actionType == 2 || actionType == 3) {
                        storm.JetSelf.ventrodorsal().munich(newly.StringResolver.resolve("", ""), false, true);
                        highly.Navigator.openAmountPage(activity, 0.0D);
                    }
                    finish();
                }
            }
        });

        promptDialog.show();
        // The listener cancels the dialog and nulls the field, so the next call builds a new
        // dialog and onDestroy skips one that is already closed.
        promptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (promptDialog != null) {
                    promptDialog.cancel();
                    promptDialog = null;
                }
            }
        });
    }

    @Override
    public void showActionDialog(final father.JetSelf host) {
        storm.JetSelf.ventrodorsal().munich(newly.StringResolver.resolve("", ""), false, true);
        host.putInt(newly.StringResolver.resolve("", ""), actionType);
        actionDialog = new such.TradeResultDialog(activity, host, new department.OnViewClickListener() {
            @Override
            public void onViewClick(int viewId) {
                storm.JetSelf.ventrodorsal().munich(newly.StringResolver.resolve("", ""), false, false);
                // Close finishes. Button 1 submits through the fragment and keeps the screen open.
                // Button 2 acts only when the host's int equals 39: with actionType 1, 2 or 3 it
                // opens the default page; otherwise, with -1 for example, it notifies the cached
                // SafetyAccompanyActivity and sets result 120. Both cases then finish.
                if (viewId == R.id.icon_view_close) {
                    storm.JetSelf.ventrodorsal().munich(newly.StringResolver.resolve("", ""), false, true);
                    finish();
                } else if (viewId == R.id.tv_dialog_btn1) {
                    storm.JetSelf.ventrodorsal().munich(newly.StringResolver.resolve("", ""), false, true);
                    if (null != orderFragment) {
                        orderFragment.submit();
                    }
                } else if (viewId == R.id.tv_dialog_btn2) {
                    if (host.getInt(newly.StringResolver.resolve("", "")) == 39) {
                        if (actionType == 1 || actionType == 2
                                || actionType == 3) {
                            storm.JetSelf.ventrodorsal().munich(newly.StringResolver.resolve("", ""), false, true);
                            highly.Navigator.openDefaultPage(activity);
                        } else {
                            storm.JetSelf.ventrodorsal().munich(newly.StringResolver.resolve("", ""), false, true);
                            SafetyAccompanyActivity safetyAccompany = (SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                            if (null != safetyAccompany) {
                                safetyAccompany.handleNotice(newly.StringResolver.resolve("", ""), newly.StringResolver.resolve("", ""));
                            }
                            // The result code is set before finish() so the caller receives 120.
                            setResult(120);
                        }
                        finish();
                    }
                }
            }
        });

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
     * Reads the same bundle extra that initData uses, so the fragment gets the arguments that
     * carried orderId.
     */
    public final Bundle getOrderBundle() {
        return getIntent().getBundleExtra(newly.StringResolver.resolve("", ""));
    }

    /**
     * Set by showActionDialog and cleared by its dismiss listener; onDestroy checks it for null.
     */
    public such.TradeResultDialog actionDialog;
}
