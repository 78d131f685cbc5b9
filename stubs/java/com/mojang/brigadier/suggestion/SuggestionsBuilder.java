// Stand-in for Brigadier's SuggestionsBuilder: collects suggestions for the word starting at start.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String input;
    private final int start;
    private final List<String> list = new ArrayList<>();

    public SuggestionsBuilder(String input, int start) {
        this.input = input;
        this.start = start;
    }

    public String getRemaining() {
        return input.substring(start);
    }

    /**
     * The text is added even when it equals the remaining input, which Brigadier skips.
     */
    public SuggestionsBuilder suggest(String text) {
        list.add(text);
        return this;
    }

    public Suggestions build() {
        return new Suggestions(list);
    }

    public CompletableFuture<Suggestions> buildFuture() {
        return CompletableFuture.completedFuture(build());
    }
}
