/*
 * Offers the two fixed completions "confirm" and "cancel" for an argument, whatever the context or
 * the text already typed.
 */
package com.cytelin.bluebox.commands.suggestions;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2168;

public class ArchiveSuggestions implements SuggestionProvider<class_2168> {
    @Override 
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> context, SuggestionsBuilder builder) throws CommandSyntaxException {
        builder.suggest("confirm");
        builder.suggest("cancel");
        // buildFuture hands back an already completed future, so the suggestions are ready as soon
        // as this returns.
        return builder.buildFuture();
    }
}
