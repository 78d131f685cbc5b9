/*
 * Declares and registers the mod's entity types, then wires up their default attributes and
 * renderers. The static fields register themselves when the class is first initialised, which
 * happens at the latest on the first call to registerEntities. That method then builds and
 * registers the portal type at call time and adds default attributes for the living types.
 * registerEntitiesClient attaches a renderer to each type and needs registerEntities to have run
 * first, because the portal type only exists afterwards. Each type comes from
 * FabricEntityTypeBuilder with a spawn group, a constructor reference and a width and height.
 */
package com.cytelin.bluebox.init;

import com.cytelin.bluebox.api.BlueBoxAPI;
import com.cytelin.bluebox.client.renderer.entity.DalekRenderer;
import com.cytelin.bluebox.client.renderer.entity.InvisibleEntityRenderer;
import com.cytelin.bluebox.client.renderer.entity.LaserEntityRenderer;
import com.cytelin.bluebox.client.renderer.entity.MonsterRenderer;
import com.cytelin.bluebox.client.renderer.entity.MonsterSkeletonRenderer;
import com.cytelin.bluebox.client.renderer.entity.TardisConsoleRenderer;
import com.cytelin.bluebox.client.renderer.entity.TardisDoorRenderer;
import com.cytelin.bluebox.client.renderer.entity.TardisRenderer;
import com.cytelin.bluebox.world.entity.mobs.Cyberman;
import com.cytelin.bluebox.world.entity.mobs.Dalek;
import com.cytelin.bluebox.world.entity.mobs.IceWarrior;
import com.cytelin.bluebox.world.entity.mobs.LoneCyberman;
import com.cytelin.bluebox.world.entity.mobs.TheSilence;
import com.cytelin.bluebox.world.entity.projectile.LaserEntity;
import com.cytelin.bluebox.world.entity.tardis.InvisibleEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisConsoleEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisDoorEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisPortal;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2348;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;

import qouteall.imm_ptl.core.render.PortalEntityRenderer;

public class MyEntityTypes {

    /**
     * Registered under the mod namespace as tardis_entity with a box 2 wide and 3 tall. Saved
     * entities carry this id, so changing it leaves them without a registered type.
     */
    public static final class_1299<TardisEntity> TARDIS = class_2378.method_10230(
            class_2378.field_11145, new class_2960(BlueBoxAPI.MODID, "tardis_entity"),
            FabricEntityTypeBuilder.create(class_1311.field_6294, TardisEntity::new).dimensions(class_4048.method_18385(2.0f, 3.0f)).build()
    );

    public static final class_1299<TardisConsoleEntity> TARDIS_CONSOLE = class_2378.method_10230(
            class_2378.field_11145, new class_2960(BlueBoxAPI.MODID, "tardis_console"),
            FabricEntityTypeBuilder.create(class_1311.field_6294, TardisConsoleEntity::new).dimensions(class_4048.method_18385(3.0f, 2.0f)).build()
    );

    public static final class_1299<TardisDoorEntity> TARDIS_DOOR = class_2378.method_10230(
            class_2378.field_11145, new class_2960(BlueBoxAPI.MODID, "tardis_door"),
            FabricEntityTypeBuilder.create(class_1311.field_6294, TardisDoorEntity::new).dimensions(class_4048.method_18385(1.0f, 3.0f)).build()
    );

    /**
     * Shares the TARDIS box size of 2 by 3, and in registerEntities it also shares the TARDIS
     * attribute set instead of having its own.
     */
    public static final class_1299<InvisibleEntity> INVISIBLE = class_2378.method_10230(
            class_2378.field_11145, new class_2960(BlueBoxAPI.MODID, "invisible_entity"),
            FabricEntityTypeBuilder.create(class_1311.field_6294, InvisibleEntity::new).dimensions(class_4048.method_18385(2.0f, 3.0f)).build()
    );

    /**
     * The five mob types use a different spawn group from the TARDIS entities above, and all five
     * share a 1 by 2 box.
     */
    public static final class_1299<Cyberman> CYBERMAN = class_2378.method_10230(
            class_2378.field_11145, new class_2960(BlueBoxAPI.MODID, "cyberman"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, Cyberman::new).dimensions(class_4048.method_18385(1.0f, 2.0f)).build()
    );

    public static final class_1299<LoneCyberman> LONE_CYBERMAN = class_2378.method_10230(
            class_2378.field_11145, new class_2960(BlueBoxAPI.MODID, "lone_cyberman"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, LoneCyberman::new).dimensions(class_4048.method_18385(1.0f, 2.0f)).build()
    );

    public static final class_1299<IceWarrior> ICE_WARRIOR = class_2378.method_10230(
            class_2378.field_11145, new class_2960(BlueBoxAPI.MODID, "ice_warrior"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, IceWarrior::new).dimensions(class_4048.method_18385(1.0f, 2.0f)).build()
    );

    public static final class_1299<TheSilence> SILENCE = class_2378.method_10230(
            class_2378.field_11145, new class_2960(BlueBoxAPI.MODID, "silence"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, TheSilence::new).dimensions(class_4048.method_18385(1.0f, 2.0f)).build()
    );

    public static final class_1299<Dalek> DALEK = class_2378.method_10230(
            class_2378.field_11145, new class_2960(BlueBoxAPI.MODID, "dalek"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, Dalek::new).dimensions(class_4048.method_18385(1.0f, 2.0f)).build()
    );

    /**
     * The laser uses a small 0.5 by 0.5 box and the same spawn group as the portal type built in
     * registerEntity.
     */
    public static final class_1299<LaserEntity> LASER = class_2378.method_10230(
            class_2378.field_11145, new class_2960(BlueBoxAPI.MODID, "laser"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, LaserEntity::new).dimensions(class_4048.method_18385(0.5f, 0.5f)).build()
    );

    private static <T extends class_1297> void registerEntity(Consumer<class_1299<TardisPortal>> setEntityType, Supplier<class_1299<TardisPortal>> getEntityType, String id, class_1299.class_4049<TardisPortal> factory, class_2378<class_1299<?>> registry) {
        // The true argument fixes the 1 by 1 box so it does not scale. The type is fire immune and
        // is tracked for clients within 96 blocks, with an update interval of 20 ticks.
        final class_1299<TardisPortal> type = FabricEntityTypeBuilder.create(
                class_1311.field_17715,
                factory).dimensions(new class_4048(1.0f, 1.0f, true)).fireImmune().trackable(96, 20).build();
        // Stores the type in TardisPortal.entityType through the callback. registerEntitiesClient
        // reads that static field, so this assignment is what lets the portal receive a renderer.
        setEntityType.accept(type);
        class_2378.method_10230(registry, new class_2960(id), type);
    }

    public static void registerEntities() {
        class_2348<class_1299<?>> registry = class_2378.field_11145;

        // The id string carries its own namespace instead of using BlueBoxAPI.MODID, so it stays
        // "bluebox:tardis_portal" whatever MODID holds.
        registerEntity(
                portalType -> TardisPortal.entityType = portalType,
                () -> TardisPortal.entityType, "bluebox:tardis_portal",
                TardisPortal::new, registry
        );

        // Each living type gets default attributes here. The builders come from static methods on
        // the entity classes, so the attribute values are defined there.
        FabricDefaultAttributeRegistry.register(TARDIS, TardisEntity.method_26828());
        FabricDefaultAttributeRegistry.register(TARDIS_CONSOLE, TardisConsoleEntity.method_26828());
        FabricDefaultAttributeRegistry.register(TARDIS_DOOR, TardisDoorEntity.method_26828());
        // INVISIBLE reuses TardisEntity's builder, and LONE_CYBERMAN below reuses Cyberman's.
        // Editing those builders therefore changes these types as well.
        FabricDefaultAttributeRegistry.register(INVISIBLE, TardisEntity.method_26828());
        FabricDefaultAttributeRegistry.register(CYBERMAN, Cyberman.method_26905());
        FabricDefaultAttributeRegistry.register(LONE_CYBERMAN, Cyberman.method_26905());
        FabricDefaultAttributeRegistry.register(ICE_WARRIOR, IceWarrior.method_26940());
        FabricDefaultAttributeRegistry.register(SILENCE, TheSilence.method_26940());
        FabricDefaultAttributeRegistry.register(DALEK, Dalek.method_26905());
    }

    /**
     * Only maps each type to a renderer constructor, and assumes registerEntities has already run.
     */
    public static void registerEntitiesClient() {
        EntityRendererRegistry.register(TARDIS, TardisRenderer::new);
        EntityRendererRegistry.register(TARDIS_CONSOLE, TardisConsoleRenderer::new);
        EntityRendererRegistry.register(TARDIS_DOOR, TardisDoorRenderer::new);
        EntityRendererRegistry.register(INVISIBLE, InvisibleEntityRenderer::new);
        // CYBERMAN and LONE_CYBERMAN share one renderer class, as do ICE_WARRIOR and SILENCE with
        // MonsterRenderer.
        EntityRendererRegistry.register(CYBERMAN, MonsterSkeletonRenderer::new);
        EntityRendererRegistry.register(LONE_CYBERMAN, MonsterSkeletonRenderer::new);
        EntityRendererRegistry.register(ICE_WARRIOR, MonsterRenderer::new);
        EntityRendererRegistry.register(SILENCE, MonsterRenderer::new);
        EntityRendererRegistry.register(DALEK, DalekRenderer::new);
        EntityRendererRegistry.register(LASER, LaserEntityRenderer::new);
        // TardisPortal.entityType is assigned only inside registerEntities, so calling this method
        // first would pass an unset type here.
        EntityRendererRegistry.register(TardisPortal.entityType, PortalEntityRenderer::new);
    }
}
