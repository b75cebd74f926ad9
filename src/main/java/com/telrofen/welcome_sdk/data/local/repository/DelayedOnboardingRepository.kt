package com.telrofen.welcome_sdk.data.local.repository

import android.app.Application
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The stored onboardings that DelayedOnboardingManager syncs: lists them and removes one once the
 * server has finished it.
 */
class DelayedOnboardingRepository(
    private val database: DelayedOnboardingDatabase,
    private val application: Application
) {

    fun getAll(): Single<List<DelayedOnboardingItem>> = database.onboardingDao().getAll()

    fun remove(item: DelayedOnboardingItem): Completable = database.onboardingDao().delete(item)
}
