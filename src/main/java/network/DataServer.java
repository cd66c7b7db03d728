/*
 * Rewrites an address to the server named in the gfx.server system property; the address stays
 * unchanged when the property is unset or empty, the address is null, or it does not start with
 * HOST.
 */
package network;

/**
 * The one place that opens the app's data addresses: where the system property gfx.server is set
 * (e.g. http://127.0.0.1:8123), it replaces the scheme and host of an https://assets.example/...
 * address with it.
 */
public final class DataServer {
    public static final String HOST = "https://assets.example/";

    private DataServer() {
    }

    public static String resolve(String url) {
        String server = System.getProperty("gfx.server");
        if (server == null || server.isEmpty() || url == null || !url.startsWith(HOST)) {
            return url;
        }
        // A slash is added to server only when it lacks one, so exactly one slash joins it to the
        // rest of the address.
        return (server.endsWith("/") ? server : server + "/") + url.substring(HOST.length());
    }
}
