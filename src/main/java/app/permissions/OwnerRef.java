package app.permissions;

import app.events.EventCallback;

/**
 * Only keeps a reference to the owning activity; it adds no methods of its own.
 */
public final class OwnerRef implements EventCallback {
    public final PermissionActivity2 owner;

    public OwnerRef(PermissionActivity2 owner){
        this.owner = owner;
    }
}
