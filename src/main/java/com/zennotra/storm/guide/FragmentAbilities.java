/*
 * Fills a hero's ability page: trait, Q, W, E, R1, an optional R2, and optional extra Y, Q2, W2
 * and E2 sections. The content comes from string and drawable resources whose names are the static
 * SelectHero.selectedHero plus a fixed suffix. getStringResourceByName resolves a name, turns
 * short inline tokens such as (dmg) and (/) into HTML font tags, and returns the sentinel "error"
 * when the resource does not exist. onViewCreated uses that sentinel to decide which optional
 * sections to show, then renders the text with Html.fromHtml. getDrawableRes resolves ability
 * icons in the same way, falling back to an empty icon, so selectedHero must be set before the
 * view is created.
 */
package com.zennotra.storm.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class FragmentAbilities extends Fragment {
/**
 * Static, so it holds the title passed to the most recent newInstance call of this class and is
 * shared by every instance.
 */
static String title2;
	
	/**
	 * Bundle keys for the three arguments; onViewCreated only checks that arguments exist and
	 * reads none of these values.
	 */
	private static final String KEY_TITLE = "title";
	private static final String KEY_INDICATOR_COLOR = "indicator_color";
	private static final String KEY_DIVIDER_COLOR = "divider_color";

	public static FragmentAbilities newInstance(CharSequence title, int indicatorColor, int dividerColor) {
		// The cast requires the title to be a String; any other CharSequence, such as a Spanned,
		// throws ClassCastException here.
		title2 = (String) title;
		
		Bundle bundle = new Bundle();
		bundle.putCharSequence(KEY_TITLE, title);
		bundle.putInt(KEY_INDICATOR_COLOR, indicatorColor);
		bundle.putInt(KEY_DIVIDER_COLOR, dividerColor);

		FragmentAbilities fragment = new FragmentAbilities();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.abilities, container, false);
	}

	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle args = getArguments();
		// newInstance always sets arguments, so a fragment made that way is always populated; one
		// created without arguments keeps the bare inflated layout.
		if (args != null) {
				
			((ImageView)view.findViewById(R.id.imageViewTrait)).setImageResource(getDrawableRes("trait"));
			
			
			((ImageView)view.findViewById(R.id.imageViewQ)).setImageResource(getDrawableRes("q"));
			((ImageView)view.findViewById(R.id.imageViewW)).setImageResource(getDrawableRes("w"));
			((ImageView)view.findViewById(R.id.imageViewE)).setImageResource(getDrawableRes("e"));
			((ImageView)view.findViewById(R.id.imageViewR1)).setImageResource(getDrawableRes("r1"));
			((ImageView)view.findViewById(R.id.imageViewR2)).setImageResource(getDrawableRes("r2"));
			
			
			//CHECK Y
			if (!getStringResourceByName("AbilitiesYHeader").equalsIgnoreCase("error")) {		
				
				// The Y section is shown only when its header resource exists; the check compares
				// against the missing-name sentinel case-insensitively.
				view.findViewById(R.id.layoutY).setVisibility(View.VISIBLE);
				((ImageView)view.findViewById(R.id.imageViewY)).setImageResource(getDrawableRes("y"));
				
				((TextView)view.findViewById(R.id.textViewY)).setText("(Z) "+getStringResourceByName("AbilitiesYHeader"));
				// Newlines become <br> so they survive Html.fromHtml, which would otherwise
				// collapse them as whitespace.
				String text = getStringResourceByName("AbilitiesYText").replace("\n", "<br>");
				
				// Placeholders in the Y text are filled from separate resources. For example,
				// "costs ___Mana mana" with AbilitiesYMana set to "50" becomes "costs 50 mana". A
				// missing value resource inserts the literal text error.
				text = text.replace("___Mana", getStringResourceByName("AbilitiesYMana"));
				text = text.replace("___CD", getStringResourceByName("AbilitiesYCD"));
				
				// The numbered placeholders ___1 to ___4 are replaced one at a time, and each
				// replace covers every occurrence in the text.
				text = text.replace("___1", getStringResourceByName("AbilitiesYValue1"));
				text = text.replace("___2", getStringResourceByName("AbilitiesYValue2"));
				text = text.replace("___3", getStringResourceByName("AbilitiesYValue3"));
				text = text.replace("___4", getStringResourceByName("AbilitiesYValue4"));
				
				
				((TextView)view.findViewById(R.id.textViewYText)).setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
				
			} else view.findViewById(R.id.layoutY).setVisibility(View.GONE);
			
			
			
			
			((TextView)view.findViewById(R.id.textViewTrait)).setText("(Trait) "+getStringResourceByName("AbilitiesTraitHeader"));
			// Trait, Q, W, E and R1 are filled without the sentinel check, so a missing resource
			// shows the word error in place of the text.
			String text = getStringResourceByName("AbilitiesTraitText");
			((TextView)view.findViewById(R.id.textViewTraitText)).setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
			
			((TextView)view.findViewById(R.id.textViewQ)).setText("(Q) "+getStringResourceByName("AbilitiesQHeader"));
			text = getStringResourceByName("AbilitiesQText");
			((TextView)view.findViewById(R.id.textViewQText)).setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
			
			// The Q2 block is only ever made visible here; when its header is missing nothing
			// changes, so its visibility stays as the layout declares it.
			if (!getStringResourceByName("AbilitiesQHeader2").equalsIgnoreCase("error")) {		
				
				view.findViewById(R.id.layoutAbilityQ2).setVisibility(View.VISIBLE);
				((ImageView)view.findViewById(R.id.imageViewQ2)).setImageResource(getDrawableRes("q2"));
				
				((TextView)view.findViewById(R.id.textViewQ2)).setText(getStringResourceByName("AbilitiesQHeader2"));
				text = getStringResourceByName("AbilitiesQText2");
				((TextView)view.findViewById(R.id.textViewQText2)).setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
				
			}
			
			
			
			
			
			((TextView)view.findViewById(R.id.textViewW)).setText("(W) "+getStringResourceByName("AbilitiesWHeader"));
			text = getStringResourceByName("AbilitiesWText");
			((TextView)view.findViewById(R.id.textViewWText)).setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
			
			// Same rule as Q2: the W2 layout is switched on only when its header exists and is
			// never hidden by code.
			if (!getStringResourceByName("AbilitiesWHeader2").equalsIgnoreCase("error")) {		
				
				view.findViewById(R.id.layoutW2).setVisibility(View.VISIBLE);
				((ImageView)view.findViewById(R.id.imageViewW2)).setImageResource(getDrawableRes("w2"));
				
				((TextView)view.findViewById(R.id.textViewW2)).setText(getStringResourceByName("AbilitiesWHeader2"));
				text = getStringResourceByName("AbilitiesWText2");
				((TextView)view.findViewById(R.id.textViewWText2)).setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
				
			}
			
			
			
			
			
			
			((TextView)view.findViewById(R.id.textViewE)).setText("(E) "+getStringResourceByName("AbilitiesEHeader"));
			text = getStringResourceByName("AbilitiesEText");
			((TextView)view.findViewById(R.id.textViewEText)).setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
			
			if (!getStringResourceByName("AbilitiesEHeader2").equalsIgnoreCase("error")) {		
				
				view.findViewById(R.id.layoutE2).setVisibility(View.VISIBLE);
				((ImageView)view.findViewById(R.id.imageViewE2)).setImageResource(getDrawableRes("e2"));
				
				((TextView)view.findViewById(R.id.textViewE2)).setText(getStringResourceByName("AbilitiesEHeader2"));
				text = getStringResourceByName("AbilitiesEText2");
				((TextView)view.findViewById(R.id.textViewEText2)).setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
				
			}
			
			if (!getStringResourceByName("AbilitiesTraitHeaderE").equalsIgnoreCase("error")) {		
				
				view.findViewById(R.id.layoutE2).setVisibility(View.VISIBLE);
				((ImageView)view.findViewById(R.id.imageViewE2)).setImageResource(getDrawableRes("e2"));
				
				((TextView)view.findViewById(R.id.textViewE2)).setText(getStringResourceByName("AbilitiesEHeader2"));
				text = getStringResourceByName("AbilitiesEText2");
				((TextView)view.findViewById(R.id.textViewEText2)).setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
				
			}

			
			((TextView)view.findViewById(R.id.textViewR1)).setText("(R1) "+getStringResourceByName("AbilitiesR1Header"));
			text = getStringResourceByName("AbilitiesR1Text");
			((TextView)view.findViewById(R.id.textViewR1Text)).setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
			
			
			// Besides Y, R2 is the only section that is explicitly set to GONE when its header
			// resource is missing.
			if (!getStringResourceByName("AbilitiesR2Header").equalsIgnoreCase("error")) {		
				
				
				((TextView)view.findViewById(R.id.textViewR2)).setText("(R2) "+getStringResourceByName("AbilitiesR2Header"));
				text = getStringResourceByName("AbilitiesR2Text");
				((TextView)view.findViewById(R.id.textViewR2Text)).setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
				
			} else view.findViewById(R.id.layoutR2).setVisibility(View.GONE);
			
		}
	}
	
	/**
	 * Opening font tags that replace the inline tokens in getStringResourceByName; the (/) token
	 * becomes </font> and closes each span.
	 */
	public static final String TIME_COLOR = "<font color=#bbbbbb>";
	public static final String DAMAGE_COLOR = "<font color=#FF8000>";
	public static final String AP_COLOR = "<font color=#FFBF00>";
	public static final String AS_COLOR = "<font color=#FA5858>";
	public static final String ASRED_COLOR = "<font color=#4B8A08>";
	public static final String CC_COLOR = "<font color=#ff00ff>";
	public static final String CD_COLOR = "<font color=#dddddd>";
	public static final String DMGRED_COLOR = "<font color=#4B8A08>";
	public static final String HEALTH_COLOR = "<font color=#FF0000>";
	public static final String HEAL_COLOR = "<font color=#80FF00>";
	public static final String MANA_COLOR = "<font color=#7f9eDD>";
	public static final String TENACITY_COLOR = "<font color=#00FFFF>";
	public static final String SPEED_COLOR = "<font color=#FFFF00>";
	public static final String RANGE_COLOR = "<font color=#FFFF00>";
	public static final String SHIELD_COLOR = "<font color=#04B4AE>";
	
	/**
	 * Builds the resource name by removing apostrophes, dots and spaces from the hero name and
	 * appending the suffix, keeping case. For example, hero "Ka'l Dor." with suffix
	 * "AbilitiesQText" looks up "KalDorAbilitiesQText".
	 */
	private String getStringResourceByName(String aString)  {
		// Paired tokens such as (as) and (asred), or (dmg) and (dmgred), cannot collide, because
		// each token includes its closing parenthesis.
		try {
		String packageName = Main.appContext.getPackageName();
		int resId = getResources().getIdentifier(SelectHero.selectedHero.replace("'", "").replace(".", "").replace(" ", "") + aString, "string", packageName);
		// getIdentifier returns 0 for an unknown name, and that case becomes the "error" sentinel
		// that onViewCreated tests for.
		if (resId == 0) {
			return "error";
		}
		else return getString(resId).replace("(as)", AS_COLOR).replace("(asred)", ASRED_COLOR)
				.replace("(ap)", AP_COLOR).replace("(shield)", SHIELD_COLOR)
				.replace("\n", "<br>").replace("(/)", "</font>").replace("(dmg)", DAMAGE_COLOR).replace("(health)", HEALTH_COLOR)
				.replace("(time)", TIME_COLOR).replace("(range)", RANGE_COLOR).replace("(speed)", SPEED_COLOR)
				.replace("(dmgred)", DMGRED_COLOR).replace("(ten)", TENACITY_COLOR).replace("(cd)", CD_COLOR)
				.replace("(cc)", CC_COLOR).replace("(heal)", HEAL_COLOR).replace("(mana)", MANA_COLOR);
		}
		catch (NullPointerException npe) {
			// A NullPointerException during the lookup, for example when selectedHero is null, is
			// printed and returned as null rather than as the sentinel.
			npe.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Resolves an icon from the lowercased hero name with apostrophes, spaces and dots removed,
	 * plus the suffix. For example, "Ka'l Dor." with "q" gives "kaldorq".
	 */
	private int getDrawableRes(String aString) {
	
		String packageName = Main.appContext.getPackageName();
		int resId = getResources().getIdentifier(SelectHero.selectedHero.toLowerCase().replace("'", "").replace(" ", "").replace(".", "") +aString, "drawable", packageName);
		if (resId == 0) {
			// A missing icon falls back to the iconempty drawable; if that is absent too, the
			// returned id stays 0.
			resId = getResources().getIdentifier("iconempty", "drawable", packageName);
		}
		return resId;
	}
}
