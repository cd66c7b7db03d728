package assets;

/**
 * The four pack lists the data server serves, one file each. FileNames.getFileName(getName())
 * gives the file's name.
 */
public enum AssetType {
    BATTLE_EFFECT("battle_effect"),
    SKIN("skin"),
    UPGRADE("upgrade"),
    UPGRADE_DATA("upgrade_data");

    private final String name;

    AssetType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
