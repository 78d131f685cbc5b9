/*
 * Checkbox-style settings button with a description for ButtonDescriptor. It draws an 11×11 box, a
 * hover overlay, and a tick when enabled. Enabled is set only by the constructor, so the tick
 * never changes on this instance.
 */
package com.cytelin.bluebox.client.gui.screens.components;

import com.cytelin.bluebox.api.BlueBoxAPI;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4185;
import net.minecraft.class_4587;

public class SettingsButton extends class_4185 implements ButtonDescriptor {

	private boolean enabled;

	private int xPos;
	private int yPos;
	private String buttonText;

	private String description;

	public SettingsButton(int x, int y, int width, int height, class_2561 buttonText, class_4185.class_4241 onPress, boolean enabled,
			String desc) {
		super(x, y, width, height, buttonText, onPress);
		this.enabled = enabled;
		this.xPos = x;
		this.yPos = y;
		// Drops the first two characters, such as a formatting-code prefix, and lowercases the
		// rest. A label shorter than two characters throws StringIndexOutOfBoundsException.
		this.buttonText = buttonText.getString().substring(2).toLowerCase();
		this.description = desc;
	}

	@Override
	public void method_25359(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) {
		RenderSystem.setShaderTexture(0, new class_2960(BlueBoxAPI.MODID, "textures/gui/tardis/chameleon2new.png"));
		RenderSystem.enableBlend();
		// Layers are drawn from the 11×11 column at u=48: the box at v=50, then hover at v=61,
		// then the enabled tick at v=39 on top.
		this.method_25302(matrixStack, xPos, yPos, 48, 50, 11, 11);
		if (this.method_25367()) {
			this.method_25302(matrixStack, this.xPos, this.yPos, 48, 61, 11, 11);
		}

		if (this.enabled) {
			this.method_25302(matrixStack, this.xPos, this.yPos, 48, 39, 11, 11);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public String getDescription() {
		return this.description;
	}

	@Override
	public void setDescription(String desc) {
		this.description = desc;
	}
}
