/*
 * Callback through which the widget adapters report a tapped item's kind and position.
 */
package com.welnetix.features.home_widgets;

public interface HomeWidgetsItemListener {

    void onItemClick(String itemType, int index);
}
