/*
 * Declares the app-wide dependencies that DaggerAppComponent's AppComponentImpl supplies, each
 * getter reading a provider that its constructor wires up once.
 */
package com.telrofen.welcome_sdk.commons.components;

import retrofit2.Retrofit;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.recognition.session.SessionComponent;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Graph of app-wide objects. getRetrofit and getRemoteRetrofit both return Retrofit, so callers choose
 * a client by method, not by type.
 */
public interface AppComponent {

    Application getApplication();
    SessionComponent getSessionComponent();

    /**
     * The implementation returns preferences and the onboarding database through a shared resolve
     * method, where the selector constants pick which one comes back.
     */
    SharedPreferences getPreferences();
    WelcomeDatabase getWelcomeDatabase();
    DelayedOnboardingDatabase getOnboardingDatabase();

    Retrofit getRetrofit();
    /**
     * Built from a different provider chain than getRetrofit.
     */
    Retrofit getRemoteRetrofit();

    RecogManager getRecogManager();
    BarcodeDetector getBarcodeDetector();
    PublishSubject getCaptureController();

}
