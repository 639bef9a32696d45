/*
 * Barcode capture screen that replaces the library's default scanner layout with a custom one and
 * shows a localized hint as the scanner's status text.
 */
package dramatically.dependent.simple.retirement;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import hyh.ph.bn.R;

import newly.Strings;

import suffer.ResUtils;

public class EverElectricActivity extends CaptureActivity {
    public DecoratedBarcodeView barcodeView;
    public String statusHint = Strings.decrypt("", "");

    @Override
    public DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.activity_depo_draw_scan);
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        barcodeView.setStatusText(ResUtils.getString(R.string.depo_ut_draw_tips6));
        // The base capture activity runs scanning on whatever view this method returns.
        return barcodeView;
    }
}
