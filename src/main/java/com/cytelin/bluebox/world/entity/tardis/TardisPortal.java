package com.cytelin.bluebox.world.entity.tardis;

import com.cytelin.bluebox.BlueBoxServer;
import com.cytelin.bluebox.api.BlueBoxAPI;
import com.cytelin.bluebox.api.utils.DimUtil;
import com.cytelin.bluebox.data.DataManager;
import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.utils.PlayerUtil;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1301;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

import qouteall.imm_ptl.core.portal.Portal;

/**
 * An Immersive Portals portal that decides which entities may pass and removes itself once no
 * BaseEntity is nearby. After a player crosses on the server, it updates cloud rendering and the
 * stored TARDIS position. canTeleportEntity refuses other portals, any BaseEntity, players riding
 * a TardisEntity and entities that don't match specificPlayerId. On a dedicated server it also
 * shows a tip to players inside the spawn region, and the pause counter limits how often that tip
 * appears.
 */
public class TardisPortal extends Portal {
    public static class_1299<TardisPortal> entityType;
    private int tickCount = 0;
    /**
     * Starts at 40 so the first tip is shown at once. It is reset to 0 when the tip is sent and
     * rises by one per server tick, so the tip repeats at most once every 40 ticks.
     */
    private int pause = 40;

    public TardisPortal(class_1299<?> entityType, class_1937 world) {
        super((class_1299<? extends Portal>) entityType, world);
    }

    @Override
    public boolean canTeleportEntity(class_1297 entity) {
        if (!teleportable) {
            return false;
        }

        if (entity instanceof Portal) {
            return false;
        }
        if (entity instanceof BaseEntity) {
            return false;
        }

        if (entity instanceof class_1657) {
            // EnvType.SERVER limits the tip to a dedicated server. The tip only adds a message and
            // never changes the result.
            if (entity instanceof class_3222 && FabricLoader.getInstance().getEnvironmentType() == EnvType.SERVER) {
                String dim = DimUtil.getDimName(method_37908());
                if (BlueBoxServer.spawn.inRegion(this.method_24515(), dim)) {
                    if (pause >= 40) {
                        PlayerUtil.sendMessage((class_3222) entity, class_124.field_1060 + "Nice work! Open the console -> select teleport -> select the green button to randomly teleport somewhere new!");
                        pause = 0;
                    }
                }
            }
            if (specificPlayerId != null) {
                if (!entity.method_5667().equals(specificPlayerId)) {
                    return false;
                }
            }

            // Players riding a TARDIS are not teleported
            if (((class_1657) entity).method_5854() instanceof TardisEntity) {
                return false;
            }

        } else {
            // A non-player entity passes this check only when specificPlayerId is unset or equals
            // nullUUID.
            if (specificPlayerId != null) {
                if (!specificPlayerId.equals(nullUUID)) {
                    return false;
                }
            }
        }

        // Once the refusals above are passed, the entity's own method_5822 decides the result.
        return entity.method_5822();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.field_6002.field_9236) {
            if (pause < 40) {
                pause++;
            }

            // Uses the same 201-tick cadence as InvisibleEntity. The portal is removed when no
            // BaseEntity lies within its box grown by 1.
            if (tickCount > 200) {
                List<BaseEntity> entities = field_6002.method_8390(BaseEntity.class, method_5829().method_1014(1), class_1301.field_6154);
                if (entities.isEmpty()) {
                    // Remove portal
                    method_5650(class_1297.class_5529.field_26999);
                }
                tickCount = 0;
            }
            tickCount++;
        }
    }

    @Override
    public void onEntityTeleportedOnServer(class_1297 entity) {
        super.onEntityTeleportedOnServer(entity);

        // For a player, sends the cloud toggle for the world they arrived in. If they ride a
        // TardisEntity, that TARDIS's new coordinates and dimension name are stored through
        // DataManager under its method_5667 key.
        if (entity instanceof class_3222) {
            class_3222 player = (class_3222) entity;
            this.toggleClouds(player);

            if (player.method_5854() instanceof TardisEntity) {
                TardisEntity tardis = (TardisEntity) player.method_5854();
                String tardisDim = DimUtil.getDimName(tardis.field_6002);
                DataManager.updatePos(tardis.method_5667(), tardis.method_23317(), tardis.method_23318(), tardis.method_23321(), tardisDim);
            }
        }
    }

    private void toggleClouds(class_3222 player) {
        // Clouds only show in the overworld
        if (player.field_6002 == BlueBoxAPI.overworld) {
            ServerPlayNetworking.send(player, MyNetworkingConstants.ENABLE_CLOUDS, new class_2540(Unpooled.buffer()));
        } else {
            ServerPlayNetworking.send(player, MyNetworkingConstants.DISABLE_CLOUDS, new class_2540(Unpooled.buffer()));
        }
    }

    private void toggleGravity(class_3222 player) {
        player.method_5875(player.field_6002 == BlueBoxAPI.space);
    }
}
