// Stand-in for Minecraft's revenge goal: the mob targets whatever last hurt it.
package net.minecraft;

public class class_1399 extends class_1352 {
    private final class_1314 mob;

    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
        this.mob = mob;
    }

    /**
     * Ignores its arguments and calls no nearby mobs to help, unlike Minecraft.
     */
    public class_1399 method_6318(Class<?>... noHelpTypes) {
        return this;
    }

    @Override
    public boolean method_6264() {
        class_1309 attacker = mob.method_6065();
        return attacker != null && attacker.method_5805() && attacker != mob.method_5968();
    }

    @Override
    public void method_6269() {
        mob.method_5980(mob.method_6065());
    }

    @Override
    public boolean method_6266() {
        return false;
    }
}
