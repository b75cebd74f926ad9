package com.telrofen.welcome_sdk.data.local.repository.dao.onboarding;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingItem;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * The stored onboardings that wait for a sync, one row each, with the ids of their session and
 * flow configs.
 */
@Dao
public interface OnboardingDao {

    @Query("SELECT * FROM delayed_onboarding")
    Single<List<DelayedOnboardingItem>> getAll();

    /** The flow config id of one stored onboarding. */
    @Query("SELECT flowConfigId FROM delayed_onboarding WHERE id = :onboardingId")
    Single<Long> getFlowId(long onboardingId);

    /** The same lookup as getFlowId, under the name the face match repository calls. */
    @Query("SELECT flowConfigId FROM delayed_onboarding WHERE id = :onboardingId")
    Single<Long> findOnboardingId(long onboardingId);

    @Delete
    Completable delete(DelayedOnboardingItem item);
}
