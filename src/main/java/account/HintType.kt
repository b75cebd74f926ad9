package account

/**
 * The kind of verification hint the user repository is asked to prove the user with
 * (AlraDorManager resolves the session's user with MOBILE).
 */
enum class HintType {
    MOBILE,
}
