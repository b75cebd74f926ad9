package interceptors

/** The core API's session token, shared by the client, its tracker and the auth interceptor. */
class AuthState {
    @Volatile
    var token: String? = null
}
