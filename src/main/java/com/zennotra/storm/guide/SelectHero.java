/*
 * Shows a grid of heroes that the user narrows with seven toggle icons, three for universe and
 * four for role. Each tap flips a static flag, swaps the icon between grayscale and full color,
 * rebuilds heroList through getList and redraws the grid. getList reads each hero's universe and
 * role from string resources named after the hero. The flags and heroList are static, so a
 * selection survives this activity being recreated, and onResume repaints the icons to match. A
 * screen wake lock is held from onResume until onPause.
 */
package com.zennotra.storm.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.Arrays;

public class SelectHero extends Activity implements View.OnClickListener {

    GridView grid_main;
    Context ctx;

    /**
     * Universe filter flags: true means that universe is selected, and all three false means
     * universe does not filter at all.
     */
    public static boolean war = false;
    public static boolean star = false;
    public static boolean diablo = false;

    /**
     * Role filter flags, with the same rule: all four false means role does not filter.
     */
    public static boolean warr = false;
    public static boolean supp = false;

    public static boolean spec = false;
    public static boolean assa = false;

    /**
     * Set from heroList at the tapped grid position just before SlidingTabs is started.
     */
    public static String selectedHero = "";
    /**
     * After getList runs, this has the length of Static.heroes, with the matching heroes packed at
     * the front and null in the remaining slots; Herocount tells how many entries are real.
     */
    public static String[] heroList = Static.heroes;
    /**
     * The first missing string resource returns an empty string silently and sets this flag, and
     * every later miss shows a toast and returns "error".
     */
    private boolean error = false;

    private PowerManager.WakeLock wl;

    public static int Herocount = heroList.length;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.selecthero );

        // Applies the static flags, which may already be set from an earlier visit, before
        // onResume builds the grid.
        heroList = getList();

        final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen on; acquire in onResume and release in onPause must stay
        // paired.
        wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");

        warcraft = (ImageView) findViewById( R.id.imageViewWarcraftIcon );
        starcraft = (ImageView) findViewById( R.id.StarcraftIcon );
        diabloicon = (ImageView) findViewById( R.id.imageViewDiabloIcon );

        assassin = (ImageView) findViewById(R.id.imageViewAssassinIcon);
        support = (ImageView) findViewById(R.id.imageViewSupporIcon);
        warrior = (ImageView) findViewById(R.id.imageViewWarriorIcon);
        specialist = (ImageView) findViewById(R.id.imageViewSpecialistIcon);

        warcraft.setOnClickListener( this );
        starcraft.setOnClickListener( this );
        diabloicon.setOnClickListener( this );

        warrior.setOnClickListener(this);
        assassin.setOnClickListener(this);
        support.setOnClickListener(this);
        specialist.setOnClickListener(this);

        // Every icon starts gray (unselected), and onResume clears the filter on those whose flag
        // is already true.
        warcraft.setColorFilter(convertToGrayscale());
        starcraft.setColorFilter(convertToGrayscale());
        diabloicon.setColorFilter( convertToGrayscale() );

        warrior.setColorFilter(convertToGrayscale());
        assassin.setColorFilter( convertToGrayscale() );
        support.setColorFilter( convertToGrayscale() );
        specialist.setColorFilter( convertToGrayscale() );



    }
    ImageView warcraft,starcraft,diabloicon, assassin,support,warrior,specialist;
    @Override
    public void onClick(View v) {
        // Each case grays the icon if its flag was true, otherwise shows it in color, then flips
        // the flag; a first tap on Diablo clears the filter and sets diablo to true.
        switch ( v.getId() ) {
            case R.id.imageViewDiabloIcon:
                if (diablo) {
                    diabloicon.setColorFilter( convertToGrayscale() );
                } else {
                    diabloicon.clearColorFilter();
                }
                diablo = !diablo;
                break;
            case R.id.StarcraftIcon:
                if (star) {
                    starcraft.setColorFilter(convertToGrayscale());
                } else {
                    starcraft.clearColorFilter();
                }
                star = !star;
                break;
            case R.id.imageViewWarcraftIcon:
                if (war) {
                    warcraft.setColorFilter(convertToGrayscale());
                } else {
                    warcraft.clearColorFilter();
                }
                war = !war;
                break;
            case R.id.imageViewWarriorIcon:
                if (warr) {
                    warrior.setColorFilter(convertToGrayscale());
                } else {
                    warrior.clearColorFilter();
                }
                warr = !warr;
                break;
            case R.id.imageViewAssassinIcon:
                if (assa) {
                    assassin.setColorFilter(convertToGrayscale());
                } else {
                    assassin.clearColorFilter();
                }
                assa = !assa;
                break;
            case R.id.imageViewSupporIcon:
                if (supp) {
                    support.setColorFilter(convertToGrayscale());
                } else {
                    support.clearColorFilter();
                }
                supp = !supp;
                break;
            case R.id.imageViewSpecialistIcon:
                if (spec) {
                    specialist.setColorFilter(convertToGrayscale());
                } else {
                    specialist.clearColorFilter();
                }
                spec = !spec;
                break;
        }

        // grid_main is only assigned in onResume, so this relies on onResume having run before any
        // tap.
        heroList = getList();
        grid_main.invalidateViews();
    }



    /**
     * A saturation of 0 drops all color, and a new filter object is built on every call.
     */
    protected ColorMatrixColorFilter convertToGrayscale() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

    String[] getList()
    {
        boolean universefound, classfound;
        // Sized for every hero, so any slot not filled stays null.
        String[] list = new String[Static.heroes.length];
        boolean AllUniverse = false,AllClass = false;
        int listint = 0;
        // A group with no toggles on accepts every hero, so with nothing selected the full list is
        // shown.
        if((!war && !diablo && !star)) AllUniverse=true;
        if(!assa && !warr && !supp && !spec) AllClass = true;
        for(String Hero: Static.heroes) {
            // Builds the resource key by stripping apostrophes, spaces and periods, so "A. B'c D"
            // becomes "ABcD" and then "ABcDHeroUniverse".
            String HeroName = Hero.replace("'", "").replace(" ", "").replace(".","");
            // An empty or "error" result matches no toggle, so such a hero only appears while that
            // group has nothing selected.
            String Universe = getStringResourceByName(HeroName + "HeroUniverse");
            String Role = getStringResourceByName(HeroName+"HeroRole");
            universefound = false;
            classfound = false;
            //UNIVERSE SEARCH
            if (AllUniverse) universefound = true;
            else if (Universe.equalsIgnoreCase("Warcraft") && war) universefound = true;
            else if (Universe.equalsIgnoreCase("Starcraft") && star) universefound = true;
            else if (Universe.equalsIgnoreCase("Diablo") && diablo) universefound = true;
            //CLASS SEARCH
            if (AllClass) classfound = true;
            else if (Role.equalsIgnoreCase("Assassin") && assa) classfound = true;
            else if (Role.equalsIgnoreCase("Warrior") && warr) classfound = true;
            else if (Role.equalsIgnoreCase("Support") && supp) classfound = true;
            else if (Role.equalsIgnoreCase("Specialist") && spec) classfound = true;
            //ADD HERO IF FOUND
            if (classfound && universefound)
            {
                // Matches are packed from index 0; with 3 matches, slots 0 to 2 are filled and
                // Herocount becomes 3.
                list[listint] = Hero;
                listint++;
            }
        }
        Herocount = listint;
        return list;
    }

    public String getStringResourceByName(String aString) {
        String packageName = "";
        String result;
        try {
            packageName = Main.appContext.getPackageName();
            // getIdentifier returns 0 when no string with that name exists in the package.
            int resId = getResources().getIdentifier(aString, "string", packageName);
            if (resId == 0) {
                if (!error) {
                    error = true;
                    result = "";
                } else {
                    Toast.makeText(SelectHero.this, selectedHero + aString + " An error occured, sorry about that :(", Toast.LENGTH_LONG).show();
                    result = "error";
                }
            } else {
                result = getString(resId);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Walks backwards and copies every element whose text is not "null" toward the end of the same
     * array, then returns that tail. For ["a","null","b"], "b" goes to index 2, "null" is skipped,
     * "a" goes to index 1, and the result is ["a","b"]. The input is overwritten, and elements
     * must be non-null for equals to work.
     */
    public static String[] clean(String[] v) {
        int r = v.length;
        int w = r;
        while (r > 0) {
            String elem = v[--r];
            if (!elem.equals("null")) {
                v[--w] = elem;
            }
        }
        return Arrays.copyOfRange(v, w, v.length);
    }

    @Override
    protected void onResume() {

        // onCreate leaves every icon gray, so icons whose static flag is still true are switched
        // back to color here.
        if (war)
            warcraft.clearColorFilter();
        if (star)
            starcraft.clearColorFilter();
        if (diablo)
            diabloicon.clearColorFilter();
        if (assa)
            assassin.clearColorFilter();
        if (warr)
            warrior.clearColorFilter();
        if (supp)
            support.clearColorFilter();
        if (spec)
            specialist.clearColorFilter();


        ctx=this;
        grid_main = (GridView) findViewById(R.id.gridview);
        // A fresh adapter and click listener are attached on each resume.
        grid_main.setAdapter(new GridViewAdapter(this));
        grid_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(ctx, SlidingTabs.class);
                // The position indexes heroList directly, so the grid must show heroes in heroList
                // order.
                selectedHero = heroList[position];
                startActivity( intent );
            }
        });
        super.onResume();
        // Acquired once per resume and released in onPause, so the lock count stays balanced.
        wl.acquire();
    }
    @Override
    protected void onPause() {
        super.onPause();
        wl.release();
    }

}
