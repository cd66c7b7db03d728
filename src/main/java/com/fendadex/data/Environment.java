/*
 * Pairs a base URL with an EnvironmentType; the only ways to get one are the production, staging
 * and custom factories, because the two-argument constructor is private. The static methods on
 * Environment forward to the Companion methods of the same name, so both call styles build the
 * same values.
 */
package com.fendadex.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Environment {
    public static final Companion Companion = new Companion(null);
    private final String baseURL;
    private final EnvironmentType type;

    public static final class Companion {
        private Companion() {
        }

        public final Environment production() {
            return new Environment("https://semaphore.partner-sdk.example", EnvironmentType.PRODUCTION, null);
        }

        public final Environment staging() {
            return new Environment("https://semaphore-eu.partner-staging.example", EnvironmentType.STAGING, null);
        }

        /**
         * The URL is stored exactly as given, with no check; SemaphoreClientKt.url later appends
         * "/" and the endpoint name, so a base ending in a slash produces a double slash in the
         * path.
         */
        public final Environment custom(String url) {
            return new Environment(url, EnvironmentType.CUSTOM, null);
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final String getBaseURL() {
        return this.baseURL;
    }

    public final EnvironmentType getType() {
        return this.type;
    }

    private Environment(String baseURL, EnvironmentType type) {
        this.baseURL = baseURL;
        this.type = type;
    }

    public /* synthetic */ Environment(String baseURL, EnvironmentType type, DefaultConstructorMarker marker) {
        this(baseURL, type);
    }

    public static final Environment production() {
        return Companion.production();
    }

    public static final Environment staging() {
        return Companion.staging();
    }

    public static final Environment custom(String url) {
        return Companion.custom(url);
    }
}
