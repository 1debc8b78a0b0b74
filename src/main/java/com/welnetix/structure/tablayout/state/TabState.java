/*
 * Holds a tab's visibility flag, which starts false and changes only through setVisible.
 */
package com.welnetix.structure.tablayout.state;

public class TabState {

	public TabState() { }

	private boolean visible = false;


	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
}
