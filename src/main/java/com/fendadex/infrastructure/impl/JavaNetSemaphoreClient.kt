/*
 * Asks a remote service over HTTP whether a client may connect, turning its JSON answer into
 * connection parameters or an error. The public permit launches one job on an IO coroutine scope,
 * reports the outcome through the callback, and returns a function that cancels that job. The
 * private permit builds the URL, sends a GET request, decodes the body with Gson, and, when told
 * to wait, sleeps and calls itself again. The scope and permitJob fields are shared by the job's
 * cleanup and the returned cancel function.
 */
package com.fendadex.infrastructure.impl

import com.fendadex.FendaDex
import com.fendadex.core.FendaDexError
import com.fendadex.core.SemaphoreError
import com.fendadex.data.AuthKeys
import com.fendadex.data.ConnectionParams
import com.fendadex.data.Environment
import com.fendadex.data.SemaphoreDebugInfo
import com.fendadex.infrastructure.Endpoint
import com.fendadex.infrastructure.PermitResult
import com.fendadex.infrastructure.SemaphoreClient
import com.fendadex.infrastructure.SemaphoreClientKt.url
import java.io.BufferedReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.Gson

/**
 * Java.net-based implementation of the Semaphore's client.
 *
 * The underlying implementation makes requests to the Semaphore service using the
 * [HttpURLConnection] class and parses the response using the [Gson] library.
 * The asynchronous behaviour is powered by coroutines.
 */
class JavaNetSemaphoreClient(

    /**
     * Auth keys.
     */
    private val auth: AuthKeys,

    /**
     * Target environment.
     */
    private val environment: Environment

) : SemaphoreClient {

    /**
     * Non-null while a permit job is active; null tells the next permit call to build a new scope.
     * Cleared by the job's finally block and by the returned cancel function.
     */
    private var scope: CoroutineScope? = null
    private var permitJob: Job? = null
    private val gson = Gson()

    /**
     * Logging proxy function for DEBUG level.
     */
    private fun logDebug(message: String) =
        FendaDex.logger.debug("Semaphore", message)

    /**
     * Logging proxy function for ERROR level.
     */
    private fun logError(message: String, error: Throwable? = null) =
        FendaDex.logger.error("Semaphore", message, error)

    /**
     * Throws a [CancellationException], if the job running this request is cancelled.
     */
    private suspend fun permitCheckCancelled() {
        // Only a cancelled Job throws; with no Job in the context the check does nothing. It is
        // called between stages so a cancellation stops the request before the next network step.
        currentCoroutineContext()[Job]?.let { if (it.isCancelled) {
            logDebug("The permit job is cancelled, will throw an error")
            throw CancellationException()
        } }
    }

    override fun permit(
        uuid: UUID,
        debug: SemaphoreDebugInfo,
        callback: (Result<ConnectionParams>) -> Unit
    ): () -> Unit {
        logDebug("permit(uuid:callback:)")
        // When a scope is already set, nothing is launched and this call's uuid, debug info and
        // callback are not passed to the running job; only the cancel function below is returned.
        scope?.let { logDebug("The permit job exists and is running, will reuse it.") }
        ?: run {
            logDebug("The permit job doesn't exist or is completed, creating it.")
            val newScope = CoroutineScope(Dispatchers.IO)
            scope = newScope
            permitJob = newScope.launch {
                try {
                    callback(Result.success(permit(uuid, debug)))
                } catch (err: SemaphoreError) {
                    callback(Result.failure(FendaDexError.semaphore(err)))
                } catch (err: CancellationException) {
                    callback(Result.failure(FendaDexError.cancelled()))
                } finally {
                    // Clears state when the job ends, whatever the outcome, so the next permit()
                    // call creates a fresh scope and job; a newer request's scope is left alone.
                    newScope.cancel()
                    if (scope === newScope) {
                        scope = null
                        permitJob = null
                    }
                }
            }
        }
        // Cancels whichever scope is current when invoked; a job cancelled mid-request then throws
        // at its next suspension point or check and reports the cancelled error.
        return {
            logDebug("Cancellation callback is called, will cancel the permit job if exists.")
            scope?.cancel()
            scope = null
            permitJob = null
        }
    }

    /**
     * Executes the actual "permit" logic:
     * - builds the URL,
     * - creates a connection request,
     * - sends the request,
     * - decodes and processes the result.
     */
    private suspend fun permit(uuid: UUID, info: SemaphoreDebugInfo): ConnectionParams {
        logDebug("permit(uuid:debug:)")
        permitCheckCancelled()
        val permitUrl = try {
            // url is a Java static method, so its arguments are positional.
            url(
                environment,
                Endpoint.permit,
                auth,
                uuid,
                info
            )
        } catch (err: MalformedURLException) {
            logError("The URL is malformed", err)
            throw SemaphoreError.network(err)
        }

        // openConnection only creates the connection object; no traffic is sent until connect
        // below. CancellationException is rethrown first so it is not wrapped as a network error.
        val connection = try {
            logDebug("opening a connection to the `/permit` endpoint")
            withContext(Dispatchers.IO) { permitUrl.openConnection() } as HttpURLConnection
        } catch (err: CancellationException) {
            throw err
        } catch (err: Exception) {
            logError("Could not open a connection to the `/permit` endpoint", err)
            throw SemaphoreError.network(err)
        }
        permitCheckCancelled()
        val body = try {
            logDebug("sending request to the `/permit` endpoint")
            connection.requestMethod = "GET"
            withContext(Dispatchers.IO) { connection.connect() }
            val responseCode = connection.responseCode
            // Only 2xx codes are accepted, so 204 passes while 301 or 404 throw before the body is
            // read.
            if (responseCode !in 200..299) {
                throw SemaphoreError.network(Exception("HTTP Status Code: $responseCode"))
            }
            connection.inputStream.bufferedReader().use(BufferedReader::readText)
        } catch (err: CancellationException) {
            throw err
        } catch (err: Exception) {
            logError("A network or decoding error occurred during the `/permit` request", err)
            throw SemaphoreError.network(err)
        } finally {
            // Runs on both success and failure, after the body has been read fully into a string,
            // so the connection is never needed after this point.
            connection.disconnect()
        }
        permitCheckCancelled()
        val result: PermitResult = try {
            logDebug("decoding the response")
            // Any Gson failure, such as malformed JSON, is reported as a network error like the
            // transport failures above.
            gson.fromJson(body, PermitResult::class.java)
        } catch (err: Exception) {
            logError("A network or decoding error occurred during parsing the `/permit` response", err)
            throw SemaphoreError.network(err)
        }
        return if (result.connect) {
            logDebug("connection is allowed, will return the ConnectionParams")
            ConnectionParams(auth, result.api, result.node, uuid)
        }
        else {
            val delaySeconds = result.delay
            // A refusal without a delay is final; only a refusal that carries a delay leads to a
            // retry.
            if (delaySeconds == null) {
                logDebug("connection denied, will throw an error")
                throw SemaphoreError.denied()
            }
            logDebug("connection disallowed, will try after a delay: $delaySeconds seconds")
            // The delay is in seconds, so 3 waits 3000 ms. The wait is cancellable, and the
            // recursive call repeats the whole request with its checks, with no limit on the
            // number of retries.
            delay(delaySeconds.toLong() * 1000L)
            permit(uuid, info)
        }
    }
}
