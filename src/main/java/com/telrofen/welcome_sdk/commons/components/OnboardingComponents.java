package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;

import androidx.room.Room;

import com.telrofen.welcome_sdk.commons.client.ProductSessionClearer;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;

/**
 * What IncodeWelcome hands the SDK's Koin container (WelcomeModuleKt) for the delayed onboarding:
 * the repository of the onboardings stored offline, over the app's delayed-onboarding database
 * (the database module's createRepository). The database's file name is guessed: the first commit
 * names none.
 */
public final class OnboardingComponents {
    private final Application application;

    public OnboardingComponents(Application application) {
        this.application = application;
    }

    public DelayedOnboardingRepository getDelayedOnboardingRepository() {
        DelayedOnboardingDatabase database = Room.databaseBuilder(application, DelayedOnboardingDatabase.class,
                "incode_delayed_onboarding.db").build();
        return new ProductSessionClearer().createRepository(database, application);
    }
}
