// Stand-in for XtremePush's ie.imobile.extremepush.api.model.LocationItem (the vendor's push SDK
// model, not served by any registry): one geofenced location the server asks the app to watch.
// Only the members that the project's code calls; two items are equal when all fields are.
package ie.imobile.extremepush.api.model;

import java.util.Objects;

public class LocationItem {

    public String id;
    public double latitude;
    public double longitude;
    public float radius;

    public LocationItem() {
    }

    public LocationItem(String id, double latitude, double longitude, float radius) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationItem)) return false;
        LocationItem that = (LocationItem) o;
        return Double.compare(latitude, that.latitude) == 0
                && Double.compare(longitude, that.longitude) == 0
                && Float.compare(radius, that.radius) == 0
                && Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, latitude, longitude, radius);
    }
}
