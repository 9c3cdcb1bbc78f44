/*
 * Draws a tiled picture as a map overlay and pins markers at positions chosen by the static
 * currentMap. onCreate takes a screen-dim wake lock, loads two fonts and gets the GoogleMap. It
 * then calls setMarkers, which picks the tile URL pattern in mapString, moves the shared LatLng
 * fields and adds markers. Finally it adds a UrlTileProvider overlay that fills mapString with
 * zoom, x and a flipped y. The base map type is none, so only those tiles and the markers are
 * drawn, and zoom past 6 is pulled back. For the two maps with a toggle, onClick swaps mapString
 * to another tile set, redraws markers and clears the tile cache so tiles are fetched again.
 */
package com.zennotra.storm.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;
import com.google.android.gms.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Acts as its own listener for camera, marker, marker-drag and info-window events and for the
 * toggle button's clicks. Every registration happens in onCreate, so none of these callbacks can
 * fire before onCreate has run.
 */
public class RiftActivity
        extends
        Activity
        implements
        GoogleMap.OnCameraChangeListener,//for handling zoom level
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMarkerDragListener,
        GoogleMap.OnInfoWindowClickListener,
        View.OnClickListener {

    //map ids
    public static final int DRAGONSHIRE = 0;
    /**
     * Together with DRAGONSHIRE above, these ids 0 to 6 are the case labels in setMarkers and the
     * values onClick compares with currentMap. They must stay distinct or the switch will not
     * compile.
     */
    public static final int HAUNTEDMINES = 1;
    public static final int GARDENOFTERROR = 2;
    public static final int CURSEDHOLLOW = 3;
    public static final int BLACKHEARTSBAY = 4;
    public static final int SKYTEMPLE = 5;
    public static final int TOMB = 6;
    /**
     * Static, so the selected map outlives any one instance of this activity. Nothing in this
     * class assigns it, so it holds whatever other code stored, or 0 (DRAGONSHIRE) if nothing did.
     */
    public static int currentMap;
    /**
     * Loaded from assets in onCreate. Because these are static, each onCreate replaces the shared
     * instances, and they stay reachable after the activity ends.
     */
    public static Typeface type;
    public static Typeface type2;
    //map entries
    LatLng mapCenter = new LatLng(0, 0);
    SharedPreferences data;
    /**
     * Set once from the MapFragment in onCreate. setMarkers and every callback dereference it, so
     * none of them may run before that point.
     */
    GoogleMap googleMap;
    /**
     * The overlay currently on the map. GoogleMap.clear removes overlays as well as markers, so
     * every branch that clears the map must add a new overlay and store it here. Otherwise
     * clearTileCache in onClick would act on an overlay that is gone.
     */
    TileOverlay tileOverlay;
    /**
     * Built once in onCreate and reused for every overlay added back after a clear.
     */
    TileProvider tileProvider;
    /**
     * A format pattern with three %d slots, filled in the order zoom, x, y by getTileUrl. It is
     * read on each tile request, so changing it and then clearing the tile cache switches tile
     * sets without a new provider.
     */
    String mapString;
    //position of the last dragged marker
    LatLng markerPos;
    LatLng t1Towerbtop = new LatLng(72.22,-135.9);
    LatLng t1Towerrtop = new LatLng(81.5,-83.1);
    //lane
    LatLng giantsleft = new LatLng(-33.07,-33.06);
    /**
     * A setMarkers case that does not reassign one of these position fields leaves its current
     * value in place. DRAGONSHIRE reassigns none of them, so on that map every shared marker sits
     * at these initial values.
     */
    LatLng giantsright = new LatLng(-33.282,33.81);

    LatLng coreLeft = new LatLng(-10.577,-114.473);
    LatLng coreRight = new LatLng(-10.97,114.655);

    LatLng knightsleft = new LatLng(9.77575,-33.78618);
    LatLng knightsright = new LatLng(11.2198,35.061);

    //jungle
    LatLng giantsbot = new LatLng(-69.241,0.42);
    /**
     * setMarkers adds a marker at every one of these position fields on each call, with no check.
     * A field left at (90, 90), either here or by a switch case, still gets a marker at that
     * position.
     */
    LatLng giantsMid = new LatLng(90,90);           //for maps with 2 bottom giants
    /**
     * main1 and main2 also serve as the two shrine positions in onClick's underground branch, so
     * their values from the HAUNTEDMINES case are reused there.
     */
    LatLng main1 = new LatLng(-59.253,0.591);
    LatLng main2 = new LatLng(57.22,-0.08);
    LatLng main3 = new LatLng(11.6429,0.3143);
    /**
     * main4, main5 and main6 are assigned only in the CURSEDHOLLOW case. On every other map their
     * markers use these initial values.
     */
    LatLng main4 = new LatLng(90,90);
    LatLng main5 = new LatLng(90,90);
    LatLng main6 = new LatLng(90,90);
    /**
     * watchtowerright is assigned only by HAUNTEDMINES and CURSEDHOLLOW. watchtowerleft is also
     * set by BLACKHEARTSBAY, SKYTEMPLE and TOMB.
     */
    LatLng watchtowerleft = new LatLng(90,90);
    LatLng watchtowerright = new LatLng(90,90);

    /**
     * golem1 is assigned by CURSEDHOLLOW and BLACKHEARTSBAY. golem2 is assigned only by
     * CURSEDHOLLOW.
     */
    LatLng golem1 = new LatLng(90,90);
    LatLng golem2 = new LatLng(90,90);

    PopupAdapter poppy;
    View popupView;
    PowerManager.WakeLock mWakeLock;
    int mBackground = 0xff000000;

    /**
     * The order of steps matters here. setContentView must come before setMarkers, which looks up
     * the toggle view by id. setMarkers must set mapString before the tile overlay is added and
     * starts asking getTileUrl for tiles.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting one after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The dim lock keeps the screen on, dimmed, while it is held. ON_AFTER_RELEASE keeps it
        // lit a little longer after release. It is acquired with no timeout and released in
        // onDestroy.
        mWakeLock = pm.newWakeLock((PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE), "My Tag");
        mWakeLock.acquire();
        setContentView(R.layout.activity_rift);

        type = Typeface.createFromAsset(getAssets(), "fonts/fontbold.ttf");
        type2 = Typeface.createFromAsset(getAssets(), "fonts/fontserif.ttf");
        // Get a handle to the Map Fragment
        googleMap = ((MapFragment) getFragmentManager()
                .findFragmentById(R.id.map)).getMap();
        // Runs on a freshly obtained map, so the markers it adds are the first set and need no
        // clear. It also leaves the toggle's visibility and background set for the two toggle
        // maps.
        setMarkers();
        ToggleButton mTog = (ToggleButton) findViewById(R.id.ButtonToggle);
        mTog.setOnClickListener(this);

        // With no base map type, nothing is drawn under the tile overlay and markers.
        googleMap.setMapType(GoogleMap.MAP_TYPE_NONE);
        googleMap.setOnCameraChangeListener(this); //limits the zoom level
        //adds popup (info window) when pressing marker
        poppy = new PopupAdapter(getLayoutInflater());
        // A NullPointerException from this call is caught, shown in a long toast and printed.
        // onCreate then carries on and registers the adapter regardless.
        try{
            popupView = poppy.getInfoWindow(null);
        }catch(NullPointerException e){
            Toast.makeText(this, "Nullpointer at poppy.getInfoContents(null);", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        googleMap.setInfoWindowAdapter(poppy);
        googleMap.setOnInfoWindowClickListener(this);

        // TileProvider that loads the map tiles from the URL in mapString
        tileProvider = new UrlTileProvider(256, 256) {
            @Override
            public URL getTileUrl(int x, int y, int zoom) {
                // At zoom 2 there are 4 rows, so y 0 becomes |0 - 4 + 1| = 3 and y 3 becomes |3 -
                // 3| = 0. For any row from 0 to 2^zoom - 1, the result is 2^zoom - 1 - y.
                y = (int) Math.abs(y - Math.pow(2, zoom) + 1); //flip y for bottom-up tile numbering

                // The URL string is built before the zoom check, so mapString is read even for
                // tiles that are then rejected.
                String s = String.format(mapString, zoom, x, y);

                // Returning null tells the map that no tile exists for this x, y and zoom, so that
                // spot stays empty.
                if (!checkTileExists(x, y, zoom)) {
                    return null;
                }

                try {
                    return new URL(s);

                } catch (MalformedURLException e) {
                    // A pattern that yields an unparsable URL is rethrown as an unchecked
                    // AssertionError instead of being turned into a null, missing tile.
                    throw new AssertionError(e);
                }

            }

            // Rejects only zooms outside 0 to 30. x and y are not checked, so every tile at an
            // accepted zoom gets a URL.
            private boolean checkTileExists(int x, int y, int zoom) {
                int minZoom = 0;
                int maxZoom = 30;

                if ((zoom < minZoom || zoom > maxZoom)) {
                    return false;
                }

                return true;
            }
        };

        //add tiles to map (tiles as overlay, for using marker layers)
        tileOverlay = googleMap.addTileOverlay(new TileOverlayOptions()
                .tileProvider(tileProvider));

        // Starts centred on mapCenter (0, 0) at zoom 3, under the cap of 6 that onCameraChange
        // enforces.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mapCenter, 3));
        googleMap.setOnMarkerClickListener( this );
        googleMap.setOnMarkerDragListener(this);
        data = getSharedPreferences("com.example.app", MODE_PRIVATE);
        // With rotation gestures off, touch input cannot change the camera's bearing.
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // Balances the single acquire in onCreate. Wake locks are reference-counted by default, so
        // one release matches one acquire.
        mWakeLock.release();
        super.onDestroy();
    }

    /**
     * No menu items are inflated here. Returning true still lets the options menu be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed with no action. Any other id falls through to the default
        // handling.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Called after every camera move. The zoom animation started here triggers this callback
     * again, but by then zoom is 6 and nothing further happens. For example, a pinch to 7.4
     * animates back to 6, and zoomTo keeps the camera target where it was.
     */
    @Override
    public void onCameraChange(CameraPosition position) {
        //keep the zoom level at 6 or below
        if (position.zoom > 6) {
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(6));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default handling: centring on the marker and opening its
        // info window, built through the adapter set in onCreate.
        return false;
    }


    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // The toast shows the LatLng's string form, and markerPos keeps the same position after
        // the drag ends.
        Toast.makeText(this, marker.getPosition() + "", Toast.LENGTH_LONG).show();

        markerPos = marker.getPosition();
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    /**
     * Only the two toggle maps react. For any other currentMap both branches are skipped and only
     * the cache clear at the end runs. A ToggleButton flips its state before its click listener is
     * called, so isChecked reports the mode just chosen.
     */
    @Override
    public void onClick(View v) {
        if(currentMap == HAUNTEDMINES){
            if(((ToggleButton) findViewById(R.id.ButtonToggle)).isChecked()){
                // clear removes every marker and the tile overlay. The overlay is added back and
                // stored in tileOverlay before the new markers go on.
                googleMap.clear();
                tileOverlay = googleMap.addTileOverlay(new TileOverlayOptions()
                        .tileProvider(tileProvider));
                // The new pattern takes effect once clearTileCache at the end of onClick makes the
                // overlay ask getTileUrl again.
                mapString = "http://media.blizzard.com/heroes/images/battlegrounds/maps/haunted-mines-v2/underground/%d/%d/%d.jpg";
                findViewById(R.id.ButtonToggle).setBackgroundResource(R.drawable.mines);
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(3.917,-25.848))
                        .title("zombies")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(27.396,-23.48))
                        .title("zombies")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(-23.48,-23.92))
                        .title("zombies")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(3.177,3.35))
                        .title("zombies")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(24.66,20.98))
                        .title("zombies")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(38.05,43.64))
                        .title("zombies")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(-18.86,23.766))
                        .title("zombies")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(-30.86,44.35))
                        .title("zombies")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));

                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(2.57,64.19))
                        .title("gravegolem")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
                // These shrine markers reuse main1 and main2. They land where intended only if
                // setMarkers has run for HAUNTEDMINES first and set them to (48.05, 0.704) and
                // (-36.7, 0.935).
                googleMap.addMarker(new MarkerOptions()
                        .position(main1)
                        .title("shrine")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_objectives)));
                googleMap.addMarker(new MarkerOptions()
                        .position(main2)
                        .title("shrine")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_objectives)));

            }else{
                // setMarkers runs the HAUNTEDMINES case again. That case also sets the toggle's
                // background to the same image.
                googleMap.clear();
                tileOverlay = googleMap.addTileOverlay(new TileOverlayOptions()
                        .tileProvider(tileProvider));
                mapString = "http://media.blizzard.com/heroes/images/battlegrounds/maps/haunted-mines-v2/main/%d/%d/%d.jpg";
                findViewById(R.id.ButtonToggle).setBackgroundResource(R.drawable.groundhaunted);
                setMarkers();
            }
        }else if(currentMap == GARDENOFTERROR){
            if(((ToggleButton) findViewById(R.id.ButtonToggle)).isChecked()){
                // Unlike the mines branch, the map is not cleared here. The markers from
                // setMarkers stay and these are added beside them. The existing overlay is kept
                // and refetched by clearTileCache below, now with this night pattern.
                mapString = "http://media.blizzard.com/heroes/images/battlegrounds/maps/garden-of-terror/night/%d/%d/%d.jpg";
                findViewById(R.id.ButtonToggle).setBackgroundResource(R.drawable.day);
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(38.715,-31.616))
                        .title("horros")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(27.396,-23.48))
                        .title("horros")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(-23.48,-23.92))
                        .title("horros")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(32.47,-9.39))
                        .title("horros")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(29.45,11.855))
                        .title("horros")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(-33.87,-12.1))
                        .title("horros")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(-35.5,7.52))
                        .title("zombies")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(-30.86,44.35))
                        .title("horros")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(-44.77,29.81))
                        .title("horros")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));


            }else{
                // Rebuilds from an empty map: the overlay goes back on, the main pattern is
                // restored and setMarkers adds the base markers again. This clear also drops the
                // extra night markers added by the other branch, so repeated toggling does not
                // pile them up.
                googleMap.clear();
                tileOverlay = googleMap.addTileOverlay(new TileOverlayOptions()
                        .tileProvider(tileProvider));
                mapString = "http://media.blizzard.com/heroes/images/battlegrounds/maps/garden-of-terror/main/%d/%d/%d.jpg";
                findViewById(R.id.ButtonToggle).setBackgroundResource(R.drawable.night);
                setMarkers();
            }
        }
        // Drops cached tiles so the overlay asks for every visible tile again and picks up the
        // current mapString. This runs on every click, including maps with no branch above.
        tileOverlay.clearTileCache();
    }

    /**
     * Sets mapString and the shared position fields for currentMap, adds any markers particular to
     * that map, then adds one marker for each of the 18 shared position fields. It never clears
     * the map, so a caller that wants no duplicates must clear first, as onClick does; onCreate
     * calls it on a new map.
     */
    public void setMarkers(){
        switch(currentMap){

            // Only the tile pattern changes, so the shared markers use whatever values the fields
            // hold at this point.
            case DRAGONSHIRE:
                mapString = "http://media.blizzard.com/heroes/images/battlegrounds/maps/dragon-shire/main/%d/%d/%d.jpg";
                break;
            // One of the two cases that make the toggle visible. No case here hides it, so on
            // other maps its visibility is whatever the layout gives. giantsMid, main4 to main6
            // and both golems are left unchanged.
            case HAUNTEDMINES:
                mapString = "http://media.blizzard.com/heroes/images/battlegrounds/maps/haunted-mines-v2/main/%d/%d/%d.jpg";
                //lanes
                knightsleft = new LatLng(0,0);
                knightsright = new LatLng(90,90);
                findViewById(R.id.ButtonToggle).setVisibility(View.VISIBLE);
                findViewById(R.id.ButtonToggle).setBackgroundResource(R.drawable.groundhaunted);
                giantsleft = new LatLng(-2.243,-44.968);
                giantsright = new LatLng(-2.243,44.968);
                coreLeft = new LatLng(0.321,-116.67);
                coreRight = new LatLng(0.321,116.670);
                //monsters
                giantsbot = new LatLng(-69.241,0.42);
                //watchtower
                watchtowerleft = new LatLng(-8.3596,-27.2048);
                watchtowerright = new LatLng(7.21,27.29);
                main1 = new LatLng(48.05,0.704);
                main2 = new LatLng(-36.7,0.935);
                main3 = new LatLng(90,90);
                break;
            // Shows the toggle with the night drawable to match the main tile set. The
            // watchtowers, main4 to main6 and both golems are not set here.
            case GARDENOFTERROR:
                findViewById(R.id.ButtonToggle).setVisibility(View.VISIBLE);
                findViewById(R.id.ButtonToggle).setBackgroundResource(R.drawable.night);
                mapString = "http://media.blizzard.com/heroes/images/battlegrounds/maps/garden-of-terror/main/%d/%d/%d.jpg";
                giantsleft = new LatLng(39.07,-50.64);
                giantsright = new LatLng(18.7,33.1);
                coreLeft = new LatLng(-7.25,-119.776);
                coreRight = new LatLng(3.71,119.95);
                //monsters
                giantsbot = new LatLng(-25.295,-35.11);
                giantsMid = new LatLng(-42.4,48.63);
                //jungle
                main1 = new LatLng(-29.045,-114.18);
                main2 = new LatLng(19.16,112.73);
                main3 = new LatLng(90,90);
                //knights
                knightsleft = new LatLng(35.78,29.075);
                knightsright = new LatLng(-39,-32.13);
                break;
            // The only case that assigns all 18 shared position fields, so none of its shared
            // markers depend on earlier values.
            case CURSEDHOLLOW:
                mapString = "http://media.blizzard.com/heroes/images/battlegrounds/maps/cursed-hollow/main/%d/%d/%d.jpg";
                giantsleft = new LatLng(24.683,-68.05);
                giantsright = new LatLng(-16.26,69.47);
                //core
                coreLeft = new LatLng(0.2,-113.5);
                coreRight = new LatLng(11.3,115.5);
                //monster
                giantsbot = new LatLng(90,90);
                giantsMid = new LatLng(90,90);
                //watchtower
                watchtowerleft= new LatLng(42.8,-45.5);
                watchtowerright= new LatLng(-36.8,47.07);
                //jungle
                main1 = new LatLng(-25.9,-17.22);
                main2 = new LatLng(-45.5,-2.5);
                main3 = new LatLng(-39.33,24.622);

                main4 = new LatLng(33.23,18.76);
                main5 = new LatLng(46.72,-22.66);
                main6 = new LatLng(53.4,3.766);
                //golems
                golem1 = new LatLng(-46.57,-32.32);
                golem2 = new LatLng(53.35,34.5);

                //lane
                knightsleft = new LatLng(-23.32,-47.28);
                knightsright = new LatLng(32.74,48.9);
                break;
            // Adds five extra markers directly, before the 18 shared ones. watchtowerright, golem2
            // and main4 to main6 are not set here.
            case BLACKHEARTSBAY:
                mapString = "http://media.blizzard.com/heroes/images/battlegrounds/maps/blackhearts-bay/main/%d/%d/%d.jpg";
                giantsleft = new LatLng(-46.1,-71.67);
                giantsright = new LatLng(-45.67,71.9);
                //core
                coreLeft = new LatLng(-24,-119.44);
                coreRight = new LatLng(-24.11,119.70);
                //monster
                giantsbot = new LatLng(90,90);
                giantsMid = new LatLng(90,90);
                //watchtower
                watchtowerleft= new LatLng(39.05,0);
                //jungle
                main1 = new LatLng(2.15,0);
                main2 = new LatLng(-48.944,0);
                main3 = new LatLng(-29.9,0);
                //golem
                golem1 = new LatLng(68.27,0.78);

                //lane
                knightsleft = new LatLng(27.11,-63.3);
                knightsright = new LatLng(25.32,63.6);
                //monsters
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(-28,-47.27))
                        .title("skeleton")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(-68.7,0.0))
                        .title("knights")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(39,-30.8))
                        .title("skeleton")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(38.9,31.7))
                        .title("skeleton")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(-32.8,55))
                        .title("skeleton")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));

                break;
            // Adds one extra marker after setting the fields. giantsMid, watchtowerright, main4 to
            // main6 and both golems keep their current values.
            case SKYTEMPLE:
                mapString = "http://media.blizzard.com/heroes/images/battlegrounds/maps/sky-temple/main/%d/%d/%d.jpg";
                giantsleft = new LatLng(-43.76,34.85);
                giantsright = new LatLng(-43.3,-33.9);
                //middle
                giantsbot = new LatLng(90,90);
                //core
                coreLeft = new LatLng(9.844,-115.44);
                coreRight = new LatLng(10,116);
                //watchtower
                watchtowerleft = new LatLng(31.33,0.32);
                //jungle
                main1 = new LatLng(11.368,0.32);
                main2 = new LatLng(65.22,0.5);
                main3 = new LatLng(-70.5,0.6);
                //lane
                knightsleft = new LatLng(26.36,-49.65);
                knightsright = new LatLng(26.36,49.65);
                //boss bottom
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(-36.16,0))
                        .title("boss")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
                break;
            // main3 is not reassigned here, so its shared marker uses main3's current value,
            // initially (11.6429, 0.3143). giantsMid, watchtowerright, main4 to main6 and both
            // golems are also left as they are.
            case TOMB:      //tomb of the spider queen
                mapString = "http://media.blizzard.com/heroes/images/battlegrounds/maps/tomb-of-the-spider-queen/main/%d/%d/%d.jpg";
                giantsleft = new LatLng(-65.85,0.5);
                giantsright = new LatLng(90,90);
                giantsbot = new LatLng(90,90);
                //core
                coreLeft = new LatLng(22.4,-117.77);
                coreRight = new LatLng(22.23,117.77);
                //watchtower
                watchtowerleft = new LatLng(90,90);
                //jungle
                main1 = new LatLng(-25.87,0.0);
                main2 = new LatLng(21.29,0.0);
                //lane
                knightsleft= new LatLng(-8.88,-63.75);
                knightsright = new LatLng(-9.7,64.16);
                //boss
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(62.74,0.232))
                        .title("boss")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
                break;
            // Any other id changes nothing, so mapString and every position field keep the values
            // they had before this call.
            default:
        }
        //knights
        googleMap.addMarker(new MarkerOptions()
                .position(knightsright)
                .title("knights")
                .snippet("knights")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
        // Only the two knights markers carry a snippet; every other marker has a title alone.
        googleMap.addMarker(new MarkerOptions()
                .position(knightsleft)
                .title("knights")
                .snippet("knights")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
        //jungle
        googleMap.addMarker(new MarkerOptions()
                .position(main1)
                .title("main1")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_objectives)));
        googleMap.addMarker(new MarkerOptions()
                .position(main2)
                .title("main2")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_objectives)));
        googleMap.addMarker(new MarkerOptions()
                .position(main3)
                .title("main3")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_objectives)));
        googleMap.addMarker(new MarkerOptions()
                .position(main4)
                .title("main4")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_objectives)));
        googleMap.addMarker(new MarkerOptions()
                .position(main5)
                .title("main5")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_objectives)));
        googleMap.addMarker(new MarkerOptions()
                .position(main6)
                .title("main6")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_objectives)));
        //monsters
        googleMap.addMarker(new MarkerOptions()
                .position(giantsbot)
                .title("giants")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
        // giantsMid is assigned only by GARDENOFTERROR and CURSEDHOLLOW and set back to (90, 90)
        // by BLACKHEARTSBAY. On other maps this marker uses the field's current value.
        googleMap.addMarker(new MarkerOptions()
                .position(giantsMid)
                .title("giants")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
        //core
        googleMap.addMarker(new MarkerOptions()
                .position(coreLeft)
                .title("core")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_structures)));
        // Shared markers use three icons: pin_monster for the knights, giants and golem fields,
        // pin_objectives for main1 to main6, and pin_structures for the cores and watchtowers.
        googleMap.addMarker(new MarkerOptions()
                .position(coreRight)
                .title("core")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_structures)));
        googleMap.addMarker(new MarkerOptions()
                .position(giantsright)
                .title("giants")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
        googleMap.addMarker(new MarkerOptions()
                .position(giantsleft)
                .title("giants")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));

        //golems
        googleMap.addMarker(new MarkerOptions()
                .position(golem1)
                .title("golem")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
        // golem2 changes only in the CURSEDHOLLOW case, so on every other map this marker stays at
        // the field's initial (90, 90).
        googleMap.addMarker(new MarkerOptions()
                .position(golem2)
                .title("golem")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_monster)));
        //watchtower

        //tower on left
        googleMap.addMarker(new MarkerOptions()
                .position(watchtowerleft)
                .title("watchtower")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_structures)));
        //tower on right
        googleMap.addMarker(new MarkerOptions()
                .position(watchtowerright)
                .title("watchtower")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_structures)));
    }
}
