/*
 * Shows a hero's base stats in a fragment. newInstance packs a title and two colours into the
 * arguments bundle. onCreateView picks one of two layouts from the hero in
 * SelectHero.selectedHero, and onViewCreated fills six stat text views from string resources named
 * after that hero plus a stat suffix. The hero comes from that shared static field, not from the
 * arguments, so it must be set before the fragment is created.
 */
package com.zennotra.storm.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FragmentStats extends Fragment {
	/**
	 * Every newInstance call overwrites this, so it holds the title of the most recently created
	 * fragment; the cast throws ClassCastException if the title is not a String.
	 */
	static String title2;
	private static final String KEY_TITLE = "title";
	private static final String KEY_INDICATOR_COLOR = "indicator_color";
	private static final String KEY_DIVIDER_COLOR = "divider_color";

	public static FragmentStats newInstance(CharSequence title,
			int indicatorColor, int dividerColor) {
		title2 = (String) title;
		Bundle bundle = new Bundle();
		bundle.putCharSequence(KEY_TITLE, title);
		bundle.putInt(KEY_INDICATOR_COLOR, indicatorColor);
		bundle.putInt(KEY_DIVIDER_COLOR, dividerColor);

		FragmentStats fragment = new FragmentStats();
		fragment.setArguments(bundle);
		return fragment;
	}

	View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (!SelectHero.selectedHero.equals("Lost Vikings")) {
			return inflater.inflate(R.layout.stats, container, false);
		} else {
			return inflater.inflate(R.layout.statslostvikings, container,
					false);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// This repeats the layout test in onCreateView, so the alternative layout gets no stat
		// text. Stats are filled only when arguments exist, and newInstance always sets them.
		if (!SelectHero.selectedHero.equals("Lost Vikings")) {
			Bundle args = getArguments();
			if (args != null) {
				/*
				 * Set Stats
				 */
				/*
				 * Health
				 */
				TextView stat = (TextView) view
						.findViewById(R.id.textViewStatsHealth);
				stat.setText(getStringResourceByName("HP"));
				/*
				 * Health Regeneration
				 */
				stat = (TextView) view
						.findViewById(R.id.textViewStatsHealthRegen);
				stat.setText(getStringResourceByName("HPRegen"));
				/*
				 * Mana
				 */
				stat = (TextView) view.findViewById(R.id.textViewStatsMana);
				stat.setText(getStringResourceByName("Mana"));
				/*
				 * Mana Regeneration
				 */
				stat = (TextView) view
						.findViewById(R.id.textViewStatsManaRegen);
				stat.setText(getStringResourceByName("ManaRegen"));
				/*
				 * Damage
				 */
				stat = (TextView) view.findViewById(R.id.textViewStatsDamage);
				stat.setText(getStringResourceByName("AD"));
				/*
				 * Speed
				 */
				stat = (TextView) view.findViewById(R.id.textViewStatsSpeed);
				stat.setText(getStringResourceByName("AS"));

			}
		}
	}

	/**
	 * Strips apostrophes, spaces and dots from the selected hero and appends the suffix, so "Mr.
	 * Ice" with "HP" looks up MrIceHP. getIdentifier yields 0 when no such string exists, which
	 * returns the marker.
	 */
	private String getStringResourceByName(String aString) {
		String heroName = SelectHero.selectedHero.replace("'", "")
				.replace(" ", "").replace(".", "");

		String packageName = Main.appContext.getPackageName();
		int resId = getResources().getIdentifier(heroName + aString, "string",
				packageName);
		if (resId != 0) {
			return getString(resId);
		} else
			/*
			 * String not found, return the error marker
			 */
			return "ErrorXMLStats";
	}

}
