/*
 * Stand-in for Google Places' Place (com.google.android.libraries.places.api.model.Place), whose
 * served versions lack the members the app calls. Holds the name and position a pick returns.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    /** The fields a caller asks for; the stand-in picker always returns name and position. */
    public enum Field {
        ID, NAME, LAT_LNG, ADDRESS_COMPONENTS, TYPES
    }

    private final String name;
    private final LatLng latLng;

    public Place(String name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
