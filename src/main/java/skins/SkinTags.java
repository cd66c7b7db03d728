/*
 * Maps a skin type string to a tag drawable resource id.
 */
package skins;

import com.raldeno.gfx.R;

/**
 * The tag icon shown on a skin card, chosen by the skin's type (Skin.getSkinType()). The types are
 * the pack kinds of types.SkinPackType plus "Backup"; case is ignored, and any other type shows
 * the Normal tag.
 */
public final class SkinTags {
    private SkinTags() {}

    public static int getSkinTagFrom(String type) {
        // Lowercasing first lets "Epic", "EPIC" and "epic" all match, and "Rare" falls to
        // tag_normal; a null type throws NullPointerException before any case is tried.
        switch (type.toLowerCase()) {
            case "backup":
                return R.drawable.tag_backup;
            case "elite":
                return R.drawable.tag_elite;
            case "special":
                return R.drawable.tag_special;
            case "epic":
                return R.drawable.tag_epic;
            case "legend":
                return R.drawable.tag_legend;
            default:
                return R.drawable.tag_normal;
        }
    }
}
