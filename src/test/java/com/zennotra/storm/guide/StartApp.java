/*
 * Launches Main under Robolectric, idles the main looper until the first rotation label fills or
 * ten seconds pass, then prints any dialog title and the menu labels and draws the window into a
 * PNG.
 */
package com.zennotra.storm.guide;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher does, prints what the menu shows and writes a picture of it to
 * target/menu.png. Not a test: the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() runs create, start, resume and visible, so the views exist and the window is
        // attached.
        Main main = Robolectric.buildActivity(Main.class, launch).setup().get();
        // The rotation is fetched in the background; give it a few seconds to show.
        TextView first = main.findViewById(R.id.textViewRot1);
        // At most 100 rounds of 100 ms, so about 10 s; the loop stops once the label holds any
        // text.
        for (int i = 0; i < 100 && first.getText().length() == 0; i++) {
            Thread.sleep(100);
            // Posted main-thread work runs only when the looper is idled, so the fetched text can
            // reach the label only here.
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (ShadowAlertDialog.getLatestAlertDialog() != null) {
            System.out.println("Dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        }
        int[] labels = { R.id.textViewMainHeroes, R.id.textViewBattlegroundsIcon,
                R.id.textViewcurrenrotation, R.id.textViewRot1, R.id.textViewRot2, R.id.textViewRot3,
                R.id.textViewRot4, R.id.textViewRot5, R.id.textViewRot6, R.id.textViewRot7 };
        for (int id : labels) {
            System.out.println("Menu: " + ((TextView) main.findViewById(id)).getText());
        }
        View screen = main.getWindow().getDecorView();
        // Sized from the decor view; a width or height of 0 makes createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target folder must already exist, since FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/menu.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/menu.png");
    }
}
