package com.telrofen.welcome_sdk.data.local.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingItem;
import com.telrofen.welcome_sdk.data.local.repository.dao.document.DocumentStore;
import com.telrofen.welcome_sdk.data.local.repository.dao.entity.EntityStore;
import com.telrofen.welcome_sdk.data.local.repository.dao.group.GroupDao;
import com.telrofen.welcome_sdk.data.local.repository.dao.onboarding.OnboardingDao;
import com.telrofen.welcome_sdk.data.local.repository.dao.profile.ProfileDao;

/**
 * The Room database that keeps onboardings made offline until they are synced (delayed
 * onboarding). The SDK's module hands each DAO on to the providers of commons.client.
 */
@Database(entities = {DelayedOnboardingItem.class}, version = 1, exportSchema = false)
public abstract class DelayedOnboardingDatabase extends RoomDatabase {

    public abstract OnboardingDao onboardingDao();

    public abstract GroupDao groupDao();

    public abstract ProfileDao profileDao();

    public abstract DocumentStore documentStore();

    public abstract EntityStore entityStore();
}
