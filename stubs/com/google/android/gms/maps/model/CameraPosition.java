/*
 * Stand-in for the map renderer (not served anywhere reachable): it draws and fetches nothing,
 * and keeps what the app hands it where a test can read it.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    /**
     * Lacks the library's tilt and bearing.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
