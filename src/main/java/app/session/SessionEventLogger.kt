/*
 * Wraps a SessionLogger as a public property and adds no behaviour.
 */
package app.session

import account.login.SessionLogger

class SessionEventLogger(val logSessionEventUseCase: SessionLogger) {}
