/*
 * Screen for closing a market position. It reads a mode and a product position from the intent
 * bundle, labels the title bar by mode, and hosts an order fragment plus, when K-line is enabled
 * in AppConfig, a chart fragment. Quote updates and refresh requests are forwarded to the order
 * fragment, which reports contract changes back through a callback that updates the shared quote
 * cache and posts messages to the base handler. A confirm dialog submits the order through the
 * fragment. A result dialog, on any of its three buttons, notifies a cached
 * SafetyAccompanyActivity, sets result 120 and finishes, and both dialogs are cleared on dismiss
 * and dismissed in onDestroy.
 */
package diversity.soldier.construct.unlike;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import cite.StatusBarStyle;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.AppConfig;

import hyh.ph.bn.R;

import nose.BaseOrderActivity;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

public class CloseMarketActivity extends BaseOrderActivity {

    /**
     * Assigned in initFragment, either reused by tag or newly created; the forwarding methods
     * null-check it.
     */
    public loud.OrderCloseMarketFragment fragment;
    public FrameLayout fragmentContainer;
    /**
     * Assigned only by showKlineFragment, which returns early without a container, so it can stay
     * null.
     */
    public support.KlineFragment detailFragment;

    public reveal.OrderResultDialog dialog;
    public such.TradeResultDialog secondDialog;


    @Override
    public void initIntentData() {
        super.initIntentData();
        // Missing keys give mode and position 0, and the product is then looked up by position in
        // ProductManager.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra(newly.StringDecoder.decode("", ""));
            this.mode = bundle.getInt(newly.StringDecoder.decode("", ""), 0);
            this.position = bundle.getInt(newly.StringDecoder.decode("", ""), 0);
            this.product = highway.ProductManager.getInstance().getProduct(position);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The container is looked up only when K-line is enabled; otherwise it stays null and
        // showKlineFragment does nothing.
        if (AppConfig.getInstance().isKlineEnabled()) {
            fragmentContainer = (FrameLayout) findViewById(R.id.klineFragment);
        }
        initHeader();

        if (this.mode == 0) {// 报价
            titleBar.setLeftResource(suffer.ResUtils.getString(R.string.main_menu_item_quote));
        } else if (this.mode == 1) {// 行情
            titleBar.setLeftResource(suffer.ResUtils.getString(R.string.main_menu_item_chart));
        } else if (this.mode == 2) {
            // Mode 2 uses the position label; any other value leaves the default left label.
            titleBar.setLeftResource(suffer.ResUtils.getString(R.string.order_type_position));
        }

        titleBar.setAppTitle(R.string.order_type_close_market);

        titleBar.setBackgroundColor(getResources().getColor(R.color.color_a));
    }

    /*
     * 当数据更新时，回调，以便更新UI
     */
    @Override
    public void onQuoteUpdate(father.JetSelf device) {
        // The base class handles the update first, then the order fragment gets the same object.
        super.onQuoteUpdate(device);
        if (fragment != null) {
            fragment.onQuoteUpdate(device);
        }
    }

    @Override
    public void onTicketChanged(Boolean isNeedTicket) {
        // Only the chart fragment is told; super is not called here.
        if (detailFragment != null) {
            detailFragment.setNeedTicket(isNeedTicket);
        }
    }

    @Override
    public void showOrderResultDialog(father.JetSelf offer) {
        // The same call with (false, true) runs before the dialog shows and again in each of the
        // three button branches, while (false, false) runs first on every click.
        storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
        dialog = new reveal.OrderResultDialog(context, offer, new department.IdClickListener() {
            @Override
            public void onClicked(int whichButton) {
                //确认弹出框时，清空标记变量
                boom.JetSelf.ventrodorsal().hula(newly.StringDecoder.decode("", ""), Boolean.FALSE);
                storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, false);
                if (whichButton == R.id.icon_view_close) {
                    storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
                    // The instance is looked up in ObjectCache by class simple name plus mainNum;
                    // if none is cached, the notification is skipped but the result and finish
                    // still happen.
                    SafetyAccompanyActivity ui = (SafetyAccompanyActivity) approach.ObjectCache.get(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                    if (ui != null) {
                        ui.notifyEvent(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
                    }
                    // All three buttons end the same way, with result code 120 followed by finish.
                    setResult(120);
                    finish();
                } else if (whichButton == R.id.tv_dialog_btn1) {
                    storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
                    SafetyAccompanyActivity ui = (SafetyAccompanyActivity) approach.ObjectCache.get(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                    if (ui != null) {
                        ui.notifyEvent(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
                    }
                    setResult(120);
                    finish();
                } else if (whichButton == R.id.tv_dialog_btn2) {
                    storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
                    SafetyAccompanyActivity ui = (SafetyAccompanyActivity) approach.ObjectCache.get(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                    if (ui != null) {
                        ui.notifyEvent(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
                    }
                    setResult(120);
                    finish();
                }
            }
        });
        dialog.show();
        // The listener is attached after show; it cancels the dialog and clears the field, so
        // onDestroy does not touch a dismissed dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (CloseMarketActivity.this.dialog != null) {
                    CloseMarketActivity.this.dialog.cancel();
                    CloseMarketActivity.this.dialog = null;
                }
            }
        });
    }

    @Override
    public void showConfirmDialog(father.JetSelf offer) {
        storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
        secondDialog = new such.TradeResultDialog(context, offer, new department.IdClickListener() {
            @Override
            public void onClicked(int which) {
                storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, false);
                // Only btn1 submits, and only when the order fragment exists; any other button
                // just closes the dialog.
                if (which == R.id.tv_dialog_btn1) {
                    if (fragment != null) {
                        storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, true);
                        fragment.submitOrder();
                    }
                }
            }
        });
        secondDialog.show();
        secondDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (secondDialog != null) {
                    secondDialog.cancel();
                    secondDialog = null;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed so they do not outlive the activity's window.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (secondDialog != null) {
            secondDialog.dismiss();
        }
    }

    @Override
    public void refreshTrade() {
        if (fragment != null) {
            fragment.refresh();
        }
    }

    @Override
    public void applyStatusBar() {
        StatusBarStyle.with(this).
                statusBarColor(R.color.color_a).fitsSystemWindows(true).darkFont(true).apply();
    }

    @Override
    public void reloadData() {
        super.reloadData();
    }

    /**
     * 获取activity调用时传入新的bundle
     **/
    public final Bundle getExtraBundle() {
        Bundle bundle = getIntent().getBundleExtra(newly.StringDecoder.decode("", ""));
        return bundle;
    }

    public final void showKlineFragment() {
        // A null container means K-line is disabled, and no chart fragment is created.
        if (fragmentContainer == null) {
            return;
        }
        String tag = newly.StringDecoder.decode("", "");
        // A new instance is made on every call, so any fragment already under the tag is a
        // different object and gets removed before the new one is added.
        detailFragment = support.KlineFragment.newInstance(this.position, this.displayType, true);
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        transaction = fragmentManager.beginTransaction();
        androidx.fragment.app.Fragment attached = fragmentManager.findFragmentByTag(tag);
        if (attached != null && attached != detailFragment)
            transaction.remove(attached);
        if (attached != detailFragment
                && !detailFragment.isAdded()) {
            // An IllegalStateException from add is ignored, and show and commit still run.
            try {
                transaction.add(R.id.klineFragment,
                        detailFragment, tag);
            } catch (IllegalStateException ignored) {
            }
        }
        transaction.show(detailFragment);
        transaction.commit();
        fragmentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void initFragment() {
        pageName = newly.StringDecoder.decode("", "");
        fragmentTag = newly.StringDecoder.decode("", "");
        // Reuses a fragment already registered under fragmentTag, and builds a new one only when
        // none is found.
        fragment = (loud.OrderCloseMarketFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            fragment = new loud.OrderCloseMarketFragment();
            Bundle bundle = getExtraBundle();
            // Passes the same intent bundle that initIntentData read mode and position from.
            fragment.setArguments(bundle); // 设置参数
            // 设置切换contract的回调
            fragment.setCallback(new article.BaseOrderFragment.OrderCallback() {
                @Override
                public void onContractChanged(father.JetSelf offer) {
                    dataCenter.getQuoteCache().update(offer);
                    // Message 2 follows a contract change; on first load, firstLoad is cleared and
                    // message 3 is posted instead.
                    handler.sendEmptyMessage(2);
                }

                @Override
                public void onContractLoaded(father.JetSelf offer) {
                    firstLoad = false;
                    dataCenter.getQuoteCache().update(offer);
                    handler.sendEmptyMessage(3);
                }

                @Override
                public void onStartLoading() {
                    if (fragmentTag == newly.StringDecoder.decode("", "")
                            && fragmentTag == newly.StringDecoder.decode("", "")) {
                        return;
                    }
                    showLoading();
                }

                @Override
                public void onTip(String text) {
                    // The tip shows only for non-empty text while fragmentTag is neither of the
                    // two compared tags; otherwise it is hidden.
                    if (!"".equals(text)
                            && fragmentTag != newly.StringDecoder.decode("", "")
                            && fragmentTag != newly.StringDecoder.decode("", "")) {
                        tipView.setText(text);
                        tipView.setVisibility(View.VISIBLE);
                    } else {
                        tipView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFinishLoading() {
                    hideLoading();
                }
            });
        }
        // Runs for both a reused and a new fragment.
        switchFragment(fragment);
    }

    @Override
    public void initListener() {
        // The chart fragment is attached during listener setup, after initView has looked up its
        // container.
        showKlineFragment();
    }
}
