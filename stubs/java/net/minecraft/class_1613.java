// Stand-in for Minecraft's skeleton base: holds a bow, shoots its target with the bow goal, targets players.
package net.minecraft;

public abstract class class_1613 extends class_1588 implements class_1603 {
    protected class_1613(class_1299<? extends class_1613> type, class_1937 world) {
        super(type, world);
        method_6122(class_1268.field_5808, new class_1799(class_1802.field_8102));
        if (world != null && !world.field_9236) method_6997();
    }

    public static class_5132.class_5133 method_26905() {
        return method_26918().maxHealth(20);
    }

    @Override
    protected void method_5959() {
        field_6185.method_6277(1, new class_1399(this));
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    /** Adds the bow goal while a bow is held, as the attack type follows the held item. */
    public void method_6997() {
        if (method_6047().method_7909() == class_1802.field_8102) field_6201.method_6277(4, new class_1380<>(this, 1.0, 20, 15.0F));
    }

    protected class_1665 method_6996(class_1799 arrow, float damageModifier) {
        return class_1675.method_18813(this, arrow, damageModifier);
    }
}
