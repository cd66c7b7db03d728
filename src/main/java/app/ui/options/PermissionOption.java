package app.ui.options;

/**
 * One row of the permission mode dialog.
 */
public final class PermissionOption {
    public final String title;
    public final String summary;
    public boolean selected;

    public PermissionOption(String title, String summary, boolean selected) {
        this.title = title;
        this.summary = summary;
        this.selected = selected;
    }
}
