/*
 * Holds an interior's owner, TARDIS id and previous door position, and can unlink the door entity
 * standing there. ArchivePasteCmd reads only its TARDIS id when it moves an interior door.
 */
package com.cytelin.bluebox.commands;

import com.cytelin.bluebox.api.BlueBoxAPI;
import com.cytelin.bluebox.world.entity.tardis.TardisDoorEntity;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1301;
import net.minecraft.class_2338;
import net.minecraft.class_238;

public class TardisDoorSwitcher {

    private UUID owner;
    private String tardisUUID;
    private class_2338 oldDoor;

    /**
     * owner must be a valid UUID string, or UUID.fromString throws IllegalArgumentException. The
     * TARDIS id is kept as the raw string.
     */
    public TardisDoorSwitcher(String owner, String tardis, double x, double y, double z) {
        this.owner = UUID.fromString(owner);
        this.tardisUUID = tardis;
        this.oldDoor = new class_2338(x, y, z);
    }

    public UUID getOwner() {
        return owner;
    }

    /**
     * Searches the TARDIS world in a box around the old door position. Only the first door found
     * is unlinked and closed, and nothing happens when none is found.
     */
    public void disconnectOldDoor() {
        List<TardisDoorEntity> doors = BlueBoxAPI.tardisWorld.method_8390(TardisDoorEntity.class,
                new class_238(oldDoor).method_1009(2, 2, 2).method_1009(0, -1, 0), class_1301.field_6154);
        if (!doors.isEmpty()) {
            doors.get(0).connectedTardis = false;
            doors.get(0).setOpen(false);
        }
    }

    public String getTardisUUID() {
        return this.tardisUUID;
    }

}
