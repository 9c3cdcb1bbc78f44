/*
 * Runs the start screen. onCreate sets up the statics other screens read: the application context,
 * a bold typeface, and the vertically stacked hero icon strip with its per-hero slice size. It
 * wires the menu and the seven rotation icons to other screens and shows one-time dialogs driven
 * by counters in SharedPreferences. It then shows the last saved free-hero rotation and starts
 * RotationFetch, which downloads a page in the background and extracts up to seven hero slugs. The
 * slugs are mapped to names from Static.heroes, then redrawn and saved.
 */
package com.zennotra.storm.guide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class Main extends Activity implements View.OnClickListener {
	SharedPreferences data;
	SharedPreferences prefs;
	/**
	 * Seven slots, filled from preferences or the latest fetch; onClick reads slot n for the nth
	 * rotation icon.
	 */
	public static String[] heroRotation;
	public static Typeface type;
	public static Context appContext;
	public static Context actContext;
	public static Bitmap iconBitmap;
	public static int iconheight;
	public static int iconwidth;
	RotationFetch rotationFetch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = getApplicationContext();
		iconBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icons);
		// The strip holds one equal-height icon per entry of Static.heroes, stacked top to bottom.
		// A 3000-pixel strip with 100 heroes gives 30-pixel slices, and integer division drops any
		// remainder.
		iconheight = iconBitmap.getHeight() / Static.heroes.length;
		iconwidth = iconBitmap.getWidth();
		actContext = this;
		setContentView(R.layout.main);
		// prefs and data open the same preferences file, so the rotation keys and the launch
		// counters share one store.
		prefs = getSharedPreferences("com.example.app", Context.MODE_PRIVATE);
		heroRotation = new String[7];
		findViewById(R.id.imageViewHeroesIcon).setOnClickListener(this);
		type = Typeface.createFromAsset(getAssets(), "fonts/fontbold.ttf");
		((TextView) findViewById(R.id.textViewMainHeroes)).setTypeface(type);
		((TextView) findViewById(R.id.textViewBattlegroundsIcon))
				.setTypeface(type);
		((TextView) findViewById(R.id.textViewcurrenrotation))
				.setTypeface(type);
		findViewById(R.id.imageViewRot1).setOnClickListener(this);
		findViewById(R.id.imageViewRot2).setOnClickListener(this);
		findViewById(R.id.imageViewRot3).setOnClickListener(this);
		findViewById(R.id.imageViewRot4).setOnClickListener(this);
		findViewById(R.id.imageViewRot5).setOnClickListener(this);
		findViewById(R.id.imageViewRot6).setOnClickListener(this);
		findViewById(R.id.imageViewRot7).setOnClickListener(this);
		findViewById(R.id.imageViewBattlegroundsIcon).setOnClickListener(this);

		data = getSharedPreferences("com.example.app", MODE_PRIVATE);
		if (data.getBoolean("firstrun", true)) {
			new AlertDialog.Builder(this)
					.setTitle("Early State!")
					.setMessage(
							"This app is still in an early state. More languages, functions and fixes coming soon. :)")
					.setPositiveButton("Close",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							}).show();
			data.edit().putBoolean("firstrun", false).commit();
		}
		// Launch counter: every launch adds one except when the count is 3. Then the rating dialog
		// shows instead, and either button or a cancel sets the count to 4, so it keeps growing
		// afterwards and never equals 3 again. The rate button first tries the store app's scheme
		// and falls back to the web page when no activity handles it.
		if (data.getInt("starts", 0) == 3) {
			new AlertDialog.Builder(this)
					.setTitle("Rate this app :)")
					.setMessage(
							"Hope you enjoyed this app so far! Would really appreciate it if you take the time to rate it :)")
					.setNegativeButton("Rate this app :)",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									data.edit().putInt("starts", 4).commit();
									Intent i = new Intent(Intent.ACTION_VIEW);
									i.setData(Uri
											.parse("market://details?id=com.zennotra.storm.guide"));
									if (!MyStartActivity(i)) {
										i.setData(Uri
												.parse("http://play.google.com/store/apps/details?id=com.zennotra.storm.guide"));
										MyStartActivity(i);
									}
								}
							})
					.setPositiveButton("Don't rate :(",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									data.edit().putInt("starts", 4).commit();
									dialog.cancel();
								}
							})
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							data.edit().putInt("starts", 4).commit();
						}
					}).show();
			data.edit().putBoolean("firstrun", false).commit();
		} else {
			data.edit()
					.putInt("starts", data.getInt("starts", 0) + 1).commit();
		}

		/*
		 * Load shared preferences with free hero rotation strings.
		 */
		if (!prefs.getString("rotation1", "error").equalsIgnoreCase("error")) {
			for (int i = 0; i < heroRotation.length; i++) {
				heroRotation[i] = prefs.getString("rotation" + i, "Murky");
			}
			showRotation(heroRotation);
		}
		rotationFetch = new RotationFetch();
		// The argument is ignored by doInBackground. An AsyncTask runs only once, which is why
		// onResume builds a new instance.
		rotationFetch.execute("");
	}

	@Override
	protected void onPause() {
		// cancel(false) lets a running download finish but skips onPostExecute, so the screen is
		// not updated after pausing.
		rotationFetch.cancel(false);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only a task cancelled by onPause is replaced; on the first resume after onCreate the
		// running task is kept.
		if (rotationFetch.isCancelled()) {
			rotationFetch = new RotationFetch();
			rotationFetch.execute("");
		}
	}

	public void setRotation() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageViewRot1:
			// The detail screen reads the hero from this static field, so it is set before the
			// activity starts.
			SelectHero.selectedHero = heroRotation[0];
			Intent i;
			i = new Intent(this, SlidingTabs.class);
			startActivity(i);
			break;
		case R.id.imageViewRot2:
			SelectHero.selectedHero = heroRotation[1];
			i = new Intent(this, SlidingTabs.class);
			startActivity(i);
			break;
		case R.id.imageViewRot3:
			SelectHero.selectedHero = heroRotation[2];
			i = new Intent(this, SlidingTabs.class);
			startActivity(i);
			break;
		case R.id.imageViewRot4:
			SelectHero.selectedHero = heroRotation[3];
			i = new Intent(this, SlidingTabs.class);
			startActivity(i);
			break;
		case R.id.imageViewRot5:
			SelectHero.selectedHero = heroRotation[4];
			i = new Intent(this, SlidingTabs.class);
			startActivity(i);
			break;
		case R.id.imageViewRot6:
			SelectHero.selectedHero = heroRotation[5];
			i = new Intent(this, SlidingTabs.class);
			startActivity(i);
			break;
		case R.id.imageViewRot7:
			SelectHero.selectedHero = heroRotation[6];
			i = new Intent(this, SlidingTabs.class);
			startActivity(i);
			break;
		case R.id.imageViewHeroesIcon:
			i = new Intent(this, SelectHero.class);
			startActivity(i);
			break;
		case R.id.imageViewBattlegroundsIcon:
			i = new Intent(this, BattleroundSelect.class);
			startActivity(i);
			break;
		default:
		}
	}

	static final String rotationURL = "http://www.reddit.com/r/heroesofthestorm";

	/**
	 * Reads the page at rotationURL and joins, without separators, every line after the first that
	 * contains title=.
	 */
	private static String loadRotation() throws IOException {
		String inputLine;
		URL page = new URL(rotationURL);
		URLConnection connection = page.openConnection();
		BufferedReader in = new BufferedReader(new InputStreamReader(
				connection.getInputStream(), "UTF-8"));
		StringBuilder text = new StringBuilder();

		inputLine = in.readLine();
		while ((inputLine = in.readLine()) != null) {
			if (inputLine.contains("title=")) {
				text.append(inputLine);
			}
		}
		return text.toString();
	}

	private void showMessage(String[] buffstr) {
		for (String str : buffstr) {
			Toast.makeText(this, str, Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Copies each name into the same slot of heroRotation and stores it under rotation0, rotation1
	 * and so on, with one commit per entry.
	 */
	public void saveString(String[] finalstring) {
		for (int i = 0; i < finalstring.length; i++) {
			heroRotation[i] = finalstring[i];
			prefs.edit().putString("rotation" + i, finalstring[i]).commit();
		}
	}

	/**
	 * Scans the page line by line for text carrying both the free-rotation anchor and the heroes
	 * path, keeping what lies between them, up to seven matches. A line containing
	 * en/heroes/some-hero/#free_rotation yields some-hero. Returns each slug followed by a comma,
	 * or an empty string when nothing matched; the reader is closed even if reading fails.
	 */
	private static String getUrlSource(String url) throws MalformedURLException,
			IOException {
		String inputLine;
		URL page = new URL(url);
		URLConnection connection = page.openConnection();
		BufferedReader in = new BufferedReader(new InputStreamReader(
				connection.getInputStream(), "UTF-8"));
		int stringcount = 0;
		String rotationstring[] = new String[7];
		try {
			while ((inputLine = in.readLine()) != null) {
				if (inputLine.contains("#free_rotation")
						&& inputLine.contains("en/heroes/")
						&& stringcount < rotationstring.length) {
					rotationstring[stringcount] = inputLine.split("en/heroes/")[1]
							.split("/#free_rotation")[0];
					stringcount++;
				}
			}
		} finally {
			in.close();
		}
		String heroesstring = "";
		for (int i = 0; i < stringcount; i++) {
			heroesstring += rotationstring[i] + ",";
		}

		return heroesstring;
	}

	/**
	 * Fills slots 0 to 6 in order. For each name, the icon index is found by comparing
	 * Static.heroesicons, with or without apostrophes, against the name with underscores as
	 * spaces. Only on a match are the slice and the role colour drawn; otherwise the slot keeps
	 * its previous image.
	 */
	private void showRotation(String[] finalstring) {
		TextView tv;
		ImageView iv = null;
		for (int i = 0; i < finalstring.length; i++) {
			tv = null;
			iv = null;
			switch (i) {
			case 0:
				tv = (TextView) findViewById(R.id.textViewRot1);
				iv = (ImageView) findViewById(R.id.imageViewRot1);
				break;
			case 1:
				tv = (TextView) findViewById(R.id.textViewRot2);
				iv = (ImageView) findViewById(R.id.imageViewRot2);
				break;
			case 2:
				tv = (TextView) findViewById(R.id.textViewRot3);
				iv = (ImageView) findViewById(R.id.imageViewRot3);
				break;
			case 3:
				tv = (TextView) findViewById(R.id.textViewRot4);
				iv = (ImageView) findViewById(R.id.imageViewRot4);
				break;
			case 4:
				tv = (TextView) findViewById(R.id.textViewRot5);
				iv = (ImageView) findViewById(R.id.imageViewRot5);
				break;
			case 5:
				tv = (TextView) findViewById(R.id.textViewRot6);
				iv = (ImageView) findViewById(R.id.imageViewRot6);
				break;
			case 6:
				tv = (TextView) findViewById(R.id.textViewRot7);
				iv = (ImageView) findViewById(R.id.imageViewRot7);
				break;
			}
			tv.setText(finalstring[i]);
			int heroid = -1;
			for (int c = 0; c < Static.heroesicons.length; c++) {
				if (Static.heroesicons[c].replace("'", "").equals(
						finalstring[i].replace("_", " "))) {
					heroid = c;
					break;
				} else if (Static.heroesicons[c].equals(finalstring[i].replace(
						"_", " "))) {
					heroid = c;
					break;
				}
			}
			if (heroid != -1) {
				iv.setImageBitmap(Bitmap.createBitmap(iconBitmap, 0, iconheight
						* heroid, iconwidth, iconheight));
				iv.setPadding(2, 2, 2, 2);
				setBorder(iv, finalstring[i]);
			}
		}
	}

	/**
	 * Any role string other than the four listed, including the error marker, leaves the
	 * background unchanged.
	 */
	public static void setBorder(ImageView image, String Hero) {

		String role = getStringResourceByName(Hero);

		if (role.equals("Assassin")) {
			image.setBackgroundColor(0xFFFF4D48);
		} else if (role.equals("Support")) {
			image.setBackgroundColor(0xFF02E9D9);
		} else if (role.equals("Warrior")) {
			image.setBackgroundColor(0xFF4CA0FF);
		} else if (role.equals("Specialist")) {
			image.setBackgroundColor(0xFFFF00FF);
		}
	}

	/**
	 * Looks up a string named after the hero with apostrophes, dots, spaces and underscores
	 * removed, plus HeroRole, so "Mr. Ice" gives MrIceHeroRole. Because the method is static it
	 * relies on appContext, so onCreate must have run first.
	 */
	public static String getStringResourceByName(String aString) {
		String heroName = aString.replace("'", "").replace(".", "")
				.replace(" ", "").replace("_", "");

		String packageName = Main.appContext.getPackageName();
		int resId = Main.appContext.getResources().getIdentifier(
				heroName + "HeroRole", "string", packageName);
		if (resId != 0) {
			return appContext.getString(resId);
		} else
			/*
			 * String not found, return the error marker
			 */
			return "ErrorXMLHeroDescription";
	}

	/*
	 * Returns false if no activity can handle the intent.
	 */
	private boolean MyStartActivity(Intent aIntent) {
		try {
			startActivity(aIntent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	private class RotationFetch extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... strings) {
			// Any URL or network failure becomes an empty string, which onPostExecute treats as no
			// result.
			try {
				return getUrlSource(rotationURL);
			} catch (MalformedURLException e) {
			} catch (IOException e) {
			}
			return "";
		}

		/**
		 * Splitting drops trailing empty strings, so "a,b," gives two slugs, while an empty result
		 * gives one empty element and fails the length check below.
		 */
		@Override
		protected void onPostExecute(String slugs) {
			// Match the loaded names against the known hero names
			String[] freeheroes = slugs.split(",");
			for (int i = 0; i < freeheroes.length; i++) {
				if (freeheroes[i]
						.contains("http://us.battle.net/heroes/en/heroes/")) {
					freeheroes[i] = freeheroes[i].split("\\(")[0];
				}
				// Both sides drop spaces, apostrophes and dots, and hyphens are also dropped from
				// the slug; the comparison ignores case. Each hero is tried first as a whole name,
				// then by its first word. The first hero that matches replaces the slug, so
				// some-hero becomes "Some Hero" because both reduce to somehero. Unmatched slugs
				// stay as they are.
				for (String s : Static.heroes) {
					if (freeheroes[i]
							.replace(" ", "")
							.replace("'", "")
							.replace(".", "")
							.replace("-", "")
							.equalsIgnoreCase(
									s.replace(" ", "").replace("'", "")
											.replace(".", ""))) {
						freeheroes[i] = s;
						break;
					}
					if (freeheroes[i]
							.replace(" ", "")
							.replace("'", "")
							.replace(".", "")
							.replace("-", "")
							.equalsIgnoreCase(
									s.split(" ")[0].replace("'", "").replace(
											".", ""))) {
						freeheroes[i] = s;
						break;
					}
				}
			}
			// At least two entries are required, so both a failed fetch and a single-hero result
			// leave the current rotation and the saved one untouched.
			if (freeheroes.length > 1) {
				showRotation(freeheroes);
				saveString(freeheroes);
			}
		}
	}
}
