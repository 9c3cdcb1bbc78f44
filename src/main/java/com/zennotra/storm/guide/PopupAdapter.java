/*
 * Builds the Google Maps info window for markers on a game-map guide. getInfoWindow inflates a
 * fresh popup layout on every call, then fills its header and body text from case-insensitive
 * substring tests on the marker title. Markers whose title contains "main" are told apart further
 * by the static RiftActivity.currentMap, so that value must be set before a marker is tapped. The
 * view is returned from getInfoWindow, so the map draws it as the whole window. getMonth is a
 * separate helper that turns a 1-based month number into a month name.
 */
package com.zennotra.storm.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.text.DateFormatSymbols;

/**
 * Instances are created with an inflater and handed to the map as its info window adapter. The map
 * then calls getInfoWindow for each marker whose window opens.
 */
class PopupAdapter implements GoogleMap.InfoWindowAdapter {
    /**
     * Holds the view from the most recent getInfoWindow call. Each call replaces it, so it never
     * keeps an older marker's popup.
     */
    public  View popup;
    /**
     * Set once by the constructor. If it is null, getInfoWindow throws when it inflates, because
     * that call sits outside the try block.
     */
    LayoutInflater inflater=null;
    /**
     * Static, so one value is shared by every adapter instance rather than held per popup.
     */
    public static ImageView image;
    public TextView weatherstrength,date, time, tvUser, tvSize;
    static Bitmap btm;
    Context ctx;
    int addDay=0;
    TextView tv;

    /**
     * The inflater is stored as given, and getInfoWindow uses it to inflate R.layout.golems on
     * each call.
     */
    PopupAdapter(LayoutInflater inflater) {        
        this.inflater=inflater;
    }

    /**
     * Returns the view the map shows in place of its default window frame. The header text and
     * body text are set together, and only in the branch the title matches. A title that matches
     * nothing keeps whatever text the layout defines.
     */
    @Override

    public View getInfoWindow(Marker marker) {

        // Inflating with a null root creates a new, unattached view tree each time. Because of
        // that, no text from an earlier marker carries over into this one.
        popup = this.inflater.inflate(R.layout.golems, null);

        // The header view is the same one the branches below look up again by
        // R.id.textViewPopHeader.
        TextView SubjectName = ((TextView)popup.findViewById(R.id.textViewPopHeader));
        // The typeface is set before the try block. So the header keeps the custom font even when
        // the title lookup below fails.
        SubjectName.setTypeface(RiftActivity.type);
        try {
        // Only the first matching test applies, so the order of the branches matters. For example,
        // a title "GraveGolem1" lowercases to "gravegolem1" and hits the "gravegolem" branch,
        // giving "Mini Golem". A title "golem2" skips that branch and reaches the plain "golem"
        // test, giving "Grave Golem". Moving the "golem" test above "gravegolem" would send both
        // titles to "Grave Golem".
        if (marker.getTitle().toLowerCase().contains("giants")){
            ((TextView)popup.findViewById(R.id.textViewPopHeader)).setText("Siege Camp");
            ((TextView)popup.findViewById(R.id.textViewPopText)).setText("If you defeat and capture a mercenary camp, the mercenaries will fight for you until they meet their eventual demise. Siege Giants outrange Towers so they are great for split pushing.");
        }else if (marker.getTitle().toLowerCase().contains("knights")){
            ((TextView)popup.findViewById(R.id.textViewPopHeader)).setText("Bruiser Camp");
            ((TextView)popup.findViewById(R.id.textViewPopText)).setText("If you defeat and capture a bruiser camp, the knights will fight for you until they meet their eventual demise. The Knights are harder to kill than the Siege Giants but better at fighting enemy minions and pushing lanes.");
        }else if (marker.getTitle().toLowerCase().contains("core")){
            ((TextView)popup.findViewById(R.id.textViewPopHeader)).setText("Core");
            ((TextView)popup.findViewById(R.id.textViewPopText)).setText(" If a team’s core is destroyed, they lose. The cores can defend themselves for a while, but don’t just let the other team lay waste to your home base. Keep your core alive at all costs! ");
        }else if (marker.getTitle().toLowerCase().contains("boss")){
            ((TextView)popup.findViewById(R.id.textViewPopHeader)).setText("Boss");
            ((TextView)popup.findViewById(R.id.textViewPopText)).setText("Look at the size of that thing! Unleash this camp’s massive mercenary and watch it leave a trail of death and destruction toward your enemy’s core. ");
        }else if (marker.getTitle().toLowerCase().contains("main")){
            // The same "main" marker means a different objective on each map. TOMB, or any other
            // currentMap value, leaves the layout defaults in place.
            if(RiftActivity.currentMap==RiftActivity.DRAGONSHIRE) {
                // The "main3" test must come before the general shrine branch, since every "main3"
                // title also contains "main".
                if (marker.getTitle().toLowerCase().contains("main3")) {
                    ((TextView) popup.findViewById(R.id.textViewPopHeader)).setText("Dragon Knight");
                    ((TextView) popup.findViewById(R.id.textViewPopText)).setText("The shrines take a moment to recharge, but once they are ready, move in to capture them. If your team holds both shrines, it’s time to unleash the Dragon Knight! ");
                } else {
                    ((TextView) popup.findViewById(R.id.textViewPopHeader)).setText("Shrine");
                    ((TextView) popup.findViewById(R.id.textViewPopText)).setText("The shrines take a moment to recharge, but once they are ready, move in to capture them. If your team holds both shrines, it’s time to unleash the Dragon Knight");
                }
            }else    if(RiftActivity.currentMap==RiftActivity.HAUNTEDMINES){
                ((TextView)popup.findViewById(R.id.textViewPopHeader)).setText("Mine Entrace");
                ((TextView)popup.findViewById(R.id.textViewPopText)).setText("The necromancer will tell you when the mines are about to open; once they do, gather your teammates and use the mine entrances to descend into the dark below.");
            }  else if(RiftActivity.currentMap==RiftActivity.GARDENOFTERROR){
                ((TextView)popup.findViewById(R.id.textViewPopHeader)).setText("Fertile Soil");
                ((TextView)popup.findViewById(R.id.textViewPopText)).setText("Return here when you have at least 100 seeds to summon and control a garden terror to fight for your team.");
            }  else if(RiftActivity.currentMap==RiftActivity.CURSEDHOLLOW){
                ((TextView)popup.findViewById(R.id.textViewPopHeader)).setText("Tribute Spawning Point");
                ((TextView)popup.findViewById(R.id.textViewPopText)).setText("The Raven Lord helpfully marks tribute locations on your map, but here are their spawn points just in case you would like a reference. ");
            } else if(RiftActivity.currentMap==RiftActivity.BLACKHEARTSBAY) {
                // On this map, "main3" marks the main objective and every other "main" marker is a
                // spawn point, the same split used for DRAGONSHIRE.
                if (marker.getTitle().toLowerCase().contains("main3")) {
                    ((TextView) popup.findViewById(R.id.textViewPopHeader)).setText("Blackheart");
                    ((TextView) popup.findViewById(R.id.textViewPopText)).setText("Turn in your doubloons to Blackheart. Once you've satisfied his greed, Blackheart will turn his guns on your enemies and open fire. Mwuahaha! ");
                } else{
                    ((TextView) popup.findViewById(R.id.textViewPopHeader)).setText("Treasure Chest");
                    ((TextView) popup.findViewById(R.id.textViewPopText)).setText("Blackheart will periodically spawn treasure chests. Destroy those chests for doubloons, but beware: the other team is bound to show up to take the treasure for themselves. ");
                }
            } else if(RiftActivity.currentMap==RiftActivity.SKYTEMPLE) {
                ((TextView) popup.findViewById(R.id.textViewPopHeader)).setText("Temple");
                ((TextView) popup.findViewById(R.id.textViewPopText)).setText("When the temples awaken, you and your team must move in to seize their power and fend off the temple guardians. If you succeed, the temple will fire on the other team's forts. Prepare for an intense battle! ");
            }
        }else if (marker.getTitle().toLowerCase().contains("zombie")){
            ((TextView)popup.findViewById(R.id.textViewPopHeader)).setText("Undead");
            ((TextView)popup.findViewById(R.id.textViewPopText)).setText("So many undead, so little time… kill them and collect their skulls before the other team does. Remember: more skulls, stronger golem.");
        }else if (marker.getTitle().toLowerCase().contains("gravegolem")){
            ((TextView)popup.findViewById(R.id.textViewPopHeader)).setText("Mini Golem");
            ((TextView)popup.findViewById(R.id.textViewPopText)).setText("The mine golem holds a significant amount of skulls that can turn the outcome of the skull collecting race at the last minute. Coordinate your mine raids accordingly.");
        }else if (marker.getTitle().toLowerCase().contains("watchtower")){
            ((TextView)popup.findViewById(R.id.textViewPopHeader)).setText("Watch Tower");
            ((TextView)popup.findViewById(R.id.textViewPopText)).setText("Whichever team captures and holds the watch tower can see through the fog of war surrounding the tower, a strategic advantage not to be missed.");
        }else if (marker.getTitle().toLowerCase().contains("horros")){
            ((TextView)popup.findViewById(R.id.textViewPopHeader)).setText("Horrors");
            ((TextView)popup.findViewById(R.id.textViewPopText)).setText("There are some weeds in desperate need of a trimming. Kill them and collect their seeds! Hint: the bigger the horror, the more seeds you can harvest. ");
        }else if (marker.getTitle().toLowerCase().contains("golem")){
        ((TextView)popup.findViewById(R.id.textViewPopHeader)).setText("Grave Golem");
        ((TextView)popup.findViewById(R.id.textViewPopText)).setText("If you defeat and capture a mercenary camp, the mercenaries will fight for you until they meet their eventual demise. Make them count! ");
    } else if (marker.getTitle().toLowerCase().contains("skeleton")){
        ((TextView)popup.findViewById(R.id.textViewPopHeader)).setText("Skeletons");
        ((TextView)popup.findViewById(R.id.textViewPopText)).setText("Looks like some of Blackheart’s crew have taken some unscheduled shore leave. Send them howling back to Davy Jones’ locker and collect their doubloons.");
    }
        }catch (NullPointerException e){
            // A marker with a null title makes toLowerCase throw here. The stack trace is printed
            // and the popup is still returned, with its layout defaults and the typeface already
            // applied.
            e.printStackTrace();
        }return popup;
    }

    /**
     * The map calls this only when getInfoWindow returns null.
     */
    @Override
    public View getInfoContents(Marker marker) {
       // Returning null lets the map fall back to its default contents in that case.
       return null ;
    }

    /**
     * Expects month in the range 1 to 12, where 1 means the first month. The name comes in the
     * default locale's language.
     */
    public String getMonth(int month) {
        // The array is zero-based, so one is subtracted. For example, getMonth(3) reads index 2,
        // which is "March" in an English locale. A month of 0 or below gives a negative index and
        // throws ArrayIndexOutOfBoundsException.
        return new DateFormatSymbols().getMonths()[month-1];
    }
}
