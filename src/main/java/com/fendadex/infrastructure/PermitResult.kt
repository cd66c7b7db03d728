/*
 * Gson fills this immutable data class from a JSON object's connect, api, node and delay keys.
 */
package com.fendadex.infrastructure

import com.google.gson.annotations.SerializedName

data class PermitResult(
        @SerializedName("connect") val connect: Boolean,
        @SerializedName("api") val api: String,
        @SerializedName("node") val node: String,
        @SerializedName("delay") val delay: Int?
)
