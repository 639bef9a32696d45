/*
 * Runs a ContentResolver query with an optional androidx cancellation signal. It unwraps that
 * signal to the platform one and turns a platform cancellation into the androidx exception type.
 */
package wood;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;


public final class QueryUtils {

    public static Cursor queryWithCancel(ContentResolver cr, Uri uri, String[] projection, String selection, String[] selectionArgs, String orderBy, androidx.core.os.CancellationSignal cancellationSignal) {
        try {
            return cr.query(uri, projection, selection, selectionArgs, orderBy, cancellationSignal != null ? (CancellationSignal) cancellationSignal.getCancellationSignalObject() : null);
        } catch (Exception e) {
            // Only cancellation is translated; any other exception is rethrown unchanged.
            if (e instanceof OperationCanceledException) {
                throw new androidx.core.os.OperationCanceledException();
            }
            throw e;
        }
    }
}
