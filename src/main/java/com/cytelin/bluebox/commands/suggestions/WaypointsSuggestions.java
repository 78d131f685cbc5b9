/*
 * Suggests the waypoint nicknames of the player named in an earlier "player" argument. That player
 * is found through PlayerUtil.findPlayer on the server's method_3760 list, and the found player's
 * method_5845 value keys TardisDB.getPlayerWaypoints.
 */
package com.cytelin.bluebox.commands.suggestions;

import com.cytelin.bluebox.utils.PlayerUtil;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.data.database.waypoints.WaypointData;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2168;
import net.minecraft.class_3222;

public class WaypointsSuggestions implements SuggestionProvider<class_2168> {
  @Override 
  public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> context, SuggestionsBuilder builder) throws CommandSyntaxException {
    // getArgument fails when no String argument called "player" is present in the context.
    String playerName = context.getArgument("player", String.class);
    class_3222 target = PlayerUtil.findPlayer(context.getSource().method_9211().method_3760(), playerName);
    // A name that findPlayer cannot match gives null, and the result is an empty but completed
    // suggestion set.
    if(target != null) {
      List<WaypointData> waypoints = TardisDB.getPlayerWaypoints(target.method_5845());
      for(WaypointData waypoint : waypoints) {
        builder.suggest(waypoint.getNick());
      }
    }
    return builder.buildFuture();
  }
}
