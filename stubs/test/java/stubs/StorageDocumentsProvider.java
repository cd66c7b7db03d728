package stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Stand-in for the device's external-storage documents provider (authority
 * com.android.externalstorage.documents), a host part: the documents of the primary storage,
 * Environment.getExternalStorageDirectory(), with ids "primary:" + the path under it. It answers
 * the DocumentsContract calls the app's document-tree code makes: query a document or a folder's
 * children, create, open, delete. Hosts register it with
 * Robolectric.setupContentProvider(StorageDocumentsProvider.class, AUTHORITY).
 * (A plain ContentProvider: Robolectric's resolver queries in the form that DocumentsProvider
 * refuses.)
 */
public final class StorageDocumentsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS};

    @Override
    public boolean onCreate() {
        return true;
    }

    private static File file(String documentId) throws FileNotFoundException {
        if (!documentId.startsWith("primary:")) {
            throw new FileNotFoundException("No root for " + documentId);
        }
        // Only "primary:" ids resolve here; the platform provider also has roots for other storage
        // volumes.
        return new File(Environment.getExternalStorageDirectory(), documentId.substring(8));
    }

    private static void addRow(MatrixCursor cursor, String documentId, File file) {
        boolean directory = file.isDirectory();
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, documentId)
                .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_MIME_TYPE, directory ? Document.MIME_TYPE_DIR : "application/octet-stream")
                .add(Document.COLUMN_FLAGS, directory ? Document.FLAG_DIR_SUPPORTS_CREATE | Document.FLAG_SUPPORTS_DELETE
                        : Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE);
    }

    /** A document (.../document/ID) or a folder's children (.../document/ID/children); null when missing. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String documentId = DocumentsContract.getDocumentId(uri);
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
        try {
            File file = file(documentId);
            if ("children".equals(uri.getLastPathSegment())) {
                File[] children = file.listFiles();
                if (children == null) {
                    return null;
                }
                for (File child : children) {
                    // A child of the root "primary:" gets the id "primary:/Name", where the
                    // platform provider gives "primary:Name".
                    addRow(cursor, documentId + "/" + child.getName(), child);
                }
            } else if (file.exists()) {
                addRow(cursor, documentId, file);
            } else {
                return null;
            }
        } catch (FileNotFoundException e) {
            return null;
        }
        return cursor;
    }

    /** DocumentsContract.createDocument / deleteDocument; a failure throws, which the contract answers with null / false. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI, Uri.class);
        try {
            File file = file(DocumentsContract.getDocumentId(uri));
            if ("android:createDocument".equals(method)) {
                String name = extras.getString(Document.COLUMN_DISPLAY_NAME);
                File created = new File(file, name);
                if (!(Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE))
                        ? created.mkdir() : created.createNewFile())) {
                    // An existing name fails here; the platform provider makes the name unique
                    // instead.
                    throw new IOException("exists");
                }
                String documentId = DocumentsContract.getDocumentId(uri) + "/" + name;
                Bundle out = new Bundle();
                out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.isTreeUri(uri)
                        ? DocumentsContract.buildDocumentUriUsingTree(uri, documentId)
                        : DocumentsContract.buildDocumentUri(AUTHORITY, documentId));
                return out;
            }
            // A folder that is not empty fails to delete here; the platform provider deletes it
            // along with its contents.
            if ("android:deleteDocument".equals(method) && file.delete()) {
                return new Bundle();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Failed " + method + " " + uri, e);
        }
        throw new IllegalStateException("Failed " + method + " " + uri);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // The platform provider returns a document's MIME type here; this stub throws.
        throw new UnsupportedOperationException("not a documents call");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("not a documents call");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("not a documents call");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("not a documents call");
    }
}
