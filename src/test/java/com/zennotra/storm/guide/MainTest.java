/*
 * Tests the main menu under Robolectric: the dialogs it shows over successive starts and the
 * rotation slots it fills from a fetched page. Shared preferences persist between starts within a
 * test, so the start counter and the saved rotation carry over each time start() is called. Where
 * a fetch is needed, a separate JVM serves a page on the port named by the rotation.port property.
 * waitForFetch polls the activity's rotationFetch task until it has finished, and only then are
 * the slots read. stopServer kills that process after every test.
 */
package com.zennotra.storm.guide;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Slot views in display order; slot i shows the i-th hero found on the page.
     */
    static final int[] SLOTS = { R.id.textViewRot1, R.id.textViewRot2, R.id.textViewRot3,
            R.id.textViewRot4, R.id.textViewRot5, R.id.textViewRot6, R.id.textViewRot7 };
    /**
     * Page order, not roster order; saveRotation writes these same names, so saved and fetched
     * results can be compared alike.
     */
    static final String[] PAGE_HEROES = { "Sgt. Hammer", "Kael'thas", "Li Li", "Lost Vikings",
            "Murky", "Nova", "Valla" };

    private Process server;

    @After
    public void stopServer() {
        // Null when the test never started a server.
        if (server != null) {
            server.destroy();
        }
    }

    private Main start() {
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    private static String text(Main main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Runs the rotation page's stand-in on the port that the proxy setting names. */
    private void serveRotationPage(String page) throws Exception {
        // Runs java from the current runtime on a single source file, passing the port and the
        // page path as arguments.
        server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/rotation/RotationServer.java", System.getProperty("rotation.port"),
                page).redirectErrorStream(true).start();
        // Blocks until the server prints its first line, so it is listening before the activity
        // starts fetching; null means the process ended without output and fails the test.
        assertNotNull(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
    }

    /** Saves the page's rotation as an earlier start did. */
    private static void saveRotation() {
        // Same preference file the menu reads; keys rotation0 to rotation6 hold the slot names in
        // order.
        android.content.SharedPreferences.Editor saved = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.example.app", 0).edit();
        for (int i = 0; i < PAGE_HEROES.length; i++) {
            saved.putString("rotation" + i, PAGE_HEROES[i]);
        }
        // commit writes synchronously, so the next activity built sees the values.
        saved.commit();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the work the click posted to the main thread, such as closing the dialog, before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the background fetch of the rotation page has ended and its result is handled. */
    private static void waitForFetch(Main main) throws InterruptedException {
        // Polls at most 100 times, 100 ms apart, so for about ten seconds; on timeout it simply
        // returns and the later assertions fail.
        for (int i = 0; i < 100 && ((android.os.AsyncTask<?, ?, ?>) main.rotationFetch).getStatus()
                != android.os.AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(100);
            // Idling after each sleep lets the task's result reach the main thread, where the
            // slots are filled.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void menuShowsIconsLabelsHeadingAndSevenSlots() {
        Main main = start();
        assertEquals("Heroes", text(main, R.id.textViewMainHeroes));
        assertEquals("Battlegrounds", text(main, R.id.textViewBattlegroundsIcon));
        // The heading must use the shared typeface held in Main.type.
        assertEquals(Main.type, ((TextView) main.findViewById(R.id.textViewcurrenrotation)).getTypeface());
        assertNotNull(((ImageView) main.findViewById(R.id.imageViewHeroesIcon)).getDrawable());
        assertNotNull(((ImageView) main.findViewById(R.id.imageViewBattlegroundsIcon)).getDrawable());
        for (int slot : SLOTS) {
            assertNotNull(main.findViewById(slot));
        }
    }

    @Test
    public void firstStartShowsNoticeOnceAndFourthStartAsksForRating() {
        start();
        // The first start shows this notice; reset clears the record so later null checks only see
        // new dialogs.
        assertEquals("Early State!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        ShadowAlertDialog.reset();
        start();
        start();
        // The second and third starts show nothing.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The fourth start asks for a rating; after the positive button dismisses it, the fifth
        // start does not ask again.
        start();
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate this app :)", shadowOf(rating).getTitle());
        press(rating, AlertDialog.BUTTON_POSITIVE);
        assertFalse(rating.isShowing());
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateOpensTheMarketPage() {
        Context context = RuntimeEnvironment.getApplication();
        // With the counter preset to 3, this start is the fourth and shows the rating dialog at
        // once.
        context.getSharedPreferences("com.example.app", 0).edit().putInt("starts", 3).commit();
        Main main = start();
        // The negative button is the one that opens the store.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Uri.parse("market://details?id=com.zennotra.storm.guide"),
                shadowOf(main).getNextStartedActivity().getData());
        // Each start raises the counter by one, here from 3 to 4.
        assertEquals(4, context.getSharedPreferences("com.example.app", 0).getInt("starts", 0));
    }

    @Test
    public void rateFallsBackToTheWebStoreWhenNothingHandlesMarket() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.example.app", 0).edit().putInt("starts", 3).commit();
        // With activity checks on, startActivity fails for any intent that nothing resolves. Only
        // the web intent is registered, so the market intent fails and the screen must fall back.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.zennotra.storm.guide"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        Main main = start();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(web.getData(), opened.getData());
    }

    @Test
    public void rotationIsFetchedMatchedShownAndSaved() throws Exception {
        serveRotationPage("stubs/rotation/free_rotation.html");
        Main main = start();
        waitForFetch(main);
        for (int i = 0; i < SLOTS.length; i++) {
            assertEquals(PAGE_HEROES[i], text(main, SLOTS[i]));
        }
        ImageView hammer = main.findViewById(R.id.imageViewRot1);
        assertNotNull(hammer.getDrawable());
        // Slot backgrounds follow the hero's role, so the slots for Sgt. Hammer and Li Li get
        // different fixed colors.
        assertEquals(0xFFFF00FF, ((ColorDrawable) hammer.getBackground()).getColor());
        assertEquals(0xFF02E9D9, ((ColorDrawable) ((ImageView) main.findViewById(R.id.imageViewRot3))
                .getBackground()).getColor());
        // The fetched names are also saved, slot i under key rotation i.
        assertEquals("Kael'thas", RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.example.app", 0).getString("rotation1", null));
    }

    /** Serves a page whose lines are these, each followed by the rotation's anchor. */
    private void serveRotationLines(String... lines) throws Exception {
        File page = File.createTempFile("rotation", ".html");
        page.deleteOnExit();
        // Each given line is wrapped into one anchor tag whose href ends in /#free_rotation.
        java.nio.file.Files.write(page.toPath(), java.util.Arrays.asList(lines).stream()
                .map(line -> "<a href=\"" + line + "/#free_rotation\">").toList());
        serveRotationPage(page.getPath());
    }

    @Test
    public void aLineWithoutAHeroAndLinesPastTheSeventhAreLeftOut() throws Exception {
        // Nine lines: the first has no hero path and is skipped, which leaves eight heroes. Only
        // the first seven fill slots, so Lost Vikings is dropped.
        serveRotationLines("http://example.com/news", "en/heroes/nova", "en/heroes/valla",
                "en/heroes/murky", "en/heroes/li-li", "en/heroes/kaelthas", "en/heroes/diablo",
                "en/heroes/sgt-hammer", "en/heroes/lost-vikings");
        Main main = start();
        waitForFetch(main);
        String[] shown = { "Nova", "Valla", "Murky", "Li Li", "Kael'thas", "Diablo", "Sgt. Hammer" };
        for (int i = 0; i < SLOTS.length; i++) {
            assertEquals(shown[i], text(main, SLOTS[i]));
        }
    }

    @Test
    public void aPageWithFewerHeroesFillsOnlyTheirSlots() throws Exception {
        // Seven names are saved, and then the page offers only three.
        saveRotation();
        serveRotationLines("en/heroes/diablo", "en/heroes/nova", "en/heroes/valla");
        Main main = start();
        waitForFetch(main);
        assertEquals("Diablo", text(main, R.id.textViewRot1));
        // Slots 1 to 3 take the fetched names, and slot 4 keeps the saved Lost Vikings both on
        // screen and in storage.
        assertEquals("Lost Vikings", text(main, R.id.textViewRot4));
        assertEquals("Lost Vikings", RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.example.app", 0).getString("rotation3", null));
    }

    @Test
    public void nextStartShowsTheSavedRotationAtOnceAndAFailedFetchKeepsIt() throws Exception {
        saveRotation();
        Main main = start();
        // Saved names appear right after start, before the fetch has ended.
        assertEquals("Sgt. Hammer", text(main, R.id.textViewRot1));
        assertEquals("Valla", text(main, R.id.textViewRot7));
        assertEquals(0xFFFF4D48, ((ColorDrawable) ((ImageView) main.findViewById(R.id.imageViewRot7))
                .getBackground()).getColor());
        // With no server started the fetch fails, and the saved names must survive it unchanged.
        waitForFetch(main);
        main.findViewById(R.id.imageViewRot1).performClick();
        SlidingTabs page = Robolectric.buildActivity(SlidingTabs.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Sgt. Hammer",
                ((TextView) page.findViewById(R.id.textViewHeroFullName)).getText().toString());
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.example.app", 0);
        for (int i = 0; i < PAGE_HEROES.length; i++) {
            assertEquals(PAGE_HEROES[i], prefs.getString("rotation" + i, null));
        }
    }

    @Test
    public void withNoServerTheMenuOpensWithoutRotation() throws Exception {
        Main main = start();
        waitForFetch(main);
        // With no saved names and no server, the slots stay empty and show no icon.
        assertEquals("", text(main, R.id.textViewRot1));
        assertNull(((ImageView) main.findViewById(R.id.imageViewRot1)).getDrawable());
    }

    @Test
    public void tappingARotationSlotOpensThatHero() {
        saveRotation();
        Main main = start();
        main.findViewById(R.id.imageViewRot2).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SlidingTabs.class.getName(), opened.getComponent().getClassName());
        // The slot click goes through the same static selection that the hero grid uses.
        assertEquals("Kael'thas", SelectHero.selectedHero);
        SlidingTabs page = Robolectric.buildActivity(SlidingTabs.class, opened).setup().get();
        assertEquals("Kael'thas Sunstrider",
                ((TextView) page.findViewById(R.id.textViewHeroFullName)).getText().toString());
    }
}
