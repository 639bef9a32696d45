/*
 * Shows a dialog listing bank types and hands the tapped one to the caller through
 * OnBankSelectedListener. initViews, run from onViewCreated, creates a BankPresenter whose
 * onChanged callback reloads the list, and binds bankList to a BankTypeAdapter; initViews itself
 * sends no request. loadBanks turns each key of a nested JSON object into a map holding that key
 * and its string value, then refills bankList and the adapter. A row click reads the map at that
 * position, passes its code and title to the listener and closes the dialog.
 */
package apple;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ancient.BankPresenter;



import girl.DisplayUtils;

import highly.DataCallback;

import hyh.ph.bn.R;

import newly.Strings;

import science.Listener;

import suffer.ResUtils;

import true_.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class BankTypeDialog extends BaseDialog {
    public OnBankSelectedListener listener;
    public RecyclerView bankRecyclerView;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public BankTypeAdapter bankAdapter;
    public BankPresenter presenter;
    public List<HashMap<String, String>> bankList = new ArrayList<>();

    public interface OnBankSelectedListener {
        void onSelected(String code, String title);
    }

    public static class BankTypeAdapter extends corporation.JetSelf<HashMap<String, String>, assure.CachingViewHolder> {

        @Override
        public void convert(assure.CachingViewHolder viewHolder, HashMap<String, String> item) {
            // When the looked-up value is empty or absent the row is set to an empty string, so a
            // recycled row never keeps the previous bank's text.
            if (!TextUtils.isEmpty(item.get(Strings.lookup("", "")))) {
                final TextView searchName = (TextView) viewHolder.findView(R.id.searchName);
                searchName.setText(item.get(Strings.lookup("", "")));
            } else {
                viewHolder.setText(R.id.searchName, "");
            }
        }

        public BankTypeAdapter(List<HashMap<String, String>> list) {
            super(R.layout.item_search_bank_type, list);
        }
    }

    /**
     * The listener must not be null: the click handler calls it without a check.
     */
    public BankTypeDialog(Context context, boolean cancelable, boolean canceledOnTouchOutside, OnBankSelectedListener listener) {
        super(context);
        this.listener = listener;
        setOptions(cancelable, canceledOnTouchOutside);
    }

    public final void setOptions(boolean cancelable, boolean canceledOnTouchOutside) {
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public void initLayout() {
        // Supplies the layout resource through the inherited layoutId field.
        this.layoutId = R.layout.dialog_item_bank_card;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initViews(View root) {
        presenter = new BankPresenter(context);
        // Every onChanged event reloads the whole list through refreshBanks; failures reported
        // here change nothing.
        presenter.setListener(new Listener() {
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onChanged(int event) {
                refreshBanks(BankTypeDialog.this);
            }
        });
        this.bankRecyclerView = (RecyclerView) root.findViewById(R.id.bankRecyclerView);
        final TextView toolbarTitle = (TextView) root.findViewById(R.id.order_deposit_title);
        toolbarTitle.setText(suffer.ResUtils.getString(R.string.select_bank_type));
        // The adapter is built on the bankList object itself, which is why loadBanks refills that
        // list in place instead of replacing it.
        bankAdapter = new BankTypeAdapter(bankList);
        bankRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bankRecyclerView.setAdapter(bankAdapter);
        bankAdapter.setOnItemClickListener(new corporation.JetSelf.EvolutionWinner() {
            @Override
            public void ventrodorsal(corporation.JetSelf adapter, View view, int position) {
                // Both values come from the clicked row's map; a missing key gives null, which is
                // passed on unchanged.
                String title = bankList.get(position).get(Strings.lookup("", ""));
                String bankcode = bankList.get(position).get(Strings.lookup("", ""));
                listener.onSelected(bankcode, title);
                dismiss();
            }
        });
        // Fixes the list height at 200 dp converted to pixels, so a long list scrolls inside the
        // dialog instead of growing it.
        bankRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(getContext(), 200f)));

    }

    /**
     * Static bridge used by the presenter callback in initViews.
     */
    public static void refreshBanks(BankTypeDialog dialog) {
        dialog.loadBanks();
    }

    @Override
    public void onViewCreated(View rootView) {
        initViews(rootView);
    }

    public final void loadBanks() {
        presenter.request(Strings.lookup("", ""), new DataCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject json = new JSONObject(result.toString());
                    // Descends two object levels; a missing or non-object entry throws
                    // JSONException, which the catch below swallows, leaving bankList and the
                    // adapter unchanged.
                    JSONObject bo = json.getJSONObject(Strings.lookup("", "")).getJSONObject(Strings.lookup("", ""));
                    Iterator<String> bankTypes = bo.keys();
                    List<HashMap<String, String>> list = new ArrayList<>();
                    while (bankTypes.hasNext()) {
                        String bankType = bankTypes.next();
                        String bankName = bo.getString(bankType);
                        // Each JSON key becomes one row, with the key and its value stored under
                        // two looked-up map keys.
                        HashMap<String, String> item = new HashMap<>();
                        item.put(Strings.lookup("", ""), bankType);
                        item.put(Strings.lookup("", ""), bankName);
                        list.add(item);
                    }
                    // Refilled in place so the click handler's positions index the same items the
                    // adapter shows.
                    bankList.clear();
                    bankList.addAll(list);
                    bankAdapter.setNewData(list);
                } catch (Exception e) {
                    //ignore
                }
            }

            @Override
            public void onFailure(String code, String error) {

            }
        });
    }
}
