// Stand-in for Minecraft's projectile helpers.
package net.minecraft;

public class class_1675 {
    /** The hand holding the given item; the main hand when neither does. */
    public static class_1268 method_18812(class_1309 entity, class_1792 item) {
        return entity.method_6079().method_31574(item) && !entity.method_6047().method_31574(item) ? class_1268.field_5810 : class_1268.field_5808;
    }

    public static class_1665 method_18813(class_1309 entity, class_1799 stack, float damageModifier) {
        class_1665 arrow = new class_1665(class_1665.field_6122, entity.field_6002) {
        };
        arrow.method_5814(entity.method_23317(), entity.method_23320() - 0.1, entity.method_23321());
        arrow.method_7432(entity);
        arrow.method_7435(entity, damageModifier);
        return arrow;
    }
}
