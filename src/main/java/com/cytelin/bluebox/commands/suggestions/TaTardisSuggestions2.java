/*
 * Suggests a fixed list of TARDIS actions for the staff command path, ignoring the context. The
 * list matches TardisSuggestions.suggesties except that addfriend and delfriend are left out.
 */
package com.cytelin.bluebox.commands.suggestions;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2168;

public class TaTardisSuggestions2 implements SuggestionProvider<class_2168>{

    /**
     * Public, static and mutable, so any change to this array changes what every later call
     * suggests.
     */
    public static String[] suggesties = {"tp", "tphere", "getpos", "doors", "newexterior", "remove", "friends"};
    
    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> context, SuggestionsBuilder builder)
        throws CommandSyntaxException {
      for(String sugg : suggesties) {
        builder.suggest(sugg);
      }
      return builder.buildFuture();
    }
}
