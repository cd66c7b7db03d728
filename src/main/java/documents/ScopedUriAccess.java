/*
 * Wraps one document of a granted tree as a context, a kind and a uri. resolve turns a tree uri
 * into its root document's uri, and checkAccess asks DocumentFile whether that document can be
 * written through the stored context.
 */
package documents;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * A document of a granted document tree: the context it is reached through and its uri (kind 9,
 * the merged style of the classes around it). DocumentFile's public API answers for it.
 */
public final class ScopedUriAccess {
    public final Context context;
    public final int kind;
    public final Uri uri;

    public ScopedUriAccess(Context context, int kind, Uri uri) {
        this.context = context;
        this.kind = kind;
        this.uri = uri;
    }

    /** The root folder document of a granted tree. */
    public static ScopedUriAccess resolve(Context context, Uri treeUri) {
        // The stored uri is the root document's uri that DocumentFile builds from treeUri, not
        // treeUri as given; kind is always 9 here.
        return new ScopedUriAccess(context, 9, DocumentFile.fromTreeUri(context, treeUri).getUri());
    }

    public Uri getUri() {
        return this.uri;
    }

    /** Whether the document may be written through this context. */
    public boolean checkAccess() {
        return DocumentFile.fromSingleUri(this.context, this.uri).canWrite();
    }
}
