package base;

/**
 * Marker that app.listeners.Listener and Notifier extend; it declares no members.
 */
public interface BaseInterface {}
