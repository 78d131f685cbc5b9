/*
 * Draws one of three speed icons from a shared GUI sheet, picked by the button's label, in place
 * of the default button look. Each frame it stacks up to three cells at the button's position: the
 * base icon, then a hover variant, then a highlighted variant when the label matches the speed
 * string given at construction.
 */
package com.cytelin.bluebox.client.gui.screens.components;

import com.cytelin.bluebox.api.BlueBoxAPI;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4185;
import net.minecraft.class_4587;

public class SpeedButton extends class_4185 {

    private int xPos;
    private int yPos;
    private int type;
    private String buttonText;
    
    private String speed;
    
	public SpeedButton(int x, int y, int widthIn, int heightIn, class_2561 buttonText, class_4185.class_4241 action, String speed) {
		super(x, y, widthIn, heightIn, buttonText, action);
		xPos = x;
		yPos = y;
		// Drops the first two characters and lower-cases the rest, so a label such as "xxMedium"
		// becomes "medium"; a label shorter than two characters throws
		// StringIndexOutOfBoundsException.
		this.buttonText = buttonText.getString().substring(2).toLowerCase();
		this.speed = speed;
	}

	@Override
	public void method_25359(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) {
		RenderSystem.setShaderTexture(0, new class_2960(BlueBoxAPI.MODID, "textures/gui/tardis/chameleon2new.png"));
		RenderSystem.enableBlend();
		// Only the labels slow, medium and fast draw anything, so any other label leaves the
		// button invisible.
		switch (buttonText) {
		case "slow":
			method_25302(matrixStack, xPos, yPos, 29, 50, 9, 9);
			break;
		case "medium":
			method_25302(matrixStack, xPos, yPos, 38, 50, 10, 10);
			break;
		case "fast":
			method_25302(matrixStack, xPos, yPos, 48, 50, 11, 11);
			break;
		}
		if (method_25367()) {
			switch (buttonText) {
			case "slow":
				method_25302(matrixStack, xPos, yPos, 29, 59, 9, 9);
				break;
			case "medium":
				method_25302(matrixStack, xPos, yPos, 38, 60, 10, 10);
				break;
			case "fast":
				method_25302(matrixStack, xPos, yPos, 48, 61, 11, 11);
				break;
			}
		}
		switch (buttonText) {
		case "slow":
			if (speed.equals(buttonText)) {
				method_25302(matrixStack, xPos, yPos, 29, 41, 9, 9);
			}
			break;
		case "medium":
			if (speed.equals(buttonText)) {
				method_25302(matrixStack, xPos, yPos, 38, 40, 10, 10);
			}
			break;
		case "fast":
			if (speed.equals(buttonText)) {
				method_25302(matrixStack, xPos, yPos, 48, 39, 11, 11);
			}
			break;
		}
		RenderSystem.disableBlend();
	}
}
