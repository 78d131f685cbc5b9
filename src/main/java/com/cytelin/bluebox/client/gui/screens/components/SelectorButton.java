/*
 * 18×18 selection button used by EntitySelectorScreen. It draws a backing, an optional icon, a
 * frame and a hover overlay from the chameleon sheet, in that order. It holds a state string that
 * the owning screen reads on click.
 */
package com.cytelin.bluebox.client.gui.screens.components;

import com.cytelin.bluebox.api.BlueBoxAPI;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4185;
import net.minecraft.class_4587;

public class SelectorButton extends class_4185 {

    private int xPos;
    private int yPos;
    private int xStart;
    private int yStart;
    private int type;
    private String buttonText;
    private String state;

    /**
     * The layout is {x offset, y offset, u, v, width, height}. Stays null until set, and an array
     * of any other length is not drawn.
     */
    private int[] imageIcon = null;
    /**
     * Extra translation added to the icon, on top of its fixed half-unit downward shift.
     */
    private double[] translations = new double[]{0, 0, 0};

    public SelectorButton(int x, int y, class_2561 buttonText, class_4185.class_4241 action) {
        super(x, y, 18, 18, buttonText, action);
        this.xPos = x;
        this.yPos = y;
    }

    public SelectorButton(int x, int y, class_2561 buttonText, class_4185.class_4241 action, int[] imageIcon) {
        super(x, y, 18, 18, buttonText, action);
        this.xPos = x;
        this.yPos = y;
        this.imageIcon = imageIcon;
    }

    @Override
    public void method_25359(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) {
        RenderSystem.enableBlend();
        RenderSystem.setShaderTexture(0, new class_2960(BlueBoxAPI.MODID, "textures/gui/tardis/chameleon2new.png"));

        // Each layer is wrapped in push and pop, so the half-unit shifts don't carry into later
        // draws.
        matrixStack.method_22903();
        matrixStack.method_22904(-0.5, 0, 0);
        this.method_25302(matrixStack, this.xPos + 1, this.yPos + 1, 93, 39, 17, 17);
        matrixStack.method_22909();

        if (this.imageIcon != null && imageIcon.length == 6) {
            matrixStack.method_22903();
            matrixStack.method_22904(0 + translations[0], 0.5 + translations[1], 0 + translations[2]);
            // For example {2,1,73,96,14,16} draws a 14×16 region from (73,96) at 2 pixels right
            // and 1 down from the button's corner.
            this.method_25302(matrixStack, this.xPos + imageIcon[0], this.yPos + imageIcon[1], imageIcon[2], imageIcon[3], imageIcon[4], imageIcon[5]);
            matrixStack.method_22909();
        }

        RenderSystem.enableBlend();
        matrixStack.method_22903();
        matrixStack.method_22904(-0.5, 0, 0);
        // The 19×19 frame is drawn after the icon, so it overlaps the icon's edges.
        this.method_25302(matrixStack, this.xPos, this.yPos, 74, 38, 19, 19);
        matrixStack.method_22909();
        matrixStack.method_22903();
        matrixStack.method_22904(-0.5, 0, 0);
        // The hover overlay replaces the frame region at the same half-unit shift.
        if (this.method_25367()) this.method_25302(matrixStack, this.xPos, this.yPos, 74, 57, 19, 19);
        matrixStack.method_22909();
        RenderSystem.disableBlend();
    }

    public void setImageIcon(int[] imageIcon) {
        this.imageIcon = imageIcon;
    }

    /**
     * The translations array is kept as given and must have at least three entries, because render
     * reads indices 0–2.
     */
    public void setImageIcon(int[] imageIcon, double[] translations) {
        this.imageIcon = imageIcon;
        this.translations = translations;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Null until setState is called.
     */
    public String getState() {
        return state;
    }
}
