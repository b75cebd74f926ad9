/*
 * Turns a DelayedOnboardingDatabase into what the delayed onboarding reads: five methods each
 * return one DAO or store straight from the database passed in, and createRepository wraps the
 * database together with the Application. The class keeps no state, so one instance serves any
 * number of databases; OnboardingComponents makes a fresh one and calls createRepository with a
 * database it just built.
 */
package com.telrofen.welcome_sdk.commons.client;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.local.repository.dao.document.DocumentStore;
import com.telrofen.welcome_sdk.data.local.repository.dao.entity.EntityStore;
import com.telrofen.welcome_sdk.data.local.repository.dao.group.GroupDao;
import com.telrofen.welcome_sdk.data.local.repository.dao.onboarding.OnboardingDao;
import com.telrofen.welcome_sdk.data.local.repository.dao.profile.ProfileDao;

/**
 * The SDK's module for the delayed-onboarding database: hands out its DAOs and the repository that
 * DelayedOnboardingManager reads. Each call asks the database again.
 */
public final class ProductSessionClearer {

    public final OnboardingDao createDelayedRepository(DelayedOnboardingDatabase database) {
        return database.onboardingDao();
    }

    public final GroupDao createOnboardingRepository(DelayedOnboardingDatabase database) {
        return database.groupDao();
    }

    public final ProfileDao createOnboardingStore(DelayedOnboardingDatabase database) {
        return database.profileDao();
    }

    public final DocumentStore createDocumentStore(DelayedOnboardingDatabase database) {
        return database.documentStore();
    }

    public final EntityStore createEntityStore(DelayedOnboardingDatabase database) {
        return database.entityStore();
    }

    /**
     * Each call builds a new repository; nothing here caches one for the same database.
     */
    public final DelayedOnboardingRepository createRepository(DelayedOnboardingDatabase database, Application application) {
        return new DelayedOnboardingRepository(database, application);
    }
}
