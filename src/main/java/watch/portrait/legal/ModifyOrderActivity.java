/*
 * Runs the order-modification screen on top of BaseOrderActivity. initParams reads fromType and
 * productId from a Bundle extra of the launch intent and loads the product from ProductRepository.
 * initView and buildArguments then use fromType. initFragment reuses or creates the modify
 * fragment, whose callback stores each submitted or modified order in tradeSession's holder and
 * sends handler message 2 or 3. The confirm dialog's first button calls the fragment's submit(),
 * the result dialog's button closes the screen, and onDestroy dismisses whichever dialog reference
 * is still held.
 */
package watch.portrait.legal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import hyh.ph.bn.R;

import nose.BaseOrderActivity;

public class ModifyOrderActivity extends BaseOrderActivity {
    public arm.WishMoral modifyFragment;
    /**
     * Kept as a field so the dismiss listener can clear it and onDestroy can dismiss a dialog that
     * is still showing.
     */
    public reveal.OrderResultDialog resultDialog;
    public such.TradeResultDialog confirmDialog;


    @Override
    public void initParams() {
        super.initParams();
        if(getIntent() != null){
            Bundle bundle = getIntent().getBundleExtra(newly.StringCodec.decode("", ""));
            // A missing key yields 0 for both values, so fromType falls back to the quote label
            // below.
            fromType = bundle.getInt(newly.StringCodec.decode("", ""), 0);
            productId= bundle.getInt(newly.StringCodec.decode("", ""), 0);
            product = highway.ProductRepository.getInstance().getProduct(productId);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();

        storm.JetSelf.ventrodorsal().munich(newly.StringCodec.decode("",""), true, false);
        initBaseView();
        // Only fromType 0, 1 and 2 set a left label here; any other value leaves setLeftResource
        // uncalled.
        if (fromType == 0) {
            titleBar.setLeftResource(suffer.ResUtils.getString(R.string.main_menu_item_quote));
        } else if (fromType == 1) {
            titleBar.setLeftResource(suffer.ResUtils.getString(R.string.main_menu_item_chart));
        }else if (fromType == 2){
            titleBar.setLeftResource(suffer.ResUtils.getString(R.string.order_type_position));
        }
        titleBar.setAppTitle(R.string.order_type_modify_market);
        // Only the left title button is handled, and it just closes the screen; other view ids are
        // ignored.
        titleBar.setBtnClickListener(new department.OnViewClickListener() {
            @Override
            public void onViewClick(int viewId) {
                if (viewId == R.id.title_left_btn) {
                    finish();
                }
            }
        });
    }

    /**
     * Adds fromType to the launch Bundle before it becomes the fragment's arguments, so the
     * fragment sees the same value the title bar used.
     */
    public final Bundle buildArguments(){
        Bundle bundle = getIntent().getBundleExtra(newly.StringCodec.decode("",""));
        bundle.putInt(newly.StringCodec.decode("",""), fromType);
        return bundle;
    }

    @Override
    public void initFragment() {
        pageName = newly.StringCodec.decode("","");
        fragmentTag = newly.StringCodec.decode("","");

        // Looking the fragment up by tag first reuses one the FragmentManager already holds
        // instead of adding a second; setArguments and setCallback run only for a newly created
        // instance.
        modifyFragment = (arm.WishMoral) fragmentManager.findFragmentByTag(fragmentTag);
        if (modifyFragment == null) {
            modifyFragment = new arm.WishMoral();
            modifyFragment.setArguments(buildArguments());
            modifyFragment.setCallback(new article.BaseOrderFragment.OrderCallback() {
                @Override
                public void onOrderSubmitted(father.JetSelf order) {
                    // The order is placed in the session holder before the message is sent, so it
                    // is already there when message 2 is handled.
                    tradeSession.getOrderHolder().set(order);
                    handler.sendEmptyMessage(2);
                }

                @Override
                public void onOrderModified(father.JetSelf order) {
                    tradeSession.getOrderHolder().set(order);
                    // Message 3 marks a modification, where message 2 marks a submission; both are
                    // sent to the same handler.
                    handler.sendEmptyMessage(3);
                }
                @Override
                public void onShowLoading() {
                    if(fragmentTag == newly.StringCodec.decode("","") && fragmentTag ==  newly.StringCodec.decode("","")){
                        return;
                    }
                    showLoading();
                }

                @Override
                public void onPrompt(String promptMsg) {
                    // An empty message hides the prompt view rather than showing blank text.
                    if(!"".equals(promptMsg) && fragmentTag != newly.StringCodec.decode("","")
                            && fragmentTag != newly.StringCodec.decode("","")){
                        promptView.setText(promptMsg);
                        promptView.setVisibility(View.VISIBLE);
                    }else{
                        promptView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onHideLoading() {
                    hideLoading();
                }
            });
        }

        showFragment(modifyFragment);
    }

    @Override
    public void refreshData() {
        // Does nothing until initFragment has created the fragment.
        if (modifyFragment != null) {
            modifyFragment.refresh();
        }
    }

    @Override
    public void onHandleMessage(int what) {
        super.onHandleMessage(what);
    }


    @Override
    public void showResultDialog(father.JetSelf order) {
        storm.JetSelf.ventrodorsal().munich(newly.StringCodec.decode("",""), false, true);
        // Any button on the result dialog closes the activity, whatever its view id.
        resultDialog = new reveal.OrderResultDialog(context, order, new department.OnViewClickListener() {
            @Override
            public void onViewClick(int viewId) {
                storm.JetSelf.ventrodorsal().munich(newly.StringCodec.decode("",""), false, true);
                finish();
            }
        });
        resultDialog.show();
        // Clearing the field on dismiss keeps onDestroy from dismissing a dialog that is already
        // gone.
        resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (resultDialog != null) {
                    resultDialog.cancel();
                    resultDialog = null;
                }
            }
        });
    }

    @Override
    public void onOrderUpdated(father.JetSelf order) {
        // The base class handles the update first, then the fragment receives the same order.
        super.onOrderUpdated(order);
        if (modifyFragment != null) {
            modifyFragment.updateOrder(order);
        }
    }

    @Override
    public void showConfirmDialog(father.JetSelf order) {
        storm.JetSelf.ventrodorsal().munich(newly.StringCodec.decode("",""), false,true);
        confirmDialog = new such.TradeResultDialog(context, order, new department.OnViewClickListener() {
            @Override
            public void onViewClick(int viewId) {
                // Only tv_dialog_btn1 submits, and only when the fragment exists; other buttons do
                // nothing here.
                if(viewId == R.id.tv_dialog_btn1){
                    if (modifyFragment != null) {
                        storm.JetSelf.ventrodorsal().munich(newly.StringCodec.decode("",""), false,false);
                        modifyFragment.submit();
                    }
                }
            }
        });
        confirmDialog.show();
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (confirmDialog != null) {
                    confirmDialog.cancel();
                    confirmDialog = null;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Dismissing any dialog still referenced keeps it from outliving the activity's window.
        super.onDestroy();

        if (resultDialog != null) {
            resultDialog.dismiss();
        }

        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }
}
