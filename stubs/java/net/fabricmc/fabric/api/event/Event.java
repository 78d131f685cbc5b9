// Stand-in for Fabric API's event: listeners grouped in phases, run phase by phase through one invoker.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2960;

public final class Event<T> {
    public static final class_2960 DEFAULT_PHASE = new class_2960("fabric", "default");
    private final Class<T> type;
    private final Function<T[], T> invokerFactory;
    private final Map<class_2960, List<T>> phases = new LinkedHashMap<>();
    private final List<class_2960[]> orderings = new ArrayList<>();
    private T invoker;

    Event(Class<T> type, Function<T[], T> invokerFactory) {
        this.type = type;
        this.invokerFactory = invokerFactory;
        phases.put(DEFAULT_PHASE, new ArrayList<>());
        rebuild();
    }

    public T invoker() {
        return invoker;
    }

    public void register(T listener) {
        register(DEFAULT_PHASE, listener);
    }

    public void register(class_2960 phase, T listener) {
        // A null listener or phase is stored here, while Fabric API rejects it with a
        // NullPointerException.
        phases.computeIfAbsent(phase, p -> new ArrayList<>()).add(listener);
        rebuild();
    }

    /** The first phase's listeners run before the second's. */
    public void addPhaseOrdering(class_2960 first, class_2960 second) {
        // Ordering a phase before itself is accepted here and does nothing, while Fabric API
        // throws IllegalArgumentException.
        phases.computeIfAbsent(first, p -> new ArrayList<>());
        phases.computeIfAbsent(second, p -> new ArrayList<>());
        orderings.add(new class_2960[]{first, second});
        rebuild();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        List<class_2960> order = new ArrayList<>(phases.keySet());
        for (boolean changed = true; changed; ) {
            changed = false;
            for (class_2960[] pair : orderings) {
                if (order.indexOf(pair[0]) > order.indexOf(pair[1])) {
                    order.remove(pair[0]);
                    order.add(order.indexOf(pair[1]), pair[0]);
                    changed = true;
                }
            }
        }
        List<T> listeners = new ArrayList<>();
        for (class_2960 phase : order) listeners.addAll(phases.get(phase));
        invoker = invokerFactory.apply(listeners.toArray((T[]) Array.newInstance(type, 0)));
    }
}
