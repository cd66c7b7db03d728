package com.fendadex

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager

import com.fendadex.background.BackgroundProcessing
import com.fendadex.background.worker.LibpeerWorkerBackgroundProcessing
import com.fendadex.core.FendaDexError
import com.fendadex.data.AuthKeys
import com.fendadex.data.ConnectionParams
import com.fendadex.data.Environment
import com.fendadex.data.LibpeerServiceNotificationParams
import com.fendadex.data.SemaphoreDebugInfo
import com.fendadex.foreground.LibpeerService
import com.fendadex.infrastructure.DeviceUUIDProvider
import com.fendadex.infrastructure.SemaphoreClient
import com.fendadex.infrastructure.impl.DefaultDeviceUUIDProvider
import com.fendadex.infrastructure.impl.JavaNetSemaphoreClient
import com.fendadex.logger.AndroidLogLogger
import com.fendadex.logger.CompositeLogger
import com.fendadex.logger.DelegateLog
import com.fendadex.logger.DelegateLogger
import com.fendadex.logger.Logger

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The `FendaDex` class facilitates the integration of the SDK into partner applications.
 * It provides methods to manage the lifecycle of the SDK, including initialization, start, stop, and permission handling.
 *
 * Use the `create` method to construct an instance of the SDK, then call `start` to activate it and `stop` to halt its operation.
 * The SDK handles permission requests and service management internally, providing callbacks for success and failure scenarios.
 */
class FendaDex(
    private val context: Context,
    private val auth: AuthKeys,
    private val eulaAccepted: Boolean,
    private val semaphore: SemaphoreClient,
    private val uuidProvider: DeviceUUIDProvider,
    private val useMyOwnService: Boolean = false
) {
    data class DebugInfo(
        val forceBackgroundWorker: Boolean,
        val semaphoreEndpoint: String? = null,
        val apiEndpoint: String? = null,
        val nodeEndpoint: String? = null,
    )

    /**
     * onFailure can run synchronously inside start(). Otherwise the callbacks run wherever the
     * semaphore client delivers its result.
     */
    interface StartHandler {
        /**
         * Called when the SDK has successfully started.
         */
        fun onSuccess()

        /**
         * Called when an error occurs during the operation.
         * Check the error details to find the reason for the failure.
         *
         * @param error The error that occurred during the operation.
         */
        fun onFailure(error: Throwable)
    }

    companion object {
        const val sdkVersion = "1007002"
        const val sdkVersionName = "1.7.2"

        /**
         * One logger is shared by every FendaDex instance. debugWith adds to it for all of them.
         */
        @JvmField
        val logger = CompositeLogger(
            listOf(
                AndroidLogLogger()
            )
        )

        /**
         * Creates a new instance of the FendaDex.
         *
         * @param context The application context.
         * @param apiKey The API key that authenticates your calls to the SDK.
         * @param eulaAccepted The user has accepted the EULA
         * @param useMyOwnForegroundService The client uses their own service that requests the SDK to start.
         *        If set to true the SDK will not manage the foreground service.
         * @return A new instance of `FendaDex`.
         */
        @JvmStatic
        fun create(
            context: Context,
            apiKey: String,
            eulaAccepted: Boolean,
            environment: Environment = Environment.production(),
            useMyOwnForegroundService: Boolean = false
        ) = FendaDex(context, apiKey, eulaAccepted, environment, useMyOwnForegroundService)

        /**
         * Enables debug logging with the provided handlers.
         *
         * @param withInfo Optional handler for informational messages.
         * @param withError Optional handler for error messages.
         * @param withDebug Optional handler for debug messages.
         * @param withThrowable Optional handler for throwable objects.
         */
        @JvmStatic
        fun debugWith(
            withInfo: DelegateLog? = null,
            withError: DelegateLog? = null,
            withDebug: DelegateLog? = null,
            withThrowable: DelegateLog? = null
        ) {
            return debugWith(DelegateLogger(withInfo, withError, withDebug, withThrowable))
        }

        /**
         * Enables debug logging with the provided logger.
         *
         * @param logger The logger to use for debug output.
         */
        @JvmStatic
        fun debugWith(logger: Logger) {
            // FendaDex.logger is qualified here because the parameter named logger shadows the
            // companion property.
            FendaDex.logger.addLogger(logger)
        }
    }

    val deviceUUID: String by lazy {
        uuidProvider.getUUID().toString()
    }

    private val debug: DebugInfo? by lazy { null }

    /**
     * This may be null. Every use checks for that, and start() then fails with libraryNotLoaded.
     */
    private val libPeer: RustyKt? = RustyKt.getInstance(context)

    /**
     * The "unknown" fallback is cached by lazy, so a missing library is logged only once here.
     */
    val peerVersion: String by lazy {
        libPeer?.getPeerVersion() ?: run {
            logError("Libpeer is not initialized, cannot get peer version")
            "unknown"
        }
    }

    internal val platform: String by lazy {
        libPeer?.getPlatform() ?: run {
            logError("Libpeer is not initialized, cannot get platform")
            "unknown"
        }
    }

    private val mutex: Mutex = Mutex()
    private var _isInitialized: Boolean = false
    private var notificationParams: LibpeerServiceNotificationParams? = null
    private var _startCancellation: (() -> Unit)? = null
    /**
     * Created lazily, on first enable or disable.
     */
    private val backgroundProcessing: BackgroundProcessing by lazy {
        LibpeerWorkerBackgroundProcessing(context, auth)
    }
    private var packageDebugInfo = SemaphoreDebugInfo.Package.default

    /**
     * The getter and setter take the same non-reentrant Mutex through runBlocking, so they block
     * the calling thread, and reading or writing them while that mutex is already held would never
     * return.
     */
    var isInitialized: Boolean
        get() = runBlocking {
            mutex.withLock {
                _isInitialized
            }
        }
        private set(value) = runBlocking {
            mutex.withLock {
                _isInitialized = value
            }
        }

    /**
     * Shares the mutex with isInitialized. It holds the cancel function returned by the semaphore
     * permit request while that request is in flight.
     */
    private var startCancellation: (() -> Unit)?
        get() = runBlocking {
            mutex.withLock {
                _startCancellation
            }
        }
        set(value) = runBlocking {
            mutex.withLock {
                _startCancellation = value
            }
        }

    /**
     * Stores debug information to be sent via the semaphore request to help diagnose
     * errors and client's environment.
     *
     * @param key The key of the debug information.
     * @param value The value of the debug information.
     */
    fun injectPackageDebugInfo(key: String, value: String) {
        // Values reach the server only with a permit request. After initialization no further
        // request is made, so later values are not sent by this instance.
        packageDebugInfo.update(key, value)
    }

    /**
     * Sets the notification parameters for the LibpeerService foreground service.
     *
     * @param params The notification parameters to use.
     */
    fun setLibpeerServiceNotificationParams(params: LibpeerServiceNotificationParams?) {
        // The params are read when the foreground service intent is built in startLibpeer, so they
        // must be set before start() to take effect.
        notificationParams = params
    }

    /**
     * Starts the SDK.
     *
     * @param success Optional callback invoked when the service starts successfully.
     * @param failure Optional callback invoked when the service fails to start.
     */
    fun start(success: (() -> Unit)?, failure: ((Throwable) -> Unit)? = null) {
        start(object : StartHandler {
            override fun onSuccess() {
                success?.invoke()
            }

            override fun onFailure(error: Throwable) {
                failure?.invoke(error)
            }
        })
    }

    /**
     * Starts the SDK's operations. Requires the EULA to be accepted and will call the provided handler
     * with the result of the operation.
     *
     * @param handler The `StartHandler` to receive success or failure callbacks.
     */
    fun start(handler: StartHandler) {
        // The EULA and library checks report failure synchronously, inside start(), before any
        // permit request is made.
        if (!eulaAccepted) {
            handler.onFailure(FendaDexError.eulaNotAccepted())
            return
        }

        if (libPeer == null) {
            handler.onFailure(FendaDexError.libraryNotLoaded())
            return
        }

        logDebug("start()")
        // On success, Libpeer is started before the handler is notified.
        requestPermissionAndInitializeIfNeeded { result ->
            result.fold(
                onSuccess = {
                    startLibpeer()
                    handler.onSuccess()
                },
                onFailure = {
                    logError("Failed to start Libpeer: %s", it.localizedMessage)
                    handler.onFailure(it)
                }
            )
        }
    }

    /**
     * Stops the SDK.
     */
    fun stop() {
        // The in-flight permit request is cancelled first, so it cannot initialize or start
        // Libpeer after teardown.
        startCancellation?.invoke()
        startCancellation = null
        logInfo("Stopping foreground service, if running")
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver was never
            // registered, for example when the foreground service path was not taken or stop()
            // runs twice. That case is expected and only logged.
            context.unregisterReceiver(foregroundServicePromotionFailedReceiver)
        } catch (e: IllegalArgumentException) {
            logInfo("A 'foreground service promotion failed' receiver was not registered: %s", e.localizedMessage)
        } catch (e: Exception) {
            logError("Failed to unregister receiver: %s", e.localizedMessage)
        }
        try {
            context.stopService(LibpeerService.createIntent(context))
        } catch (e: Exception) {
            logError("Failed to stop foreground service: %s", e.localizedMessage)
        }
        logInfo("Disabling background processing, if enabled")
        try {
            // Touching backgroundProcessing creates it even if background processing was never enabled.
            backgroundProcessing.disable()
        } catch (e: Exception) {
            logError("Failed to disable background processing: %s", e.localizedMessage)
        }
        // Libpeer is stopped last, after the foreground service and background processing have
        // been shut down.
        libPeer?.let { peer ->
            logInfo("Stopping Libpeer")
            peer.stop()
            logInfo("Libpeer stopped")
        } ?: run {
            logError("Libpeer is not initialized, cannot stop")
        }
    }

    @Synchronized
    private fun initialize(params: ConnectionParams) {
        // Initialization runs once per instance, one answer at a time. The flag is set only after
        // peer.init returns, so if init throws, the next start retries.
        if (isInitialized) {
            logInfo("Libpeer already initialized, ignore")
            return
        }

        libPeer?.let { peer ->
            logInfo("Initializing Libpeer")
            peer.init(auth.key, params.uuid.toString())
            logInfo("Libpeer initialized")
            isInitialized = true
        } ?: run {
            logError("Libpeer is not initialized, cannot proceed with initialization")
            // start() cannot reach this branch, because it already fails when libPeer is null and
            // libPeer is a val.
            throw FendaDexError.libraryNotLoaded()
        }
    }

    private val foregroundServicePromotionFailedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // This action must equal the one in the IntentFilter registered in
            // startLibpeerUsingForegroundService.
            if (intent?.action == LibpeerService.ACTION_PROMOTING_TO_FOREGROUND_FAILED) {
                logError("Foreground service promotion failed, falling back to background processing")
                // Promotion can fail after startForegroundService has already returned, so this
                // switches to background processing asynchronously.
                startLibpeerUsingBackgroundService()
            }
        }
    }

    /**
     * Checks if the current app state allows starting a foreground service.
     * This validates that the app is in the foreground before attempting to start a foreground service.
     * Below Android 12 (API 31) this always returns true.
     *
     * @return True if the app is in a state that allows starting a foreground service, false otherwise.
     */
    private fun canStartForegroundService(): Boolean {
        // On Android 12 (API 31) and above, we need to check if we're in foreground
        // Otherwise, foreground service can always be started
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
            // Below API 31, no foreground-state check is made.
            return true
        }

        // Check if the app is in foreground using ActivityManager
        return try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
            // If runningAppProcesses is null, find throws, and the catch below reports the app as
            // in the background.
            val myProcess = activityManager.runningAppProcesses.find { it.pid == android.os.Process.myPid() }
            if (myProcess != null) {
                // Only FOREGROUND and VISIBLE count as foreground. Any other importance, such as
                // one held only through a foreground service, is treated as background.
                val isInForeground = myProcess.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                         myProcess.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE

                logDebug("App process importance: %s, isInForeground: %s",
                         myProcess.importance, isInForeground)
                isInForeground
            } else {
                logDebug("Could not determine app process state, assuming background")
                false
            }
        } catch (e: Exception) {
            logError("Error checking app state, assuming background. Error: %s", e.localizedMessage)
            false
        }
    }

    /**
     * Checks if the LibpeerService can be started by validating all necessary conditions:
     * 1. The app is in a state that allows starting foreground services
     * 2. The service is declared in the app's manifest
     * 3. Required permissions are granted
     * 4. Service is properly configured
     *
     * @return True if the service can be started, false otherwise.
     */
    private fun canStartLibpeerService(): Boolean {
        // First check if app is in the correct state (foreground)
        if (!canStartForegroundService()) {
            logDebug("Cannot start LibpeerService: app not in foreground state")
            return false
        }

        // Check if the service is declared in the manifest and properly configured
        return try {
            val packageManager = context.packageManager
            val serviceName = ComponentName(context, LibpeerService::class.java)

            // Check if service is declared in manifest
            val serviceInfo = try {
                // The return inside this catch leaves canStartLibpeerService itself, not only the
                // inner try.
                packageManager.getServiceInfo(serviceName, PackageManager.GET_META_DATA)
            } catch (e: PackageManager.NameNotFoundException) {
                logError("Cannot start LibpeerService: service not declared in manifest")
                return false
            }

            // Check if the service is properly configured
            if (!serviceInfo.enabled) {
                logError("Cannot start LibpeerService: service is disabled")
                return false
            }

            // Validate required permissions
            val sdkInt = android.os.Build.VERSION.SDK_INT
            // FOREGROUND_SERVICE is checked from API 28 and FOREGROUND_SERVICE_DATA_SYNC from API
            // 34. Below those levels each check is skipped.
            if (sdkInt >= android.os.Build.VERSION_CODES.P) {
                if (ApiCompat.checkForegroundServicePermission(context) != PackageManager.PERMISSION_GRANTED) {
                    logError("Cannot start LibpeerService: FOREGROUND_SERVICE permission not granted")
                    return false
                }
            }

            if (sdkInt >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (ApiCompat.checkForegroundServiceDataSyncPermission(context) != PackageManager.PERMISSION_GRANTED) {
                    logError("Cannot start LibpeerService: FOREGROUND_SERVICE_DATA_SYNC permission not granted")
                    return false
                }
            }

            logDebug("LibpeerService validation passed - can be started")
            true
        } catch (e: Exception) {
            logError("Error checking LibpeerService capability: %s", e.localizedMessage)
            false
        }
    }

    private fun startLibpeer() {
        libPeer?.let { peer ->
            if (useMyOwnService) {
                logInfo("The client is using their own service, starting Libpeer without foreground service")
                peer.start()
                logInfo("Libpeer started")
                return
            }

            // Check if the service can be started based on comprehensive validation
            if (canStartLibpeerService()) {
                logInfo("Trying to start Libpeer using foreground service")
                // Background processing is the fallback whenever the foreground start returns
                // false, including after any exception.
                if (!startLibpeerUsingForegroundService()) {
                    logInfo("Failed to start Libpeer using foreground service, falling back to background processing")
                    startLibpeerUsingBackgroundService()
                }
            } else {
                logInfo("Cannot start LibpeerService (app state, permissions, or service config issue), using background processing")
                startLibpeerUsingBackgroundService()
            }
        } ?: run {
            logError("Libpeer is not initialized, cannot start")
        }
    }

    private fun startLibpeerUsingBackgroundService() {
        libPeer?.let { peer ->
            logInfo("Starting Libpeer using background processing")
            backgroundProcessing.enable()
            peer.start()
            logInfo("Libpeer started")
        } ?: run {
            logError("Libpeer is not initialized, cannot start using background processing")
        }
    }

    /**
     * Attempts to start the LibpeerService as a foreground service.
     * This method should only be called when canStartForegroundService() returns true.
     *
     * @return True if the foreground service was started successfully, false otherwise.
     */
    private fun startLibpeerUsingForegroundService(): Boolean {
        logInfo("Starting Libpeer using foreground service")
        val intent = LibpeerService.createIntent(context, notificationParams)
        try {
            // startForegroundService exists from API 26. Earlier versions use a plain
            // startService.
            val serviceName = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }

            // A null ComponentName means the service was not started. The receiver is registered
            // only on this path, so stop() may later find nothing to unregister.
            return if (serviceName != null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the receiver is registered as not exported, so broadcasts from
                    // other apps do not reach it.
                    context.registerReceiver(foregroundServicePromotionFailedReceiver, IntentFilter(LibpeerService.ACTION_PROMOTING_TO_FOREGROUND_FAILED), Context.RECEIVER_NOT_EXPORTED)
                } else {
                    context.registerReceiver(foregroundServicePromotionFailedReceiver, IntentFilter(LibpeerService.ACTION_PROMOTING_TO_FOREGROUND_FAILED))
                }
                logInfo("Foreground service started")
                true
            } else {
                logError("Failed to start foreground service - service name is null")
                false
            }
        } catch (e: Exception) {
            // The exception is matched by its simple name, so no reference is needed to a class
            // that exists only from API 31.
            when {
                // Handle ForegroundServiceStartNotAllowedException (Android 12+)
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S &&
                e::class.java.simpleName == "ForegroundServiceStartNotAllowedException" -> {
                    logError("ForegroundServiceStartNotAllowedException: Cannot start foreground service from background: %s", e.localizedMessage)
                }
                // Handle SecurityException (missing permissions)
                e is SecurityException -> {
                    logError("SecurityException: Permission denied to start foreground service: %s", e.localizedMessage)
                }
                // Handle other exceptions
                else -> {
                    logError("Failed to start foreground service: %s", e.localizedMessage)
                }
            }
        }
        // This is reached only through the catch above, because both branches of the try return.
        return false
    }

    private fun requestPermissionAndInitializeIfNeeded(callback: (Result<Unit>) -> Unit) {
        // Once initialized, no permit request is made and success is reported synchronously on the
        // caller's thread.
        if (isInitialized) {
            logDebug("Libpeer is already initialized, report success")
            callback(Result.success(Unit))
            return
        }
        logInfo("Requesting permission and connection params")

        fun semaphorePermissionCallback(result: Result<ConnectionParams>) {
            // Cleared before the result is handled, so a later stop() does not cancel a request
            // that has already completed.
            startCancellation = null
            result.fold(
                onSuccess = { params ->
                    logInfo("Permission granted")
                    initialize(params)
                    callback(Result.success(Unit))
                },
                onFailure = { error ->
                    logError("Permission request failed: %s", error.localizedMessage)
                    callback(Result.failure(error))
                }
            )
        }

        val semaphoreDebugInfo = SemaphoreDebugInfo(
            peer = SemaphoreDebugInfo.Peer(
                peerVersion = peerVersion,
                platform = platform
            ),
            packageInfo = packageDebugInfo,
            launchType = when {
                useMyOwnService -> SemaphoreDebugInfo.LaunchType.custom
                // The launch type is computed when the permit is requested. startLibpeer checks
                // the app state again later, so the path actually taken can differ if the app
                // changes state in between.
                canStartForegroundService() && canStartLibpeerService() -> SemaphoreDebugInfo.LaunchType.libpeerForegroundService
                else -> SemaphoreDebugInfo.LaunchType.libpeerBackgroundWorker
            }
        )

        // The returned function is kept so that stop() can cancel a permit request that has not
        // answered yet.
        startCancellation = semaphore.permit(uuidProvider.getUUID(), semaphoreDebugInfo,
            { semaphorePermissionCallback(it) }
        )
    }

    /**
     * Creates an SDK instance that uses the default device UUID provider
     * and a semaphore client for the given environment.
     *
     * @param context Application context
     * @param apiKey API Key
     * @param eulaAccepted EULA has been accepted by the user
     */
    @Suppress("Unused")
    constructor(
        context: Context,
        apiKey: String,
        eulaAccepted: Boolean,
        environment: Environment = Environment.production(),
        useMyOwnForegroundService: Boolean = false
    ) : this(
        context,
        AuthKeys(apiKey),
        eulaAccepted,
        JavaNetSemaphoreClient(AuthKeys(apiKey), environment),
        DefaultDeviceUUIDProvider(context),
        useMyOwnForegroundService
    ) {}

    /**
     * The tag is the literal "FendaDex", which equals the simpleName used by logError and
     * logInfo. The message goes through String.format, so a '%' in it is read as a format
     * specifier.
     */
    private fun logDebug(message: String, vararg args: Any?) =
        logger.debug(
            "FendaDex",
            message.format(*args)
        )

    private fun logError(message: String, vararg args: Any?) =
        logger.error(
            FendaDex::class.simpleName,
            message.format(*args)
        )

    private fun logInfo(message: String, vararg args: Any?) =
        logger.info(
            FendaDex::class.simpleName,
            message.format(*args)
        )
}
