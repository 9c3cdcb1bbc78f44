/*
 * Shows a pager with five pages. onCreate inflates the layout and gives the pager an anonymous
 * adapter. Its getItem builds each page's fragment on demand from the page's position. getCount
 * and getPageTitle both read TITLES, so the number of pages and their labels always follow that
 * array.
 */
package com.zennotra.storm.guide;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * The page of SelectHero.selectedHero: five tabs, one fragment each.
 */
public class SlidingTabs extends FragmentActivity {
	/**
	 * Order matters: index i is the title of page i, and the cases in getItem hard-code the same
	 * indices.
	 */
	static final String[] TITLES = { "Hero", "Abilities", "Talents", "Stats", "Skins" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slidingtabs);
		((ViewPager) findViewById(R.id.pager)).setAdapter(new FragmentPagerAdapter(
				getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				switch (position) {
				case 0:
					return FragmentHero.newInstance(TITLES[0], Color.BLUE, Color.GRAY);
				case 1:
					return FragmentAbilities.newInstance(TITLES[1], Color.RED, Color.GRAY);
				case 2:
					return FragmentTalents.newInstance(TITLES[2], Color.YELLOW, Color.GRAY);
				case 3:
					return FragmentStats.newInstance(TITLES[3], Color.GREEN, Color.GRAY);
				// Takes position 4 and any other value, so a position outside 0 to 3 always yields
				// the last page.
				default:
					return FragmentSkins.newInstance(TITLES[4], Color.MAGENTA, Color.GRAY);
				}
			}

			@Override
			public int getCount() {
				return TITLES.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return TITLES[position];
			}
		});
	}
}
