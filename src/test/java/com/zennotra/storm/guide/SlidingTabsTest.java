/*
 * Tests the five-tab hero page. Each test sets SelectHero.selectedHero, builds SlidingTabs and
 * turns the pager to one tab, then reads views by id from the whole activity. The helpers return a
 * view's text, its visibility or the resource id an image was created from, so icons are compared
 * as resources rather than as bitmaps. Tabs with a layout of their own, such as the Lost Vikings
 * stats and the skins, are checked by searching every text in the pager.
 */
package com.zennotra.storm.guide;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SlidingTabsTest {
    private SlidingTabs page;

    @Before
    public void startFromMenu() {
        // The menu activity is created before any hero page, in the same order as when the app
        // starts.
        Robolectric.buildActivity(Main.class).setup();
    }

    /** Opens the hero page for a hero and turns to one of its five tabs. */
    private void open(String hero, int tab) {
        // The page reads this static when it is created, so it is set before the build.
        SelectHero.selectedHero = hero;
        page = Robolectric.buildActivity(SlidingTabs.class).setup().get();
        ((ViewPager) page.findViewById(R.id.pager)).setCurrentItem(tab, false);
        // The switch is done without animation, and idling the main looper lets the pager create
        // the tab's fragment views before any lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return page.findViewById(id).getVisibility();
    }

    private int drawable(int id) {
        // Returns the resource id the drawable was loaded from, so icons are compared by resource.
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void heroTabShowsTheHerosOverview() {
        open("Kael'thas", 0);
        assertEquals("Kael'thas Sunstrider", text(R.id.textViewHeroFullName));
        assertEquals("The Sun King", text(R.id.textViewHeroSubName));
        assertNotNull(((ImageView) page.findViewById(R.id.imageViewHeroIcon)).getDrawable());
        assertEquals(R.drawable.warcraft_icon_large, drawable(R.id.imageViewHeroFranchise));
        assertEquals(R.drawable.assassin_icon_small, drawable(R.id.imageViewHeroClassIcon));
        assertEquals("Assassin", text(R.id.textViewHeroClass));
        assertEquals("15000 gold", text(R.id.textViewHeroCostGold));
        assertEquals("$14.99", text(R.id.textViewHeroCostMoney));
        assertTrue(text(R.id.textViewHeroShortDiscription).startsWith("A ranged caster"));
        // The bars hold the hero's ratings: damage 9 and survivability 3 for Kael'thas.
        assertEquals(9, ((ProgressBar) page.findViewById(R.id.ProgressBarHeroDamage)).getProgress());
        assertEquals(3, ((ProgressBar) page.findViewById(R.id.progressBarSurviveabbility)).getProgress());
        assertTrue(text(R.id.textViewHeroLore).contains("Quel'Thalas"));
    }

    @Test
    public void universeAndRoleIconsFollowTheHerosData() {
        open("Lost Vikings", 0);
        // Lost Vikings use their own universe picture and the Specialist role icon.
        assertEquals(R.drawable.lostvikings, drawable(R.id.imageViewHeroFranchise));
        assertEquals(R.drawable.specalist_icon_small, drawable(R.id.imageViewHeroClassIcon));
        open("Li Li", 0);
        assertEquals("Support", text(R.id.textViewHeroClass));
        open("Diablo", 0);
        assertEquals(R.drawable.diablo_icon_large, drawable(R.id.imageViewHeroFranchise));
        assertEquals("Warrior", text(R.id.textViewHeroClass));
    }

    @Test
    public void abilitiesTabShowsEachAbilityWithColouredText() {
        open("Kael'thas", 1);
        assertEquals("(Trait) Verdant Spheres", text(R.id.textViewTrait));
        assertEquals("(Q) Flamestrike", text(R.id.textViewQ));
        assertEquals("(R2) Phoenix", text(R.id.textViewR2));
        Spanned q = (Spanned) ((TextView) page.findViewById(R.id.textViewQText)).getText();
        // The (dmg) markers in the source text are stripped from what is shown.
        assertFalse(q.toString().contains("(dmg)"));
        ForegroundColorSpan[] colours = q.getSpans(0, q.length(), ForegroundColorSpan.class);
        // The first span colors the damage number 120, and masking with 0xFFFFFF drops the alpha
        // byte so only RGB is compared; the second span uses another color.
        assertEquals(0xFF8000, colours[0].getForegroundColor() & 0xFFFFFF);
        assertEquals("120", q.subSequence(q.getSpanStart(colours[0]), q.getSpanEnd(colours[0])).toString());
        assertEquals(0x7f9eDD, colours[1].getForegroundColor() & 0xFFFFFF);
    }

    @Test
    public void optionalAbilitiesShowOnlyForHeroesThatHaveThem() {
        open("Kael'thas", 1);
        // Layouts for extra abilities are hidden with GONE unless the hero has that ability; for
        // Kael'thas only R2 shows.
        assertEquals(View.GONE, visibility(R.id.layoutY));
        assertEquals(View.GONE, visibility(R.id.layoutAbilityQ2));
        assertEquals(View.GONE, visibility(R.id.layoutW2));
        assertEquals(View.VISIBLE, visibility(R.id.layoutR2));
        open("Sgt. Hammer", 1);
        assertEquals(View.VISIBLE, visibility(R.id.layoutAbilityQ2));
        assertEquals("Thrusters", text(R.id.textViewQ2));
        open("Lost Vikings", 1);
        assertEquals(View.VISIBLE, visibility(R.id.layoutY));
        assertEquals(View.VISIBLE, visibility(R.id.layoutW2));
        assertEquals("(Z) Jump!", text(R.id.textViewY));
        String y = text(R.id.textViewYText);
        // Values must be filled in where the text had blanks, and no ___ marker may remain.
        assertTrue(y, y.contains("for 1.5 seconds") && y.contains("no mana, 15 seconds"));
        assertFalse(y.contains("___"));
    }

    @Test
    public void talentsTabStartsOnTierOneAndSwitchesTiers() {
        open("Kael'thas", 2);
        assertEquals("Fel Infusion", text(R.id.textViewTalent1Header));
        assertEquals(View.VISIBLE, visibility(R.id.layoutTalent5));
        // The selected tier has no color filter, and the other tiers are tinted.
        assertNull(((ImageView) page.findViewById(R.id.imageViewTalentTier1)).getColorFilter());
        ImageView tier2 = page.findViewById(R.id.imageViewTalentTier2);
        assertNotNull(tier2.getColorFilter());
        tier2.performClick();
        assertNull(tier2.getColorFilter());
        assertNotNull(((ImageView) page.findViewById(R.id.imageViewTalentTier1)).getColorFilter());
        assertEquals("Chain Bomb", text(R.id.textViewTalent1Header));
        assertEquals(View.VISIBLE, visibility(R.id.layoutTalent3));
        // Kael'thas has three talents in tier 2, so rows 4 and 5 are hidden.
        assertEquals(View.GONE, visibility(R.id.layoutTalent4));
        assertEquals(View.GONE, visibility(R.id.layoutTalent5));
        // This talent's icon is the error drawable, while its text does not contain the word
        // error.
        assertEquals(R.drawable.error, drawable(R.id.imageViewTalent1));
        assertFalse(text(R.id.textViewTalent1Text).contains("error"));
    }

    @Test
    public void tierFourShowsTheTwoHeroicAbilities() {
        open("Nova", 2);
        page.findViewById(R.id.imageViewTalentTier4).performClick();
        // Tier 4 for Nova lists a talent and then the heroic ability, in two visible rows with the
        // third hidden; tier 5 shows a third row.
        assertEquals("Triple Tap", text(R.id.textViewTalent1Header));
        assertEquals("(R2) Precision Strike", text(R.id.textViewTalent2Header));
        assertTrue(text(R.id.textViewTalent2Text).startsWith("Calls a nuke"));
        assertEquals(View.VISIBLE, visibility(R.id.layoutTalent2));
        assertEquals(View.GONE, visibility(R.id.layoutTalent3));
        page.findViewById(R.id.imageViewTalentTier5).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.layoutTalent3));
    }

    @Test
    public void statsTabShowsTheHerosStatsAndTheVikingsTheirOwnPage() {
        open("Valla", 3);
        assertEquals("1150", text(R.id.textViewStatsHealth));
        assertEquals("2.39", text(R.id.textViewStatsHealthRegen));
        assertEquals("500", text(R.id.textViewStatsMana));
        assertEquals("3.0", text(R.id.textViewStatsManaRegen));
        assertEquals("90", text(R.id.textViewStatsDamage));
        assertEquals("1.25", text(R.id.textViewStatsSpeed));
        open("Lost Vikings", 3);
        // The Vikings stats tab has no health view at all, so the pager's texts are searched for
        // that tab's own string instead.
        assertNull(page.findViewById(R.id.textViewStatsHealth));
        assertTrue(hasText(page.findViewById(R.id.pager), page.getString(R.string.statslostvikings)));
    }

    @Test
    public void skinsTabShowsTheSkinsPage() {
        open("Murky", 4);
        assertTrue(hasText(page.findViewById(R.id.pager), page.getString(R.string.skins)));
    }

    /**
     * Searches the view tree depth-first for a TextView whose whole text equals wanted; a partial
     * match does not count.
     */
    private static boolean hasText(View view, String wanted) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().equals(wanted);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), wanted)) {
                    return true;
                }
            }
        }
        return false;
    }
}
