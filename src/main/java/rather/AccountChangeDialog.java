/*
 * Shows a dialog listing stored accounts so the user can switch to another one. initView hands the
 * root view to setupView, which first fills accountList from AccountStore and then builds the
 * list; AccountAdapter and its view holders read that same accountList rather than a copy. When no
 * account remains after filtering, a login button replaces the list and opens the login flow
 * instead. Tapping a row dismisses the dialog and, unless the row is the current account, clears
 * the session and hands the chosen record to the listener.
 */
package rather;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import highly.AccountStore;
import util.BuildInfo;

import hyh.ph.bn.R;

import java.util.ArrayList;

import suffer.ResUtils;

public class AccountChangeDialog extends true_.BaseDialog {
    /**
     * Receives the selected row; when it is null, taps on rows do nothing and the dialog stays
     * open.
     */
    public typical.AccountSelectListener listener;

    /**
     * Filled by loadAccounts; the adapter reads it directly, so it must be filled before the
     * adapter is counted or bound.
     */
    public demonstration.RecordList accountList;

    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    
    public AccountChangeDialog(Activity context, typical.AccountSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void initLayout() {
        // Only names the layout resource; the views inside it are looked up later in setupView.
        this.layoutId = R.layout.dialog_account_change;
    }

    @Override
    public void initView(View rootView) {
        setupView(rootView);
    }

    public final void setupView(View view) {
        // Must run first, because the row-count check and the empty check below both read
        // accountList.
        loadAccounts();
        recyclerView = (RecyclerView)view.findViewById(R.id.pop_list);
        adapter = new AccountAdapter(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView loginButton = (TextView) view.findViewById(R.id.login_btn);
        // getItemCount reads accountList directly, so it is valid here even though the adapter is
        // not attached yet. Beyond five rows the list height is fixed at 300 times the screen
        // density, e.g. 600 pixels at density 2.0, so the list scrolls instead of growing.
        if (adapter.getItemCount()>5) {
            recyclerView.getLayoutParams().height = (int) (300 * cultural.CommonUtil.getInstance().getDensity(activity));
        }
        // With no switchable account the list is hidden and the button leads to login instead; the
        // adapter is never attached in this case.
        if (accountList.size() < 1) {
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Switches AccountStore to mode 1 before the login screen is opened.
                    AccountStore.getInstance().setMode(1);
                    highly.LoginNavigator.open(activity, false);
                }
            });
            loginButton.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        else {
            recyclerView.setAdapter( adapter);
            loginButton.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    public final void loadAccounts() {
        // Each call replaces the list; a null or empty account list from the store leaves it empty
        // rather than null.
        accountList = new demonstration.RecordList();
        ArrayList<String> accounts = AccountStore.getInstance().getAccounts();
        if (accounts != null && accounts.size() > 0) {
            for (int i = 0; i < accounts.size(); i++) {
                father.JetSelf individualDocWrap = new father.JetSelf();
                String nickname = AccountStore.getInstance().getNickname(accounts.get(i));
                // Each record holds the account string, its nickname, the account string again and
                // the small profile icon id, under keys produced by StringDecoder.
                individualDocWrap.putString(newly.StringDecoder.decode("",""), accounts.get(i));
                individualDocWrap.putString(newly.StringDecoder.decode("",""), nickname);
                individualDocWrap.putString(newly.StringDecoder.decode("",""), accounts.get(i));
                individualDocWrap.putInt(newly.StringDecoder.decode("",""), R.mipmap.a_profiles_small);

                // Accounts starting with either the real or the demo prefix from BuildInfo are
                // skipped, so they never appear as rows.
                if (!(accounts.get(i).startsWith(BuildInfo.realAccountPrefix) || accounts.get(i).startsWith(BuildInfo.demoAccountPrefix))) {
                    accountList.add(individualDocWrap);
                }
            }
        }
    }



    /**
     * Works on the outer accountList without copying it, so changes to that list show up on the
     * next count or bind.
     */
    public class AccountAdapter extends RecyclerView.Adapter  {
        public LayoutInflater inflater;
        public AccountAdapter(Activity context) {
            inflater = LayoutInflater.from(context);
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_account_change, parent, false);
            AccountViewHolder holder = new AccountViewHolder(view);
            return holder;
        }

        @Override
        public int getItemCount() {
            // Guards against a count requested before loadAccounts has run.
            return accountList != null ? accountList.size() : 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        public father.JetSelf getAccount(int position) {
            // Out-of-range positions give null instead of an exception.
            if (position < 0 || position >= accountList.size()) {
                return null;
            }
            return accountList.get(position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AccountViewHolder viewHolder = (AccountViewHolder)holder;
            if (viewHolder.titleView != null) {
                // This value is later compared with currentAccount, so it is what identifies the
                // account on the row.
                String nickName = this.getAccount(position).getString(newly.StringDecoder.decode("",""));
                    if (cultural.CommonUtil.getInstance().isValidAccount(nickName)) {
                        viewHolder.titleView.setText(leave.AccountFormatter.format(nickName));
                        // Marks the active account with a drawable at the end of the title and
                        // clears it on other rows, since holders are reused.
                        if (nickName.equals(AccountStore.getInstance().currentAccount)) {
                            viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_select2, 0);
                        }
                        else {
                            viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        }
                    }
                    else if (nickName.startsWith(BuildInfo.realAccountPrefix)) {
                        // Values that fail the validity check fall back to a prefix-based
                        // template; if no prefix matches, the title keeps whatever text the reused
                        // holder had.
                        viewHolder.titleView.setText(ResUtils.getString(R.string.system_account_change_real, nickName));
                    }
                    else if (nickName.startsWith(BuildInfo.demoAccountPrefix)) {
                        viewHolder.titleView.setText(ResUtils.getString(R.string.system_account_change_demo, nickName));
                    }
                    // The position saved here is how onItemClick finds the record again.
                    viewHolder.titleView.setTag(position);
            }
        }

        public class AccountViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public AccountViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView)itemView.findViewById(R.id.item_title);
                itemView.findViewById(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClick(view);
                    }
                });
            }

            public void onItemClick(View view)
            {
                // A tap within clickInterval of the previous ClickHelper timing call is ignored;
                // the check itself also resets that shared click time.
                if (recognize.ClickHelper.isFastClick()) {
                    return;
                }

                if (listener != null) {
                    int index = (int)titleView.getTag();
                    dismiss();
                    father.JetSelf itemdoc = getAccount(index);
                    // Choosing the account that is already current only closes the dialog;
                    // otherwise the session is cleared before the listener is told.
                    if (itemdoc != null && !itemdoc.getString(newly.StringDecoder.decode("",""))
                            .equals(AccountStore.getInstance().currentAccount)) {
                        ancient.SessionManager.clear();
                        listener.onAccountSelected(index, itemdoc);
                    }
                }
            }
        }
    }
}
