/*
 * Each test joins a named player through TestHost, acts through Console or TestHost console
 * commands, and then reads block states straight from the server world. Each test works at its own
 * coordinates, so blocks from one test sit apart from the others.
 * lampFollowsRedstoneAndTurnsOffAgain also advances the server with TestHost.tick.
 */
package com.cytelin.bluebox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytelin.bluebox.api.registry.MyBlocks;
import com.cytelin.bluebox.api.registry.base.BaseBlockDir;
import com.cytelin.bluebox.api.registry.base.BaseBlockDoor;
import com.cytelin.bluebox.api.registry.base.BaseBlockLamp;
import com.cytelin.bluebox.api.registry.base.BaseBlockLight;
import com.cytelin.bluebox.api.registry.base.BaseBlockLightDir;
import com.cytelin.bluebox.api.registry.base.BaseBlockPillar;
import com.cytelin.bluebox.api.registry.base.BaseBlockSlab;
import com.cytelin.bluebox.init.MyVoxelShapes;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2771;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.Console;

import org.junit.jupiter.api.Test;

/** J29: the interior blocks, placed and used from a player's hand. */
class BlocksTest {
    @Test
    void directionalPillarAndSlabBlocksFollowHowTheyArePlaced() {
        class_3222 player = TestHost.join("Mason");
        class_3218 world = player.method_14220();
        double x = player.method_23317();
        // Two blocks west of the start at y 64, yaw -90 looks toward +x (east), pitched 30 degrees
        // down; the roundel set on the ground's top face is expected to take that east facing.
        player.method_5808(x - 2, 64, 0.5, -90, 30);
        TestHost.console("Mason hold bluebox:1963_roundel");
        class_2338 ground = new class_2338(x, 63, 0.5);
        Console.useBlock(player, ground);
        assertEquals(class_2350.field_11034, world.method_8320(ground.method_10084()).method_11654(BaseBlockDir.FACING));

        // Stone two above the next ground block fills the space over where the second roundel
        // would go, so BaseBlockDir's placement is expected to refuse it and leave air.
        world.method_8501(ground.method_10069(1, 2, 0), class_2246.field_10340.method_9564());
        Console.useBlock(player, ground.method_10069(1, 0, 0));
        assertSame(class_2246.field_10124, world.method_8320(ground.method_10069(1, 1, 0)).method_26204());

        TestHost.console("Mason hold bluebox:1977_pillar");
        // The pillar is expected on the roundel's west neighbour, toward the player, lying along
        // the x axis.
        class_2338 pillar = ground.method_10069(0, 1, 0).method_10067();
        Console.useBlock(player, ground.method_10084());
        assertEquals(class_2350.class_2351.field_11048, world.method_8320(pillar).method_11654(BaseBlockPillar.AXIS));

        TestHost.console("Mason hold bluebox:1977_wall_slab");
        // A slab on the top face of the ground two blocks south is expected to be a bottom slab;
        // the same item used on that slab turns it into a double slab.
        class_2338 slab = ground.method_10069(0, 0, 2);
        Console.useBlock(player, slab);
        assertEquals(class_2771.field_12681, world.method_8320(slab.method_10084()).method_11654(BaseBlockSlab.TYPE));
        TestHost.console("Mason hold bluebox:1977_wall_slab");
        Console.useBlock(player, slab.method_10084());
        assertEquals(class_2771.field_12682, world.method_8320(slab.method_10084()).method_11654(BaseBlockSlab.TYPE));
    }

    @Test
    void outlineShapesComeFromMyVoxelShapes() {
        class_3218 world = TestHost.server().method_30002();
        class_2338 pos = new class_2338(330, 64, 330);
        world.method_8501(pos, MyBlocks.block1963Chair.method_9564().method_11657(BaseBlockDir.FACING, class_2350.field_11034));
        // With FACING east the chair's outline is MyVoxelShapes.get1963Chair(1); the astral map
        // has one shape for its default state.
        assertEquals(MyVoxelShapes.get1963Chair(1), world.method_8320(pos).method_26218(world, pos));
        world.method_8501(pos, MyBlocks.block1963AstralMap.method_9564());
        assertEquals(MyVoxelShapes.get1963AstralMap(), world.method_8320(pos).method_26218(world, pos));
    }

    @Test
    void lampFollowsRedstoneAndTurnsOffAgain() {
        class_3222 player = TestHost.join("Electrician");
        class_3218 world = player.method_14220();
        class_2338 lamp = TestHost.place(player, "bluebox:2005_lamp", 300, 300);
        assertFalse(world.method_8320(lamp).method_11654(BaseBlockLamp.LIT));

        // A redstone block on the east side lights the lamp at once.
        world.method_8501(lamp.method_10078(), class_2246.field_10002.method_9564());
        assertTrue(world.method_8320(lamp).method_11654(BaseBlockLamp.LIT));
        // Removing the power does not darken the lamp in the same step; after four server ticks it
        // is expected to be off.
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
        // Set directly with FACING east, so the toggle below must keep that facing.
        world.method_8501(pos, MyBlocks.block2015GreenRoundel.method_9564().method_11657(BaseBlockLightDir.FACING, class_2350.field_11034));
        // Stands two blocks north of the light, holding redstone in the main hand.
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
        class_2338 door = TestHost.place(player, "bluebox:1980_door", 320, 320);
        // TestHost.place is expected to leave the door facing south.
        assertEquals(class_2350.field_11035, world.method_8320(door).method_11654(BaseBlockDoor.FACING));

        // The two uses below flip OPEN through BaseBlockDoor.method_9534, first open and then
        // closed.
        TestHost.console("Doorman hold minecraft:air");
        TestHost.console("Doorman use 320 64 320");
        assertTrue(world.method_8320(door).method_11654(BaseBlockDoor.OPEN));
        TestHost.console("Doorman use 320 64 320");
        assertFalse(world.method_8320(door).method_11654(BaseBlockDoor.OPEN));
    }
}
