/*
 * Shows a map picker in which each of seven maps has an image and a label, and both route clicks
 * to one listener. It also applies a bold asset font to the labels. A click writes the chosen map
 * constant into the static RiftActivity.currentMap and then starts RiftActivity. The selection
 * therefore travels through that shared static field, not through the Intent, which carries no
 * extras.
 */
package com.zennotra.storm.guide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class BattleroundSelect extends Activity implements android.view.View.OnClickListener {
	/**
	 * Bold typeface loaded once in onCreate from the app's assets and shared by every label it is
	 * applied to.
	 */
	Typeface type;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before any findViewById call below; otherwise the lookups return
		// null and the listener calls and casts throw.
		setContentView(R.layout.select);
		
		// Each map registers both its image and its label, so tapping either one reaches onClick
		// with a different id but selects the same map.
		findViewById(R.id.imageViewBB).setOnClickListener(this);
		findViewById(R.id.textViewBB).setOnClickListener(this);
		findViewById(R.id.imageViewCH).setOnClickListener(this);
		findViewById(R.id.textViewCH).setOnClickListener(this);
		findViewById(R.id.imageViewDS).setOnClickListener(this);
		findViewById(R.id.textViewDS).setOnClickListener(this);
		findViewById(R.id.imageViewGOT).setOnClickListener(this);
		findViewById(R.id.textViewGOT).setOnClickListener(this);
		findViewById(R.id.imageViewHM).setOnClickListener(this);
		findViewById(R.id.textViewHM).setOnClickListener(this);
		findViewById(R.id.imageViewST).setOnClickListener(this);
		findViewById(R.id.textViewST).setOnClickListener(this);
		findViewById(R.id.imageViewTOSQ).setOnClickListener(this);
		findViewById(R.id.textViewTOSQ).setOnClickListener(this);
		
		//TYPEFACE BOLD
		type = Typeface.createFromAsset(this.getAssets(), "fonts/fontbold.ttf");
	    ((TextView)findViewById(R.id.textViewBB)).setTypeface(type);
	    ((TextView)findViewById(R.id.textViewCH)).setTypeface(type);
	    ((TextView)findViewById(R.id.textViewHM)).setTypeface(type);
	    ((TextView)findViewById(R.id.textViewDS)).setTypeface(type);
	    ((TextView)findViewById(R.id.textViewGOT)).setTypeface(type);
	    ((TextView)findViewById(R.id.textViewST)).setTypeface(type);
	}

    @Override 
    public void onClick(View v) {
            // Each image id falls through to its label id, so the two views of a map always set
            // the same index. Any other id keeps the previous index but still starts the activity.
            switch (v.getId()) {
            case R.id.imageViewBB:
            // Exactly one constant is assigned per click, and each break stops control before it
            // reaches the next map's case.
            case R.id.textViewBB: 	RiftActivity.currentMap = RiftActivity.BLACKHEARTSBAY;
            break;
            case R.id.imageViewCH:
            case R.id.textViewCH: 	RiftActivity.currentMap = RiftActivity.CURSEDHOLLOW;
            break;
            case R.id.imageViewDS:
            case R.id.textViewDS: 	RiftActivity.currentMap = RiftActivity.DRAGONSHIRE;
            break;
            case R.id.imageViewGOT:
            case R.id.textViewGOT: 	RiftActivity.currentMap = RiftActivity.GARDENOFTERROR;
            break;
            case R.id.imageViewHM:
            case R.id.textViewHM: 	RiftActivity.currentMap = RiftActivity.HAUNTEDMINES;
            break;
            case R.id.imageViewST:
            case R.id.textViewST: 	RiftActivity.currentMap = RiftActivity.SKYTEMPLE;
            break;
            case R.id.imageViewTOSQ:
            case R.id.textViewTOSQ: 	RiftActivity.currentMap = RiftActivity.TOMB;
            break;
            }

            // The static index is already written at this point, so RiftActivity starts with the
            // choice in place.
            Intent intent = new Intent(this, RiftActivity.class);
            startActivity(intent);

    }
}
