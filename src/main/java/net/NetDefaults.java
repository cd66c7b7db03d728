/*
 * Offers one shared DEFAULT instance; the private constructor allows no other.
 */
package net;

/**
 * The default that a network connection builder starts with (InjectorHelper kind 2).
 */
public final class NetDefaults {
    public static final NetDefaults DEFAULT = new NetDefaults();

    private NetDefaults() {
    }
}
