/*
 * Pairs the params with the fetcher that uses them; both are final, but the fields of
 * SettingsParams stay mutable.
 */
package settings;

/**
 * The two parts a settings download needs: what to ask (params) and where and how (fetcher).
 * Crashlytics' SettingsController keeps them private.
 */
public final class SettingsRequest {
    public final SettingsParams params;
    public final SettingsFetcher fetcher;

    public SettingsRequest(SettingsParams params, SettingsFetcher fetcher) {
        this.params = params;
        this.fetcher = fetcher;
    }
}
