package com.cytelin.bluebox.client.gui.screens.components;

/**
 * Lets a screen read and replace a widget's description text. PlanetButton and SettingsButton
 * implement it.
 */
public interface ButtonDescriptor {

	public String getDescription();

	public void setDescription(String desc);
}
