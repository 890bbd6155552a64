package com.fennero.marak;

/**
 * One row of the navigation drawer: its title.
 */
public class NavDrawerItem {
	private String title;

	public NavDrawerItem(String title) {
		this.title = title;
	}

	public String getTitle() {
		return this.title;
	}
}
