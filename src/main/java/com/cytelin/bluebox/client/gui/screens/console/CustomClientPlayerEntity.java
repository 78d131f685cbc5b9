/*
 * Client-side player entity whose skin can be overridden by name; otherwise it uses the skin from
 * the player list entry or the default skin for its UUID.
 */
package com.cytelin.bluebox.client.gui.screens.console;

import com.mojang.authlib.GameProfile;

import net.minecraft.class_1068;
import net.minecraft.class_2960;
import net.minecraft.class_638;
import net.minecraft.class_640;
import net.minecraft.class_742;

public class CustomClientPlayerEntity extends class_742 {
    private String skinName;

    public CustomClientPlayerEntity(class_638 world, GameProfile profile) {
        super(world, profile, null);
    }

    @Override
    public class_2960 method_3117() {
        // A set skinName maps to a texture in the bluebox namespace, e.g. alex gives
        // bluebox:textures/entity/player/alex.png.
        if (this.skinName != null) {
            return  new class_2960("bluebox:textures/entity/player/" + skinName + ".png");
        }

        class_640 playerListEntry = this.method_3123();
        return playerListEntry == null ? class_1068.method_4648(this.method_5667()) : playerListEntry.method_2968();
    }

    public void setSkinName(String skinName) {
        this.skinName = skinName;
    }

}
