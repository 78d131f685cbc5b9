// Stand-in for Minecraft's client: the open screen, client world and player, options and renderers; on the client thread it runs packets, ticks and draws a frame 20 times a second.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

import qouteall.imm_ptl.core.ClientWorldLoader;

public class class_310 implements Executor {
    private static class_310 instance;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    @Nullable public class_638 field_1687;
    @Nullable public class_746 field_1724;
    @Nullable public class_1297 field_1719;
    @Nullable public class_437 currentScreen;
    public int mouseX;
    public int mouseY;
    private class_634 networkHandler;
    private final class_1041 window = new class_1041();
    private final class_898 entityRenderDispatcher = new class_898();
    private final class_776 blockRenderManager = new class_776();
    private final class_4599 bufferBuilders = new class_4599();
    private final class_918 itemRenderer = new class_918();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Joins the integrated server as the named player, then shows the title screen. */
    public void connect(MinecraftServer server, String name) {
        networkHandler = new class_634(this, server, new class_2535(name));
        class_3222 serverPlayer = networkHandler.join(name);
        field_1687 = ClientWorldLoader.getWorld(serverPlayer.field_6002.method_27983());
        field_1724 = new class_746(field_1687, serverPlayer.method_7334());
        field_1724.method_5838(serverPlayer.method_5628());
        field_1724.method_5808(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321(), serverPlayer.method_36454(), serverPlayer.method_36455());
        field_1687.method_8649(field_1724);
        field_1719 = field_1724;
        method_1507(new class_442());
    }

    /** The client thread's loop, 20 times a second while running: tasks (packets), a tick, the console's lines, and a frame. */
    public void run(BooleanSupplier running, Runnable afterTick) {
        while (running.getAsBoolean()) {
            long next = System.currentTimeMillis() + 50;
            for (Runnable task; (task = tasks.poll()) != null; ) {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            try {
                method_1574();
                afterTick.run();
                render();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            try {
                Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void method_1574() {
        if (networkHandler != null) networkHandler.tick();
        if (currentScreen != null) currentScreen.method_25393();
        method_1508();
        if (field_1687 != null && !method_1493()) {
            for (class_1297 entity : field_1687.allEntities()) {
                if (entity != field_1724 && !entity.method_31481()) entity.method_5773();
            }
        }
        for (class_304 key : field_1690.keys) key.endTick();
    }

    /** The game's own key uses: the inventory screen is not rebuilt here, so its presses are only used up. */
    public void method_1508() {
        while (field_1690.field_1822.method_1436()) {
        }
    }

    /** A frame: the world's entities through the entity renderers, then the open screen; the text drawn is kept in field_1772. */
    public void render() {
        field_1772.drawn.clear();
        if (field_1687 != null) {
            boolean firstPerson = field_1690.getPerspective() == class_5498.field_26664;
            entityRenderDispatcher.renderAll(field_1687.allEntities().stream().filter(e -> !firstPerson || e != field_1719).toList(), 1.0F);
        }
        if (currentScreen != null) currentScreen.method_25394(new class_4587(), mouseX, mouseY, 1.0F);
    }

    public void method_1507(@Nullable class_437 screen) {
        currentScreen = screen;
        if (screen != null) screen.init(this, window.method_4480() / 2, window.method_4507() / 2);
    }

    public void method_18099() {
        if (networkHandler != null) networkHandler.disconnect();
        networkHandler = null;
        field_1687 = null;
        field_1724 = null;
        field_1719 = null;
        method_1507(new class_442());
    }

    @Nullable
    public class_634 method_1562() {
        return networkHandler;
    }

    /** A pause screen pauses the game. */
    public boolean method_1493() {
        return currentScreen != null && currentScreen.method_25421();
    }

    public boolean method_29043() {
        return true;
    }

    public class_1297 method_1560() {
        return field_1719;
    }

    public void method_1504(class_1297 entity) {
        field_1719 = entity;
    }

    public class_898 method_1561() {
        return entityRenderDispatcher;
    }

    public class_776 method_1541() {
        return blockRenderManager;
    }

    public class_4599 method_22940() {
        return bufferBuilders;
    }

    public class_918 method_1480() {
        return itemRenderer;
    }

    public class_1041 method_22683() {
        return window;
    }
}
