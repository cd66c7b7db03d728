package app.cache;

import org.json.JSONException;
import org.json.JSONObject;

import app.source.JsonSource;

/**
 * Builds a CacheEntry from one JSON object; malformed input surfaces as JSONException.
 */
public interface CacheEntryParser {
    CacheEntry parse(JsonSource source, JSONObject json) throws JSONException;
}
