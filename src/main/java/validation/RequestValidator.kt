package validation

import o8.f_2
import o8.h_2

/**
 * Validation for requests that must carry neither a target nor a lifecycle.
 */
object RequestValidator {

    /**
     * Perform validation of [request]. Throws [IllegalArgumentException] if any invariant is violated.
     */
    @JvmStatic
    fun validateRequest(request: f_2) {
        // Checks run in order, so a request failing both reports only the first message.
        require(request.y() == null) { "request.target must be null." }
        require(h_2.i(request) == null) { "request.lifecycle must be null." }
    }
}
