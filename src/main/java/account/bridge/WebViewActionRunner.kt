/*
 * Runs one WebView bridge command, chosen by the numeric action fixed when the runner is built,
 * and answers the page through the optional deferred message. Actions 0, 2 through 8 launch a
 * coroutine on the bridge scope, with a context built from the same deferred. Actions 1 and the
 * fallback run straight away on the calling thread and turn any exception into an error reply.
 * Successful replies are Gson JSON of the result or an empty string. Failures are an ErrorDTO with
 * UNRECOVERABLE_ERROR. A null deferred still runs the action but sends no reply.
 */
package account.bridge

import app.account.AccountCoordinator
import app.accountwrapper.GetUserBlock
import app.accountwrapper.LaunchAndAwaitBlock
import app.accountwrapper.SyncWorker
import app.theme.Deferred2 as DeferredMessage
import app.theme.completeWithError
import app.theme.resolve
import kotlinx.coroutines.launch
import app.theme.withScope
import com.cylanix.unifiedmodules.account.plugin.AccountUserDTO
import com.cylanix.unifiedmodules.account.plugin.Entries
import com.cylanix.unifiedmodules.account.plugin.EntrySummary
import com.cylanix.unifiedmodules.account.plugin.MFAData
import com.cylanix.unifiedmodules.account.plugin.Onboarding
import com.cylanix.unifiedmodules.webviewpluginhelper.ErrorDTO
import errorcodes.ErrorCode

/**
 * The action is read on every invoke, so one instance always runs the same command. The event
 * string passed in is never used.
 */
internal class WebViewActionRunner(
    private val bridge: AccountPlugin,
    private val action: Int,
) : (String, DeferredMessage?) -> Unit {
    /**
     * Any action outside 0 to 8 falls to the else branch and clears the session.
     */
    override fun invoke(event: String, deferred: DeferredMessage?) {
        // The action id selects which bridge command this handler runs.
        when (action) {
            0 -> {
                // The coroutine context comes from bridge.getHandler.create with the same
                // deferred, so failures inside the launched block are handled there rather than in
                // this method.
                bridge.scope.launch(bridge.getHandler.create(deferred)) {
                    // The user returned by the block is copied field by field into AccountUserDTO.
                    // If the block yields null, the mapping is skipped and the run branch below
                    // answers with the "User is null" error.
                    withScope(GetUserBlock(bridge.account as SyncWorker))?.let { user ->
                        val entries = user.entries
                        val mfa = user.mfa
                        AccountUserDTO(
                            country = user.country,
                            dateCreated = user.dateCreated,
                            email = user.email,
                            entries = Entries(
                                entries?.live?.let {
                                    // Prize and stake totals are widened to Double for the DTO.
                                    // When entries is null, both live and upcoming summaries
                                    // become null, and Entries is still built with two null parts.
                                    EntrySummary(
                                        count = it.count,
                                        prizeTotal = it.prizeTotal.toDouble(),
                                        stakeTotal = it.stakeTotal.toDouble()
                                    )
                                },
                                entries?.upcoming?.let {
                                    EntrySummary(
                                        count = it.count,
                                        prizeTotal = it.prizeTotal.toDouble(),
                                        stakeTotal = it.stakeTotal.toDouble()
                                    )
                                }
                            ),
                            experience = user.experience,
                            firstName = user.firstName,
                            hasDeposited = user.hasDeposited,
                            lastName = user.lastName,
                            mfa = mfa?.let { data ->
                                MFAData(
                                    enabled = data.enabled,
                                    mandatory = data.mandatory
                                )
                            },
                            onboarding = Onboarding(
                                user.onboarding.active
                            ),
                            userId = user.userId,
                            username = user.username,
                        )
                    }?.let { dto ->
                        deferred?.resolve(bridge.gson.toJson(dto))
                    } ?: run {
                        // A null deferred means this error is dropped silently, since there is no
                        // one to answer.
                        deferred?.let {
                            completeWithError(
                                bridge.gson.toJson(
                                    ErrorDTO(
                                        ErrorCode.UNRECOVERABLE_ERROR, "User is null"
                                    )
                                ),
                                it
                            )
                        }
                    }
                }
            }

            // Runs synchronously: if keepAlive throws, the exception message, or the fallback text
            // when the message is null, goes back as the error.
            1 -> {
                try {
                    AccountCoordinator.controller.keepAlive()
                    deferred?.resolve("")
                } catch (e: Exception) {
                    deferred?.let {
                        completeWithError(
                            bridge.gson.toJson(
                                ErrorDTO(
                                    ErrorCode.UNRECOVERABLE_ERROR,
                                    e.message ?: "Failed to keep alive"
                                )
                            ),
                            it
                        )
                    }
                }
            }

            // Actions 2 to 5 differ only in which account call runs. Its result is serialized as
            // is, and exceptions are left to the launch context.
            2 -> {
                bridge.scope.launch(bridge.getHandler.create(deferred)) {
                    val dto = bridge.account.getSession()
                    deferred?.resolve(bridge.gson.toJson(dto))
                }
            }

            3 -> {
                bridge.scope.launch(bridge.getHandler.create(deferred)) {
                    val dto = bridge.account.refreshSession()
                    deferred?.resolve(bridge.gson.toJson(dto))
                }
            }

            4 -> {
                bridge.scope.launch(bridge.getHandler.create(deferred)) {
                    val dto = bridge.account.renewSession()
                    deferred?.resolve(bridge.gson.toJson(dto))
                }
            }

            5 -> {
                bridge.scope.launch(bridge.getHandler.create(deferred)) {
                    val dto = bridge.account.getTerms()
                    deferred?.resolve(bridge.gson.toJson(dto))
                }
            }

            6 -> bridge.scope.launch(
                bridge.getHandler.create(
                    deferred,
                )
            ) {
                // The reply with an empty string is sent only after launchAndAwait returns, so the
                // page waits for that work to finish.
                SyncWorker.launchAndAwait(LaunchAndAwaitBlock())
                deferred?.resolve("")
            }

            // Fetching and replying are delegated to AuthenticationStatusFetch, which receives the
            // deferred and completes it itself.
            7 -> {
                bridge.scope.launch(
                    bridge.getHandler.create(
                        deferred
                    ),
                    block = { AuthenticationStatusFetch(bridge, deferred).fetch() }
                )
            }

            8 -> {
                bridge.scope.launch(
                    bridge.getHandler.create(
                        deferred
                    ),
                    block = { VerifyUserFetch(bridge, deferred).fetch() }
                )
            }

            else -> {
                // Called with true, and the empty-string reply follows only if clear returns
                // without throwing.
                try {
                    AccountCoordinator.controller.sessionManager.clear(true)
                    deferred?.resolve("")
                } catch (e: Exception) {
                    deferred?.let {
                        completeWithError(
                            bridge.gson.toJson(
                                ErrorDTO(
                                    ErrorCode.UNRECOVERABLE_ERROR,
                                    e.message ?: "Failed to clear session"
                                )
                            ),
                            it
                        )
                    }
                }
            }
        }
    }
}
