package com.welnetix.global_helper;

import com.velvedex.SpnConfig;
import library.com.core23library.utilities.RgbaColorParser;

public class CacheDurationHelper {

	private static int shortDuration;
	private static int longDuration;

	public static int getShortDuration(){
		return shortDuration;
	}

	public static void loadDurations(String configKey){
		// A null or empty key leaves both durations at their previous values.
		if (configKey != null && configKey.length() > 0) {
			try {
				String short_duration = SpnConfig.getInstance().getModule(configKey).getMyPageConfig().textColorH1;
				String long_duration = SpnConfig.getInstance().getModule(configKey).getMyPageConfig().textColorH2;

				// Values of three or more chars are parsed; shorter ones fall back to config int
				// values 1 and 7.
				if(short_duration.length() > 2) {
					shortDuration = RgbaColorParser.parseRgbaColor(short_duration);
				}else{
					shortDuration = SpnConfig.getInstance().getIntValue(1);
				}

				if(long_duration.length() > 2) {
					longDuration = RgbaColorParser.parseRgbaColor(long_duration);
				}else{
					longDuration = SpnConfig.getInstance().getIntValue(7);
				}
			} catch (Exception e) {
				shortDuration = 0;
				longDuration = 0;
				e.printStackTrace();
			}
		}
	}

	public static int getLongDuration() {
		return longDuration;
	}
}
