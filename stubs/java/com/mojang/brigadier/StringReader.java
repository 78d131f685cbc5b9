// Stand-in for Brigadier's StringReader: a cursor over the command input.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public void skip() {
        cursor++;
    }

    public String getRemaining() {
        return string.substring(cursor);
    }

    /** Reads a word of [0-9A-Za-z_-.+], or a "double" or 'single' quoted phrase where a backslash escapes the next character. */
    public String readString() throws CommandSyntaxException {
        int start = cursor;
        if (canRead() && (peek() == '"' || peek() == '\'')) {
            char quote = string.charAt(cursor++);
            StringBuilder result = new StringBuilder();
            while (canRead()) {
                char c = string.charAt(cursor++);
                if (c == quote) {
                    return result.toString();
                }
                // Any character may follow a backslash here, while Brigadier accepts only the
                // quote or a backslash and throws on others.
                if (c == '\\' && canRead()) {
                    c = string.charAt(cursor++);
                }
                result.append(c);
            }
            throw new CommandSyntaxException("Unclosed quoted string at position " + start);
        }
        while (canRead() && isWordChar(peek())) {
            cursor++;
        }
        // An empty word throws here, while Brigadier's readString returns an empty string instead.
        if (cursor == start) {
            throw new CommandSyntaxException("Expected a word or a quoted phrase at position " + start);
        }
        return string.substring(start, cursor);
    }

    private static boolean isWordChar(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z'
                || c == '_' || c == '-' || c == '.' || c == '+';
    }
}
