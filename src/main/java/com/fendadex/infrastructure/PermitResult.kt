package com.fendadex.infrastructure

import n4.b_2

/**
 * Only delay is nullable, so it alone may be left unset.
 */
data class PermitResult(
        @b_2("connect") val connect: Boolean,
        @b_2("api") val api: String,
        @b_2("node") val node: String,
        @b_2("delay") val delay: Int?
)
