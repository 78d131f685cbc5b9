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
    // A word counts if a space follows it, or, when toEnd, if it ends the input. Where several children read the
    // next word, the branch that reads furthest wins; on a tie, one ending on a command (when running) or with
    // children (when completing).
    private CommandNode<S> walk(StringReader reader, CommandContext<S> context, boolean toEnd) {
        return walk(root, reader, context, toEnd);
    }

    private CommandNode<S> walk(CommandNode<S> node, StringReader reader, CommandContext<S> context, boolean toEnd) {
        int start = reader.getCursor();
        CommandNode<S> best = node;
        int bestCursor = start;
        CommandContext<S> bestContext = context;
        for (CommandNode<S> child : node.getChildren()) {
            reader.setCursor(start);
            Object value = reader.canRead() ? child.parse(reader) : null;
            if (value == null || (reader.canRead() ? reader.peek() != ' ' : !toEnd)) {
                continue;
            }
            CommandContext<S> branch = context.copy();
            if (child.getType() != null) {
                branch.putArgument(child.getName(), value);
            }
            if (reader.canRead()) {
                reader.skip();
            }
            CommandNode<S> end = walk(child, reader, branch, toEnd);
            boolean better = toEnd ? end.getCommand() != null && best.getCommand() == null
                    : !end.getChildren().isEmpty() && best.getChildren().isEmpty();
            if (reader.getCursor() > bestCursor || reader.getCursor() == bestCursor && better) {
                best = end;
                bestCursor = reader.getCursor();
                bestContext = branch;
            }
        }
        reader.setCursor(bestCursor);
        context.copyFrom(bestContext);
        return best;
    }
}
