/*
 * Lists the TARDIS names owned by the player named in an earlier "player" argument, but only when
 * the source's method_44023 passes PermissionUtil.isStaff. The name is turned into a UUID through
 * TardisDB.getPlayerUuid, and that UUID selects the names through TardisDB.getTardisNames.
 */
package com.cytelin.bluebox.commands.suggestions;

import com.cytelin.bluebox.api.utils.PermissionUtil;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2168;

public class TaTardisSuggestions implements SuggestionProvider<class_2168>{

    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> context, SuggestionsBuilder builder) throws CommandSyntaxException {
        // Non-staff sources fall through and still get a completed, empty suggestion set, not an
        // error.
        if(PermissionUtil.isStaff(context.getSource().method_44023())) {
            // The command tree must hold a string argument called "player" before this one;
            // StringArgumentType.getString fails if it is missing.
            String player = StringArgumentType.getString(context, "player");
            String uuid = TardisDB.getPlayerUuid(player);
            // An unknown player gives a null UUID, which skips the database lookup and yields no
            // suggestions.
            if(uuid != null) {
                List<String> tardises = TardisDB.getTardisNames(uuid);
                for (String tardis : tardises) {
                    builder.suggest(tardis);
                }
            }
        }
        return builder.buildFuture();
    }
}
