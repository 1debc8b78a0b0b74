/*
 * Caches two heading text colours, read by loadColors from a module key's page config and returned
 * by the getters; both stay 0 until a load succeeds.
 */
package com.welnetix.global_helper;

import com.velvedex.SpnConfig;
import library.com.core23library.utilities.RgbaColorParser;

public class TextColorHelper {

	private static int h1Color;
	private static int h2Color;

	public static int getH1Color(){
		return h1Color;
	}

	public static void loadColors(String configKey){
		// A null or empty key leaves both colours at their previous values.
		if (configKey != null && configKey.length() > 0) {
			try {
				String h1 = SpnConfig.getInstance().getModule(configKey).getMyPageConfig().textColorH1;
				String h2 = SpnConfig.getInstance().getModule(configKey).getMyPageConfig().textColorH2;

				// A colour string of two characters or fewer falls back to the app config's int
				// value 1 (value 7 for the second colour).
				if(h1.length() > 2) {
					h1Color = RgbaColorParser.parseRgbaColor(h1);
				}else{
					h1Color = SpnConfig.getInstance().getIntValue(1);
				}

				if(h2.length() > 2) {
					h2Color = RgbaColorParser.parseRgbaColor(h2);
				}else{
					h2Color = SpnConfig.getInstance().getIntValue(7);
				}
			} catch (Exception e) {
				// Any failure while reading, such as a missing module or colour string, resets
				// both colours to 0.
				h1Color = 0;
				h2Color = 0;
				e.printStackTrace();
			}
		}
	}

	public static int getH2Color() {
		return h2Color;
	}
}
