/*
 * A plain mutable holder filled by the caller; SettingsFetcher reads every field, sending
 * instanceId only when non-empty and source as a decimal string.
 */
package settings;

/**
 * What a Crashlytics settings request says about the app and device (Crashlytics keeps its own
 * SettingsRequest package-private).
 */
public final class SettingsParams {
    public String googleAppId;
    public String deviceModel;
    public String osBuildVersion;
    public String osDisplayVersion;
    public String installationId;
    public String instanceId;
    public String displayVersion;
    public String buildVersion;
    public int source;
}
