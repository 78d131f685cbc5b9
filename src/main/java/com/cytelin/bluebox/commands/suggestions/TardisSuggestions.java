/*
 * Suggests either TARDIS names or TARDIS actions for the calling player, depending on how many
 * TARDISes TardisDB lists for the player's method_5845 value. The action array is shared with
 * TardisSuggestionsMulti, which offers it for the argument that follows.
 */
package com.cytelin.bluebox.commands.suggestions;

import com.cytelin.bluebox.world.data.database.TardisDB;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2168;
import net.minecraft.class_3222;

public class TardisSuggestions implements SuggestionProvider<class_2168>{

  /**
   * Read by TardisSuggestionsMulti as well, so editing it changes both providers.
   */
  public static String[] suggesties = {"tp", "tphere", "getpos", "doors", "newexterior", "remove", "addfriend", "delfriend", "friends"};

  @Override
  public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> context,
      SuggestionsBuilder builder) throws CommandSyntaxException {
    class_3222 player = context.getSource().method_44023();
    List<String> tardises = TardisDB.getTardisNames(player.method_5845());
    // With two or more TARDISes the player must name one first, so names are offered; for example,
    // a list of ["alpha", "beta"] suggests those two names.
    if(tardises.size() > 1) {
      for(String tardis : tardises) {
        builder.suggest(tardis);
      }
    } else if (tardises.size() == 1) {
      for(String sugg : suggesties) {
        builder.suggest(sugg);
      }
    }
    return builder.buildFuture();
  }
}
