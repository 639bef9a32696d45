/*
 * Reports whether the app may post notifications, and opens a system screen through an Intent
 * whose action and extra keys come from decoded strings, with the Intent built one of two ways
 * depending on the SDK level.
 */
package ship;

import androidx.core.app.NotificationManagerCompat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class NotificationSettings {
    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void openSettings(Context context) {
        Intent intent = new Intent();
        // From API 26 the package name is enough; older versions also need the uid
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction(newly.StringDecoder.decode("", ""));
            intent.putExtra(newly.StringDecoder.decode("", ""), context.getPackageName());
        } else {
            intent.setAction(newly.StringDecoder.decode("", ""));
            intent.putExtra(newly.StringDecoder.decode("", ""), context.getPackageName());
            intent.putExtra(newly.StringDecoder.decode("", ""), context.getApplicationInfo().uid);
        }
        // The new-task flag lets startActivity work even when the given Context is not an
        // Activity, such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
