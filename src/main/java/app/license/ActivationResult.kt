/*
 * The outcome of activating this device with a code: SUCCESS, a refused code (unknown or ended,
 * or already used by another device), or a failure to reach or complete the activation.
 */
package app.license

enum class ActivationResult {
    SUCCESS,
    INVALID_CODE,
    ALREADY_USED,
    UNREACHABLE,
    FAILED,
}
