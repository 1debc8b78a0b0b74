/*
 * Posts a ListItem of the given view type, with its title set, to the default greenrobot EventBus.
 */
package com.welnetix.global_helper;

import com.welnetix.structure.model.ListItem;

public class StructureEventHelper {

	public static void postStructureEvent(String itemViewType, String title) {
		ListItem item = new ListItem(itemViewType);
		item.setTitle(title);
		de.greenrobot.event.EventBus.getDefault().post(item);
	}
}
