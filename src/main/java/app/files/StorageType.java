/*
 * Maps the stored integer permission mode to the storage route the app uses, and fromType turns a
 * preference value back into a constant.
 */
package app.files;

/**
 * How the app reaches the game's folder: DEFAULT and NEW_PERMISSION through a granted document
 * tree, SHIZUKU through Shizuku's shell. The int is the permission mode kept in the preferences.
 */
public enum StorageType {
    DEFAULT(0),
    NEW_PERMISSION(1),
    SHIZUKU(2);

    public final int type;

    StorageType(int type) {
        this.type = type;
    }

    /** An unknown mode falls back to DEFAULT. */
    public static StorageType fromType(int type) {
        // Linear scan over the three constants. fromType(2) gives SHIZUKU, and fromType(5) matches
        // none and returns DEFAULT.
        for (StorageType storageType : values()) {
            if (storageType.type == type) {
                return storageType;
            }
        }
        return DEFAULT;
    }
}
