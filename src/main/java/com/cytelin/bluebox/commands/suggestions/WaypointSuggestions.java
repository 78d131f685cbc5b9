/*
 * Suggests the nickname of each waypoint that TardisDB stores for the command's own source. The
 * source is resolved through method_44023 and its method_5845 value keys the lookup.
 * WaypointsSuggestions does the same for a named player.
 */
package com.cytelin.bluebox.commands.suggestions;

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

public class WaypointSuggestions implements SuggestionProvider<class_2168> {
  @Override 
  public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> context, SuggestionsBuilder builder) throws CommandSyntaxException {
    // The source's method_44023 result is dereferenced directly, with no null check before
    // method_5845 is called.
    List<WaypointData> waypoints = TardisDB.getPlayerWaypoints(context.getSource().method_44023().method_5845());
    for(WaypointData waypoint : waypoints) {
      builder.suggest(waypoint.getNick());
    }
    return builder.buildFuture();
  }
}
