// Stand-in for Minecraft's block state: a block with one value for each of its properties.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Collections.unmodifiableMap(values);
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    public class_3614 method_26207() {
        return block.settings.material;
    }

    public boolean method_26215() {
        return block.settings.material == class_3614.field_15959;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        if (!property.method_11898().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return block.method_9595().stateOf(changed);
    }

    /** The next allowed value of the property, wrapping round. */
    public <T extends Comparable<T>> class_2680 method_28493(class_2769<T> property) {
        List<T> all = List.copyOf(property.method_11898());
        T current = method_11654(property);
        int index = all.indexOf(current);
        return method_11657(property, all.get((index + 1) % all.size()));
    }

    public class_3610 method_26227() {
        return block.method_9545(this);
    }

    public boolean method_26166(class_1750 context) {
        return block.method_9616(this, context);
    }

    public class_265 method_26218(class_1922 world, class_2338 pos) {
        return block.method_9530(this, world, pos, class_3726.method_16194());
    }

    /** Whether the state stops entities and rays: a collidable block with a non-empty shape. */
    public boolean method_26212(class_1922 world, class_2338 pos) {
        // Minecraft's default instead needs a light-blocking material and a full cube, so a slab
        // counts as solid here but not there.
        return block.settings.collidable && !method_26218(world, pos).method_1110();
    }

    public int method_26195(class_1922 world, class_2338 pos, class_2350 direction) {
        return block.method_9524(this, world, pos, direction);
    }

    /**
     * Starts with the block's registry id, where Minecraft prints Block{id} before the bracketed
     * values.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(class_2378.field_11146.method_10221(block)));
        if (!values.isEmpty()) {
            sb.append('[');
            values.forEach((k, v) -> sb.append(k.method_11899()).append('=').append(v instanceof class_3542 s ? s.method_15434() : v).append(','));
            sb.setCharAt(sb.length() - 1, ']');
        }
        return sb.toString();
    }
}
