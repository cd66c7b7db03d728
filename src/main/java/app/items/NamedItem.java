/*
 * Exposes one display name for items shown in lists.
 */
package app.items;

/**
 * Anything listed under a name.
 */
public interface NamedItem {
    String getName();
}
