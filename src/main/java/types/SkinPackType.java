/*
 * Enum of pack kinds, each with a numeric id and a display name.
 */
package types;

/**
 * The kinds of skin pack, by the id that a SkinPack carries.
 */
public enum SkinPackType {
    NORMAL(0, "Normal"),
    ELITE(1, "Elite"),
    SPECIAL(2, "Special"),
    EPIC(3, "Epic"),
    LEGEND(4, "Legend");

    private final int type;
    private final String name;

    SkinPackType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public static SkinPackType getByType(int type) {
        // A linear scan of values(); an id outside 0 to 4 gives NORMAL rather than null, so
        // getByType(3) is EPIC and getByType(9) is NORMAL.
        for (SkinPackType value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return NORMAL;
    }

    public String getName() {
        return name;
    }
}
