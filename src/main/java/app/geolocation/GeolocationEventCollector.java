/*
 * Flow collector that forwards each geolocation event to its AdsRepository. It calls record with
 * the event's name and the event itself. emit completes without suspending and returns Unit.
 */
package app.geolocation;

import com.cylanix.libs.location.domain.models.GeolocationEvent;

import app.lang.IllegalActionException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class GeolocationEventCollector implements FlowCollector {
    public final AdsRepository $owner;

    public GeolocationEventCollector(AdsRepository adsRepository) {
        this.$owner = adsRepository;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A value that is not a GeolocationEvent throws ClassCastException here. Null passes the
        // cast, matches none of the branches below and so throws IllegalActionException.
        GeolocationEvent geolocationEvent2 = (GeolocationEvent) obj;
        if (geolocationEvent2 instanceof GeolocationEvent.GeolocationSuccess) {
            this.$owner.record(((GeolocationEvent.GeolocationSuccess) geolocationEvent2).getEventName(), (GeolocationEvent.GeolocationSuccess) geolocationEvent2);
        } else if (geolocationEvent2 instanceof GeolocationEvent.GeolocationFailure) {
            // Failures are keyed by getFailureName, while the other two kinds use getEventName.
            this.$owner.record(((GeolocationEvent.GeolocationFailure) geolocationEvent2).getFailureName(), (GeolocationEvent.GeolocationFailure) geolocationEvent2);
        } else if (geolocationEvent2 instanceof GeolocationEvent.LocationInProgress) {
            this.$owner.record(((GeolocationEvent.LocationInProgress) geolocationEvent2).getEventName(), (GeolocationEvent.LocationInProgress) geolocationEvent2);
        } else {
            throw new IllegalActionException(0);
        }
        return Unit.INSTANCE;
    }
}
