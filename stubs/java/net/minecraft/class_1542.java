// Stand-in for Minecraft's dropped item entity.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.field_6052, world);
        method_5814(x, y, z);
        this.stack = stack;
    }

    @Override
    public void method_5694(class_1657 player) {
        // Only an empty main hand picks it up; Minecraft fills the inventory.
        if (!field_6002.field_9236 && !stack.method_7960() && player.method_6047().method_7960()) {
            player.method_6122(class_1268.field_5808, stack);
            stack = class_1799.field_8037;
            method_31472();
        }
    }

    @Override
    public class_2561 method_5477() {
        return stack.method_7964();
    }
}
