/*
 * Shows an order-failure dialog. initViews binds the layout's views, hides the base dialog's
 * default title and buttons, and then calls refreshContent. refreshContent reloads resultStore,
 * picks the title from resultCode, and picks the message and button labels from resultType,
 * subType and the account type. onClick handles the close icon and both buttons: for resultType 39
 * the first button navigates by itself, and otherwise clicks are forwarded to clickHandler. Every
 * handled click ends in dismiss. resultCode, resultType and subType are shared, so onClick acts on
 * the values that refreshContent loaded last.
 */
package such;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import department.ViewClickHandler;

import highly.AccountManager;
import highly.AppConfig;

import hyh.ph.bn.R;

import money.ContactHelper;

public class TradeResultDialog extends musical.BaseDialog {

    /**
     * refreshContent calls load() on this store and then reads one string and two ints from it
     * under decoded keys, so it must be set before initViews runs.
     */
    public father.JetSelf resultStore;

    /**
     * These two flags are applied only in initViews, so changing them after the views are built
     * does not reach the dialog through these fields.
     */
    public boolean cancelable = false;
    public boolean canceledOnTouchOutside = false;
    /**
     * refreshContent replaces this starting value. onClick compares it again when the second
     * button is pressed while subType is 1.
     */
    public String resultCode = newly.StringDecoder.decode("", "");
    public TextView button1;
    public TextView button2;
    public View buttonDivider;

    public TextView titleView;
    public TextView contentView;
    public TextView profitView;

    public ImageView closeIcon;
    public ImageView iconView;

    /**
     * resultType selects the message branch (89, 39, or an error-message lookup). subType starts
     * at -1, which matches no branch until a value is loaded, and it selects the button label and
     * action.
     */
    public int resultType = 0;
    public int subType = -1;
    /**
     * May be null; onClick checks it before forwarding each click.
     */
    public ViewClickHandler clickHandler;

    public TradeResultDialog(Context context, father.JetSelf resultStore, ViewClickHandler clickHandler) {
        super(context);
        this.resultStore = resultStore;
        this.clickHandler = clickHandler;
    }

    /** The same dialog for callers whose click listener is a title-bar/dialog listener (PrimaryPan, IdClickListener). */
    public TradeResultDialog(Context context, father.JetSelf resultStore, final department.PrimaryPan listener) {
        // The adapter passes the clicked view id to listener.ventrodorsal, so these callers
        // receive the same ids as ViewClickHandler users.
        this(context, resultStore, new ViewClickHandler() {
            @Override
            public void onViewClick(int id) {
                listener.ventrodorsal(id);
            }
        });
    }

    public TradeResultDialog(Context context, father.JetSelf resultStore, final department.IdClickListener listener) {
        // Same adaptation as above, forwarding the id to listener.onClicked.
        this(context, resultStore, new ViewClickHandler() {
            @Override
            public void onViewClick(int id) {
                listener.onClicked(id);
            }
        });
    }


    @Override
    public void initLayout() {
        layoutId = R.layout.dialog_trade_result_tips;
        float scale = cultural.ScreenUtil.getInstance().getDensity(hostActivity);
        // The padding is 15 dp converted with the host activity's density and truncated by the
        // cast. For example, density 3.0 gives 45 px, and 2.625 gives 39.375, which becomes 39 px.
        int px = (int) (15 * scale);
        setContentPadding(px, 0, px, 0);
    }

    public final void refreshContent() {
        resultStore.load();
        resultCode = resultStore.getString(newly.StringDecoder.decode("", ""));
        resultType = resultStore.getInt(newly.StringDecoder.decode("", ""));
        subType = resultStore.getInt(newly.StringDecoder.decode("", ""));

        // resultCode is checked against decoded constants in order, so the first match wins, and
        // an unmatched code leaves the title untouched. Most branches put the submit label on
        // button1, show the divider and hide button2. The close-market branch instead shows
        // button2 with the back label, and the last branch sets only the title.
        if (resultCode.equals(newly.StringDecoder.decode("", ""))) {
            titleView.setText(suffer.ResHelper.getFormattedString(R.string.order_result_failure, suffer.ResHelper.getString(R.string.order_result_open)));
            button1.setText(suffer.ResHelper.getString(R.string.order_result_to_submit));
            buttonDivider.setVisibility(View.VISIBLE);
            button2.setVisibility(View.GONE);
        } else if (resultCode.equals(newly.StringDecoder.decode("", ""))) {
            titleView.setText(suffer.ResHelper.getFormattedString(R.string.order_result_failure, suffer.ResHelper.getString(R.string.order_type_create_pending)));
            button1.setText(suffer.ResHelper.getString(R.string.order_result_to_submit));
            buttonDivider.setVisibility(View.VISIBLE);
            button2.setVisibility(View.GONE);
        } else if (resultCode.equals(newly.StringDecoder.decode("", ""))) {
            titleView.setText(suffer.ResHelper.getFormattedString(R.string.order_result_failure, suffer.ResHelper.getString(R.string.order_type_close_market)));
            button1.setText(suffer.ResHelper.getString(R.string.order_result_to_submit));
            button2.setText(suffer.ResHelper.getString(R.string.order_result_to_back));
            button2.setVisibility(View.VISIBLE);
        } else if (resultCode.equals(newly.StringDecoder.decode("", ""))) {
            titleView.setText(suffer.ResHelper.getFormattedString(R.string.order_result_failure, suffer.ResHelper.getString(R.string.order_type_create_pending)));
            button1.setText(suffer.ResHelper.getString(R.string.order_result_to_submit));
            buttonDivider.setVisibility(View.VISIBLE);
            button2.setVisibility(View.GONE);
        } else if (resultCode.equals(newly.StringDecoder.decode("", ""))) {
            titleView.setText(suffer.ResHelper.getFormattedString(R.string.order_result_failure, suffer.ResHelper.getString(R.string.order_type_modify_market2)));
            button1.setText(suffer.ResHelper.getString(R.string.order_result_to_submit));
            buttonDivider.setVisibility(View.VISIBLE);
            button2.setVisibility(View.GONE);
        } else if (resultCode.equals(newly.StringDecoder.decode("", ""))) {
            titleView.setText(suffer.ResHelper.getFormattedString(R.string.order_result_failure, suffer.ResHelper.getString(R.string.order_result_open)));
        }

        // For 89 the configured error message for the code has one decoded substring replaced. Any
        // type other than 89 or 39 looks up the error messages by its decimal text, so 12 looks up
        // "12".
        if (resultType == 89) {
            String content = AppConfig.getInstance().getErrorMessages().optString("" + resultType).replace(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
            contentView.setText(content);
        } else if (resultType == 39) {
            // Type 39 always hides the second button, overriding whatever the resultCode branch
            // set.
            button2.setVisibility(View.GONE);
            String content = suffer.ResHelper.getString(R.string.bzj_fail);
            // Account type 1 with subType 2 and deposits disabled sets its own button1 text and
            // content and returns early, skipping the label selection below.
            if (AccountManager.getInstance().getAccountType() == 1 && subType == 2) {
                if (AppConfig.getInstance().isDepositEnabled()) {
                    content = suffer.ResHelper.getString(R.string.bzj_fail_to_deposit);
                } else {
                    content = suffer.ResHelper.getString(R.string.bzj_fail_to_deposit_for_bsize);
                    button1.setText(suffer.ResHelper.getString(R.string.bzj_fail_to_deposit_bside_ok));
                    contentView.setText(content);

                    return;
                }
            } else if (AccountManager.getInstance().getAccountType() == 1 && subType == 3) {
                content = suffer.ResHelper.getString(R.string.bzj_fail_to_deposit);
            }


            // These labels match what onClick does for button1 under type 39. For example, account
            // type 1 with subType 1 shows the KYC label and onClick opens KYC. Any other subType
            // keeps the label from the resultCode branch.
            if (AccountManager.getInstance().getAccountType() == 1) {
                if (subType == 1) {
                    button1.setText(suffer.ResHelper.getString(R.string.order_result_to_kyc));
                } else if (subType == 2 || subType == 3) {
                    button1.setText(suffer.ResHelper.getString(R.string.order_result_to_deposite));
                }
            } else {
                if (subType == 1 || subType == 2) {
                    button1.setText(suffer.ResHelper.getString(R.string.do_task));
                } else if (subType == 3) {
                    button1.setText(suffer.ResHelper.getString(R.string.dialog_to_btn_contact_2));
                }
            }
            contentView.setText(content);
        } else {
            String content = AppConfig.getInstance().getErrorMessages().optString("" + resultType);
            contentView.setText(content);
        }
    }

    @Override
    public void initViews(View view) {
        // Hiding these leaves only this layout's own title and button row visible.
        defaultTitleView.setVisibility(View.GONE);
        defaultButtonView.setVisibility(View.GONE);
        button1 = view.findViewById(R.id.tv_dialog_btn1);
        button2 = view.findViewById(R.id.tv_dialog_btn2);
        buttonDivider = view.findViewById(R.id.btn_divider_view);
        titleView = view.findViewById(R.id.title_view);
        contentView = view.findViewById(R.id.tv_content);
        profitView = view.findViewById(R.id.tv_profit);
        closeIcon = view.findViewById(R.id.icon_view_close);
        iconView = view.findViewById(R.id.icon_view);
        iconView.setImageResource(R.mipmap.theme_dialog_fail);


        // All three views route to onClick. The divider and button2 start hidden, and
        // refreshContent may show them again.
        closeIcon.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        buttonDivider.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);

        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);

        // This call must come after the findViewById calls, because refreshContent writes to those
        // fields and would throw on any that were still null.
        refreshContent();
    }

    @Override
    public void onClick(View v) {

        // Rapid repeated taps are dropped before any navigation or dismiss happens.
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.icon_view_close) {
            if (clickHandler != null) {
                clickHandler.onViewClick(v.getId());
            }
            dismiss();
        } else if (id == R.id.tv_dialog_btn2) {
            // With subType 1 the second button opens the main page and finishes the host activity
            // unless resultCode equals a decoded constant. In that case clickHandler is not
            // notified.
            if (subType == 1) {
                highly.Navigator.openMainPage(hostActivity);
                String result = resultCode;
                boolean ret = result.equals(newly.StringDecoder.decode("", ""));
                if (!ret) {
                    hostActivity.finish();
                }
            } else if (clickHandler != null) {
                clickHandler.onViewClick(v.getId());
            }
            dismiss();
        } else if (id == R.id.tv_dialog_btn1) {
            // For resultType 39 the first button navigates itself without notifying clickHandler.
            // A subType outside 1 to 3 navigates nowhere but the dialog is still dismissed.
            if (resultType == 39) {
                if (AccountManager.getInstance().getAccountType() == 1) {
                    if (subType == 1) {
                        highly.Navigator.openKyc(hostActivity, 1, 10);
                    } else if (subType == 2 || subType == 3) {
                        highly.Navigator.openDeposit(hostActivity, 0.0);
                    }
                } else {
                    if (subType == 1 || subType == 2) {
                        new activity.ActivityTradeHelper(hostActivity).open(1, newly.StringDecoder.decode("", ""));
                    } else if (subType == 3) {
                        new ContactHelper().contact(hostActivity);
                    }
                }
            } else if (clickHandler != null) {
                clickHandler.onViewClick(v.getId());
            }
            dismiss();
        }
    }

    @Override
    public void show() {
        // Calling show() while the dialog is already visible does nothing.
        if (isShowing()) {
            return;
        }
        super.show();
    }
}
