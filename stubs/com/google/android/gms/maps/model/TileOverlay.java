/*
 * Stand-in for the map renderer (not served anywhere reachable): it draws and fetches nothing,
 * and keeps what the app hands it where a test can read it.
 */
package com.google.android.gms.maps.model;

public final class TileOverlay {
    public final TileProvider tileProvider;

    public TileOverlay(TileOverlayOptions options) {
        this.tileProvider = options.tileProvider;
    }

    /** No tile is ever fetched, so there is no cache to clear. */
    public void clearTileCache() {
    }
}
