package app.config4

/**
 * Why the identity onboarding did not succeed, as FailureResponse reports it to the page
 * ({"failure":{"type":...}}): [type] is the constant's own name.
 */
enum class ConfigResult(val type: String) {
    UNKNOWN_ERROR("UNKNOWN_ERROR"),
    USER_EXIT("USER_EXIT"),
}
