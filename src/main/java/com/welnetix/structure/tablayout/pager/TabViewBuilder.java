/*
 * Adds tab header views to the pager adapter. createTabView inflates a tab layout, loads its icon
 * from a URL through ImageLoader, tags the icon with a key built from the item at that position,
 * tints it with a configured color and marks the first tab selected. hideBadge hides a tab's
 * notification count view.
 */
package com.welnetix.structure.tablayout.pager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.dentalplanet.R;
import com.welnetix.utilities.ListIdJoiner;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;

public class TabViewBuilder extends TabPagerAdapter {
	private Context context = null;
	private final String className = getClass().getSimpleName();
	private ArrayList<ComponentItem> tabItems = null;
	/**
	 * Kept between calls, so when the config lookup throws, the tint from the previous call is
	 * used, or 0 on the first call.
	 */
	private int tintColor;

	public TabViewBuilder(FragmentManager fm, ArrayList<ComponentItem> items,Context context) {
		super(fm, items);
		this.context = context;
		tabItems = items;
	}

	public View createTabView(int position, String url) {

		final View tab = LayoutInflater.from(context).inflate(R.layout.shoppening_tablayout, null);

		ImageView imageView = (ImageView) tab.findViewById(R.id.image_custom_tab);

		ImageLoader.getInstance().displayImage(url, imageView);
		imageView.setTag(ListIdJoiner.tabKey(tabItems.get(position)));
		// Tab icons are tinted with the configured color at index 7
		try {
			tintColor = SpnConfig.getInstance()
					.getIntValue(7);
		} catch (Exception e) {
			Log.e(className, e.toString());
		}
		// LightingColorFilter multiplies each RGB channel by black, which gives zero, and then
		// adds tintColor. Every pixel therefore takes the tint color while the icon's alpha is
		// kept, leaving a flat shape in that color.
		imageView.setColorFilter(new LightingColorFilter(Color.BLACK, tintColor));

		if (position == 0) {
			tab.setSelected(true);
		}

		return tab;
	}

	public void hideBadge(View view) {
		((TextView) view.findViewById(R.id.icon_notification_count))
				.setVisibility(View.GONE);
	}

}
