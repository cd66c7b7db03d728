package com.fendadex.data

import com.fendadex.FendaDex

/**
 * What a permit request tells the semaphore about the peer, the host package and how the peer
 * will run (SemaphoreClientKt.url puts each field into the query).
 */
data class SemaphoreDebugInfo(
    val peer: Peer,
    @get:JvmName("getPkg") val packageInfo: Package,
    val launchType: LaunchType
) {
    data class Peer(
        @get:JvmName("getVersion") val peerVersion: String,
        val platform: String
    )

    /**
     * The fields are filled in by FendaDex.injectPackageDebugInfo under their query names.
     */
    class Package(
        var sdkVersion: String,
        var pkgVersion: String,
        var runtime: String,
        var bridge: String
    ) {
        fun update(key: String, value: String) {
            when (key) {
                "sdk_ver" -> sdkVersion = value
                "pkg_ver" -> pkgVersion = value
                "runtime" -> runtime = value
                "bridge" -> bridge = value
            }
        }

        companion object {
            val default: Package
                get() = Package(FendaDex.sdkVersion, "unknown", "native", "none")
        }
    }

    enum class LaunchType(val value: String) {
        custom("custom"),
        libpeerForegroundService("foreground_service"),
        libpeerBackgroundWorker("background_worker")
    }
}
