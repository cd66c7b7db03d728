/*
 * Builds the address of a package's files folder in the form each storage mode needs: a document
 * tree URI string for the picker-based modes and a file system path for Shizuku. Every builder
 * takes the package name and derives everything from the single document id.
 */
package app.storage;

import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import app.files.StorageType;

/**
 * Where a game package keeps its files (Android/data/PACKAGE/files on the primary external
 * storage), as the address each storage type reaches it by.
 */
public final class ExternalStorageHelper {
    public static final String AUTHORITY = "com.android.externalstorage.documents";

    private ExternalStorageHelper() {
    }

    /** The external storage provider's document id of the package's files folder. */
    public static String getDocumentId(String packageName) {
        // For com.mobile.legends this gives primary:Android/data/com.mobile.legends/files, where
        // primary names the main shared storage volume.
        return "primary:Android/data/" + packageName + "/files";
    }

    /**
     * DEFAULT: the folder's document tree; NEW_PERMISSION: the same tree addressed at its folder
     * document (the form the picker opens on); SHIZUKU: the plain path.
     */
    public static String getExternalFilesDir(StorageType type, String packageName) {
        // SHIZUKU returns early with a file path rather than a URI.
        if (type == StorageType.SHIZUKU) {
            return getGamePath(packageName);
        }
        // The tree URI places the encoded document id after /tree/, and NEW_PERMISSION adds
        // /document/ followed by the same id again.
        Uri tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, getDocumentId(packageName));
        if (type == StorageType.NEW_PERMISSION) {
            return DocumentsContract.buildDocumentUriUsingTree(tree, getDocumentId(packageName)).toString();
        }
        return tree.toString();
    }

    public static String getGamePath(String packageName) {
        return Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + packageName + "/files";
    }

    /** The document tree that the folder picker granted for the package (modes 0 and 1). */
    public static Uri getGameUri(StorageType type, String packageName) {
        // Parses whatever getExternalFilesDir returns, so for SHIZUKU the Uri holds a plain path
        // rather than a content tree.
        return Uri.parse(getExternalFilesDir(type, packageName));
    }
}
