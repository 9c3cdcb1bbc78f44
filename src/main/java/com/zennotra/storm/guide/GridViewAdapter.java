/*
 * Feeds the hero selection grid. The cell count comes from SelectHero.Herocount, and each cell
 * shows the name at the same index of SelectHero.heroList with an icon cut from Main's shared icon
 * strip. It needs Main.onCreate to have already loaded Main.iconBitmap, the slice size and the
 * typeface.
 */
package com.zennotra.storm.guide;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class GridViewAdapter extends BaseAdapter {
	/** The parent context **/
	Context mContext;
	TextView tv;
	Resources res;

	public GridViewAdapter(Context c) {
		mContext = c;
	}

	/** Returns the amount of heroes to show. **/
	public int getCount() {
		return SelectHero.Herocount;
	}

	/** Returns the item associated with the specified position. **/
	public Object getItem(int position) {
		return null;
	}

	/** Returns the ID for an item **/
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Returns the grid element (icon and name) for the hero at the position
	 * passed in, or null if there is no hero there.
	 **/
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		if (SelectHero.heroList[position] != null) {
			// The context must be an Activity, because its inflater is reached through a cast.
			v = ((Activity) mContext).getLayoutInflater().inflate(
					R.layout.heroesgridelement, null);

			tv = (TextView) v.findViewById(R.id.title);
			tv.setTypeface(Main.type);
			tv.setText(SelectHero.heroList[position]);
			final ImageView iv = (ImageView) v.findViewById(R.id.image);
			int heroid = -1;
			// Finds the hero's row in the icon strip by matching names with underscores turned
			// back into spaces. The icon at index c starts at y = iconheight * c, so with 40-pixel
			// slices index 3 starts at y = 120. If no name matches, heroid stays -1 and the image
			// is left unset.
			for (int c = 0; c < Static.heroesicons.length; c++) {
				if (Static.heroesicons[c].equals(SelectHero.heroList[position]
						.replace("_", " "))) {
					heroid = c;
					break;
				}
			}
			if (heroid != -1) {
				iv.setImageBitmap(Bitmap.createBitmap(Main.iconBitmap, 0, Main.iconheight * heroid,
						Main.iconwidth, Main.iconheight));
			}
			iv.setPadding(2, 2, 2, 2);
			Main.setBorder(iv, SelectHero.heroList[position]);

		}
		return v;
	}

	protected Drawable convertToGrayscale(Drawable drawable) {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0);
		ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
		drawable.setColorFilter(filter);

		return drawable;
	}
}
