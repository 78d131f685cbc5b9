/*
 * Square planet button: it draws a frame, the planet icon inset by one pixel, and a highlight when
 * hovered or when the public selected flag is set. It carries a description the screen can read
 * and replace through ButtonDescriptor.
 */
package com.cytelin.bluebox.client.gui.screens.components;

import com.cytelin.bluebox.api.BlueBoxAPI;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4185;
import net.minecraft.class_4587;

public class PlanetButton extends class_4185 implements ButtonDescriptor {

	private int xPos;
	private int yPos;
	private int xStart;
	private int yStart;
	private int type;
	private String buttonText;
	public boolean selected;
	private String desc;

	/**
	 * planetIcon needs at least two entries, the u and v of a 16×16 icon on the panel sheet. The
	 * button's area is always 18×18.
	 */
	public PlanetButton(int x, int y, int[] planetIcon, class_2561 buttonText, String desc, class_4185.class_4241 action) {
		super(x, y, 18, 18, buttonText, action);
		this.xPos = x;
		this.yPos = y;
		this.xStart = planetIcon[0];
		this.yStart = planetIcon[1];
		this.desc = desc;
	}

	@Override
	public void method_25359(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) {
		RenderSystem.enableBlend();
		RenderSystem.setShaderTexture(0, new class_2960(BlueBoxAPI.MODID, "textures/gui/tardispanel/bg.png"));
		// The 18×18 frame is taken from (150,0) on the panel sheet. The icon is drawn at +1,+1 so
		// it fits inside the frame.
		this.method_25302(matrixStack, this.xPos, this.yPos, 150, 0, 18, 18);

		this.method_25302(matrixStack, this.xPos + 1, this.yPos + 1, this.xStart, this.yStart, 16, 16);

		// The screen sets selected directly. A selected planet keeps its highlight even when the
		// mouse is elsewhere.
		if (this.method_25367() || this.selected)
			this.method_25302(matrixStack, this.xPos, this.yPos, 150, 18, 18, 18);
		RenderSystem.disableBlend();
	}

	@Override
	public String getDescription() {
		return this.desc;
	}

	@Override
	public void setDescription(String desc) {
		this.desc = desc;

	}
}
