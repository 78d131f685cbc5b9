// Stand-in for Minecraft's server player: its world, connection handler, chat, ticking and entity collisions.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_3222 extends class_1657 implements class_2165 {
    public final MinecraftServer field_13995;
    public class_3244 field_13987;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile, @Nullable class_7428 publicKey) {
        super(world, world.method_43126(), 0, profile, publicKey);
        this.field_13995 = server;
    }

    public class_3218 method_14220() {
        return (class_3218) field_6002;
    }

    @Override
    public class_1937 method_37908() {
        return field_6002;
    }

    public class_2168 method_5671() {
        return new class_2168(this, method_19538(), method_14220(), method_5477().getString(), field_13995, this);
    }

    @Override
    public void method_9203(class_2561 message) {
        method_7353(message, false);
    }

    @Override
    public void method_7353(class_2561 message, boolean actionBar) {
        field_13987.method_14364(new class_7439(message, actionBar));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        for (class_1297 entity : field_6002.method_8390(class_1297.class, method_5829().method_1009(1, 0.5, 1), e -> e != this && !e.method_31481())) {
            entity.method_5694(this);
        }
    }

    @Override
    public void method_5848() {
        super.method_5848();
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        boolean damaged = super.method_5643(source, amount);
        if (damaged) field_13987.method_14364(new class_2749(method_6032()));
        return damaged;
    }

    @Override
    public void method_6078(class_1282 source) {
        // Death restores full health and moves the player to the overworld spawn at once in this
        // stub, unlike Minecraft, where the player stays dead until the client asks to respawn.
        method_6033(method_6063());
        class_3218 overworld = field_13995.method_30002();
        class_2338 spawn = overworld.method_43126();
        method_14251(overworld, spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5, 0, 0);
    }

    /** Moves the player, to another world if need be; a player is moved, never copied. */
    public void method_14251(class_3218 target, double x, double y, double z, float yaw, float pitch) {
        if (target != field_6002) {
            method_18375();
            class_3218 old = method_14220();
            old.removePlayer(this);
            field_6002 = target;
            target.addPlayer(this);
        }
        method_5808(x, y, z, yaw, pitch);
    }
}
