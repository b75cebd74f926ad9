package auth.repository

/**
 * The authentication repository SessionManager may hold (authRepository). Nothing in the project
 * sets it or reads a member of it.
 */
class AuthRepository
