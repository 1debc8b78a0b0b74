/*
 * Builds solid-colour GradientDrawables with rounded corners and no border. The rounded and
 * compact variants are identical, each with a 60 px corner radius, while the pill variant uses 100
 * px. Every call returns a new instance.
 */
package com.welnetix.global_helper;

import android.graphics.drawable.GradientDrawable;

public class DrawableHelper {

	/**
	 * Overwritten on every call; callers use the returned drawable, and this field only keeps the
	 * most recent one.
	 */
	private static GradientDrawable drawable;

	public static GradientDrawable createRoundedDrawable(int color){
		drawable = new GradientDrawable();
		drawable.setColor(color);
		drawable.setCornerRadius(60);
		// A zero stroke width draws no border.
		drawable.setStroke(0, 0);
		return drawable;
	}

	public static GradientDrawable createRoundedDrawableCompact(int color){
		drawable = new GradientDrawable();
		drawable.setColor(color);
		drawable.setCornerRadius(60);
		drawable.setStroke(0, 0);
		return drawable;
	}

	public static GradientDrawable createPillDrawable(int color){
		drawable = new GradientDrawable();
		drawable.setColor(color);
		drawable.setCornerRadius(100);
		drawable.setStroke(0, 0);
		return drawable;
	}

}
