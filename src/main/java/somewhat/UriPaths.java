/*
 * Resolves an Android Uri to a path string. getPath first asks DocumentsContract whether the Uri
 * is a document Uri, then dispatches on its authority through the four is* predicates; otherwise
 * it dispatches on the scheme. Branches that cannot take the result from the Uri itself build a
 * content Uri and pass it to querySingleColumn, which reads one decoded column from the first row.
 * A Uri that matches no branch yields null.
 */
package somewhat;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import newly.StringDecoder;

public class UriPaths {
    @SuppressLint("NewApi")
    public static final String getPath(final Context context, final Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id must contain the decoded separator, so that split yields a type
                // at index 0 and a remainder at index 1.
                final String[] split = docId.split(StringDecoder.decode("", ""));
                final String type = split[0];
                // Only this one decoded type is handled; any other type leaves the branch, and
                // getPath ends with null.
                if (StringDecoder.decode("", "").equalsIgnoreCase(type)) {
                    return String.format(
                            StringDecoder.decode("", ""),
                            Environment.getExternalStorageDirectory().getPath(), split[1]);
                }
            } else if (isIdDocument(uri)) {
                // the document id is a numeric row id appended to a base content uri
                final String id = DocumentsContract.getDocumentId(uri);
                // Long.valueOf throws NumberFormatException for an id that is not a decimal
                // number.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode("", "")),
                        Long.valueOf(id));
                return querySingleColumn(context, contentUri, null, null);
            } else if (UriPaths.isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode("", ""));
                final String type = split[0];

                Uri contentUri = null;
                // The type prefix picks the Images, Video or Audio external table, and split[1]
                // becomes the only argument bound to the decoded selection.
                if (StringDecoder.decode("", "").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("", "").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("", "").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = StringDecoder.decode("", "");
                final String[] selectionArgs = new String[]{ split[1] };
                return querySingleColumn(context, contentUri, selection, selectionArgs);
            }
        } else if (StringDecoder.decode("", "").equalsIgnoreCase(uri.getScheme())) {

            // For this authority the last path segment is returned as is, with no query.
            if (isPathInLastSegment(uri))
                return uri.getLastPathSegment();

            return querySingleColumn(context, uri, null, null);
        } else if (StringDecoder.decode("", "").equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
 
        // Reached for document Uris of an unrecognised authority or type, and for any other
        // scheme.
        return null;
    }
 
    /**
     * Reads one column of the first row returned for the uri, or null when there is none.
     */
    public static final String querySingleColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        Cursor cursor = null;
        final String column = StringDecoder.decode("", "");
        final String[] projection = { column };
 
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // query may return null, and moveToFirst is false for an empty cursor; both lead to
            // the null return below.
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the
                // column; the finally block still closes the cursor.
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }
 
    /**
     * Each predicate compares the Uri authority with one decoded constant; a null authority never
     * matches, because equals(null) is false.
     */
    public static final boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode("", "").equals(uri.getAuthority());
    }
 
    public static final boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode("", "").equals(uri.getAuthority());
    }
 
    public static final boolean isPathInLastSegment(Uri uri) {
        return StringDecoder.decode("", "").equals(uri.getAuthority());
    }
 
    public static final boolean isIdDocument(Uri uri) {
        return StringDecoder.decode("", "").equals(uri.getAuthority());
    }
}
