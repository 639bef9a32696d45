/*
 * Shows a list of banks in a dialog and reports the chosen bank when the dialog closes. The
 * constructor only stores the title, the bank list, the preselected bank and the listener.
 * bindViews finds the views and wires the close button. onCreate sets the title and builds the
 * list, whose CareerAdapter keeps track of the selection. dismiss reads that selection back and
 * passes the matching BankInfo to the listener.
 */
package arm;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import especially.profession.deputy.shortly.BankInfo;

import hyh.ph.bn.R;

import java.util.List;

import regard.CareerAdapter;

public class BankListDialog extends true_.BaseDialog {

    /**
     * Closes the dialog through dismiss, so the selection is still delivered.
     */
    public ImageView closeButton;
    public RecyclerView bankList;
    public BankInfo current;
    public CareerAdapter adapter;
    public BankListDialog.Listener listener;

    public String title;
    public TextView titleView;
    public Context context;
    public List<BankInfo> banks;

    public BankListDialog(Context context, String bankName, List<BankInfo> banks, BankInfo current, BankListDialog.Listener listener) {
        super(context);
        this.context = context;
        this.banks = banks;
        this.listener = listener;
        this.current = current;
        this.title = bankName;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The adapter's selected index points into banks; a negative value means nothing was
        // picked, and the listener is then not called. Cancelling by back press or an outside
        // touch also ends in dismiss, so it reports the selection too.
        if (adapter.getSelected() >= 0) {
            listener.onSelected(banks.get(adapter.getSelected()));
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Requires bindViews to have already set titleView; otherwise this line throws.
        titleView.setText(title);
        initList();
    }

    public final void initList() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        bankList.setLayoutManager(layoutManager);
        // The adapter receives the same list object that dismiss indexes, so the indices it
        // reports line up with banks.
        adapter = new CareerAdapter(context, banks, current);
        bankList.setAdapter(adapter);
    }

    @Override
    public void bindViews(View view) {
        closeButton = view.findViewById(R.id.iv_close);
        bankList = view.findViewById(R.id.rv_bank);
        titleView = view.findViewById(R.id.tv_title);

        closeButton.setOnClickListener(v -> onCloseClicked(v));
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    public interface Listener {
        void onSelected(BankInfo bank);
    }

    @Override
    public void initLayoutId() {
        layoutId = R.layout.dialog_bank_list;
    }
}
