/*
 * Suggests every string that the command source's method_9262 returns, in the order given. The
 * same lookup feeds TardisSuggestionsMulti when a friend action is chosen.
 */
package com.cytelin.bluebox.commands.suggestions;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2168;

public class PlayersSuggestions implements SuggestionProvider<class_2168> {
    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> context, SuggestionsBuilder builder) throws CommandSyntaxException {
        // An empty result leaves the builder untouched, and the returned future then holds no
        // suggestions.
        for(String player : context.getSource().method_9262()) {
            builder.suggest(player);
        }
        return builder.buildFuture();
    }
}
