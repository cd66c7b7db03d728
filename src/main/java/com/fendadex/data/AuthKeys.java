package com.fendadex.data;

/**
 * The partner's public SDK key, sent as sdk_key_public and handed to the peer at init.
 */
public final class AuthKeys {
    private final String key;

    public AuthKeys(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
