package com.fendadex.data;

import java.util.UUID;

/**
 * What a granted permit carries: the api and node addresses the semaphore gave, for this device.
 */
public final class ConnectionParams {
    private final AuthKeys auth;
    private final String api;
    private final String node;
    private final UUID uuid;

    public ConnectionParams(AuthKeys auth, String api, String node, UUID uuid) {
        this.auth = auth;
        this.api = api;
        this.node = node;
        this.uuid = uuid;
    }

    public final UUID getUuid() {
        return this.uuid;
    }
}
