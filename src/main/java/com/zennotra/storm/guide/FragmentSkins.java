/*
 * Skins tab fragment that only inflates the skins layout. It also holds string and icon lookup
 * helpers keyed on SelectHero.selectedHero.
 */
package com.zennotra.storm.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentSkins extends Fragment {
	/**
	 * Static, so it keeps the title from the latest newInstance call across all instances.
	 */
	static String title2;
	
	private static final String KEY_TITLE = "title";
	private static final String KEY_INDICATOR_COLOR = "indicator_color";
	private static final String KEY_DIVIDER_COLOR = "divider_color";

	public static FragmentSkins newInstance(CharSequence title, int indicatorColor, int dividerColor) {
		title2 = (String) title;
		
		Bundle bundle = new Bundle();
		bundle.putCharSequence(KEY_TITLE, title);
		bundle.putInt(KEY_INDICATOR_COLOR, indicatorColor);
		bundle.putInt(KEY_DIVIDER_COLOR, dividerColor);

		FragmentSkins fragment = new FragmentSkins();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.skins, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// No view setup beyond the default happens here, so the skins layout is shown exactly as
		// inflated.
		super.onViewCreated(view, savedInstanceState);
	}
	
	
	/**
	 * The name is the hero name with only apostrophes removed, plus the suffix, so dots and spaces
	 * are kept, unlike the helpers in the other fragments. A missing resource gives "error", and a
	 * NullPointerException gives null.
	 */
	private String getStringResourceByName(String aString)  {
		try {
		String packageName = Main.appContext.getPackageName();
		int resId = getResources().getIdentifier(SelectHero.selectedHero.replace("'", "") + aString, "string", packageName);
		if (resId == 0) {
			return "error";
		}
		else return getString(resId);
		}
		catch (NullPointerException npe) {
			npe.printStackTrace();
			return null;
		}
	}
	
	private int getDrawableRes(String aString) {
	
		String packageName = Main.appContext.getPackageName();
		// Lowercases the hero name and removes apostrophes and spaces but keeps dots, then falls
		// back to iconempty when nothing matches.
		int resId = getResources().getIdentifier(SelectHero.selectedHero.toLowerCase().replace("'", "").replace(" ", "") +aString, "drawable", packageName);
		if (resId == 0) {
			resId = getResources().getIdentifier("iconempty", "drawable", packageName);
		}
		return resId;
	}
}
