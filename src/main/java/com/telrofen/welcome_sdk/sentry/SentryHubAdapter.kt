/*
 * Implements the Sentry IHub interface as a singleton with no fields, handing each call to the
 * process-wide static API imported as ProductSessionClearer. Most methods call the matching static
 * function directly. Replay, envelope and transaction capture, span and transaction lookup,
 * options, rate limiter, clone and metrics instead go through whatever hub getCurrentHub() returns
 * at call time. Shorter overloads fill in a new Hint, SentryLevel.INFO or null, then call a fuller
 * overload on this same object, so each capture ends in one forwarding method. All scope, session
 * and client state lives behind the static API, and callers reach the single adapter through the
 * companion's instance.
 */
package com.telrofen.welcome_sdk.sentry

import io.sentry.BaggageHeader
import io.sentry.Breadcrumb
import io.sentry.CheckIn
import io.sentry.Hint
import io.sentry.IHub
import io.sentry.ISentryClient
import io.sentry.ISpan
import io.sentry.ITransaction
import io.sentry.ProfilingTraceData
import io.sentry.ScopeCallback
import io.sentry.SentryEnvelope
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.SentryReplayEvent
import io.sentry.SentryTraceHeader
import io.sentry.TraceContext
import io.sentry.TransactionContext
import io.sentry.TransactionOptions
import io.sentry.UserFeedback
import io.sentry.metrics.MetricsApi
import io.sentry.protocol.SentryId
import io.sentry.protocol.SentryTransaction
import io.sentry.protocol.User
import io.sentry.transport.RateLimiter
import java.lang.Deprecated as Keep2
import io.sentry.Sentry as ProductSessionClearer

/**
 * [IHub] implementation that forwards every call to [ProductSessionClearer].
 */
class SentryHubAdapter private constructor() : IHub {

    override fun clearBreadcrumbs() {
        ProductSessionClearer.clearBreadcrumbs()
    }

    /**
     * The hint may be null and is passed on unchanged; only the one-argument overload below
     * supplies a fresh Hint.
     */
    override fun addBreadcrumb(breadcrumb: Breadcrumb, hint: Hint?) {
        ProductSessionClearer.addBreadcrumb(breadcrumb, hint)
    }

    override fun captureCheckIn(checkIn: CheckIn): SentryId {
        return ProductSessionClearer.captureCheckIn(checkIn)
    }

    /**
     * The callback is handed to the static API together with the event, and this adapter does not
     * run it itself.
     */
    override fun captureEvent(event: SentryEvent, hint: Hint?, callback: ScopeCallback): SentryId {
        return ProductSessionClearer.captureEvent(event, hint, callback)
    }

    override fun captureEvent(event: SentryEvent, hint: Hint?): SentryId {
        return ProductSessionClearer.captureEvent(event, hint)
    }

    override fun captureException(throwable: Throwable, hint: Hint?, callback: ScopeCallback): SentryId {
        return ProductSessionClearer.captureException(throwable, hint, callback)
    }

    override fun captureException(throwable: Throwable, hint: Hint?): SentryId {
        return ProductSessionClearer.captureException(throwable, hint)
    }

    override fun captureMessage(message: String, level: SentryLevel, callback: ScopeCallback): SentryId {
        return ProductSessionClearer.captureMessage(message, level, callback)
    }

    override fun captureMessage(message: String, level: SentryLevel): SentryId {
        return ProductSessionClearer.captureMessage(message, level)
    }

    /**
     * The hub is looked up on every call, so the replay goes to the hub bound when it is captured,
     * not to one fixed when the adapter was built.
     */
    override fun captureReplay(replay: SentryReplayEvent, hint: Hint?): SentryId {
        return ProductSessionClearer.getCurrentHub().captureReplay(replay, hint)
    }

    /**
     * The envelope takes the same current-hub route as replays.
     */
    override fun captureEnvelope(envelope: SentryEnvelope, hint: Hint?): SentryId {
        return ProductSessionClearer.getCurrentHub().captureEnvelope(envelope, hint)
    }

    /**
     * Each call builds a new empty Hint, so no hint object is shared between breadcrumbs or
     * events.
     */
    override fun addBreadcrumb(breadcrumb: Breadcrumb) {
        addBreadcrumb(breadcrumb, Hint())
    }

    override fun captureEvent(event: SentryEvent): SentryId {
        return captureEvent(event, Hint())
    }

    override fun captureException(throwable: Throwable, callback: ScopeCallback): SentryId {
        return captureException(throwable, Hint(), callback)
    }

    override fun captureException(throwable: Throwable): SentryId {
        return captureException(throwable, Hint())
    }

    /**
     * Messages given without a level are recorded at SentryLevel.INFO and keep the callback.
     */
    override fun captureMessage(message: String, callback: ScopeCallback): SentryId {
        return captureMessage(message, SentryLevel.INFO, callback)
    }

    override fun captureMessage(message: String): SentryId {
        return captureMessage(message, SentryLevel.INFO)
    }

    /**
     * First step of a chain: (transaction, hint) becomes (transaction, null trace context, hint).
     * That becomes (transaction, null, hint, null profiling data), and only the four-argument form
     * reaches the current hub.
     */
    override fun captureTransaction(transaction: SentryTransaction, hint: Hint?): SentryId {
        return captureTransaction(transaction, null as TraceContext?, hint)
    }

    /**
     * A trace context the caller supplies is kept, while profiling data is still filled in as
     * null.
     */
    override fun captureTransaction(transaction: SentryTransaction, traceContext: TraceContext?, hint: Hint?): SentryId {
        return captureTransaction(transaction, traceContext, hint, null)
    }

    override fun captureTransaction(
        transaction: SentryTransaction,
        traceContext: TraceContext?,
        hint: Hint?,
        profilingTraceData: ProfilingTraceData?
    ): SentryId {
        return ProductSessionClearer.getCurrentHub().captureTransaction(transaction, traceContext, hint, profilingTraceData)
    }

    /**
     * Builds a transaction context from an incoming trace header and baggage values, either of
     * which may be null.
     */
    override fun continueTrace(trace: String?, baggages: MutableList<String>?): TransactionContext? {
        return ProductSessionClearer.continueTrace(trace, baggages)
    }

    override fun getBaggage(): BaggageHeader? {
        return ProductSessionClearer.getBaggage()
    }

    override fun flush(timeoutMillis: Long) {
        ProductSessionClearer.flush(timeoutMillis)
    }

    /**
     * The isRestarting flag is not passed on, so both close overloads end in the same static
     * close.
     */
    override fun close(isRestarting: Boolean) {
        close()
    }

    override fun getLastEventId(): SentryId {
        return ProductSessionClearer.getLastEventId()
    }

    override fun pushScope() {
        ProductSessionClearer.pushScope()
    }

    override fun popScope() {
        ProductSessionClearer.popScope()
    }

    override fun withScope(callback: ScopeCallback) {
        ProductSessionClearer.withScope(callback)
    }

    override fun configureScope(callback: ScopeCallback) {
        ProductSessionClearer.configureScope(callback)
    }

    override fun bindClient(client: ISentryClient) {
        ProductSessionClearer.bindClient(client)
    }

    /**
     * Reports the state of the static SDK rather than any state of this adapter.
     */
    override fun isEnabled(): Boolean {
        return ProductSessionClearer.isEnabled()
    }

    override fun startSession() {
        ProductSessionClearer.startSession()
    }

    override fun endSession() {
        ProductSessionClearer.endSession()
    }

    override fun captureUserFeedback(userFeedback: UserFeedback) {
        ProductSessionClearer.captureUserFeedback(userFeedback)
    }

    override fun setLevel(level: SentryLevel?) {
        ProductSessionClearer.setLevel(level)
    }

    /**
     * The span and transaction getters read the current hub's properties, so each result can
     * change when the bound hub changes.
     */
    override fun getSpan(): ISpan? {
        return ProductSessionClearer.getCurrentHub().span
    }

    override fun setSpanContext(throwable: Throwable, span: ISpan, transactionName: String) {
        ProductSessionClearer.getCurrentHub().setSpanContext(throwable, span, transactionName)
    }

    override fun getTransaction(): ITransaction? {
        return ProductSessionClearer.getCurrentHub().transaction
    }

    override fun startTransaction(transactionContexts: TransactionContext, transactionOptions: TransactionOptions): ITransaction {
        return ProductSessionClearer.startTransaction(transactionContexts, transactionOptions)
    }

    /**
     * Returns a clone of the current hub rather than a new adapter. Calls on the returned object
     * go to that hub directly instead of through the static API.
     */
    override fun clone(): IHub {
        return ProductSessionClearer.getCurrentHub().clone()
    }

    override fun setUser(user: User?) {
        ProductSessionClearer.setUser(user)
    }

    override fun setTag(key: String, value: String) {
        ProductSessionClearer.setTag(key, value)
    }

    override fun removeTag(key: String) {
        ProductSessionClearer.removeTag(key)
    }

    override fun setExtra(key: String, value: String) {
        ProductSessionClearer.setExtra(key, value)
    }

    override fun removeExtra(key: String) {
        ProductSessionClearer.removeExtra(key)
    }

    override fun setFingerprint(fingerprint: MutableList<String>) {
        ProductSessionClearer.setFingerprint(fingerprint)
    }

    /**
     * Closes the static SDK, which every other method here depends on.
     */
    override fun close() {
        ProductSessionClearer.close()
    }

    /**
     * Options and the rate limiter come from the current hub, so they describe whichever hub is
     * bound at call time.
     */
    override fun getOptions(): SentryOptions {
        return ProductSessionClearer.getCurrentHub().options
    }

    override fun getRateLimiter(): RateLimiter? {
        return ProductSessionClearer.getCurrentHub().rateLimiter
    }

    override fun isCrashedLastRun(): Boolean? {
        return ProductSessionClearer.isCrashedLastRun()
    }

    override fun reportFullyDisplayed() {
        ProductSessionClearer.reportFullyDisplayed()
    }

    override fun getTraceparent(): SentryTraceHeader? {
        return ProductSessionClearer.getTraceparent()
    }

    /**
     * The annotation is java.lang.Deprecated under its import alias, so this override carries a
     * deprecation mark for callers.
     */
    @Keep2
    override fun traceHeaders(): SentryTraceHeader? {
        return ProductSessionClearer.traceHeaders()
    }

    override fun setTransaction(name: String?) {
        ProductSessionClearer.setTransaction(name)
    }

    override fun isHealthy(): Boolean {
        return ProductSessionClearer.isHealthy()
    }

    /**
     * Metrics are taken from the current hub, like the other hub-only members.
     */
    override fun metrics(): MetricsApi {
        return ProductSessionClearer.getCurrentHub().metrics()
    }

    companion object {
        @JvmStatic
        val instance = SentryHubAdapter()
    }

}
