/*
 * Bottom-sheet dialog that lists the trades of one order and asks the user to confirm one of two
 * actions. The mode chosen in the constructor selects the preference key, the title texts and the
 * action: mode 0 closes the order, and any other value creates one. The constructor builds the
 * layout and window itself, so bindViews runs with orderId, itemId and mode already set. A
 * checkbox stores its state under the mode's key in UserSettings. Confirm dismisses the dialog and
 * then calls Orders with the host activity.
 */
package arm;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import suffer.ResUtils;

public class CloseOrdersDialog extends true_.BaseDialog {
    public RecyclerView list;
    public RecyclerView.Adapter adapter;
    public TextView confirmButton;

    public int mode = 0;
    /**
     * Preference key written by the checkbox; the constructor replaces it according to mode.
     */
    public String key = newly.StringDecoder.decode("", "");

    public int orderId, itemId;
    public TextView title, subtitle;

    public CloseOrdersDialog(Context context, int orderId, int itemId, int mode) {
        super(context, R.style.BottomAnimDialogStyle);

        // The context must be a FragmentActivity, and the confirm handler later also casts it to
        // point.BaseActivity.
        activity = (FragmentActivity) context;
        this.orderId = orderId;
        this.itemId = itemId;
        this.mode = mode;
        if (mode == 0) {
            key = newly.StringDecoder.decode("", "");
        } else {
            key = newly.StringDecoder.decode("", "");
        }
        // These three calls must run after the fields are set, because building the content binds
        // views that read orderId, itemId and mode.
        initLayoutId();
        initContentView();
        initWindow();
    }

    /**
     * Lets the caller ask the TradeListAdapter to reload its rows while the dialog is open.
     */
    public void refresh() {
        if (adapter != null && adapter instanceof breathe.TradeListAdapter) {
            ((breathe.TradeListAdapter) adapter).refresh();
        }
    }

    @Override
    public void bindViews(View view) {
        list = view.findViewById(R.id.pop_list);
        adapter = new breathe.TradeListAdapter(activity, list, orderId, itemId, false);
        list.setAdapter(adapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        list.setLayoutManager(mLayoutManager);
        title = view.findViewById(R.id.dialog_title);
        subtitle = view.findViewById(R.id.dialog_title2);
        confirmButton = view.findViewById(R.id.btn_confirm);

        if (mode == 0) {
            title.setText(ResUtils.getString(R.string.order_dialog_title_close));
            subtitle.setText(ResUtils.getString(R.string.order_dialog_title_close_confirm));
        } else {
            title.setText(ResUtils.getString(R.string.order_dialog_title_close2));
            subtitle.setText(ResUtils.getString(R.string.order_dialog_title_close_confirm2));
        }

        // Cap the list height once it holds more than three rows.
        if (adapter.getItemCount() > 3) {
            // 180 is scaled by screen density, so the height is about 180 dp; at density 2.0 the
            // list is 360 pixels high.
            list.getLayoutParams().height = (int) (cultural.ScreenUtil.getInstance().getDensity(activity) * 180);
        }

        // Account mode 1 gets the real-account button label, and every other mode gets the demo
        // label.
        if (highly.UserSettings.getInstance().getAccountMode() == 1) {
            confirmButton.setText(ResUtils.format(R.string.order_btn_real, ResUtils.getString(R.string.btn_confirm2)
            ));
        } else {
            confirmButton.setText(ResUtils.format(R.string.order_btn_demo, ResUtils.getString(R.string.btn_confirm2)
            ));
        }

        CheckBox checkBox = view.findViewById(R.id.onekey_checkbox);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The checked state is saved straight away on each toggle, not when the user
                    // confirms.
                    highly.UserSettings.getInstance().putBoolean(key, true);
                } else {
                    highly.UserSettings.getInstance().putBoolean(key, false);
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), false, false);
                // A rapid second tap returns here, so the call above still runs on every tap.
                if (recognize.ClickHelper.isFastClick()) return;

                // The dialog is dismissed before the order request starts, so it never waits on
                // that request.
                dismiss();
                if (mode == 0) {
                    highly.Orders.closeOrder((point.BaseActivity) activity, orderId, itemId);
                } else {
                    highly.Orders.createOrder((point.BaseActivity) activity, orderId, itemId);
                }
            }
        });

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast taps are ignored here in the same way.
                if (recognize.ClickHelper.isFastClick()) return;
                dismiss();
            }
        });
    }


    @Override
    public void initLayoutId() {
        layoutId = R.layout.dialog_order_onekey_close;
    }
}
