/*
 * Button that toggles flight. Both its icon and its label come from whether the local player is
 * riding a TardisEntity, so they update every frame without being told. It draws from whichever
 * texture is currently bound, so the screen must bind the right sheet before it renders.
 */
package com.cytelin.bluebox.client.gui.screens.components;

import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_4587;
import net.minecraft.class_746;

public class FlightButton extends class_4185 {

    private int xPos;
    private int yPos;
    private int type;
    private String buttonText;
    private boolean flightEnabled;

    /**
     * Position is copied into xPos and yPos, which the render method uses.
     */
    public FlightButton(int x, int y, int widthIn, int heightIn, class_2561 buttonText, class_4185.class_4241 action, boolean flightEnabled) {
        super(x, y, widthIn, heightIn, buttonText, action);
        this.xPos = x;
        this.yPos = y;
    }

    @Override
    public void method_25359(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) {
        // Three 13×13 layers at the same spot: the base icon, a hover overlay, then the flight-on
        // overlay drawn last so it stays on top.
        this.method_25302(matrixStack, this.xPos, this.yPos, 61, 51, 13, 13);
        if (this.method_25367()) this.method_25302(matrixStack, this.xPos, this.yPos, 61, 64, 13, 13);
        if (isFlightEnabled()) this.method_25302(matrixStack, this.xPos, this.yPos, 61, 38, 13, 13);
    }

    /**
     * False when there is no client player, for example before a world is loaded. Otherwise true
     * only while the player rides a TardisEntity.
     */
    public boolean isFlightEnabled() {
        class_746 player = class_310.method_1551().field_1724;
        return player != null && player.method_5765() && player.method_5854() instanceof TardisEntity;
    }

    @Override
    public class_2561 method_25369() {
        String flightStatus = "Enter Flight";
        if (isFlightEnabled()) {
            flightStatus = "Exit Flight";
        }
        return class_2561.method_30163(class_124.field_1078 + flightStatus);
    }

}
