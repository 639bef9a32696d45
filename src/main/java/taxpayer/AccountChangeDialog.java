/*
 * Shows a list dialog with two account rows, demo and real, and marks the row that matches the
 * stored account mode with a check drawable. Tapping a row closes the dialog and passes its
 * position and record to the listener. initLayout supplies the layout id and initView builds the
 * content through setupViews. showDialog keeps the open dialog in a static field so it can be
 * dismissed later.
 */
package taxpayer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import highly.UserSettings;

import hyh.ph.bn.R;

import suffer.ResUtils;

public class AccountChangeDialog  extends true_.BaseDialog {

    public RecyclerView.Adapter adapter;
    public RecyclerView listView;
    /**
     * Holds only the most recently shown dialog; showDialog replaces it without dismissing the
     * previous one.
     */
    public static AccountChangeDialog instance;
    public demonstration.RecordList accountModel;
    public typical.AccountSelectListener listener;

    public static void showDialog(Activity ctx, typical.AccountSelectListener listener) {
        instance = new AccountChangeDialog(ctx, listener);
        instance.show();
    }

    /**
     * Acts on the static instance, not necessarily on this object, and clears it even when it is
     * already null.
     */
    public final void dismissDialog() {
        if (instance != null) {
            instance.dismiss();
        }
        instance = null;
    }

    public AccountChangeDialog(Activity ctx, typical.AccountSelectListener listener) {
        super(ctx);
        this.listener = listener;
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.dialog_account_change;
    }

    /**
     * Always builds two records: position 0 is the demo account and position 1 is the real
     * account. The selected flag is true for exactly one of them, the real account when the
     * account mode is 1 and the demo account otherwise.
     */
    public final void loadAccounts() {
        accountModel = new demonstration.RecordList();
        father.JetSelf account = new father.JetSelf();
        // A stored boolean setting chooses which of two resource strings titles the demo row.
        if (UserSettings.getInstance().getBoolean(newly.StringDecoder.decode("", ""), false)) {
            account.putString(newly.StringDecoder.decode("", ""), ResUtils.getString(R.string.me_top_demo_account));
        } else {
            account.putString(newly.StringDecoder.decode("", ""), ResUtils.getString(R.string.me_top_demo_title));
        }
        if (UserSettings.getInstance().getAccountMode() == 1) {
            account.putBoolean(newly.StringDecoder.decode("", ""), false);
        } else {
            account.putBoolean(newly.StringDecoder.decode("", ""), true);
        }
        accountModel.add(account);

        account = new father.JetSelf();
        account.putString(newly.StringDecoder.decode("", ""), ResUtils.getString(R.string.me_top_real_account));
        if (UserSettings.getInstance().getAccountMode() == 1) {
            account.putBoolean(newly.StringDecoder.decode("", ""), true);
        } else {
            account.putBoolean(newly.StringDecoder.decode("", ""), false);
        }
        accountModel.add(account);
    }

    public final void setupViews(View dialog) {
        // Has to run before the adapter is queried, because getItemCount reads accountModel.
        loadAccounts();

        listView = dialog.findViewById(R.id.pop_list);
        adapter = new AccountAdapter(activity);

        final TextView loginBtn = dialog.findViewById(R.id.login_btn);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                closeSelf(AccountChangeDialog.this);
            }
        });
        TextView textView = dialog.findViewById(R.id.dialog_title);
        textView.setText(ResUtils.getString(R.string.me_top_account_title));

        LinearLayoutManager layoutManager = new LinearLayoutManager( activity);
        listView.setLayoutManager(layoutManager);
        if (adapter.getItemCount() > 5) {
            // More than five rows caps the list at 300 density-scaled pixels; at density 2.0 that
            // is 600 px.
            listView.getLayoutParams().height = (int) (cultural.ScreenUtils.getInstance().getDensity(activity) * 300.0F);
        }

        // When the model is empty, a login button takes the place of the list; it switches the
        // stored mode to 1 before launching the login screen.
        if (accountModel.size() < 1) {
            loginBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeSelf(AccountChangeDialog.this);
                    UserSettings.getInstance().setAccountMode(1);
                    highly.LoginLauncher.launch(activity, false);
                }
            });
            loginBtn.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            listView.setAdapter(adapter);
            loginBtn.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView(View dialog) {
        setupViews(dialog);
    }

    public static void closeSelf(AccountChangeDialog self) {
        self.dismissDialog();
    }

    public class AccountAdapter extends RecyclerView.Adapter {

        public LayoutInflater inflater;

        public AccountAdapter(Activity ctx) {
            inflater = LayoutInflater.from(ctx);
        }

        @Override
        public int getItemCount() {
            if (accountModel != null) {
                return accountModel.size();
            }
            return 0;
        }

        @Override
        public long getItemId(int item) {
            // Uses the position itself as the stable id.
            return item;
        }

        public father.JetSelf getAccount(int position) {
            if (position >= 0 && position < accountModel.size()) {
                return accountModel.get(position);
            }
            // Returns null for an out-of-range position instead of throwing.
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AccountHolder holder1 = ((AccountHolder) holder);
            if (holder1.titleView != null) {
                father.JetSelf selectAccount = getAccount(position);
                String title = selectAccount.getString(newly.StringDecoder.decode("", ""));
                holder1.titleView.setText(title);
                if (selectAccount.getBoolean(newly.StringDecoder.decode("", ""))) {
                    holder1.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_select2, 0);
                } else {
                    holder1.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                // The position is stored on the view so the click handler can read it back later.
                holder1.titleView.setTag(position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = inflater.inflate(R.layout.list_item_account_change, parent, false);
            return new AccountHolder(root);
        }

        public class AccountHolder extends RecyclerView.ViewHolder {

            public TextView titleView;
            public AccountHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.item_title);
                itemView.findViewById(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(v);
                    }
                });
            }

            public void onItemClick(View v) {
                // Repeated taps within the ClickHelper window are ignored.
                if (recognize.ClickHelper.isFastClick()) {
                    return;
                }
                // With no listener, a tap does nothing and the dialog stays open.
                if (listener != null) {
                    int position = (int) titleView.getTag();
                    // The dialog is closed before the listener runs; getAccount still works
                    // afterwards because accountModel stays on this dialog object.
                    closeSelf(AccountChangeDialog.this);
                    listener.onAccountSelected(position, getAccount(position));
                }
            }

        }
    }
}
