/*
 * Declares one method that builds a CacheEntry from a JSON object, given a current-time provider;
 * it may throw JSONException.
 */
package app.cache;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;

public interface CacheEntryParser {
    CacheEntry parse(CurrentTimeProvider source, JSONObject json) throws JSONException;
}
