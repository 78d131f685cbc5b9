/*
 * Starts the client through TestClient and checks what the client entrypoint registered: entity
 * renderers, block render layers, packet receivers and console screen data. frame renders one
 * frame over a throwaway world and returns the block states whose models the renderers asked for,
 * so each style test compares exact state lists. The title-screen test drives the replaced
 * main-menu button through to the connecting screen.
 */
package com.cytelin.bluebox.client;

import static com.cytelin.bluebox.init.MyNetworkingConstants.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytelin.bluebox.BlueBox;
import com.cytelin.bluebox.BlueBoxClient;
import com.cytelin.bluebox.api.registry.MyBlocks;
import com.cytelin.bluebox.api.registry.base.BaseBlock;
import com.cytelin.bluebox.client.gui.screens.title.ButtyWidget;
import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.world.entity.tardis.TardisConsoleEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisDoorEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.cytelin.bluebox.world.level.block.holders.TardisBlock;
import com.cytelin.bluebox.world.level.block.holders.TardisConsoleBlock;
import com.cytelin.bluebox.world.level.block.holders.TardisDoorBlock;
import com.cytelin.bluebox.world.level.block.state.ChameleonCircuit;
import com.cytelin.bluebox.world.level.block.state.TardisConsole;
import com.cytelin.bluebox.world.level.block.state.TardisDoor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.StreamSupport;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_442;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

/** J3 the client start, J31 the entity renderers in a frame, J41 the title screen. */
class ClientStartTest {
    /** The mod's entity types, once the client has started. */
    private static List<class_1299<?>> types() {
        // Starts the client first so the registry is filled, then keeps only the entity types in
        // the "bluebox" namespace.
        TestClient.client();
        return StreamSupport.stream(class_2378.field_11145.spliterator(), false).filter(type -> class_2378.field_11145.method_10221(type).method_12836().equals("bluebox")).toList();
    }

    @Test
    void clientStartRegistersRenderersLayersReceiversAndScreenData() {
        // Set equality proves that every mod entity type has a renderer factory and that no other
        // type has one.
        assertEquals(Set.copyOf(types()), EntityRendererRegistry.FACTORIES.keySet());
        for (BaseBlock block : MyBlocks.BLOCKS) {
            // Cutout wins over translucent, and a block with neither flag must have no layer
            // entry, so the map lookup is compared with null.
            class_1921 layer = block.isCutout ? class_1921.method_23581() : block.isTranslucent ? class_1921.method_23583() : null;
            assertEquals(layer, BlockRenderLayerMap.INSTANCE.blocks.get(block), block.toString());
        }
        assertEquals(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.blocks.get(BlueBox.tardisSeedBlock));
        for (class_2960 channel : List.of(OPEN_TARDIS_GUI, OPEN_FLIGHT_GUI, OPEN_SETTINGS_GUI, OPEN_WAYPOINT_GUI, DISABLE_CLOUDS, ENABLE_CLOUDS, SET_THIRD_PERSON,
                OPEN_ENTITY_SELECTOR, SYNC_TARDIS_NBT, SYNC_TARDIS_PHASE, SYNC_TARDIS_SETTINGS, SYNC_TARDIS_STATE, SYNC_TARDIS_OPEN, SYNC_TARDIS_MODE,
                SYNC_TARDIS_SPEED, SYNC_TARDIS_RENDER_END, SYNC_DOOR_NBT, SYNC_CONSOLE_NBT)) {
            // registerGlobalReceiver returns false when the channel is already taken, which shows
            // the client start registered each listed channel.
            assertFalse(ClientPlayNetworking.registerGlobalReceiver(channel, (client, handler, buf, sender) -> {}), channel + " has a receiver already");
        }
        assertNotNull(BlueBoxClient.consoleScreenData);
    }

    /** One frame over a fresh client world holding the given entities: the states whose models were asked for. */
    private static List<class_2680> frame(List<class_1299<?>> types, Consumer<class_1297> setUp) {
        // Entities get distinct negative ids (-1, -2, ...) in spawn order. The client's world is
        // swapped in only for the one render and restored in finally, even when rendering throws.
        class_310 client = TestClient.client();
        class_638 world = new class_638(class_1937.field_25181);
        List<class_1297> entities = new ArrayList<>();
        for (class_1299<?> type : types) {
            class_1297 entity = type.method_5883(world);
            entity.method_5838(-1 - entities.size());
            setUp.accept(entity);
            world.method_8649(entity);
            entities.add(entity);
        }
        class_638 shown = client.field_1687;
        client.field_1687 = world;
        try {
            client.render();
        } finally {
            client.field_1687 = shown;
        }
        // Every spawned entity must be rendered, in the order it was added.
        assertEquals(entities, client.method_1561().rendered.stream().map(r -> r.entity()).toList());
        return List.copyOf(client.method_1541().asked);
    }

    private static class_2680 tardis(ChameleonCircuit state) {
        return BlueBox.tardisBlock.method_9564().method_11657(TardisBlock.CHAMELEON_CIRCUIT, state);
    }

    private static class_2680 door(TardisDoor state) {
        return BlueBox.tardisDoorBlock.method_9564().method_11657(TardisDoorBlock.TARDIS_DOOR, state);
    }

    private static class_2680 console(TardisConsole state) {
        return BlueBox.tardisConsoleBlock.method_9564().method_11657(TardisConsoleBlock.TARDIS_CONSOLE, state);
    }

    @Test
    void renderPassRunsEveryRendererAndAsksTheHolderBlocksForTheirModels() {
        // Default entities ask for the Jodie body and both door halves, the three Capaldi console
        // parts, the Capaldi and Smith doors, and the Dalek block, in that order.
        List<class_2680> asked = frame(types(), entity -> {});
        assertEquals(List.of(tardis(ChameleonCircuit.JODIE), tardis(ChameleonCircuit.JODIE_DOOR_RIGHT), tardis(ChameleonCircuit.JODIE_DOOR_LEFT),
                console(TardisConsole.CAPALDI), console(TardisConsole.CAPALDI_ROTOR), console(TardisConsole.CAPALDI_OVERHEAD),
                door(TardisDoor.capaldi), door(TardisDoor.smith), door(TardisDoor.smith_left), door(TardisDoor.smith_right), BlueBox.dalekBlock.method_9564()), asked);

        // A cupboard TARDIS in phase 2 asks for the phase-2 body and the left door only. A wooden
        // console asks for a single state, and a modern door asks for its body and right half.
        asked = frame(List.of(MyEntityTypes.TARDIS, MyEntityTypes.TARDIS_CONSOLE, MyEntityTypes.TARDIS_DOOR), entity -> {
            if (entity instanceof TardisEntity tardis) {
                tardis.setState(ChameleonCircuit.CUPBOARD);
                tardis.setTardisPhase(2);
            } else if (entity instanceof TardisConsoleEntity console) {
                console.setState(TardisConsole.WOODEN);
            } else {
                ((TardisDoorEntity) entity).setState(TardisDoor.modern);
            }
        });
        assertEquals(List.of(tardis(ChameleonCircuit.CUPBOARD_PHASE2), tardis(ChameleonCircuit.CUPBOARD_DOOR_LEFT_PHASE2), console(TardisConsole.WOODEN),
                door(TardisDoor.modern), door(TardisDoor.modern_right)), asked);
    }

    @Test
    void titleScreenOffersBlueBoxShowsUnknownPlayerCountAndNoRealmsNotice() {
        class_310 client = TestClient.client();
        // The replaced title screen offers the BlueBox button, shows "?/?" as the player count and
        // draws no Realms notice. Clicking the button opens the connecting screen for the
        // configured server.
        client.method_1507(new class_442());
        assertEquals(List.of("menu.singleplayer", "menu.multiplayer", "Play BlueBox MC"), TestClient.labels());
        assertInstanceOf(ButtyWidget.class, TestClient.widgets("Play BlueBox MC").get(0));
        List<String> drawn = TestClient.drawn(0, 0);
        assertTrue(drawn.contains("?/?"), drawn.toString());
        assertFalse(drawn.contains("Realms notifications"), drawn.toString());

        TestClient.click("Play BlueBox MC");
        assertEquals("connect.connecting", TestClient.screen().getTitle().getString());
        assertTrue(TestClient.drawn(0, 0).stream().anyMatch(line -> line.contains("play.server.example")));
    }
}
