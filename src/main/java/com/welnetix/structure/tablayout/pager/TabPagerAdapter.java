/*
 * Pager adapter that gives one page per ComponentItem in the list, creating each page fragment
 * through PageFragmentFactory from the item's pageId.
 */
package com.welnetix.structure.tablayout.pager;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.welnetix.features.notfound.ComponentNotFoundFragment;
import com.welnetix.structure.model.PageFragmentFactory;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
	
	public ArrayList<ComponentItem> items;
	
	/**
	 * Keeps the caller's list itself, so later changes to that list affect getItem and getCount.
	 */
	public TabPagerAdapter(FragmentManager fm, ArrayList<ComponentItem> items) {
		super(fm);
		this.items = items;
	}

	@Override
	public Fragment getItem(int position) {

		ComponentItem item = items.get(position);

		Fragment fragment;
		// A null result and any thrown exception both fall through to the placeholder below.
		// String.valueOf logs "null" when the exception carries no message.
		try {
			fragment = PageFragmentFactory.getInstance().createFragment(item.pageId);
			if (null != fragment) {
				return fragment;
			}
		} catch (Exception e) {
			Log.e("Exception", String.valueOf(e.getMessage()));
		}

		// Fall back to a placeholder page when no fragment could be created
		fragment = ComponentNotFoundFragment.newInstance();
		return fragment;

	}

	@Override
	public int getCount() {
		return items.size();
	}

}
