// Stand-in for Minecraft's command manager: the dispatcher, the mod's commands (through Fabric's callback) and the vanilla forceload and summon commands.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    /** A word that may hold ':' and '/', such as an identifier or a coordinate. */
    private static final ArgumentType<String> TOKEN = reader -> {
        StringBuilder token = new StringBuilder();
        while (reader.canRead() && reader.peek() != ' ') {
            token.append(reader.peek());
            reader.skip();
        }
        if (token.length() == 0) throw new CommandSyntaxException("Expected a value at position " + reader.getCursor());
        return token.toString();
    };
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170(class_5364 environment) {
        registerForceload();
        registerSummon();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), environment);
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<class_2168> method_9235() {
        return dispatcher;
    }

    /** Runs a command line (a leading slash is dropped); errors go back to the source. */
    public int method_9249(class_2168 source, String command) {
        if (command.startsWith("/")) command = command.substring(1);
        try {
            return dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
            return 0;
        } catch (RuntimeException e) {
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command: " + e));
            e.printStackTrace();
            return 0;
        }
    }

    private void registerForceload() {
        // Each add or remove takes exactly one column as two free tokens, with no from/to range
        // and no query form as Minecraft's forceload has, and a column given as "~" falls back to
        // the source's position.
        dispatcher.register(method_9247("forceload")
                .then(method_9247("add").then(method_9244("x", TOKEN).then(method_9244("z", TOKEN).executes(ctx -> forceload(ctx, true)))))
                .then(method_9247("remove")
                        .then(method_9247("all").executes(ctx -> {
                            class_3218 world = ctx.getSource().method_9225();
                            for (long chunk : java.util.List.copyOf(world.method_17984())) world.method_8524((int) chunk, (int) (chunk >> 32), false);
                            ctx.getSource().method_9226(class_2561.method_43470("Unmarked all force loaded chunks in " + world.method_27983().method_29177()), true);
                            return 1;
                        }))
                        .then(method_9244("x", TOKEN).then(method_9244("z", TOKEN).executes(ctx -> forceload(ctx, false))))));
    }

    private static int forceload(CommandContext<class_2168> ctx, boolean add) throws CommandSyntaxException {
        class_2168 source = ctx.getSource();
        class_2338 pos = new class_2338(coordinate(ctx, "x", source.method_9222().field_1352), 0, coordinate(ctx, "z", source.method_9222().field_1350));
        class_1923 chunk = new class_1923(pos);
        class_3218 world = source.method_9225();
        if (!world.method_8524(chunk.field_9181, chunk.field_9180, add)) {
            throw new CommandSyntaxException(add ? "No chunks were marked for force loading" : "No chunks were removed from force loading");
        }
        source.method_9226(class_2561.method_43470((add ? "Marked chunk " : "Unmarked chunk ") + chunk + " in " + world.method_27983().method_29177()
                + (add ? " to be force loaded" : " for force loading")), true);
        return 1;
    }

    private void registerSummon() {
        dispatcher.register(method_9247("summon")
                .then(method_9244("entity", TOKEN).executes(ctx -> summon(ctx, false))
                        .then(method_9244("x", TOKEN).then(method_9244("y", TOKEN).then(method_9244("z", TOKEN).executes(ctx -> summon(ctx, true)))))));
    }

    private static int summon(CommandContext<class_2168> ctx, boolean at) throws CommandSyntaxException {
        class_2168 source = ctx.getSource();
        class_2960 id = new class_2960(ctx.getArgument("entity", String.class));
        class_1299<?> type = class_2378.field_11145.method_10250(id) ? class_2378.field_11145.method_10223(id) : null;
        class_1297 entity = type == null || !type.method_5893() ? null : type.method_5883(source.method_9225());
        if (entity == null) throw new CommandSyntaxException("Unable to summon entity " + id);
        class_243 origin = source.method_9222();
        // Whole-number coordinates are used as given, so "summon pig 10 64 10" places the pig at x
        // 10.0, whereas Minecraft's summon centres whole x and z on the block, at 10.5.
        entity.method_5808(at ? coordinate(ctx, "x", origin.field_1352) : origin.field_1352, at ? coordinate(ctx, "y", origin.field_1351) : origin.field_1351,
                at ? coordinate(ctx, "z", origin.field_1350) : origin.field_1350, 0, 0);
        source.method_9225().method_8649(entity);
        source.method_9226(class_2561.method_43470("Summoned new " + id.method_12832() + " (id " + entity.method_5628() + ")"), true);
        return 1;
    }

    /** A number, or "~" / "~n" relative to the source's position. */
    private static double coordinate(CommandContext<class_2168> ctx, String name, double origin) throws CommandSyntaxException {
        // Only the "~" and "~n" relative forms are read here; a caret local coordinate such as
        // "^1" fails to parse and is reported as an invalid coordinate, where Minecraft accepts
        // it.
        String text = ctx.getArgument(name, String.class);
        try {
            return text.startsWith("~") ? origin + (text.length() > 1 ? Double.parseDouble(text.substring(1)) : 0) : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid coordinate " + text);
        }
    }

    public enum class_5364 {
        field_25419,
        field_25420,
        field_25421
    }
}
