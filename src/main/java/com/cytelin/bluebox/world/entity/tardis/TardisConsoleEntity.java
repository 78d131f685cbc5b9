/*
 * A console entity that stores a TardisConsole style, saves it under the "state" NBT key and
 * mirrors it to clients in SYNC_CONSOLE_NBT packets. setState marks a pending sync when field_9236
 * is false, and the next tick sends it to every tracking player. method_5694 and method_5837 send
 * it to a single player right away. On a main-hand use it checks ownership through TardisDB, then
 * either opens the console or asks the client to show the entity selector.
 */
package com.cytelin.bluebox.world.entity.tardis;

import com.cytelin.bluebox.api.utils.DimUtil;
import com.cytelin.bluebox.api.utils.PermissionUtil;
import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.utils.ConsoleUtil;
import com.cytelin.bluebox.utils.PlayerUtil;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.level.block.state.TardisConsole;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class TardisConsoleEntity extends StationaryEntity {
    /**
     * Starts as CAPALDI until NBT loading or setState replaces it.
     */
    private TardisConsole state;
    /**
     * Raised only by setState when field_9236 is false, and cleared once the tick has sent the
     * packet to all trackers.
     */
    private boolean shouldUpdateNBT;

    public TardisConsoleEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world, 2.5F, 1.6F);
        state = TardisConsole.CAPALDI;
    }

    /**
     * This override does not call super.method_5773, so each tick only flushes a pending sync.
     */
    @Override
    public void method_5773() {
        if (!this.field_6002.field_9236) {
            if (shouldUpdateNBT) {
                for (class_3222 player : PlayerLookup.tracking(this)) {
                    sendUpdatePacket(player);
                }
                shouldUpdateNBT = false;
            }
        }
    }

    public void method_5694(class_1657 player) {
        if (!this.field_6002.field_9236 && player instanceof class_3222) {
            sendUpdatePacket((class_3222) player);
        }
    }

    public void method_5837(class_3222 player) {
        sendUpdatePacket(player);
    }

    /**
     * Packet layout is a var int entity id followed by the state's toString. The client must read
     * the fields in this order.
     */
    private void sendUpdatePacket(class_3222 player) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10804(method_5628());
        buf.method_10814(getState().toString());
        ServerPlayNetworking.send(player, MyNetworkingConstants.SYNC_CONSOLE_NBT, buf);
    }

    /**
     * Only a main-hand use in a class_3218 world is handled. If the interior has no owner, or a
     * different owner, a non-staff class_3222 player gets a refusal message. Staff instead get a
     * note naming the owner when that name is found. When method_5715 is false the console opens
     * through ConsoleUtil; otherwise an OPEN_ENTITY_SELECTOR packet carries "console", the entity
     * id and the dimension name.
     */
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        if (hand == class_1268.field_5808 && !field_6002.field_9236 && field_6002 instanceof class_3218) {
            class_3218 serverWorld = (class_3218) field_6002;
            // The integer from method_31479 is the key TardisDB uses to find this interior's
            // owner.
            int z = method_31479();
            String owner = TardisDB.getOwnerFromInterior(z);
            if (owner == null || !owner.equals(player.method_5845())) {
                if (player instanceof class_3222) {
                    class_3222 serverPlayer = (class_3222) player;
                    if (!PermissionUtil.isStaff(serverPlayer)) {
                        PlayerUtil.sendMessage(serverPlayer, class_124.field_1061 + "This is not your TARDIS!");
                        return class_1269.field_5811;
                    } else {
                        String playerName = TardisDB.getPlayerUsername(owner);
                        if (playerName != null) {
                            PlayerUtil.sendMessage(serverPlayer, "Accessing " + playerName + "'s TARDIS");
                        }
                    }
                }
            }
            if (!player.method_5715()) {
                class_3222 serverPlayer = (class_3222) player;
                return ConsoleUtil.openConsole(serverWorld, serverPlayer);
            } else {
                int entity_id = method_5628();
                class_3222 serverPlayer = (class_3222) player;
                class_2540 buf = new class_2540(Unpooled.buffer());
                buf.method_10814("console");
                buf.method_10804(entity_id);
                buf.method_10814(DimUtil.getDimName(field_6002));
                ServerPlayNetworking.send(serverPlayer, MyNetworkingConstants.OPEN_ENTITY_SELECTOR, buf);
            }
        }
        return class_1269.field_5811;
    }

    public void setState(TardisConsole state) {
        this.state = state;
        if (!field_6002.field_9236) {
            this.shouldUpdateNBT = true;
        }
    }

    public TardisConsole getState() {
        return state;
    }

    /**
     * The state is stored upper-cased so that TardisConsole.valueOf in method_5749 can match
     * constants such as CAPALDI.
     */
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10582("state", state.toString().toUpperCase());
    }

    /**
     * Loading goes through setState, so when field_9236 is false the loaded state is also queued
     * for the next tick's sync. valueOf throws on a name that is not a constant.
     */
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("state")) {
            setState(TardisConsole.valueOf(nbt.method_10558("state")));
        }
    }
}
