/*
 * Drives the battleground map screens under Robolectric. Each test sets RiftActivity.currentMap,
 * builds the map activity and inspects the GoogleMap it configured: its tile overlay, pins, camera
 * and info-window adapter. Tile addresses are checked through the tile provider with fixed x, y
 * and zoom, and pins are checked by title. Popups are checked by calling the adapter with a
 * made-up marker. The toggle tests click the activity's button and check that the overlay and pins
 * are swapped in place, not added.
 */
package com.zennotra.storm.guide;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.UrlTileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BattlegroundsTest {
    /**
     * Common prefix of every expected tile address; each map adds its folder, its layer and a
     * zoom/x/y path.
     */
    static final String TILES = "http://media.blizzard.com/heroes/images/battlegrounds/maps/";
    private Main main;

    @Before
    public void startFromMenu() {
        // setup() runs create, start and resume, so every test begins with the menu screen fully
        // started.
        main = Robolectric.buildActivity(Main.class).setup().get();
    }

    private RiftActivity openMap(int map) {
        // RiftActivity reads this static when it is created, so it must be set before the build
        // below; being static, it also stays set for later tests.
        RiftActivity.currentMap = map;
        return Robolectric.buildActivity(RiftActivity.class).setup().get();
    }

    private static List<String> titles(RiftActivity rift) {
        List<String> titles = new ArrayList<String>();
        // Keeps the order in which the map added its pins, so an index found in this list picks
        // the same marker in googleMap.markers.
        for (Marker marker : rift.googleMap.markers) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    /** The address of tile (1, 0) at zoom 3, which is tile (1, 7) counted from the bottom. */
    private static String tileUrl(RiftActivity rift) {
        // At zoom 3 there are 2^3 = 8 rows, so the provider turns y 0 into 8 - 1 - 0 = 7.
        return ((UrlTileProvider) rift.tileProvider).getTileUrl(1, 0, 3).toString();
    }

    /** The header and text of the popup that the map would show for a pin with this title. */
    private static String[] popup(RiftActivity rift, String title) {
        // The adapter only uses the title here; the position is arbitrary and the marker is never
        // added to the map.
        View view = rift.googleMap.infoWindowAdapter.getInfoWindow(
                new Marker(new MarkerOptions().position(new LatLng(0, 0)).title(title)));
        return new String[] { ((TextView) view.findViewById(R.id.textViewPopHeader)).getText().toString(),
                ((TextView) view.findViewById(R.id.textViewPopText)).getText().toString() };
    }

    @Test
    public void listOpensEachMapFromItsImageAndItsLabel() {
        main.findViewById(R.id.imageViewBattlegroundsIcon).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        BattleroundSelect select = Robolectric.buildActivity(BattleroundSelect.class, list).setup().get();
        // The row index is the expected map number, and each row holds an image and a label, both
        // of which must open that map.
        int[][] views = { { R.id.imageViewDS, R.id.textViewDS }, { R.id.imageViewHM, R.id.textViewHM },
                { R.id.imageViewGOT, R.id.textViewGOT }, { R.id.imageViewCH, R.id.textViewCH },
                { R.id.imageViewBB, R.id.textViewBB }, { R.id.imageViewST, R.id.textViewST },
                { R.id.imageViewTOSQ, R.id.textViewTOSQ } };
        for (int map = 0; map < views.length; map++) {
            for (int id : views[map]) {
                // Reset to -1 so that a click which does not set the map cannot pass on the value
                // from the previous iteration.
                RiftActivity.currentMap = -1;
                select.findViewById(id).performClick();
                assertEquals(map, RiftActivity.currentMap);
                // getNextStartedActivity removes the intent it returns, so each click's intent is
                // checked exactly once.
                assertEquals(RiftActivity.class.getName(),
                        shadowOf(select).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void everyMapOpensWithItsTilesPinsAndPopups() {
        String[] tiles = { "dragon-shire/main", "haunted-mines-v2/main", "garden-of-terror/main",
                "cursed-hollow/main", "blackhearts-bay/main", "sky-temple/main",
                "tomb-of-the-spider-queen/main" };
        // Expected pin counts, indexed like tiles: map 4 has 23 pins, maps 5 and 6 have 19 and the
        // rest have 18.
        int[] pins = { 18, 18, 18, 18, 23, 19, 19 };
        for (int map = 0; map < tiles.length; map++) {
            RiftActivity rift = openMap(map);
            GoogleMap googleMap = rift.googleMap;
            // With no base map type only the tile overlay is drawn, and exactly one overlay must
            // exist.
            assertEquals(GoogleMap.MAP_TYPE_NONE, googleMap.mapType);
            assertEquals(1, googleMap.tileOverlays.size());
            assertEquals(TILES + tiles[map] + "/3/1/7.jpg", tileUrl(rift));
            assertEquals(pins[map], googleMap.markers.size());
            assertEquals(3f, googleMap.cameraPosition.zoom, 0);
            // The core and knights pins read the same headers on every map, whatever texts are
            // specific to that map.
            assertEquals("Core", popup(rift, "core")[0]);
            assertEquals("Bruiser Camp", popup(rift, "knights")[0]);
            // Only the two maps with a second layer show the toggle; every other map hides it with
            // GONE, not INVISIBLE.
            int toggle = map == RiftActivity.HAUNTEDMINES || map == RiftActivity.GARDENOFTERROR
                    ? View.VISIBLE : View.GONE;
            assertEquals(toggle, rift.findViewById(R.id.ButtonToggle).getVisibility());
        }
    }

    @Test
    public void pinsStandWhereTheMapPutsThem() {
        RiftActivity rift = openMap(RiftActivity.CURSEDHOLLOW);
        // indexOf returns -1 if no pin is titled main4, and get(-1) then throws, which fails the
        // test.
        Marker main4 = rift.googleMap.markers.get(titles(rift).indexOf("main4"));
        // A delta of 0 means the coordinates must match exactly.
        assertEquals(33.23, main4.getPosition().latitude, 0);
        assertEquals(18.76, main4.getPosition().longitude, 0);
        // Titles need not be unique: this map carries two pins titled golem.
        assertEquals(2, java.util.Collections.frequency(titles(rift), "golem"));
        assertTrue(titles(openMap(RiftActivity.SKYTEMPLE)).contains("boss"));
    }

    @Test
    public void tileUrlsFlipYAndStopPastTheZoomRange() {
        UrlTileProvider tiles = (UrlTileProvider) openMap(RiftActivity.SKYTEMPLE).tileProvider;
        // The y flip traced: zoom 0 has one row, so y 0 stays 0. Zoom 2 has four rows, so y 3
        // becomes 4 - 1 - 3 = 0. Zoom 30 turns y 0 into 2^30 - 1 = 1073741823.
        assertEquals(TILES + "sky-temple/main/0/0/0.jpg", tiles.getTileUrl(0, 0, 0).toString());
        assertEquals(TILES + "sky-temple/main/2/3/0.jpg", tiles.getTileUrl(3, 3, 2).toString());
        assertEquals(TILES + "sky-temple/main/30/5/1073741823.jpg", tiles.getTileUrl(5, 0, 30).toString());
        // Zoom 31 and negative zooms get null, so no tile address is produced for them.
        assertNull(tiles.getTileUrl(0, 0, 31));
        assertNull(tiles.getTileUrl(0, 0, -1));
    }

    @Test
    public void popupTextsFollowTheKeywordOrderAndTheMap() {
        RiftActivity rift = openMap(RiftActivity.DRAGONSHIRE);
        assertEquals("Dragon Knight", popup(rift, "main3")[0]);
        assertEquals("Shrine", popup(rift, "main1")[0]);
        // gravegolem contains golem yet gets its own header, while golem alone reads Grave Golem;
        // these two asserts fix which keyword wins.
        assertEquals("Mini Golem", popup(rift, "gravegolem")[0]);
        assertEquals("Grave Golem", popup(rift, "golem")[0]);
        assertEquals("Siege Camp", popup(rift, "giants")[0]);
        assertEquals("Watch Tower", popup(rift, "watchtower")[0]);
        assertTrue(popup(rift, "boss")[1].startsWith("Look at the size"));
        String[] mains = { "Dragon Knight", "Mine Entrace", "Fertile Soil", "Tribute Spawning Point",
                "Blackheart", "Temple" };
        // Starts at 1 because map 0 was checked above; mains is indexed by map number and ends
        // before map 6, which this loop does not check.
        for (int map = 1; map < mains.length; map++) {
            assertEquals(mains[map], popup(openMap(map), "main3")[0]);
        }
        // This map renames main1 and has three monster keywords of its own, one of them spelled
        // horros just as in the pin titles.
        rift = openMap(RiftActivity.BLACKHEARTSBAY);
        assertEquals("Treasure Chest", popup(rift, "main1")[0]);
        assertEquals("Skeletons", popup(rift, "skeleton")[0]);
        assertEquals("Undead", popup(rift, "zombies")[0]);
        assertEquals("Horrors", popup(rift, "horros")[0]);
    }

    @Test
    public void zoomIsHeldAtSixOrBelow() {
        GoogleMap googleMap = openMap(RiftActivity.TOMB).googleMap;
        // A request for zoom 9 leaves the camera at 6, while 5 is inside the limit and kept as
        // given.
        googleMap.moveCamera(CameraUpdateFactory.zoomTo(9));
        assertEquals(6f, googleMap.cameraPosition.zoom, 0);
        googleMap.moveCamera(CameraUpdateFactory.zoomTo(5));
        assertEquals(5f, googleMap.cameraPosition.zoom, 0);
        // Rotation gestures must be off.
        assertEquals(false, googleMap.getUiSettings().rotateGesturesEnabled);
    }

    @Test
    public void theMapHoldsTheScreenOnUntilItCloses() {
        // Set before the build because the activity reads it on creation; the controller is kept
        // so the test can drive the later lifecycle steps.
        RiftActivity.currentMap = RiftActivity.SKYTEMPLE;
        org.robolectric.android.controller.ActivityController<RiftActivity> map =
                Robolectric.buildActivity(RiftActivity.class).setup();
        // Robolectric records the most recent wake lock, and it must be held while the map is
        // showing.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // Going through pause, stop and destroy must release it.
        map.pause().stop().destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void hauntedMinesToggleSwapsToUndergroundAndBack() {
        RiftActivity rift = openMap(RiftActivity.HAUNTEDMINES);
        ToggleButton toggle = rift.findViewById(R.id.ButtonToggle);
        // One click switches to the underground layer. The overlay is replaced, not added, and the
        // map then has 11 pins, eight of them zombies.
        toggle.performClick();
        assertEquals(TILES + "haunted-mines-v2/underground/3/1/7.jpg", tileUrl(rift));
        assertEquals(11, rift.googleMap.markers.size());
        assertEquals(8, java.util.Collections.frequency(titles(rift), "zombies"));
        assertTrue(titles(rift).contains("gravegolem") && titles(rift).contains("shrine"));
        assertEquals(1, rift.googleMap.tileOverlays.size());
        // A second click restores the main layer and its 18 pins.
        toggle.performClick();
        assertEquals(TILES + "haunted-mines-v2/main/3/1/7.jpg", tileUrl(rift));
        assertEquals(18, rift.googleMap.markers.size());
        assertEquals(1, rift.googleMap.tileOverlays.size());
    }

    @Test
    public void gardenOfTerrorToggleAddsTheNightAndTakesItAway() {
        RiftActivity rift = openMap(RiftActivity.GARDENOFTERROR);
        ToggleButton toggle = rift.findViewById(R.id.ButtonToggle);
        // Here the click shows the night layer with 27 pins, eight of them titled horros; the next
        // click returns to 18 pins.
        toggle.performClick();
        assertEquals(TILES + "garden-of-terror/night/3/1/7.jpg", tileUrl(rift));
        assertEquals(27, rift.googleMap.markers.size());
        assertEquals(8, java.util.Collections.frequency(titles(rift), "horros"));
        toggle.performClick();
        assertEquals(TILES + "garden-of-terror/main/3/1/7.jpg", tileUrl(rift));
        assertEquals(18, rift.googleMap.markers.size());
        assertEquals(1, rift.googleMap.tileOverlays.size());
    }
}
