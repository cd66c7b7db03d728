/*
 * Declares an empty marker interface; implementing it adds no methods or behavior.
 */
package com.raldeno.gfx.dialogs;

public interface DialogMarker {
}
