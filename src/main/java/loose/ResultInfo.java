/*
 * Wraps zxing's ScanIntentResult and passes each getter straight to it: the scanned contents and
 * the intent the scan screen returned.
 */
package loose;

import android.content.Intent;

import com.journeyapps.barcodescanner.ScanIntentResult;

/**
 * 扫码页的结果：getMessage 是扫到的内容（没扫到时为空），getIntent 是扫码页交回的原样结果。
 */
public class ResultInfo {
    public final ScanIntentResult result;

    public ResultInfo(ScanIntentResult result) {
        this.result = result;
    }

    public String getMessage() {
        return result.getContents();
    }

    public Intent getIntent() {
        return result.getOriginalIntent();
    }
}
