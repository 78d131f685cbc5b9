// Stand-in for Brigadier's CommandNode (literal and argument nodes in one): a fixed word when type is null, else a named argument.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.ArrayList;
import java.util.List;

public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final SuggestionProvider<S> suggestions;
    private final Command<S> command;
    private final List<CommandNode<S>> children = new ArrayList<>();

    public CommandNode(String name, ArgumentType<?> type, SuggestionProvider<S> suggestions, Command<S> command) {
        this.name = name;
        this.type = type;
        this.suggestions = suggestions;
        this.command = command;
    }

    public String getName() {
        return name;
    }

    public ArgumentType<?> getType() {
        return type;
    }

    public SuggestionProvider<S> getSuggestions() {
        return suggestions;
    }

    public Command<S> getCommand() {
        return command;
    }

    public List<CommandNode<S>> getChildren() {
        return children;
    }

    public void addChild(CommandNode<S> child) {
        children.add(child);
    }

    /** Reads this node's word or argument at the cursor; returns its value (the word for a literal), or null if it does not fit. */
    public Object parse(StringReader reader) {
        if (type == null) {
            if (!reader.getRemaining().startsWith(name)) {
                return null;
            }
            reader.setCursor(reader.getCursor() + name.length());
            return name;
        }
        try {
            return type.parse(reader);
        } catch (CommandSyntaxException e) {
            return null;
        }
    }
}
