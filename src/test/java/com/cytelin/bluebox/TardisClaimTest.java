/*
 * Has players use TARDIS entities, then checks the database rows, the interior built in the tardis
 * world, the chat, and the portals that link the two sides. writeTemplate runs before the first
 * claim, so the capaldi_interior structure is on disk; the test then finds its stone and door in
 * the world. Other tests cover the cap of five claims and who may open a claimed TARDIS. They also
 * cover who may remove one with a named hoe, and an entity walking through the open doors both
 * ways.
 */
package com.cytelin.bluebox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.world.data.TardisZFile;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.data.database.TardisQuery;
import com.cytelin.bluebox.world.entity.tardis.TardisDoorEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisPortal;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.Console;

import org.junit.jupiter.api.Test;

/** J16, J17 and J18: claiming a TARDIS, who may open it, and crossing its doors. */
class TardisClaimTest {
    /** A structure file holding one stone block at its corner and a door 18 blocks along x, where the stand-in's template manager finds it. */
    private static void writeTemplate(String name) throws IOException {
        // The file is gzip-compressed and written in the game's named binary tag layout, where
        // each named tag is a type byte, then its name, then its payload.
        File file = new File(TestHost.worldFolder(), "generated/bluebox/structures/" + name + ".nbt");
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(file)))) {
            // The root compound has an empty name. Each compound ends with its own closing byte,
            // and the three closing writes at the end finish the entity's nbt, the entity entry
            // and the root.
            out.writeByte(10);
            out.writeUTF("");
            // Each list is written as a type byte, a name, an element type byte and a count.
            // palette holds one compound naming minecraft:stone, which therefore has index 0.
            out.writeByte(9);
            out.writeUTF("palette");
            out.writeByte(10);
            out.writeInt(1);
            out.writeByte(8);
            out.writeUTF("Name");
            out.writeUTF("minecraft:stone");
            out.writeByte(0);
            // blocks holds one entry whose pos is three ints 0, 0, 0 and whose state is 0, the
            // index of the stone palette entry.
            out.writeByte(9);
            out.writeUTF("blocks");
            out.writeByte(10);
            out.writeInt(1);
            out.writeByte(9);
            out.writeUTF("pos");
            out.writeByte(3);
            out.writeInt(3);
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(0);
            out.writeByte(3);
            out.writeUTF("state");
            out.writeInt(0);
            out.writeByte(0);
            // entities holds one entry at pos 18.5, 4, 0.5 with nbt naming bluebox:tardis_door.
            // With the structure placed at (982, 99, zCenter - 9), the door lands at (1000.5, 103,
            // zCenter - 8.5), inside the block (1000, 103, zCenter - 9) that the test searches.
            out.writeByte(9);
            out.writeUTF("entities");
            out.writeByte(10);
            out.writeInt(1);
            out.writeByte(9);
            out.writeUTF("pos");
            out.writeByte(6);
            out.writeInt(3);
            out.writeDouble(18.5);
            out.writeDouble(4);
            out.writeDouble(0.5);
            out.writeByte(10);
            out.writeUTF("nbt");
            out.writeByte(8);
            out.writeUTF("id");
            out.writeUTF("bluebox:tardis_door");
            out.writeByte(0);
            out.writeByte(0);
            out.writeByte(0);
        }
    }

    @Test
    void claimingRecordsTheTardisGivesItAnInteriorAndOpensIt() throws IOException {
        writeTemplate("capaldi_interior");
        String zFile = TestHost.worldFolder() + "/data/tardisZ.txt";
        // zCenter is read before the claim, which uses it as the interior z and moves the file on
        // by 300, so the next claim would get zCenter + 300.
        int zCenter = TardisZFile.readZ(zFile);
        class_3222 player = TestHost.join("Claimer");
        TardisEntity tardis = TestHost.spawn(MyEntityTypes.TARDIS, player.method_14220(), 3000.5, 64, 3000.5);

        Console.useEntity(player, tardis);

        TardisQuery row = TardisDB.queryTardis(tardis.method_5845());
        assertTrue(row.foundTardis());
        // The recorded interior point (1000, 103, zCenter) is 9 blocks along z from the door the
        // template places at zCenter - 9.
        assertEquals(List.of(1000.0, 103.0, (double) zCenter), List.of(row.getInteriorPosX(), row.getInteriorPosY(), row.getInteriorPosZ()));
        assertEquals(player.method_5845(), TardisDB.getOwnerFromInterior(zCenter));
        assertEquals(zCenter + 300, TardisZFile.readZ(zFile));
        // Stone at (982, 99, zCenter - 9) is the template's corner at 0, 0, 0, which fixes where
        // the structure was placed.
        assertSame(class_2246.field_10340, TestHost.world("tardis").method_8320(new class_2338(982, 99, zCenter - 9)).method_26204());
        assertEquals(1, TestHost.world("tardis").method_8390(TardisDoorEntity.class, new net.minecraft.class_238(new class_2338(1000, 103, zCenter - 9)), e -> true).size());
        assertTrue(tardis.isOpen());
        // One portal inside the TARDIS's box outside and one within 3 blocks of the interior point
        // show that both sides got a door.
        assertEquals(1, player.field_6002.method_8390(TardisPortal.class, tardis.method_5829(), e -> true).size());
        assertEquals(1, TestHost.world("tardis").method_8390(TardisPortal.class, new net.minecraft.class_238(new class_2338(1000, 103, zCenter)).method_1014(3), e -> true).size());
        String nick = TardisDB.getTardisNick(tardis.method_5845());
        assertEquals(List.of("[BlueBox] Your " + nick + " welcomes you, Claimer"), TestHost.chat(player));
    }

    @Test
    void donatorsMayClaimFiveAtMost() {
        class_3222 player = TestHost.join("Collector");
        // Six TARDISes stand 4 blocks apart along x and each is used once. The sixth use is
        // refused, so the count stays at 5 and the refusal is the last chat line.
        for (int i = 0; i < 6; i++) Console.useEntity(player, TestHost.spawn(MyEntityTypes.TARDIS, player.method_14220(), 3100.5 + 4 * i, 64, 3100.5));
        assertEquals(5, TardisDB.getNumTardises(player.method_5845()));
        List<String> chat = TestHost.chat(player);
        assertEquals("[BlueBox] You cannot claim any more tardises!", chat.get(chat.size() - 1));
    }

    @Test
    void ownerStaffAndFriendsOpenItOthersAreRefusedAndStaffMayRemoveIt() {
        class_3222 owner = TestHost.join("Keeper");
        class_3222 stranger = TestHost.join("Passerby");
        class_3222 staff = TestHost.join("Staffer");
        // Two ticks let all three join entries be written before the claim.
        TestHost.tick(2);
        TardisEntity tardis = TestHost.claim(owner);

        // The claim left the TARDIS open, so this use by the owner closes it.
        Console.useEntity(owner, tardis);
        assertFalse(tardis.isOpen());
        Console.useEntity(stranger, tardis);
        assertEquals(List.of("[BlueBox] This TARDIS does not belong to you!"), TestHost.chat(stranger));
        assertFalse(tardis.isOpen());
        // Staffer is shown an access notice naming the owner, and the TARDIS opens.
        Console.useEntity(staff, tardis);
        assertEquals(List.of("[BlueBox] Accessing Keeper's TARDIS"), TestHost.chat(staff));
        assertTrue(tardis.isOpen());

        // The hoe is only a renamed item. The stranger holding it with method_5660(true) leaves
        // the TARDIS in place, while the same steps by the staff player remove it.
        class_1799 hoe = new class_1799(class_1802.field_22026).method_7977(class_2561.method_43470("Removal Hoe"));
        stranger.method_6122(class_1268.field_5808, hoe);
        stranger.method_5660(true);
        Console.useEntity(stranger, tardis);
        assertFalse(tardis.method_31481());
        staff.method_6122(class_1268.field_5808, hoe);
        staff.method_5660(true);
        Console.useEntity(staff, tardis);
        assertTrue(tardis.method_31481());
    }

    @Test
    void anEntityInTheOpenDoorsCrossesToTheInteriorAndBack() {
        class_3222 player = TestHost.join("Walker");
        TardisEntity tardis = TestHost.claim(player);
        class_3218 outside = player.method_14220();
        TardisPortal door = outside.method_8390(TardisPortal.class, tardis.method_5829(), e -> true).get(0);
        TestHost.tick(1);

        // The player is placed at the portal's x and z, 0.9 below its y, so it overlaps the
        // portal; one tick then carries it into the tardis world.
        player.method_20620(door.method_23317(), door.method_23318() - 0.9, door.method_23321());
        TestHost.tick(1);
        assertEquals("tardis", player.field_6002.method_27983().method_29177().method_12832());

        TardisPortal inside = player.field_6002.method_8390(TardisPortal.class, player.method_5829().method_1014(2), e -> true).get(0);
        // The player first stands 1.5 blocks along z from the inside portal for a tick, then steps
        // into it. The next tick returns it to the same world object it started in.
        player.method_20620(inside.method_23317(), inside.method_23318() - 0.9, inside.method_23321() + 1.5);
        TestHost.tick(1);
        player.method_20620(inside.method_23317(), inside.method_23318() - 0.9, inside.method_23321());
        TestHost.tick(1);
        assertSame(outside, player.field_6002);
    }
}
