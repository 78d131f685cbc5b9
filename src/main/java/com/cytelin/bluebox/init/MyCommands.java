/*
 * Builds the Brigadier command trees for the waypoint, TARDIS, archive, door and ta commands and
 * registers each one on the dispatcher passed in. Every argument is a StringArgumentType.string()
 * node. Which handler runs depends on how many words were typed. Suggestion providers only feed
 * tab completion and do not limit what is accepted. Handlers read values back by argument name, so
 * a renamed node must still match the name its handler asks for.
 */
package com.cytelin.bluebox.init;

import com.cytelin.bluebox.commands.ArchivePasteCmd;
import com.cytelin.bluebox.commands.SetTardisDoorCmd;
import com.cytelin.bluebox.commands.SetWaypointCommand;
import com.cytelin.bluebox.commands.TaCmd;
import com.cytelin.bluebox.commands.TardisCmd;
import com.cytelin.bluebox.commands.WaypointCommand;
import com.cytelin.bluebox.commands.suggestions.ArchiveSuggestions;
import com.cytelin.bluebox.commands.suggestions.PlayersSuggestions;
import com.cytelin.bluebox.commands.suggestions.TaTardisSuggestions;
import com.cytelin.bluebox.commands.suggestions.TaTardisSuggestions2;
import com.cytelin.bluebox.commands.suggestions.TardisSuggestions;
import com.cytelin.bluebox.commands.suggestions.TardisSuggestionsMulti;
import com.cytelin.bluebox.commands.suggestions.WaypointSuggestions;
import com.cytelin.bluebox.commands.suggestions.WaypointsSuggestions;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.class_2168;
import net.minecraft.class_2170;

public class MyCommands {
    /**
     * Each alias pair is a full copy of the same tree, not a redirect. Any change to "waypoint" or
     * "tardis" must also be made in "waypoints" or "t".
     */
    public static void registerCommands(CommandDispatcher<class_2168> commandDispatcher) {

        // Typed alone, "waypoint" runs makeCommand; with a nick it runs makeCommandArg1, and with a
        // player and a nick makeCommandArg2.
        // StringArgumentType.string() reads one word or a quoted phrase, so a nick with spaces
        // must be quoted.
        commandDispatcher.register(class_2170.method_9247("waypoint")
                .then(class_2170.method_9244("nick", StringArgumentType.string()).suggests(new WaypointSuggestions()).executes(WaypointCommand::makeCommandArg1))
                .then(class_2170.method_9244("player", StringArgumentType.string()).suggests(new PlayersSuggestions())
                        .then(class_2170.method_9244("nick", StringArgumentType.string()).suggests(new WaypointsSuggestions()).executes(WaypointCommand::makeCommandArg2)))
                .executes(WaypointCommand::makeCommand)
        );
        // Both first-level children accept any word, so Brigadier tries them side by side.
        // "waypoints home" ends on the nick branch and runs makeCommandArg1. "waypoints Steve
        // home" only parses through player and then nick. Tab completion for the first word merges
        // both suggestion providers.
        commandDispatcher.register(class_2170.method_9247("waypoints")
                .then(class_2170.method_9244("nick", StringArgumentType.string()).suggests(new WaypointSuggestions()).executes(WaypointCommand::makeCommandArg1))
                .then(class_2170.method_9244("player", StringArgumentType.string()).suggests(new PlayersSuggestions())
                        .then(class_2170.method_9244("nick", StringArgumentType.string()).suggests(new WaypointsSuggestions()).executes(WaypointCommand::makeCommandArg2)))
                .executes(WaypointCommand::makeCommand)
        );

        //tardis commands
        commandDispatcher.register(class_2170.method_9247("tardis")
                .then(class_2170.method_9244("name/action", StringArgumentType.string()).suggests(new TardisSuggestions())
                        .executes(TardisCmd::makeCommand)
                        .then(class_2170.method_9244("action", StringArgumentType.string()).suggests(new TardisSuggestionsMulti())
                                .executes(TardisCmd::makeCommandMulti)
                                .then(class_2170.method_9244("player", StringArgumentType.string()).suggests(new PlayersSuggestions())
                                        .executes(TardisCmd::makeCommandMultiFriends))))
        );
        // One word after the literal reaches makeCommand, two words reach makeCommandMulti, and
        // three reach makeCommandMultiFriends. For example, "t a b" stops at makeCommandMulti
        // because no third word follows.
        commandDispatcher.register(class_2170.method_9247("t")
                .then(class_2170.method_9244("name/action", StringArgumentType.string()).suggests(new TardisSuggestions())
                        .executes(TardisCmd::makeCommand)
                        .then(class_2170.method_9244("action", StringArgumentType.string()).suggests(new TardisSuggestionsMulti())
                                .executes(TardisCmd::makeCommandMulti)
                                .then(class_2170.method_9244("player", StringArgumentType.string()).suggests(new PlayersSuggestions())
                                        .executes(TardisCmd::makeCommandMultiFriends))))
        );

        // Only the nick node executes, so "setwaypoint" typed alone is rejected as incomplete and
        // never reaches SetWaypointCommand.
        commandDispatcher.register(class_2170.method_9247("setwaypoint")
                .then(class_2170.method_9244("nick", StringArgumentType.string())
                        .executes(SetWaypointCommand::makeCommand))
        );

        // Takes no arguments, so any word typed after the literal fails to parse.
        commandDispatcher.register(class_2170.method_9247("setinteriordoor")
                .executes(SetTardisDoorCmd::makeCommand)
        );

        // The action word is required; ArchiveSuggestions only proposes values and does not
        // restrict them.
        commandDispatcher.register(class_2170.method_9247("archive")
                .then(class_2170.method_9244("action", StringArgumentType.string()).suggests(new ArchiveSuggestions())
                        .executes(ArchivePasteCmd::makeCommand))
        );

        // Only the full path of player, tardis and action executes TaCmd.makeCommand. Stopping
        // after one or two words fails as an incomplete command.
        commandDispatcher.register(class_2170.method_9247("ta")
                .then(class_2170.method_9244("player", StringArgumentType.string()).suggests(new PlayersSuggestions())
                        .then(class_2170.method_9244("tardis", StringArgumentType.string()).suggests(new TaTardisSuggestions())
                                .then(class_2170.method_9244("action", StringArgumentType.string()).suggests(new TaTardisSuggestions2())
                                        .executes(TaCmd::makeCommand)))
                )
        );

    }
}
