/*
 * Builds the request URL for an endpoint from the environment's base URL, the endpoint's name and
 * a query built from the SDK key, device UUID and debug details.
 */
package com.fendadex.infrastructure;

import com.fendadex.data.AuthKeys;
import com.fendadex.data.Environment;
import com.fendadex.data.SemaphoreDebugInfo;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public final class SemaphoreClientKt {

    public static final URL url(Environment environment, Endpoint endpoint, AuthKeys auth, UUID deviceUUID,
            SemaphoreDebugInfo debug) throws MalformedURLException {
        // Each value is joined in as its plain string form, so a null from any getter appears in
        // the query as the text null.
        String query = "sdk_key_public=" + auth.getKey() + "&peer_device_uuid=" + deviceUUID + "&version="
                + debug.getPeer().getVersion() + "&service=" + debug.getLaunchType().getValue() + "&platform="
                + debug.getPeer().getPlatform() + "&sdk_ver=" + debug.getPkg().getSdkVersion() + "&pkg_ver="
                + debug.getPkg().getPkgVersion() + "&runtime=" + debug.getPkg().getRuntime() + "&bridge="
                + debug.getPkg().getBridge();
        return new URL(environment.getBaseURL() + "/" + endpoint.name() + "?" + query);
    }
}
