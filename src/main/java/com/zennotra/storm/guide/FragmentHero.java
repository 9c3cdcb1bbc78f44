/*
 * Fills the hero summary page: name, subtitle, a portrait cut from a shared sprite sheet,
 * franchise and role icons, costs, a short description, four rating bars and lore. Every text
 * comes from a string resource named after the static SelectHero.selectedHero plus a suffix.
 * getStringResourceByName resolves it and returns a fixed sentinel text when the resource is
 * missing. The portrait row is found by matching the hero name against Static.heroesicons, and
 * Main.iconBitmap is cropped at that row.
 */
package com.zennotra.storm.guide;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class FragmentHero extends Fragment {
	/**
	 * Static, so it holds the title from the most recent newInstance call and is shared by all
	 * instances.
	 */
	static String title2;
	
	private static final String KEY_TITLE = "title";
	private static final String KEY_INDICATOR_COLOR = "indicator_color";
	private static final String KEY_DIVIDER_COLOR = "divider_color";

	public static FragmentHero newInstance(CharSequence title, int indicatorColor, int dividerColor) {
		title2 = (String) title;
		
		Bundle bundle = new Bundle();
		bundle.putCharSequence(KEY_TITLE, title);
		bundle.putInt(KEY_INDICATOR_COLOR, indicatorColor);
		bundle.putInt(KEY_DIVIDER_COLOR, dividerColor);

		FragmentHero fragment = new FragmentHero();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.herodescription, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle args = getArguments();
		// As with the other tabs, nothing is filled unless newInstance supplied arguments.
		if (args != null) {
			
			((TextView)view.findViewById(R.id.textViewHeroFullName)).setText(getStringResourceByName("HeroNameFull"));
			((TextView)view.findViewById(R.id.textViewHeroSubName)).setText(getStringResourceByName("HeroSubName"));
		
			// A value of -1 means no match. The loop stops at the first entry equal to the hero
			// name with underscores turned into spaces.
			int heroid = -1;
			for (int i = 0; i < Static.heroesicons.length; i++) {
				if (Static.heroesicons[i].equals(SelectHero.selectedHero.replace("_", " "))) {
					heroid = i;
					break;
				}
			}
			
			// The portrait is cut from a vertical strip in Main.iconBitmap, where row heroid
			// starts at y = heroid * iconheight. For example, index 3 with a height of 64 starts
			// at y 192. Without a match, the image view keeps its layout content.
			if (heroid != -1) {
				((ImageView)view.findViewById(R.id.imageViewHeroIcon)).setImageBitmap(Bitmap.createBitmap(Main.iconBitmap, 0, heroid * Main.iconheight, Main.iconwidth, Main.iconheight));
				view.findViewById(R.id.imageViewHeroIcon).setPadding(2, 2, 2, 2);
				Main.setBorder(((ImageView)view.findViewById(R.id.imageViewHeroIcon)), SelectHero.selectedHero );
			}
					
		
			// The comparisons are exact and case-sensitive, so any other value, including the
			// missing-resource sentinel, falls through to the last drawable.
			if (getStringResourceByName("HeroUniverse").equals("Warcraft")) {
				((ImageView)view.findViewById(R.id.imageViewHeroFranchise)).setImageResource(R.drawable.warcraft_icon_large);
			
			} else if (getStringResourceByName("HeroUniverse").equals("Starcraft")) {
				((ImageView)view.findViewById(R.id.imageViewHeroFranchise)).setImageResource(R.drawable.starcraft_icon_large);
			
			} else if (getStringResourceByName("HeroUniverse").equals("Diablo")) {
				((ImageView)view.findViewById(R.id.imageViewHeroFranchise)).setImageResource(R.drawable.diablo_icon_large);
			}
			else ((ImageView)view.findViewById(R.id.imageViewHeroFranchise)).setImageResource(R.drawable.lostvikings);
			
			// Any role other than the three named ones, including a missing resource, is shown
			// with the Specialist icon and text.
			if (getStringResourceByName("HeroRole").equals("Assassin")) {
				((ImageView)view.findViewById(R.id.imageViewHeroClassIcon)).setImageResource(R.drawable.assassin_icon_small);	
				((TextView)view.findViewById(R.id.textViewHeroClass)).setText("Assassin");
			} else
			if (getStringResourceByName("HeroRole").equals("Warrior")) {
				((ImageView)view.findViewById(R.id.imageViewHeroClassIcon)).setImageResource(R.drawable.warrior_icon_small);
				((TextView)view.findViewById(R.id.textViewHeroClass)).setText("Warrior");
			} else			
			if (getStringResourceByName("HeroRole").equals("Support")) {
				((ImageView)view.findViewById(R.id.imageViewHeroClassIcon)).setImageResource(R.drawable.support_icon_small);
				((TextView)view.findViewById(R.id.textViewHeroClass)).setText("Support");
			} else {
				((ImageView)view.findViewById(R.id.imageViewHeroClassIcon)).setImageResource(R.drawable.specalist_icon_small);
				((TextView)view.findViewById(R.id.textViewHeroClass)).setText("Specialist");
			} 
				
				
			((TextView)view.findViewById(R.id.textViewHeroCostGold)).setText(getStringResourceByName("CostIngame"));
			((TextView)view.findViewById(R.id.textViewHeroCostMoney)).setText(getStringResourceByName("CostMoney"));
			
			((TextView)view.findViewById(R.id.textViewHeroShortDiscription)).setText(getStringResourceByName("HeroShortDescription"));
					
			((ProgressBar)view.findViewById(R.id.ProgressBarHeroDamage)).setProgress(Integer.parseInt(getStringResourceByName("HeroValueDamage")));		
			((ProgressBar)view.findViewById(R.id.ProgressBarUtility)).setProgress(Integer.parseInt(getStringResourceByName("HeroValueUtility")));
			((ProgressBar)view.findViewById(R.id.progressBarSurviveabbility)).setProgress(Integer.parseInt(getStringResourceByName("HeroValueSurviveability")));
			((ProgressBar)view.findViewById(R.id.progressBarComplexity)).setProgress(Integer.parseInt(getStringResourceByName("HeroValueComplexity")));
			((TextView) view.findViewById(R.id.textViewHeroLore)).setText(getStringResourceByName("HeroLore"));
			
			
			
					
		}
	}
	
	
	/**
	 * The name is the hero name with apostrophes, dots and spaces removed, plus the suffix, with
	 * case kept. A missing resource yields ErrorXMLHeroDescription, which the label then shows.
	 * The four HeroValue resources pass through Integer.parseInt, so they must hold integer text.
	 */
	private String getStringResourceByName(String aString)  {
		

		
		String packageName = Main.appContext.getPackageName();
		int resId = getResources().getIdentifier(SelectHero.selectedHero.replace("'", "").replace(".", "").replace(" ", "") + aString, "string", packageName);
		if (resId != 0) {
			return getString(resId);
		}
		else {
			return "ErrorXMLHeroDescription";
		}
	}
}
