/*
 * Requests a permit for one device; the outcome, either ConnectionParams or a failure, arrives
 * through the callback wrapped in a Result.
 */
package com.fendadex.infrastructure;

import com.fendadex.data.ConnectionParams;
import com.fendadex.data.SemaphoreDebugInfo;

import java.util.UUID;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface SemaphoreClient {

    Function0<Unit> permit(UUID deviceUUID, SemaphoreDebugInfo debug, Function1<Result<ConnectionParams>, Unit> callback);
}
