/*
 * Tests the hero grid opened from the menu. The grid lists Static.heroes through its adapter, and
 * two groups of toggles narrow the list. Toggle states live in static fields of SelectHero, so
 * they outlive the activity and carry into a reopened grid and into later tests; startFromMenu
 * clears them first. Grid clicks are checked through SelectHero.selectedHero, the static that the
 * hero page reads.
 */
package com.zennotra.storm.guide;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectHeroTest {
    private Main main;

    @Before
    public void startFromMenu() {
        // Must be reset before Main is built, or values would leak in from the previous test.
        SelectHero.war = SelectHero.star = SelectHero.diablo = false;
        SelectHero.assa = SelectHero.warr = SelectHero.supp = SelectHero.spec = false;
        main = Robolectric.buildActivity(Main.class).setup().get();
    }

    /** Opens the grid the way the menu's heroes icon does. */
    private SelectHero openGrid() {
        main.findViewById(R.id.imageViewHeroesIcon).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectHero.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SelectHero.class, intent).setup().get();
    }

    private static String[] shown(SelectHero select) {
        GridView grid = select.findViewById(R.id.gridview);
        String[] names = new String[grid.getAdapter().getCount()];
        for (int i = 0; i < names.length; i++) {
            // A null convert view makes the adapter build a fresh cell for every position.
            View cell = grid.getAdapter().getView(i, null, grid);
            names[i] = ((TextView) cell.findViewById(R.id.title)).getText().toString();
        }
        return names;
    }

    @Test
    public void gridShowsEveryHeroWithIconNameAndRoleBorder() {
        SelectHero select = openGrid();
        assertArrayEquals(Static.heroes, shown(select));
        GridView grid = select.findViewById(R.id.gridview);
        // Position 5 is Nova in the unfiltered roster.
        ImageView nova = grid.getAdapter().getView(5, null, grid).findViewById(R.id.image);
        assertEquals(Main.iconheight, ((BitmapDrawable) nova.getDrawable()).getBitmap().getHeight());
        // The cell icon is a slice iconheight tall, cut from Main.iconBitmap at row 5. Pixel (0,
        // 1) of the slice therefore equals pixel (0, 5 * iconheight + 1) of the sprite.
        assertEquals(Main.iconBitmap.getPixel(0, Main.iconheight * 5 + 1),
                ((BitmapDrawable) nova.getDrawable()).getBitmap().getPixel(0, 1));
        // The border color comes from the hero's role.
        assertEquals(0xFFFF4D48, ((ColorDrawable) nova.getBackground()).getColor());
    }

    @Test
    public void togglesFilterWithinAndAcrossGroupsAndShowTheirState() {
        SelectHero select = openGrid();
        ImageView warcraft = select.findViewById(R.id.imageViewWarcraftIcon);
        warcraft.performClick();
        // An active toggle has no color filter; inactive toggles are tinted.
        assertNull(warcraft.getColorFilter());
        assertArrayEquals(new String[] { "Kael'thas", "Li Li", "Murky" }, shown(select));
        select.findViewById(R.id.StarcraftIcon).performClick();
        // Within the universe group the toggles add up, so two universes list both sets of heroes.
        assertArrayEquals(new String[] { "Kael'thas", "Li Li", "Murky", "Nova", "Sgt. Hammer" },
                shown(select));
        select.findViewById(R.id.StarcraftIcon).performClick();
        select.findViewById(R.id.imageViewSupporIcon).performClick();
        // Across groups the toggles narrow: a universe plus Support leaves only Li Li. Adding
        // Assassin widens the role group again, to Kael'thas and Li Li.
        assertArrayEquals(new String[] { "Li Li" }, shown(select));
        assertNotNull(((ImageView) select.findViewById(R.id.imageViewAssassinIcon)).getColorFilter());
        select.findViewById(R.id.imageViewAssassinIcon).performClick();
        assertArrayEquals(new String[] { "Kael'thas", "Li Li" }, shown(select));
        select.findViewById(R.id.imageViewAssassinIcon).performClick();
        select.findViewById(R.id.imageViewSupporIcon).performClick();
        warcraft.performClick();
        assertNotNull(warcraft.getColorFilter());
        // With every toggle off, the full roster returns.
        assertArrayEquals(Static.heroes, shown(select));
    }

    @Test
    public void reopenedGridMatchesTheTogglesStillOn() {
        // Diablo is switched on in one grid and is still on when a new grid opens.
        openGrid().findViewById(R.id.imageViewDiabloIcon).performClick();
        SelectHero again = openGrid();
        assertNull(((ImageView) again.findViewById(R.id.imageViewDiabloIcon)).getColorFilter());
        assertNotNull(((ImageView) again.findViewById(R.id.imageViewWarcraftIcon)).getColorFilter());
        assertArrayEquals(new String[] { "Diablo", "Valla" }, shown(again));
        GridView grid = again.findViewById(R.id.gridview);
        // Position 1 counts in the filtered list, so it picks Valla, not the second hero of the
        // roster.
        grid.performItemClick(null, 1, 0);
        assertEquals("Valla", SelectHero.selectedHero);
    }

    @Test
    public void tappingAGridHeroOpensThatHero() {
        SelectHero select = openGrid();
        select.findViewById(R.id.imageViewSpecialistIcon).performClick();
        GridView grid = select.findViewById(R.id.gridview);
        // With only Specialist on, the third hero shown is Sgt. Hammer.
        assertEquals("Sgt. Hammer", Arrays.asList(shown(select)).get(2));
        grid.performItemClick(null, 2, 0);
        Intent opened = shadowOf(select).getNextStartedActivity();
        assertEquals(SlidingTabs.class.getName(), opened.getComponent().getClassName());
        assertEquals("Sgt. Hammer", SelectHero.selectedHero);
    }
}
