/*
 * Holds the state of one console screen: the first visible waypoint index and the chameleon page,
 * which both start at 0, and the selected planet name, which stays null until it is set.
 */
package com.cytelin.bluebox.client.gui.screens;

public class ConsoleScreenData {

	private int waypointsStartIndex = 0;
	private int chameleonPage = 0;
	private String planetSelected;

	public void setPlanetSelected(String planetSelected) {
		this.planetSelected = planetSelected;
	}

	public int getChameleonPage() {
		return this.chameleonPage;
	}

	public String getPlanetSelected() {
		return this.planetSelected;
	}

	public int getWaypointsStartIndex() {
		return waypointsStartIndex;
	}

	public void setChameleonPage(int page) {
		this.chameleonPage = page;
	}

	public void setWaypointsStartIndex(int waypointsStartIndex) {
		this.waypointsStartIndex = waypointsStartIndex;
	}

}
