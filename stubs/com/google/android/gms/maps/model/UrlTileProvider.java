/*
 * Stand-in for the map renderer (not served anywhere reachable): it draws and fetches nothing,
 * and keeps what the app hands it where a test can read it.
 */
package com.google.android.gms.maps.model;

import java.net.URL;

/**
 * No getTile fetching these URLs, unlike the library.
 */
public abstract class UrlTileProvider implements TileProvider {
    public final int width;
    public final int height;

    public UrlTileProvider(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The address of one tile, or null where there is none. */
    public abstract URL getTileUrl(int x, int y, int zoom);
}
