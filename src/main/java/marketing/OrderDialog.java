/*
 * Shows a cancelable dialog with a trading symbol's contract details and a lot range. The
 * constructor inflates the layout and calls bind, which wires the close button and writes the
 * title, name and row captions through fillFields. populate later pulls unit values from a record
 * list and hands them to fillLines. The view is inflated up front and only attached in onCreate,
 * so both fill methods can run before show.
 */
package marketing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

public class OrderDialog extends Dialog {

    /**
     * Inflated without a parent in the constructor and attached as the dialog content in onCreate;
     * each fill method does nothing when it is null.
     */
    public View contentView;
    public Context context;

    /**
     * Read by bind to build the name line, so the constructor assigns them before calling bind.
     */
    public String symbol;
    public String suffix;

    public OrderDialog(Context context, String contract_unit, String symbol, String suffix) {
        super(context, R.style.dialog_loading_bar_no_frame);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_order_lot, null);
        this.context = context;
        this.symbol = symbol;
        this.suffix = suffix;


        bind(contract_unit);
    }

    /**
     * Each argument becomes its view's text, and a null or empty argument becomes an empty string;
     * views not found in the layout are skipped.
     */
    public final void fillFields(String title,
                            String name,
                            String orderUnit,
                            String currencyUnit,
                            String originalUnit,
                            String profitUnit,
                            String orderLot) {

        if( contentView != null ){
            TextView tvTitle = contentView.findViewById(R.id.order_deposit_title);
            TextView tvClose = contentView.findViewById(R.id.order_deposit_close);
            TextView tvName = contentView.findViewById(R.id.order_deposit_name);

            TextView tvOrderUnitTitle = contentView.findViewById(R.id.order_deposit_line_title_order_unit);
            TextView tvCurrencyUnitTitle = contentView.findViewById(R.id.order_deposit_line_title_currency_unit);
            TextView tvOriginalUnitTitle = contentView.findViewById(R.id.order_deposit_line_title_original_unit);
            TextView tvProfitUnitTitle = contentView.findViewById(R.id.order_deposit_line_title_profit_unit);

            TextView tvOrderLotTitle = contentView.findViewById(R.id.order_deposit_line_title_order_lot);

            if( tvTitle != null ){
                tvTitle.setText( TextUtils.isEmpty( title )  ? "" : title );
            }

            if( tvName != null ){
                tvName.setText( TextUtils.isEmpty( name )  ? "" : name );
            }

            if( tvOrderUnitTitle != null ){
                tvOrderUnitTitle.setText( TextUtils.isEmpty( orderUnit ) ? "" : orderUnit );
            }

            if( tvCurrencyUnitTitle != null ){
                tvCurrencyUnitTitle.setText( TextUtils.isEmpty( currencyUnit ) ? "" : currencyUnit );
            }

            if( tvOriginalUnitTitle != null ){
                tvOriginalUnitTitle.setText( TextUtils.isEmpty( originalUnit ) ? "" : originalUnit );
            }

            if( tvProfitUnitTitle != null ){
                tvProfitUnitTitle.setText( TextUtils.isEmpty( profitUnit ) ? "" : profitUnit );
            }

            if( tvOrderLotTitle != null ){
                tvOrderLotTitle.setText( TextUtils.isEmpty( orderLot ) ? "" : orderLot );
            }

            // The close view also gets a listener that dismisses the dialog; this replaces any
            // listener set on it before, including the one from bind.
            tvClose.setOnClickListener(new sport.ViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    OrderDialog.this.dismiss();
                }
            });
        }

    }

    public final void fillLines(String contractUnit,
                           String currencyUnit,
                           String originalUnit,
                           String profitUnit,
                           String orderLot) {

        if( contentView != null ){
            TextView tvTitle = contentView.findViewById(R.id.order_deposit_line1);

            LinearLayout rlCrrencyUnitParent = contentView.findViewById(R.id.order_deposit_line_currency_unit_parent);
            TextView tvCurrencyUnit = contentView.findViewById(R.id.order_deposit_line_currency_unit);

            LinearLayout rlOriginalUnitParent = contentView.findViewById(R.id.order_deposit_line_original_unit_parent);
            TextView tvOriginalUnit = contentView.findViewById(R.id.order_deposit_line_original_unit);

            LinearLayout rlProfitUnitParent = contentView.findViewById(R.id.order_deposit_line_profit_unit_parent);
            TextView tvProfitUnit = contentView.findViewById(R.id.order_deposit_line_profit_unit);

            TextView tvOrderLot = contentView.findViewById(R.id.order_deposit_line_order_lot);

            // Only one layout is shown. When both originalUnit and profitUnit are empty, the
            // currency row is visible and the original and profit rows are gone. If either has
            // text, for example originalUnit set and profitUnit null, the currency row hides and
            // both other rows show.
            if( TextUtils.isEmpty(originalUnit) &&
                    TextUtils.isEmpty(profitUnit) ){

                rlCrrencyUnitParent.setVisibility( View.VISIBLE );
                rlOriginalUnitParent.setVisibility( View.GONE );
                rlProfitUnitParent.setVisibility( View.GONE );
            }else{
                rlCrrencyUnitParent.setVisibility( View.GONE );
                rlOriginalUnitParent.setVisibility( View.VISIBLE );
                rlProfitUnitParent.setVisibility( View.VISIBLE );
            }


            if( tvTitle != null ){
                tvTitle.setText( TextUtils.isEmpty( contractUnit )  ? "" : contractUnit );
            }

            if( tvCurrencyUnit != null ){
                tvCurrencyUnit.setText( TextUtils.isEmpty( currencyUnit )  ? "" : currencyUnit );
            }

            if( tvOriginalUnit != null ){
                tvOriginalUnit.setText( TextUtils.isEmpty( originalUnit ) ? "" : originalUnit );
            }

            if( tvProfitUnit != null ){
                tvProfitUnit.setText( TextUtils.isEmpty( profitUnit ) ? "" : profitUnit );
            }

            if( tvOrderLot != null ){
                tvOrderLot.setText( TextUtils.isEmpty( orderLot ) ? "" : orderLot );
            }
        }

    }

    /**
     * A null groupResult leaves the dialog unchanged. Each item's decoded name field is compared
     * with four property captions, and on a match its value field is kept. A later matching item
     * overwrites an earlier one, and a unit that never matches stays null, which fillLines shows
     * as empty.
     */
    public void populate(demonstration.RecordList groupResult, father.JetSelf lot) {
        if (groupResult != null) {
            String contractUnit = null;
            String currencyUnit = null;
            String originalUnit = null;
            String profitUnit = null;

            for (father.JetSelf kind: groupResult.getItems()) {
                // The comparison is against localized resource strings, so an item matches only
                // when its name text is in the same language as those resources.
                if (kind.getString( newly.TextDecoder.decode( "", "" ) ).equals(suffer.ResUtils.getString(R.string.property_contract_unit))) {
                    contractUnit = kind.getString( newly.TextDecoder.decode( "", "" ) );
                } else if (kind.getString( newly.TextDecoder.decode( "", "" ) ).equals(suffer.ResUtils.getString(R.string.property_currency_unit))) {
                    currencyUnit = kind.getString( newly.TextDecoder.decode( "", "" ) );
                } else if (kind.getString( newly.TextDecoder.decode( "", "" ) ).equals(suffer.ResUtils.getString(R.string.property_base_currency))) {
                    originalUnit = kind.getString( newly.TextDecoder.decode( "", "" ) );
                } else if (kind.getString( newly.TextDecoder.decode( "", "" ) ).equals(suffer.ResUtils.getString(R.string.property_profit_currency))) {
                    profitUnit = kind.getString( newly.TextDecoder.decode( "", "" ) );
                }
            }

            // The lot text is two values from lot, each formatted with defaultPattern, joined by a
            // decoded separator and followed by the lot unit string.
            fillLines(contractUnit,
                    currencyUnit,
                    originalUnit,
                    profitUnit,
                    quit.NumberFormatter.format(lot.getString( newly.TextDecoder.decode( "", "" ) ), quit.NumberFormatter.defaultPattern)+ newly.TextDecoder.decode( "", "" )+quit.NumberFormatter.format(lot.getString( newly.TextDecoder.decode( "", "" ) ), quit.NumberFormatter.defaultPattern)
                            +suffer.ResUtils.getString(R.string.order_trade_lot_unit));

        }
    }

    /**
     * The pre-inflated view is set here, and both the back key and a tap outside cancel the
     * dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }


    /**
     * Repeated calls while the dialog is visible return without calling the base show.
     */
    @Override
    public void show() {
        if( isShowing() ){
            return;
        }

        super.show();
    }

    /**
     * Wires the close view when present, then fills the fixed captions. The name is the symbol
     * alone when suffix is empty; otherwise it is the symbol, a decoded string, the suffix and
     * another decoded string.
     */
    public final void bind(String priceUnit) {

        if( contentView != null ){
            TextView tvClose = contentView.findViewById(R.id.order_deposit_close);

            if( tvClose != null ){
                tvClose.setOnClickListener(new sport.ViewClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        OrderDialog.this.dismiss();
                    }
                });
            }
        }

        fillFields( suffer.ResUtils.getString(R.string.order_title_lot),
                symbol+( TextUtils.isEmpty( suffix ) ? "" : newly.TextDecoder.decode( "", "" )+suffix+ newly.TextDecoder.decode( "", "" )),
                suffer.ResUtils.getString(R.string.property_contract_unit2),
                suffer.ResUtils.getString(R.string.property_currency_unit),
                suffer.ResUtils.getString(R.string.property_base_currency),
                suffer.ResUtils.getString(R.string.property_profit_currency),
                suffer.ResUtils.getString(R.string.property_lot_unit));
    }

}
