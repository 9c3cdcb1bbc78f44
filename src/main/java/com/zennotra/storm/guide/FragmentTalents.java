/*
 * Shows a selected hero's talent tiers as a row of seven tier icons above five detail rows, each
 * with a header, an image and HTML-formatted text. onViewCreated makes this fragment the click
 * listener on all seven icons, stores the root view in the view field, fills the rows from tier 1
 * and grays tiers 2 to 7. onClick later reuses that stored view, so it relies on onViewCreated
 * having run with arguments present. Row content is looked up at run time by building a resource
 * name from SelectHero.selectedHero plus a key such as "TalentT23Title", where the first digit is
 * the tier and the second the row. A missing string comes back as the text "error", which hides
 * the row, and a missing image falls back to the "error" drawable. Tier 4 instead shows two
 * ability rows, and the second row's text is a template filled from further resources.
 */
package com.zennotra.storm.guide;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The fragment itself is the click listener for all seven tier icons, and onClick tells them apart
 * only by view id, so any other view given this listener falls through the switch after every icon
 * has been grayed.
 */
public class FragmentTalents extends Fragment implements View.OnClickListener {
	/**
	 * Keys under which newInstance stores the title and the two colors in the arguments Bundle.
	 */
	private static final String KEY_TITLE = "title";
	private static final String KEY_INDICATOR_COLOR = "indicator_color";
	private static final String KEY_DIVIDER_COLOR = "divider_color";
	
	/**
	 * Static, so every instance shares it, and it holds the title passed to the most recent
	 * newInstance call, which need not be this fragment's own title.
	 */
	static String title2;
	/**
	 * Root view saved by onViewCreated. onClick finds every widget through it rather than through
	 * the clicked view, since the clicked view is only one tier icon.
	 */
	View view;
	
	/**
	 * Creates the fragment with its title and colors in an arguments Bundle, which the system
	 * keeps when it recreates the fragment. Having arguments set is also what lets onViewCreated
	 * wire up the tier icons.
	 */
	public static FragmentTalents newInstance(CharSequence title, int indicatorColor, int dividerColor) {
		// The cast needs title to be a String at run time; any other CharSequence, such as a
		// Spanned, throws ClassCastException here before the Bundle is built.
		title2 = (String) title;
		Bundle bundle = new Bundle();
		bundle.putCharSequence(KEY_TITLE, title);
		bundle.putInt(KEY_INDICATOR_COLOR, indicatorColor);
		bundle.putInt(KEY_DIVIDER_COLOR, dividerColor);
		
		FragmentTalents fragment = new FragmentTalents();
		// Arguments must be set before the fragment is attached, which holds here because the
		// instance was just created.
		fragment.setArguments(bundle);
		
		return fragment;
	}
	
	/**
	 * Inflates the talents layout with attachToRoot false, because the fragment manager adds the
	 * returned view to the container itself.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
		return inflater.inflate(R.layout.talents, container, false);
	}
	
	/**
	 * Runs after onCreateView with the inflated view. It fills the five rows with tier 1's talents
	 * (keys TalentT11 to TalentT15), then grays the icons for tiers 2 to 7, so the screen opens as
	 * if tier 1 had been tapped; onClick's tier 1 case repeats the same row filling.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		Bundle bundle = getArguments();
		
		// Without arguments no icon gets a listener and the view field stays null, so the layout
		// is shown untouched and onClick is never reached through these icons.
		if(bundle != null) {
			view.findViewById(R.id.imageViewTalentTier1).setOnClickListener(this);
			view.findViewById(R.id.imageViewTalentTier2).setOnClickListener(this);
			view.findViewById(R.id.imageViewTalentTier3).setOnClickListener(this);
			view.findViewById(R.id.imageViewTalentTier4).setOnClickListener(this);
			view.findViewById(R.id.imageViewTalentTier5).setOnClickListener(this);
			view.findViewById(R.id.imageViewTalentTier6).setOnClickListener(this);
			view.findViewById(R.id.imageViewTalentTier7).setOnClickListener(this);
			
			// Must be stored before any tap can arrive, because onClick dereferences this field
			// for every widget lookup.
			this.view = view;
			
			// Each row follows one pattern: a title resolving to "error" hides the whole row;
			// otherwise the row is made visible and its header, icon and text are set. The match
			// ignores case, so a title whose real text is "Error" also hides the row. The title is
			// looked up twice, once for the test and once for the header, and each lookup rebuilds
			// the resource name.
			if(getStringResourceByName("TalentT11Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent1).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent1).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent1Header)).setText(getStringResourceByName("TalentT11Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent1)).setImageResource(getDrawableRes("TalentT11Icon"));
				// Only the title decides visibility, so a missing text still shows its row with
				// the text "error". Html.fromHtml turns the font tags added by
				// getStringResourceByName into colored spans.
				String r1Text = getStringResourceByName("TalentT11Text");
				((TextView) view.findViewById(R.id.textViewTalent1Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			// Rows 2 to 5 repeat the pattern with the row digit advanced; for example, row 3 reads
			// TalentT13Title, TalentT13Icon and TalentT13Text into layoutTalent3.
			if(getStringResourceByName("TalentT12Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent2).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent2).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent2Header)).setText(getStringResourceByName("TalentT12Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent2)).setImageResource(getDrawableRes("TalentT12Icon"));
				String r1Text = getStringResourceByName("TalentT12Text");
				((TextView) view.findViewById(R.id.textViewTalent2Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT13Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent3).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent3).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent3Header)).setText(getStringResourceByName("TalentT13Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent3)).setImageResource(getDrawableRes("TalentT13Icon"));
				String r1Text = getStringResourceByName("TalentT13Text");
				((TextView) view.findViewById(R.id.textViewTalent3Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT14Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent4).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent4).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent4Header)).setText(getStringResourceByName("TalentT14Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent4)).setImageResource(getDrawableRes("TalentT14Icon"));
				String r1Text = getStringResourceByName("TalentT14Text");
				((TextView) view.findViewById(R.id.textViewTalent4Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT15Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent5).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent5).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent5Header)).setText(getStringResourceByName("TalentT15Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent5)).setImageResource(getDrawableRes("TalentT15Icon"));
				String r1Text = getStringResourceByName("TalentT15Text");
				((TextView) view.findViewById(R.id.textViewTalent5Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			((ImageView) view.findViewById(R.id.imageViewTalentTier2)).setColorFilter(convertToGrayscale());
			((ImageView) view.findViewById(R.id.imageViewTalentTier3)).setColorFilter(convertToGrayscale());
			((ImageView) view.findViewById(R.id.imageViewTalentTier4)).setColorFilter(convertToGrayscale());
			((ImageView) view.findViewById(R.id.imageViewTalentTier5)).setColorFilter(convertToGrayscale());
			((ImageView) view.findViewById(R.id.imageViewTalentTier6)).setColorFilter(convertToGrayscale());
			((ImageView) view.findViewById(R.id.imageViewTalentTier7)).setColorFilter(convertToGrayscale());
		}
	}

	/**
	 * Handles a tap on any tier icon. It first grays all seven icons, then the matching case
	 * clears the filter on the tapped icon and refills the rows for that tier, so the tapped icon
	 * ends up the only one in color.
	 */
	@Override
	public void onClick(View v) {
		((ImageView) view.findViewById(R.id.imageViewTalentTier1)).setColorFilter(convertToGrayscale());
		((ImageView) view.findViewById(R.id.imageViewTalentTier2)).setColorFilter(convertToGrayscale());
		((ImageView) view.findViewById(R.id.imageViewTalentTier3)).setColorFilter(convertToGrayscale());
		((ImageView) view.findViewById(R.id.imageViewTalentTier4)).setColorFilter(convertToGrayscale());
		((ImageView) view.findViewById(R.id.imageViewTalentTier5)).setColorFilter(convertToGrayscale());
		((ImageView) view.findViewById(R.id.imageViewTalentTier6)).setColorFilter(convertToGrayscale());
		((ImageView) view.findViewById(R.id.imageViewTalentTier7)).setColorFilter(convertToGrayscale());
		
		// The graying above must come before this switch, because doing it afterwards would gray
		// the icon the case just cleared. Cases match the tapped view's id, and each ends with
		// break, so only one tier's data is loaded per tap.
		switch (v.getId()) {
		// Tier 1 loads the same keys as onViewCreated. Setting visibility explicitly in both
		// branches matters, because an earlier tap on tier 4 hid rows 3 to 5, and only the VISIBLE
		// call in each else branch brings them back.
		case R.id.imageViewTalentTier1:
			((ImageView) view.findViewById(R.id.imageViewTalentTier1)).clearColorFilter();
			
			if(getStringResourceByName("TalentT11Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent1).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent1).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent1Header)).setText(getStringResourceByName("TalentT11Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent1)).setImageResource(getDrawableRes("TalentT11Icon"));
				String r1Text = getStringResourceByName("TalentT11Text");
				((TextView) view.findViewById(R.id.textViewTalent1Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT12Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent2).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent2).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent2Header)).setText(getStringResourceByName("TalentT12Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent2)).setImageResource(getDrawableRes("TalentT12Icon"));
				String r1Text = getStringResourceByName("TalentT12Text");
				((TextView) view.findViewById(R.id.textViewTalent2Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			// Example: with TalentT13Title missing, a tap on tier 1 leaves row 3 hidden while rows
			// 1, 2, 4 and 5 are filled.
			if(getStringResourceByName("TalentT13Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent3).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent3).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent3Header)).setText(getStringResourceByName("TalentT13Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent3)).setImageResource(getDrawableRes("TalentT13Icon"));
				String r1Text = getStringResourceByName("TalentT13Text");
				((TextView) view.findViewById(R.id.textViewTalent3Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT14Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent4).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent4).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent4Header)).setText(getStringResourceByName("TalentT14Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent4)).setImageResource(getDrawableRes("TalentT14Icon"));
				String r1Text = getStringResourceByName("TalentT14Text");
				((TextView) view.findViewById(R.id.textViewTalent4Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT15Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent5).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent5).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent5Header)).setText(getStringResourceByName("TalentT15Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent5)).setImageResource(getDrawableRes("TalentT15Icon"));
				String r1Text = getStringResourceByName("TalentT15Text");
				((TextView) view.findViewById(R.id.textViewTalent5Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			break;
		// Tier 2 reads keys TalentT21 to TalentT25 into rows 1 to 5. Every tier writes into the
		// same widgets, so whatever a row held before is either overwritten or hidden.
		case R.id.imageViewTalentTier2:
			((ImageView) view.findViewById(R.id.imageViewTalentTier2)).clearColorFilter();
			
			if(getStringResourceByName("TalentT21Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent1).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent1).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent1Header)).setText(getStringResourceByName("TalentT21Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent1)).setImageResource(getDrawableRes("TalentT21Icon"));
				String r1Text = getStringResourceByName("TalentT21Text");
				((TextView) view.findViewById(R.id.textViewTalent1Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT22Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent2).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent2).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent2Header)).setText(getStringResourceByName("TalentT22Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent2)).setImageResource(getDrawableRes("TalentT22Icon"));
				String r1Text = getStringResourceByName("TalentT22Text");
				((TextView) view.findViewById(R.id.textViewTalent2Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT23Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent3).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent3).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent3Header)).setText(getStringResourceByName("TalentT23Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent3)).setImageResource(getDrawableRes("TalentT23Icon"));
				String r1Text = getStringResourceByName("TalentT23Text");
				((TextView) view.findViewById(R.id.textViewTalent3Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT24Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent4).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent4).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent4Header)).setText(getStringResourceByName("TalentT24Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent4)).setImageResource(getDrawableRes("TalentT24Icon"));
				String r1Text = getStringResourceByName("TalentT24Text");
				((TextView) view.findViewById(R.id.textViewTalent4Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT25Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent5).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent5).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent5Header)).setText(getStringResourceByName("TalentT25Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent5)).setImageResource(getDrawableRes("TalentT25Icon"));
				String r1Text = getStringResourceByName("TalentT25Text");
				((TextView) view.findViewById(R.id.textViewTalent5Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			break;
		// Tier 3 reads TalentT31 to TalentT35 in the same way.
		case R.id.imageViewTalentTier3:
			((ImageView) view.findViewById(R.id.imageViewTalentTier3)).clearColorFilter();
			
			if(getStringResourceByName("TalentT31Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent1).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent1).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent1Header)).setText(getStringResourceByName("TalentT31Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent1)).setImageResource(getDrawableRes("TalentT31Icon"));
				String r1Text = getStringResourceByName("TalentT31Text");
				((TextView) view.findViewById(R.id.textViewTalent1Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT32Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent2).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent2).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent2Header)).setText(getStringResourceByName("TalentT32Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent2)).setImageResource(getDrawableRes("TalentT32Icon"));
				String r1Text = getStringResourceByName("TalentT32Text");
				((TextView) view.findViewById(R.id.textViewTalent2Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT33Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent3).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent3).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent3Header)).setText(getStringResourceByName("TalentT33Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent3)).setImageResource(getDrawableRes("TalentT33Icon"));
				String r1Text = getStringResourceByName("TalentT33Text");
				((TextView) view.findViewById(R.id.textViewTalent3Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT34Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent4).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent4).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent4Header)).setText(getStringResourceByName("TalentT34Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent4)).setImageResource(getDrawableRes("TalentT34Icon"));
				String r1Text = getStringResourceByName("TalentT34Text");
				((TextView) view.findViewById(R.id.textViewTalent4Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT35Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent5).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent5).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent5Header)).setText(getStringResourceByName("TalentT35Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent5)).setImageResource(getDrawableRes("TalentT35Icon"));
				String r1Text = getStringResourceByName("TalentT35Text");
				((TextView) view.findViewById(R.id.textViewTalent5Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			break;
		// This tier does not use the TalentT4x keys. Rows 3–5 are hidden. Row 1 shows the
		// "AbilitiesR1" header and text, and row 2 shows the "AbilitiesR2" data. The images come
		// from getAbilityDrawableRes, so they are named after the hero directly rather than through
		// a string resource.
		case R.id.imageViewTalentTier4: {
			view.findViewById(R.id.layoutTalent3).setVisibility(View.GONE);
			view.findViewById(R.id.layoutTalent4).setVisibility(View.GONE);
			view.findViewById(R.id.layoutTalent5).setVisibility(View.GONE);
			view.findViewById(R.id.layoutTalent1).setVisibility(View.VISIBLE);
			// Rows 1 and 2 are forced visible first, because an earlier talent tier may have
			// hidden them when its titles resolved to "error".
			view.findViewById(R.id.layoutTalent2).setVisibility(View.VISIBLE);
			((ImageView) view.findViewById(R.id.imageViewTalentTier4)).clearColorFilter();
			((TextView) view.findViewById(R.id.textViewTalent1Header)).setText(getStringResourceByName("AbilitiesR1Header"));
			// The R1 text gets only getStringResourceByName's markup replacement, with no ___
			// placeholder substitution like the R2 text below. No "error" check applies to row 1,
			// so a missing R1 header or text shows as "error".
			String r1Text = getStringResourceByName("AbilitiesR1Text");
			((ImageView) view.findViewById(R.id.imageViewTalent1)).setImageResource(getAbilityDrawableRes("r1"));
			((ImageView) view.findViewById(R.id.imageViewTalent2)).setImageResource(getAbilityDrawableRes("r2"));
			((TextView) view.findViewById(R.id.textViewTalent1Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			
			// Rows 1 and 2 are shown, and row 2 is hidden again when the hero has no R2 header. Row 2
			// is also filled when the header is "error", and its header then reads "(R2) error".
			if(getStringResourceByName("AbilitiesR2Header").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent2).setVisibility(View.GONE);
			}
			
			((TextView) view.findViewById(R.id.textViewTalent2Header)).setText("(R2) " + getStringResourceByName("AbilitiesR2Header"));
			// The R2 text is a template in which each ___ placeholder is replaced by the text of a
			// separate hero resource. For example, "Costs ___Mana, cooldown ___CD" with
			// AbilitiesR2Mana "60" and AbilitiesR2CD "12" becomes "Costs 60, cooldown 12". A
			// placeholder whose resource is missing becomes "error".
			String r2Text = getStringResourceByName("AbilitiesR2Text");
			r2Text = r2Text.replace("\n", "<br>");
			r2Text = r2Text.replace("___Mana", getStringResourceByName("AbilitiesR2Mana"));
			r2Text = r2Text.replace("___Mana", getStringResourceByName("AbilitiesR2Mana"));
			r2Text = r2Text.replace("___CD", getStringResourceByName("AbilitiesR2CD"));
			// Numbered placeholders are plain substring replacements done in order, so "___12" in
			// the template would be read as ___1 followed by the digit 2.
			r2Text = r2Text.replace("___1", getStringResourceByName("AbilitiesR2Value1"));
			r2Text = r2Text.replace("___2", getStringResourceByName("AbilitiesR2Value2"));
			r2Text = r2Text.replace("___3", getStringResourceByName("AbilitiesR2Value3"));
			r2Text = r2Text.replace("___4", getStringResourceByName("AbilitiesR2Value4"));
			((TextView) view.findViewById(R.id.textViewTalent2Text)).setText(Html.fromHtml(r2Text), TextView.BufferType.SPANNABLE);
			
			break;
		}
		// Tier 5 reads TalentT51 to TalentT55. Like tiers 1 to 3, it re-shows any rows tier 4 hid
		// whenever their titles resolve.
		case R.id.imageViewTalentTier5:
			((ImageView) view.findViewById(R.id.imageViewTalentTier5)).clearColorFilter();
			
			if(getStringResourceByName("TalentT51Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent1).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent1).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent1Header)).setText(getStringResourceByName("TalentT51Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent1)).setImageResource(getDrawableRes("TalentT51Icon"));
				String r1Text = getStringResourceByName("TalentT51Text");
				((TextView) view.findViewById(R.id.textViewTalent1Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT52Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent2).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent2).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent2Header)).setText(getStringResourceByName("TalentT52Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent2)).setImageResource(getDrawableRes("TalentT52Icon"));
				String r1Text = getStringResourceByName("TalentT52Text");
				((TextView) view.findViewById(R.id.textViewTalent2Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT53Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent3).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent3).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent3Header)).setText(getStringResourceByName("TalentT53Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent3)).setImageResource(getDrawableRes("TalentT53Icon"));
				String r1Text = getStringResourceByName("TalentT53Text");
				((TextView) view.findViewById(R.id.textViewTalent3Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT54Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent4).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent4).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent4Header)).setText(getStringResourceByName("TalentT54Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent4)).setImageResource(getDrawableRes("TalentT54Icon"));
				String r1Text = getStringResourceByName("TalentT54Text");
				((TextView) view.findViewById(R.id.textViewTalent4Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT55Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent5).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent5).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent5Header)).setText(getStringResourceByName("TalentT55Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent5)).setImageResource(getDrawableRes("TalentT55Icon"));
				String r1Text = getStringResourceByName("TalentT55Text");
				((TextView) view.findViewById(R.id.textViewTalent5Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			break;
		// Tier 6 reads TalentT61 to TalentT65.
		case R.id.imageViewTalentTier6:
			((ImageView) view.findViewById(R.id.imageViewTalentTier6)).clearColorFilter();
			
			if(getStringResourceByName("TalentT61Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent1).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent1).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent1Header)).setText(getStringResourceByName("TalentT61Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent1)).setImageResource(getDrawableRes("TalentT61Icon"));
				String r1Text = getStringResourceByName("TalentT61Text");
				((TextView) view.findViewById(R.id.textViewTalent1Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT62Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent2).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent2).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent2Header)).setText(getStringResourceByName("TalentT62Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent2)).setImageResource(getDrawableRes("TalentT62Icon"));
				String r1Text = getStringResourceByName("TalentT62Text");
				((TextView) view.findViewById(R.id.textViewTalent2Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT63Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent3).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent3).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent3Header)).setText(getStringResourceByName("TalentT63Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent3)).setImageResource(getDrawableRes("TalentT63Icon"));
				String r1Text = getStringResourceByName("TalentT63Text");
				((TextView) view.findViewById(R.id.textViewTalent3Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT64Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent4).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent4).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent4Header)).setText(getStringResourceByName("TalentT64Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent4)).setImageResource(getDrawableRes("TalentT64Icon"));
				String r1Text = getStringResourceByName("TalentT64Text");
				((TextView) view.findViewById(R.id.textViewTalent4Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT65Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent5).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent5).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent5Header)).setText(getStringResourceByName("TalentT65Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent5)).setImageResource(getDrawableRes("TalentT65Icon"));
				String r1Text = getStringResourceByName("TalentT65Text");
				((TextView) view.findViewById(R.id.textViewTalent5Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			break;
		// Tier 7 reads TalentT71 to TalentT75; it is the last tier icon wired in onViewCreated.
		case R.id.imageViewTalentTier7:
			((ImageView) view.findViewById(R.id.imageViewTalentTier7)).clearColorFilter();
			
			if(getStringResourceByName("TalentT71Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent1).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent1).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent1Header)).setText(getStringResourceByName("TalentT71Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent1)).setImageResource(getDrawableRes("TalentT71Icon"));
				String r1Text = getStringResourceByName("TalentT71Text");
				((TextView) view.findViewById(R.id.textViewTalent1Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT72Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent2).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent2).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent2Header)).setText(getStringResourceByName("TalentT72Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent2)).setImageResource(getDrawableRes("TalentT72Icon"));
				String r1Text = getStringResourceByName("TalentT72Text");
				((TextView) view.findViewById(R.id.textViewTalent2Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT73Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent3).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent3).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent3Header)).setText(getStringResourceByName("TalentT73Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent3)).setImageResource(getDrawableRes("TalentT73Icon"));
				String r1Text = getStringResourceByName("TalentT73Text");
				((TextView) view.findViewById(R.id.textViewTalent3Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT74Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent4).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent4).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent4Header)).setText(getStringResourceByName("TalentT74Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent4)).setImageResource(getDrawableRes("TalentT74Icon"));
				String r1Text = getStringResourceByName("TalentT74Text");
				((TextView) view.findViewById(R.id.textViewTalent4Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			if(getStringResourceByName("TalentT75Title").equalsIgnoreCase("error")){
				view.findViewById(R.id.layoutTalent5).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layoutTalent5).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.textViewTalent5Header)).setText(getStringResourceByName("TalentT75Title"));
				((ImageView) view.findViewById(R.id.imageViewTalent5)).setImageResource(getDrawableRes("TalentT75Icon"));
				String r1Text = getStringResourceByName("TalentT75Text");
				((TextView) view.findViewById(R.id.textViewTalent5Text)).setText(Html.fromHtml(r1Text), TextView.BufferType.SPANNABLE);
			}
			
			break;
		}
	}
	
	// Looks up a hero-specific string and turns its markup tags into HTML font colors; "error" if missing.
	private String getStringResourceByName(String aString) {
		// Stays null if a NullPointerException is caught below, so callers then receive null
		// instead of "error".
		String result = null;
		
		try {
			// Main.appContext is read statically here, and a null context lands in the catch
			// below.
			String packageName = Main.appContext.getPackageName();
			  
			// The resource name is the selected hero with apostrophes, dots and spaces removed,
			// case kept, followed by the key. For example, a hero "Mr. O'Neil" with key
			// "TalentT11Title" gives "MrONeilTalentT11Title". getIdentifier returns 0 when no
			// string of that name exists.
			int resId = getResources().getIdentifier(
					SelectHero.selectedHero.replace("'", "").replace(".", "").replace(" ", "") + aString,
					"string", 
					packageName
			);
			
			// A result of 0 becomes the sentinel "error" that callers test for. A found string has
			// its markup turned into HTML: each tag such as (dmg) opens a colored font element and
			// (/) closes it, so "Deals (dmg)50(/) damage" becomes "Deals <font
			// color=#FF8000>50</font> damage". Newlines become <br> because Html.fromHtml treats a
			// raw newline as ordinary whitespace. Each tag is replaced whole, parentheses
			// included, so (as) and (asred), or (dmg) and (dmgred), do not collide despite sharing
			// prefixes.
			if(resId == 0) result = "error";
			else	result = getString(resId).replace("(as)", "<font color=#FA5858>")
					.replace("(asred)", "<font color=#4B8A08>")
					.replace("(ap)", "<font color=#FFBF00>")
					.replace("(shield)", "<font color=#04B4AE>")
					.replace("\n", "<br>")
					.replace("(/)", "</font>")
					.replace("(dmg)", "<font color=#FF8000>")
					.replace("(health)", "<font color=#FF0000>")
					.replace("(time)", "<font color=#bbbbbb>")
					.replace("(range)", "<font color=#FFFF00>")
					.replace("(speed)", "<font color=#FFFF00>")
					.replace("(dmgred)", "<font color=#4B8A08>")
					.replace("(ten)", "<font color=#00FFFF>")
					.replace("(cd)", "<font color=#dddddd>")
					.replace("(cc)", "<font color=#ff00ff>")
					.replace("(heal)", "<font color=#80FF00>")
					.replace("(mana)", "<font color=#7f9eDD>");
		} catch (NullPointerException e) {
			// Only NullPointerException is caught, for example from a null selectedHero or
			// appContext. The trace is printed and null is returned, while any other exception
			// propagates to the caller.
			e.printStackTrace();
		}
		
		return result;
	}
	
	// The hero-specific string resource holds the drawable name; falls back to the "error" drawable.
	private int getDrawableRes(String aString) {
		// Unlike getStringResourceByName, there is no try block here, so a null appContext or
		// selectedHero throws straight out to the caller.
		String packageName = Main.appContext.getPackageName();
		
		// The first step finds the hero-specific string, named the same way as in
		// getStringResourceByName, for example "MrONeilTalentT11Icon"; its text is the name of the
		// drawable to show.
		int resId = getResources().getIdentifier(
				SelectHero.selectedHero.replace("'", "").replace(".", "").replace(" ", "") + aString,
				"string", 
				packageName
		);
		
		// The second step resolves that text as a drawable name. A missing string skips this step
		// and leaves 0.
		if(resId != 0) resId = getResources().getIdentifier(getString(resId), "drawable", packageName);
		// Reached when either step found nothing; if no "error" drawable exists either, 0 is
		// returned.
		if(resId == 0) resId = getResources().getIdentifier("error", "drawable", packageName);

		return resId;
	}
	
	/**
	 * Finds an ability image by a drawable name built directly from the hero, with no string
	 * resource in between, and with the same fallback as getDrawableRes.
	 */
	private int getAbilityDrawableRes(String aString) {
		String packageName = Main.appContext.getPackageName();
		
		// The hero is lowercased, then stripped of apostrophes, spaces and dots, and the suffix is
		// appended; for example, "Mr. O'Neil" with "r1" gives "mroneilr1". Lowercasing is needed
		// because Android resource file names are lowercase, and since the suffix is appended
		// after lowercasing it must already be lowercase.
		int resId = getResources().getIdentifier(
				SelectHero.selectedHero.toLowerCase().replace("'", "").replace(" ", "").replace(".", "") + aString,
				"drawable", 
				packageName
		);
		
		// Falls back to the "error" drawable, and returns 0 if that drawable is missing too.
		if(resId == 0) resId = getResources().getIdentifier("error", "drawable", packageName);

		return resId;
	}
	
	/**
	 * Builds a new filter on each call, so a tap on a tier creates seven of them. A filter set on
	 * an ImageView stays until clearColorFilter removes it.
	 */
	protected ColorMatrixColorFilter convertToGrayscale() {
        ColorMatrix matrix = new ColorMatrix();
        
        // Saturation 0 maps every pixel to its luminance gray while keeping alpha, which is how
        // unselected tier icons appear gray; a saturation of 1 would leave colors unchanged.
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }
}
