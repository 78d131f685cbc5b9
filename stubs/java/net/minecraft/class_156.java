// Stand-in for Minecraft's utilities: a millisecond clock and memoizing.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

public class class_156 {
    public static long method_658() {
        return System.nanoTime() / 1_000_000L;
    }

    /** Remembers each result, so each pair of arguments is computed once. */
    public static <T, U, R> BiFunction<T, U, R> method_34865(BiFunction<T, U, R> function) {
        Map<List<Object>, R> cache = new ConcurrentHashMap<>();
        return (t, u) -> cache.computeIfAbsent(List.of(t, u), key -> function.apply(t, u));
    }
}
