// Stand-in for Brigadier's CommandDispatcher: holds the command tree, runs commands and completes partial input.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, null);

    public CommandNode<S> getRoot() {
        return root;
    }

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /** Runs the input (without a leading slash); throws when it has unknown words or ends on a node without a command. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = walk(reader, context, true);
        if (reader.canRead() || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command at position " + reader.getCursor()
                    + ": " + input.substring(0, reader.getCursor()) + "<--[HERE]");
        }
        return node.getCommand().run(context);
    }

    /** Suggests completions of the input's last, possibly empty, word; a provider's CommandSyntaxException fails the future. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = walk(reader, context, false);
        String partial = reader.getRemaining().toLowerCase(Locale.ROOT);
        List<String> result = new ArrayList<>();
        try {
            for (CommandNode<S> child : node.getChildren()) {
                List<String> found = child.getType() == null ? List.of(child.getName())
                        : child.getSuggestions() == null ? List.of()
                        : child.getSuggestions().getSuggestions(context, new SuggestionsBuilder(input, reader.getCursor())).join().getList();
                for (String text : found) {
                    if (text.toLowerCase(Locale.ROOT).startsWith(partial)) {
                        result.add(text);
                    }
                }
            }
        } catch (CommandSyntaxException e) {
            return CompletableFuture.failedFuture(e);
        }
        return CompletableFuture.completedFuture(new Suggestions(result));
    }

    // Follows the tree word by word and returns the last node matched, leaving the reader after it (and its space).
    // A word counts if a space follows it, or, when toEnd, if it ends the input.
    private CommandNode<S> walk(StringReader reader, CommandContext<S> context, boolean toEnd) {
        CommandNode<S> node = root;
        while (reader.canRead()) {
            int start = reader.getCursor();
            CommandNode<S> next = null;
            for (CommandNode<S> child : node.getChildren()) {
                reader.setCursor(start);
                Object value = child.parse(reader);
                if (value != null && (reader.canRead() ? reader.peek() == ' ' : toEnd)) {
                    if (child.getType() != null) {
                        context.putArgument(child.getName(), value);
                    }
                    next = child;
                    break;
                }
            }
            if (next == null) {
                reader.setCursor(start);
                return node;
            }
            node = next;
            if (reader.canRead()) {
                reader.skip();
            }
        }
        return node;
    }
}
