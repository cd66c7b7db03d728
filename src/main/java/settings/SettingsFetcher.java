/*
 * Prepares and reads a Crashlytics settings request: buildQueryParams and applyHeaders fill the
 * query and headers from SettingsParams, and parseResponse turns the answer into a JSONObject or
 * null, logging the reason together with url.
 */
package settings;

import android.util.Log;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.network.HttpGetRequest;
import com.google.firebase.crashlytics.internal.network.HttpResponse;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches Crashlytics settings from url: the query and headers come from the request's params,
 * and a 200-203 answer is read as JSON (Crashlytics keeps its DefaultSettingsSpiCall
 * package-private).
 */
public final class SettingsFetcher {
    public final String url;

    public SettingsFetcher(String url) {
        this.url = url;
    }

    /**
     * Example: source 3 becomes "3"; instance is added only when instanceId is non-null and
     * non-empty, while the other values go in even when null.
     */
    public static HashMap buildQueryParams(SettingsParams params) {
        HashMap<String, String> map = new HashMap<>();
        map.put("build_version", params.buildVersion);
        map.put("display_version", params.displayVersion);
        map.put("source", Integer.toString(params.source));
        if (params.instanceId != null && !params.instanceId.isEmpty()) {
            map.put("instance", params.instanceId);
        }
        return map;
    }

    public static void applyHeaders(HttpGetRequest request, SettingsParams params) {
        request.header("X-CRASHLYTICS-GOOGLE-APP-ID", params.googleAppId);
        request.header("X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        // The client version comes from CrashlyticsCore at call time, not from params.
        request.header("X-CRASHLYTICS-API-CLIENT-VERSION", CrashlyticsCore.getVersion());
        request.header("Accept", "application/json");
        request.header("X-CRASHLYTICS-DEVICE-MODEL", params.deviceModel);
        request.header("X-CRASHLYTICS-OS-BUILD-VERSION", params.osBuildVersion);
        request.header("X-CRASHLYTICS-OS-DISPLAY-VERSION", params.osDisplayVersion);
        request.header("X-CRASHLYTICS-INSTALLATION-ID", params.installationId);
    }

    /** Null for any other status or a body that is not JSON. */
    public JSONObject parseResponse(HttpResponse response) {
        int code = response.code();
        // Only 200 to 203 pass, so a 204 answer is refused like any 3xx, 4xx or 5xx code; the
        // error log gets no throwable because there is no exception to attach.
        if (code < 200 || code > 203) {
            Log.e("FirebaseCrashlytics", "Settings request failed; (status: " + code + ") from " + this.url, null);
            return null;
        }
        try {
            return new JSONObject(response.body());
        } catch (JSONException e) {
            Log.w("FirebaseCrashlytics", "Failed to parse settings JSON from " + this.url, e);
            return null;
        }
    }
}
