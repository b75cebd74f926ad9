/*
 * Fills the injectable fields of a Geolocator with seven dependencies, following Dagger's
 * MembersInjector contract. Each dependency is held as its own provider, passed in through the
 * constructor or the equivalent static create factory. injectMembers asks every provider for a
 * value with get() and passes it to a matching static inject method, which assigns one Geolocator
 * field directly. Each static inject method touches only its own field, so it can also be called
 * on its own to set or replace a single dependency.
 */
package com.cylanix.libs.geolocationsdk.geocomply;

import M7.i_2;

import dagger.MembersInjector;

import com.cylanix.libs.geolocationsdk.usecases.GeolocationUseCase;
import com.cylanix.libs.geolocationsdk.usecases.LegacyGeoComplyLicenseUseCase;
import com.cylanix.libs.geolocationsdk.usecases.LegacyGeoComplyLocationUseCase;
import com.cylanix.libs.geolocationsdk.usecases.ManualFlowUseCase;
import com.cylanix.libs.geolocationsdk.usecases.ManualRequestQueueUseCase;

import ff.a_2;

public final class Geolocator_MembersInjector implements MembersInjector<Geolocator> {
    /**
     * There is one provider per injected field, and each is read only inside injectMembers.
     */
    private final a_2<GeoComplyAPI> apiProvider;
    private final a_2<i_2> busProvider;
    private final a_2<ManualFlowUseCase> flowUseCaseProvider;
    private final a_2<GeolocationUseCase> geolocationUseCaseProvider;
    private final a_2<LegacyGeoComplyLicenseUseCase> licenseUseCaseProvider;
    private final a_2<LegacyGeoComplyLocationUseCase> locationUseCaseProvider;
    private final a_2<ManualRequestQueueUseCase> requestQueueUseCaseProvider;

    /**
     * Parameters arrive as flow, license, location, geolocation, request queue, API and bus, which
     * is not the order the fields are declared in. Each parameter has a different generic type, so
     * arguments passed in the wrong position do not compile.
     */
    public Geolocator_MembersInjector(a_2<ManualFlowUseCase> provider, a_2<LegacyGeoComplyLicenseUseCase> provider2, a_2<LegacyGeoComplyLocationUseCase> provider3, a_2<GeolocationUseCase> provider4, a_2<ManualRequestQueueUseCase> provider5, a_2<GeoComplyAPI> provider6, a_2<i_2> provider7) {
        this.flowUseCaseProvider = provider;
        this.licenseUseCaseProvider = provider2;
        this.locationUseCaseProvider = provider3;
        this.geolocationUseCaseProvider = provider4;
        this.requestQueueUseCaseProvider = provider5;
        this.apiProvider = provider6;
        this.busProvider = provider7;
    }

    /**
     * Passes its arguments unchanged, and in the same order, to the constructor.
     */
    public static MembersInjector<Geolocator> create(a_2<ManualFlowUseCase> provider, a_2<LegacyGeoComplyLicenseUseCase> provider2, a_2<LegacyGeoComplyLocationUseCase> provider3, a_2<GeolocationUseCase> provider4, a_2<ManualRequestQueueUseCase> provider5, a_2<GeoComplyAPI> provider6, a_2<i_2> provider7) {
        return new Geolocator_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static void injectFlowUseCase(Geolocator geolocator, ManualFlowUseCase manualFlowUseCase) {
        geolocator.flowUseCase = manualFlowUseCase;
    }

    public static void injectLicenseUseCase(Geolocator geolocator, LegacyGeoComplyLicenseUseCase legacyGeoComplyLicenseUseCase) {
        geolocator.licenseUseCase = legacyGeoComplyLicenseUseCase;
    }

    public static void injectLocationUseCase(Geolocator geolocator, LegacyGeoComplyLocationUseCase legacyGeoComplyLocationUseCase) {
        geolocator.locationUseCase = legacyGeoComplyLocationUseCase;
    }

    public static void injectGeolocationUseCase(Geolocator geolocator, GeolocationUseCase geolocationUseCase) {
        geolocator.geolocationUseCase = geolocationUseCase;
    }

    public static void injectRequestQueueUseCase(Geolocator geolocator, ManualRequestQueueUseCase manualRequestQueueUseCase) {
        geolocator.requestQueueUseCase = manualRequestQueueUseCase;
    }

    public static void injectApi(Geolocator geolocator, GeoComplyAPI geoComplyAPI) {
        geolocator.api = geoComplyAPI;
    }

    public static void injectBus(Geolocator geolocator, i_2 eventPoster) {
        geolocator.bus = eventPoster;
    }

    /**
     * Calls get() once per provider and assigns the fields in a fixed sequence, from the flow use
     * case first to the bus last. If a get() throws, the fields after it in this sequence keep
     * whatever values they had before.
     */
    public void injectMembers(Geolocator geolocator) {
        injectFlowUseCase(geolocator, (ManualFlowUseCase) this.flowUseCaseProvider.get());
        injectLicenseUseCase(geolocator, (LegacyGeoComplyLicenseUseCase) this.licenseUseCaseProvider.get());
        injectLocationUseCase(geolocator, (LegacyGeoComplyLocationUseCase) this.locationUseCaseProvider.get());
        injectGeolocationUseCase(geolocator, (GeolocationUseCase) this.geolocationUseCaseProvider.get());
        injectRequestQueueUseCase(geolocator, (ManualRequestQueueUseCase) this.requestQueueUseCaseProvider.get());
        injectApi(geolocator, (GeoComplyAPI) this.apiProvider.get());
        injectBus(geolocator, (i_2) this.busProvider.get());
    }
}
