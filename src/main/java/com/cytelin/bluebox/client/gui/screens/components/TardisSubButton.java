/*
 * Draws a small selectable button from an optional background cell, then either an item icon or a
 * texture region, then hover and selected cells. Four constructors pick the mode: a texture region
 * with an offset, an item icon, a panel variant that records a button number and turns hover off,
 * and a no-background variant. Callers drive the selected highlight through the public selected
 * field. Render pushes and pops the pose stack so it leaves the stack balanced.
 */
package com.cytelin.bluebox.client.gui.screens.components;

import com.cytelin.bluebox.api.BlueBoxAPI;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_4587;

public class TardisSubButton extends class_4185 {

    private int xPos;
    private int yPos;
    
	private class_2960 iconTex;
	/**
	 * Offset of the drawn region from the button origin; with the no-background constructor it
	 * holds the button's own x and y instead.
	 */
	private int imagex;
	private int imagey;
	private int startx;
	private int starty;
	private int sizex;
	private int sizey;
	private class_2561 buttonText;
	private boolean renderNoBG;
	public boolean selected;
	private boolean tardisPanel;
	/**
	 * Stays -1 unless the panel constructor supplies a number.
	 */
	private int buttonNum = -1;
	public class_1935 icon;

	/**
	 * Only the panel constructor clears this, which suppresses both the hover cell and the hover
	 * hook for those buttons.
	 */
	private boolean canBeSelected = true;
    
	public TardisSubButton(int x, int y, int widthIn, int heightIn, class_2561 buttonText, class_4185.class_4241 action, int imagex, int imagey, int startx, int starty, int sizex, int sizey) {
		super(x, y, widthIn, heightIn, buttonText, action);
		xPos = x;
		yPos = y;
		
		this.imagex = imagex;
		this.imagey = imagey;
		
		this.startx = startx;
		this.starty = starty;
		
		this.sizex = sizex;
		this.sizey = sizey;
		
		this.buttonText = buttonText;
	}

	public TardisSubButton(int x, int y, int widthIn, int heightIn, class_2561 buttonText, class_4185.class_4241 action, class_1935 icon) {
		super(x, y, widthIn, heightIn, buttonText, action);
		xPos = x;
		yPos = y;
		
		this.icon = icon;
		
		this.buttonText = buttonText;
	}
	
	public TardisSubButton(int x, int y, int widthIn, int heightIn, class_2561 buttonText, class_4185.class_4241 action, int imagex, int imagey, int startx, int starty, int sizex, int sizey, boolean tardisPanel, int buttonNum) {
		super(x, y, widthIn, heightIn, buttonText, action);
		xPos = x;
		yPos = y;
		
		this.imagex = imagex;
		this.imagey = imagey;
		
		this.startx = startx;
		this.starty = starty;
		
		this.sizex = sizex;
		this.sizey = sizey;
		
		this.buttonText = buttonText;
		
		this.tardisPanel = true;
		this.buttonNum = buttonNum;
		this.canBeSelected = false;
	}
	
	/**
	 * Leaves xPos and yPos at 0 and stores x and y as the region offset, so the region still lands
	 * on the button: a button at (100, 40) draws its region at 0+100, 0+40.
	 */
	public TardisSubButton(int x, int y, int widthIn, int heightIn, class_2561 buttonText, class_4185.class_4241 action, int startx, int starty, int sizex, int sizey, boolean renderNoBG) {
		super(x, y, widthIn, heightIn, buttonText, action);
		this.imagex = x;
		this.imagey = y;
		
		this.startx = startx;
		this.starty = starty;
		
		this.sizex = sizex;
		this.sizey = sizey;
		
		this.buttonText = buttonText;
		
		this.renderNoBG = renderNoBG;
	}
	
	public void setButtonText(class_2561 buttonText) {
		this.buttonText = buttonText;
	}
	
	public int getButtonNum() {
		return buttonNum;
	}
	
	@Override
	public void method_25359(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) {
		matrixStack.method_22903();
		RenderSystem.enableBlend();
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.setShaderTexture(0, new class_2960(BlueBoxAPI.MODID, "textures/gui/tardis/chameleon2new.png"));
		if (!renderNoBG)
			method_25302(matrixStack, xPos, yPos, 19, 0, 20, 19);
		// An item icon takes precedence over the texture region and is drawn 2 pixels right of and
		// 1 below the button origin.
		if (icon != null) {
			class_310.method_1551().method_1480().method_27953(new class_1799(icon), xPos + 2, yPos + 1);
		} else {
			method_25302(matrixStack, xPos + imagex, yPos + imagey, startx, starty, sizex, sizey);
		}
		if (method_25367() && !renderNoBG && canBeSelected) {
			RenderSystem.setShaderTexture(0, new class_2960(BlueBoxAPI.MODID, "textures/gui/tardis/chameleon2new.png"));
	        method_25302(matrixStack, xPos, yPos, 19, 19, 20, 19);
	        this.method_25352(matrixStack, mouseX, mouseY);
		}	
		// Selected uses the same 20x19 cell as hover and is drawn even when renderNoBG is set, over
		// the button's own position.
		if (selected) {
			RenderSystem.setShaderTexture(0, new class_2960(BlueBoxAPI.MODID, "textures/gui/tardis/chameleon2new.png"));
			method_25302(matrixStack, field_22760, field_22761, 19, 19, 20, 19);
		}
		matrixStack.method_22909();
	}

}
