// Stand-in host's console: the lines a real server console takes, plus the least a player's hands need.
package net.minecraft.server;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2535;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class Console {
    private final MinecraftServer server;

    public Console(MinecraftServer server) {
        this.server = server;
    }

    /** Handles one console line; false once the line was "stop". Runs on the server thread. */
    public boolean handle(String line) {
        line = line.stripLeading();
        if (line.isBlank()) return true;
        if (line.strip().equals("stop")) {
            server.stop();
            return false;
        }
        if (line.startsWith("/")) {
            server.method_3734().method_9249(server.method_3739(), line.strip());
            return true;
        }
        String[] words = line.strip().split("\\s+", 3);
        if (words[0].equals("join") && words.length == 2) {
            if (server.method_3760().method_14566(words[1]) != null) System.out.println(words[1] + " is already online");
            else server.join(words[1], new class_2535(words[1]));
            return true;
        }
        class_3222 player = server.method_3760().method_14566(words[0]);
        if (player == null || words.length < 2) {
            System.out.println("Unknown line: " + line + " (try: /COMMAND, join NAME, NAME /COMMAND, NAME hold|sneak|turn|move|use|attack|look|tab, stop)");
            return true;
        }
        // A partial command to complete keeps its trailing space.
        String rest = words[1].equals("tab") ? line.substring(words[0].length()).stripLeading().substring(3).stripLeading() : words.length > 2 ? words[2] : "";
        try {
            playerAction(player, words[1], rest);
        } catch (RuntimeException e) {
            System.out.println("Could not do that: " + e.getMessage());
        }
        return true;
    }

    private void playerAction(class_3222 player, String action, String rest) {
        String[] args = rest.isEmpty() ? new String[0] : rest.split("\\s+");
        if (action.startsWith("/")) {
            server.method_3734().method_9249(player.method_5671(), (action + " " + rest).trim());
            return;
        }
        switch (action) {
            case "hold" -> {
                class_2960 id = new class_2960(args[0]);
                if (!class_2378.field_11142.method_10250(id)) throw new IllegalArgumentException("unknown item " + id);
                class_1799 stack = new class_1799(class_2378.field_11142.method_10223(id));
                if (args.length > 1) stack.method_7977(class_2561.method_43470(rest.substring(args[0].length()).trim()));
                player.method_6122(class_1268.field_5808, stack);
            }
            case "sneak" -> player.method_5660(args[0].equals("on"));
            case "turn" -> player.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), Float.parseFloat(args[0]), args.length > 1 ? Float.parseFloat(args[1]) : player.method_36455());
            case "move" -> {
                class_3218 world = args.length > 3 ? world(args[3]) : player.method_14220();
                player.method_14251(world, Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]), player.method_36454(), player.method_36455());
            }
            case "use" -> {
                if (args.length == 1) useEntity(player, entity(player, args[0]));
                else useBlock(player, pos(args));
            }
            case "attack" -> {
                if (args.length == 1) attackEntity(player, entity(player, args[0]));
                else attackBlock(player, pos(args));
            }
            case "look" -> {
                if (args.length == 3) System.out.println(player.method_5477().getString() + ": " + player.field_6002.method_8320(pos(args)));
                else look(player);
            }
            case "tab" -> {
                String input = rest.startsWith("/") ? rest.substring(1) : rest;
                List<String> found = server.method_3734().method_9235().getCompletionSuggestions(input, player.method_5671()).join().getList();
                System.out.println(player.method_5477().getString() + ": suggestions " + found);
            }
            default -> throw new IllegalArgumentException("unknown action " + action);
        }
    }

    private class_3218 world(String name) {
        for (class_3218 world : server.method_3738()) {
            class_2960 id = world.method_27983().method_29177();
            if (id.toString().equals(name) || id.method_12832().equals(name)) return world;
        }
        throw new IllegalArgumentException("unknown world " + name);
    }

    private static class_2338 pos(String[] args) {
        return new class_2338(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
    }

    private static class_1297 entity(class_3222 player, String id) {
        class_1297 entity = player.field_6002.method_8469(Integer.parseInt(id));
        if (entity == null) throw new IllegalArgumentException("no entity " + id + " in this world");
        return entity;
    }

    /** Right-click on a block: the use-block callback, then the block (unless sneaking with something in hand), then the held item. */
    public static class_1269 useBlock(class_3222 player, class_2338 pos) {
        class_1937 world = player.field_6002;
        class_3965 hit = hitOn(player, pos);
        class_1268 hand = class_1268.field_5808;
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
        if (result != class_1269.field_5811) return result;
        class_2680 state = world.method_8320(pos);
        if (!player.method_5715() || player.method_6047().method_7960()) {
            result = state.method_26204().method_9534(state, world, pos, player, hand, hit);
            if (result.method_23665()) return result;
        }
        if (!player.method_6047().method_7960()) {
            result = player.method_6047().method_7909().method_7884(new class_1838(player, hand, hit));
            if (result != class_1269.field_5811) return result;
            result = UseItemCallback.EVENT.invoker().interact(player, world, hand).method_5467();
            if (result != class_1269.field_5811) return result;
            return player.method_6047().method_7909().method_7836(world, player, hand).method_5467();
        }
        return result;
    }

    /** The open face of the block (with air beside it) turned most towards the player's eyes, hit in its middle. */
    private static class_3965 hitOn(class_3222 player, class_2338 pos) {
        class_243 toEye = player.method_33571().method_1020(class_243.method_24953(pos));
        class_2350 side = null;
        double best = -Double.MAX_VALUE;
        for (class_2350 direction : class_2350.values()) {
            double facing = direction.method_10148() * toEye.field_1352 + direction.method_10164() * toEye.field_1351 + direction.method_10165() * toEye.field_1350;
            if (!player.field_6002.method_8320(pos.method_10093(direction)).method_26215()) facing -= 1000;
            if (facing > best) {
                best = facing;
                side = direction;
            }
        }
        class_243 at = class_243.method_24953(pos).method_1031(side.method_10148() * 0.5, side.method_10164() * 0.5, side.method_10165() * 0.5);
        return new class_3965(at, side, pos, false);
    }

    public static class_1269 useEntity(class_3222 player, class_1297 entity) {
        class_1269 result = UseEntityCallback.EVENT.invoker().interact(player, player.field_6002, class_1268.field_5808, entity, new class_3966(entity));
        return result != class_1269.field_5811 ? result : entity.method_5688(player, class_1268.field_5808);
    }

    /** Left-click on a block: the attack-block callback, then the before-break listeners, then the block goes. */
    public static boolean attackBlock(class_3222 player, class_2338 pos) {
        class_1937 world = player.field_6002;
        if (AttackBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, pos, class_2350.field_11036) != class_1269.field_5811) return false;
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, world.method_8320(pos), world.method_8321(pos))) return false;
        // The block is removed at once and drops nothing, and neither the after-break nor the
        // canceled-break listeners are called. When a player breaks a block in the game, the
        // after-break listeners run once the block is gone, and the canceled ones run when a
        // before-break listener refuses.
        return world.method_22352(pos, false);
    }

    public static boolean attackEntity(class_3222 player, class_1297 entity) {
        if (AttackEntityCallback.EVENT.invoker().interact(player, player.field_6002, class_1268.field_5808, entity, new class_3966(entity)) != class_1269.field_5811) return false;
        // The hit always deals 1 damage from a player damage source. In a game attack, the damage
        // comes from the player's attack damage and the held item.
        return entity.method_5643(class_1282.method_5532(player), 1.0F);
    }

    private static void look(class_3222 player) {
        String name = player.method_5477().getString();
        System.out.printf("%s: at %.1f %.1f %.1f in %s%n", name, player.method_23317(), player.method_23318(), player.method_23321(), player.field_6002.method_27983().method_29177());
        for (class_1297 entity : player.field_6002.method_8390(class_1297.class, player.method_5829().method_1014(32), e -> e != player)) {
            System.out.printf("%s:   %d %s at %.1f %.1f %.1f yaw %.0f%s%n", name, entity.method_5628(), class_2378.field_11145.method_10221(entity.method_5864()),
                    entity.method_23317(), entity.method_23318(), entity.method_23321(), entity.method_36454(), entity.method_5782() ? " carrying " + entity.method_5685() : "");
        }
    }
}
