/*
 * Picks suggestions from the text already given in the "name/action" argument. A friend action
 * leads to the source's method_9262 strings as targets, and anything else leads to the action list
 * shared with TardisSuggestions.
 */
package com.cytelin.bluebox.commands.suggestions;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2168;

public class TardisSuggestionsMulti implements SuggestionProvider<class_2168>{

  @Override
  public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> context,
      SuggestionsBuilder builder) throws CommandSyntaxException {
    // Needs a string argument named exactly "name/action" earlier in the tree; getString fails
    // without it.
    String lastArg = StringArgumentType.getString(context, "name/action");
    // The match ignores case, so "AddFriend" and "DELFRIEND" also bring up the method_9262
    // strings.
    if(lastArg.equalsIgnoreCase("addfriend") || lastArg.equalsIgnoreCase("delfriend")) {
      for(String player : context.getSource().method_9262()) {
        builder.suggest(player);
      }
      return builder.buildFuture();
    } else {
      for(String sugg : TardisSuggestions.suggesties) {
        builder.suggest(sugg);
      }
      return builder.buildFuture();
    }
  }
}
