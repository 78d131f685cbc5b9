/*
 * All tests share one owner and one stranger standing inside the same TARDIS. Before each test the
 * wall is reset to stone with air on its west side, so the owner's placement and break in one test
 * cannot change what the next one sees.
 */
package com.cytelin.bluebox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import java.util.List;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.Console;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J6: inside a TARDIS interior only its owner (and friends and staff) may use, break and place. */
class BuildProtectionTest {
    static class_3222 owner;
    static class_3222 stranger;
    static class_3218 tardisWorld;
    static class_2338 wall;

    @BeforeAll
    static void claimATardisAndStepInside() {
        owner = TestHost.join("Builder");
        stranger = TestHost.join("Intruder");
        TardisEntity tardis = TestHost.spawn(MyEntityTypes.TARDIS, owner.method_14220(), 60.5, 64, 60.5);
        // The owner's use of the freshly spawned TARDIS is the setup's claim step, done before
        // either player goes inside.
        Console.useEntity(owner, tardis);
        tardisWorld = TestHost.world("tardis");
        TestHost.goInside(owner, tardis);
        TestHost.goInside(stranger, tardis);
        // The wall sits at the owner's block z, so it is in line with where the owner stands
        // inside.
        wall = new class_2338(1002, 103, owner.method_31479());
        TestHost.chat(owner);
        TestHost.chat(stranger);
    }

    @BeforeEach
    void buildTheWall() {
        tardisWorld.method_8501(wall, class_2246.field_10340.method_9564());
        tardisWorld.method_8501(wall.method_10067(), class_2246.field_10124.method_9564());
    }

    @Test
    void strangerCannotUseBreakOrPlaceInside() {
        TestHost.console("Intruder hold minecraft:redstone_block");
        // Every path is refused for the stranger: using the wall fails, attacking it returns
        // false, the stone survives, a chat line explains why, and UseItemCallback answers FAIL.
        assertEquals(class_1269.field_5814, Console.useBlock(stranger, wall));
        assertFalse(Console.attackBlock(stranger, wall));
        assertEquals(class_2246.field_10340, tardisWorld.method_8320(wall).method_26204());
        List<String> chat = TestHost.chat(stranger);
        assertTrue(chat.contains("[BlueBox] You cannot build within this tardis!"), chat.toString());
        assertEquals(class_1269.field_5814, UseItemCallback.EVENT.invoker().interact(stranger, tardisWorld, class_1268.field_5808).method_5467());
    }

    @Test
    void ownerMayPlaceAndBreakInside() {
        TestHost.console("Builder hold minecraft:redstone_block");
        // For the owner UseItemCallback answers PASS, which lets the normal use go on; the
        // redstone block then lands on the wall's west face, and the break leaves air.
        assertEquals(class_1269.field_5811, UseItemCallback.EVENT.invoker().interact(owner, tardisWorld, class_1268.field_5808).method_5467());
        assertTrue(Console.useBlock(owner, wall).method_23665());
        assertEquals(class_2246.field_10002, tardisWorld.method_8320(wall.method_10067()).method_26204());
        assertTrue(Console.attackBlock(owner, wall));
        assertEquals(class_2246.field_10124, tardisWorld.method_8320(wall).method_26204());
    }
}
