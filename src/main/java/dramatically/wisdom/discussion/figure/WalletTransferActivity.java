/*
 * An activity that hosts a transfer fragment for the wallet type passed in its intent and lets the
 * user page through order records from the title bar. parseIntent reads the wallet type, and
 * loadWallet then reuses the fragment registered under a decoded tag or creates one for that type.
 * The second right title button calls requestOrders with start id 0. A non-null result reaches
 * showOrderDetails, which lists one decoded field per record in a popup under the title bar.
 * Picking an entry opens a detail page for that record.
 */
package dramatically.wisdom.discussion.figure;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import highly.RequestCallback;

import hyh.ph.bn.R;

import suffer.ResUtils;

import watch.delivery.service.worried.ModestCoffee;

public class WalletTransferActivity extends point.BaseActivity {
    /**
     * Stays NONE unless parseIntent runs; when the intent lacks the extra, getSerializableExtra
     * makes it null.
     */
    public ModestCoffee.WalletType walletType = ModestCoffee.WalletType.NONE;
    public constant.TransferWaFragment wallet = null;

    public final void showOrderDetails(final demonstration.RecordList order) {
        // Titles are stored in record order, so a popup position maps straight back to
        // order.get(position).
        String[] binderStateTitles = new String[order.size()];
        for (int i = 0; i < order.size(); i++) {
            binderStateTitles[i] = order.get(i)
                    .getString(newly.StringDecoder.decode("", ""));
        }
        official.ListPopup popUpWindowUtil = new official.ListPopup(context, titleBar.titleLayout, "",
                -1, binderStateTitles, new typical.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int flag,
                                       father.JetSelf st) {
                // The listener looks the record up by position and does not use the st argument.
                father.JetSelf item = order.get(flag);
                // The account type is turned into a string by joining it to an empty string.
                highly.PageRouter.openDetail(context,
                        item.getString(newly.StringDecoder.decode("", "")),
                        item, "" + beyond.Constants.accountType);
            }
        });
        // Empty bitmap background so the popup can be dismissed by touching outside
        popUpWindowUtil.popupWindow
                .setBackgroundDrawable(new BitmapDrawable(ResUtils.getApplication()
                        .getResources(), (Bitmap) null));
        // The popup is anchored to the title layout.
        popUpWindowUtil.show(titleBar.titleLayout);
    }

    public void loadWallet() {
        // The chained assignment also stores the tag in the inherited fragmentTag field.
        String walletId = fragmentTag = (String) newly.StringDecoder.decode("", "");
        // Reusing a fragment already registered under the tag, for example after the activity is
        // recreated, avoids adding a second copy.
        wallet = (constant.TransferWaFragment) getSupportFragmentManager().findFragmentByTag(walletId);
        if (wallet == null) {
            wallet = constant.TransferWaFragment.newInstance(walletType);
        }
        showFragment(wallet);
    }

    @Override
    public void initTitle() {
        titleBar.setAppTitle(R.string.wallet_ut_title);
        titleBar.setRightResource2(R.mipmap.icon_transfer_image1, 0);
        titleBar.setRightResource(R.mipmap.icon_transfer_image2, 0);
        titleBar.setBtnClickListener(new department.OnTitleClickListener() {

            @Override
            public void onClick(int id) {
                // Left closes the activity, right-2 loads the first order page, and right opens
                // page 10 through PageRouter.
                if (id == R.id.title_left_btn) {
                    finish();
                } else if (id == R.id.title_right_btn2) {
                    startRequest(WalletTransferActivity.this, 0);
                } else if (id == R.id.title_right_btn) {
                    highly.PageRouter.openPage(WalletTransferActivity.this,
                            10);
                }
            }
        });
    }

    @Override
    public void parseIntent() {
        // Read only when an intent exists; otherwise walletType keeps its current value.
        if (getIntent() != null) {
            walletType = (ModestCoffee.WalletType) getIntent()
                    .getSerializableExtra(newly.StringDecoder.decode("", ""));
        }
    }

    /**
     * Static bridge used by the title listener; the start id it receives is passed through to the
     * request.
     */
    public static void startRequest(WalletTransferActivity ac, long st) {
        ac.requestOrders(st);
    }

    public static void showOrder(WalletTransferActivity ac,
                                 demonstration.RecordList order) {
        ac.showOrderDetails(order);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer;
    }

    /**
     * Requests up to 15 records for the current account type, starting from startId.
     */
    public final void requestOrders(long startId) {
        new virus.JetSelf().biedermeier(WalletTransferActivity.this,
                beyond.Constants.accountType, 15, startId,
                "", new RequestCallback() {
                    @Override
                    public void onSuccess(Object t) {
                        demonstration.RecordList order = (demonstration.RecordList) t;
                        // A null result is skipped, and onFailure does nothing, so a failed
                        // request shows no popup.
                        if (order != null) {
                            showOrder(WalletTransferActivity.this, order);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String msg) {
                    }
                });
    }

    @Override
    public void initData() {
        loadWallet();
    }

    /**
     * These lifecycle overrides only delegate to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
