/*
 * Activity-result contract that opens the scan screen through zxing's ScanContract. createIntent
 * builds the launch intent from a NavigationRequest, and parseResult wraps the returned code and
 * intent in a ResultInfo.
 */
package loose;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.journeyapps.barcodescanner.ScanContract;

/**
 * 打开扫码页并取回结果（zxing 的 {@link ScanContract}），请求与结果用地址页的名字。
 */
public class ResultContract extends ActivityResultContract<NavigationRequest, ResultInfo> {
    public final ScanContract scan = new ScanContract();

    @Override
    public Intent createIntent(Context context, NavigationRequest request) {
        Intent intent = scan.createIntent(context, request);
        // animated defaults to true, so only requests that set it false get
        // FLAG_ACTIVITY_NO_ANIMATION added to the launch intent.
        if (!request.animated) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        return intent;
    }

    @Override
    public ResultInfo parseResult(int resultCode, Intent intent) {
        return new ResultInfo(scan.parseResult(resultCode, intent));
    }
}
