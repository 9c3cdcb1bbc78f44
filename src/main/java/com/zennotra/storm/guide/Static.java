/*
 * Holds two fixed name arrays that other screens read by index; the grid test expects heroes in
 * exactly this order.
 */
package com.zennotra.storm.guide;

/**
 * The hero roster. heroesicons holds the same names in the order of the icons sprite
 * (R.drawable.icons, one icon under the other).
 */
public class Static {
	public static String[] heroes = { "Diablo", "Kael'thas", "Li Li", "Lost Vikings", "Murky",
			"Nova", "Sgt. Hammer", "Valla" };
	public static String[] heroesicons = { "Diablo", "Kael'thas", "Li Li", "Lost Vikings",
			"Murky", "Nova", "Sgt. Hammer", "Valla" };
}
