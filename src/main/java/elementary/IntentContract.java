/*
 * Result contract that launches the given Intent unchanged and wraps the returned result code and
 * data Intent in an ActivityResult.
 */
package elementary;

import android.content.Context;
import android.content.Intent;

public final class IntentContract extends ResultContract<Intent, androidx.activity.result.ActivityResult> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public androidx.activity.result.ActivityResult parseResult(int resultCode, Intent intent) {
        return new androidx.activity.result.ActivityResult(resultCode, intent);
    }
}
