package com.cytelin.bluebox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytelin.bluebox.api.registry.MyBlocks;
import com.cytelin.bluebox.api.registry.base.BaseBlockDoor;
import com.cytelin.bluebox.api.registry.base.BaseBlockLamp;
import com.cytelin.bluebox.api.registry.base.BaseBlockLight;
import com.cytelin.bluebox.api.registry.base.BaseBlockLightDir;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.Console;

import org.junit.jupiter.api.Test;

/** J29 for the door blocks, the lamps and the lights, placed and used from a player's hand. */
class BlocksTest {
    @Test
    void lampFollowsRedstoneAndTurnsOffAgain() {
        class_3222 player = TestHost.join("Electrician");
        class_3218 world = player.method_14220();
        player.method_5808(300.5, 64, 298.5, 0, 30);
        TestHost.console("Electrician hold bluebox:2005_lamp");
        TestHost.console("Electrician use 300 63 300");
        class_2338 lamp = new class_2338(300, 64, 300);
        assertFalse(world.method_8320(lamp).method_11654(BaseBlockLamp.LIT));

        world.method_8501(lamp.method_10078(), class_2246.field_10002.method_9564());
        assertTrue(world.method_8320(lamp).method_11654(BaseBlockLamp.LIT));
        world.method_8501(lamp.method_10078(), class_2246.field_10124.method_9564());
        assertTrue(world.method_8320(lamp).method_11654(BaseBlockLamp.LIT));
        TestHost.tick(4);

        assertFalse(world.method_8320(lamp).method_11654(BaseBlockLamp.LIT));
    }

    @Test
    void lightTogglesWithRedstoneInHandAndKeepsItsFacing() {
        class_3222 player = TestHost.join("Lighter");
        class_3218 world = player.method_14220();
        class_2338 pos = new class_2338(310, 64, 310);
        world.method_8501(pos, MyBlocks.block2015GreenRoundel.method_9564().method_11657(BaseBlockLightDir.FACING, class_2350.field_11034));
        player.method_5808(310.5, 64, 308.5, 0, 0);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8725));

        Console.useBlock(player, pos);

        class_2680 state = world.method_8320(pos);
        assertTrue(state.method_11654(BaseBlockLight.LIT));
        assertEquals(class_2350.field_11034, state.method_11654(BaseBlockLightDir.FACING));
    }

    @Test
    void doorBlockOpensAndClosesByHand() {
        class_3222 player = TestHost.join("Doorman");
        class_3218 world = player.method_14220();
        player.method_5808(320.5, 64, 318.5, 0, 30);
        TestHost.console("Doorman hold bluebox:1980_door");
        TestHost.console("Doorman use 320 63 320");
        class_2338 door = new class_2338(320, 64, 320);
        assertEquals(class_2350.field_11035, world.method_8320(door).method_11654(BaseBlockDoor.FACING));

        TestHost.console("Doorman hold minecraft:air");
        TestHost.console("Doorman use 320 64 320");
        assertTrue(world.method_8320(door).method_11654(BaseBlockDoor.OPEN));
        TestHost.console("Doorman use 320 64 320");
        assertFalse(world.method_8320(door).method_11654(BaseBlockDoor.OPEN));
    }
}
