// Stand-in for Minecraft's item stack: an item, a count and an optional custom name.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);
    private final class_1792 item;
    private int count;
    private class_2561 customName;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(@Nullable class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public void method_7934(int amount) {
        this.count -= amount;
    }

    public class_2561 method_7964() {
        return customName != null ? customName : method_7909().method_7848();
    }

    public class_1799 method_7977(@Nullable class_2561 name) {
        this.customName = name;
        return this;
    }

    /**
     * Copies even an empty stack, unlike Minecraft, whose copy gives the shared empty stack for an
     * empty one.
     */
    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.customName = customName;
        return copy;
    }

    @Override
    public String toString() {
        return count + " " + method_7909();
    }
}
