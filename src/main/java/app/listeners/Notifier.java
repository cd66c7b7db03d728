/*
 * Declares an interface that adds no members of its own to BaseInterface.
 */
package app.listeners;

import base.BaseInterface;

public interface Notifier extends BaseInterface {}
