/*
 * Parses "#RRGGBB" as given and reorders "#RRGGBBAA" into Android's "#AARRGGBB", so "#11223380"
 * becomes "#80112233". Other lengths, or a failed parse, fall through to a plain parseColor.
 */
package library.com.core23library.utilities;

import android.graphics.Color;
import android.util.Log;

public class RgbaColorParser extends Color {

	public static int parseRgbaColor(String rgba) {
		rgba = rgba.trim();
		try {
			if (rgba.length() == 7) {
				return parseColor(rgba);
			} else if (rgba.length() == 9) {
				String rgb = rgba.substring(1, 7);
				String alpha = rgba.substring(7, 9);
				return parseColor(String.format("#%s%s", alpha, rgb));
			}
		} catch (IllegalArgumentException e) {
			Log.d("RGBAColor", e.toString());
		}
		return parseColor(rgba);
	}
}
