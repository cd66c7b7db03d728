/*
 * Reads one column of a document through the content resolver, and asks DocumentFile whether a
 * single document exists.
 */
package files;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * Reads of a document's columns through its content provider.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** The column's value, or null when the document or the column is missing or the query fails. */
    public static String queryForString(Context context, Uri uri, String column) {
        // Try-with-resources closes the cursor on every path, and a null cursor is skipped; only
        // the first row's value is read, and a null value counts as missing.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public static boolean exists(Context context, Uri uri) {
        return DocumentFile.fromSingleUri(context, uri).exists();
    }
}
