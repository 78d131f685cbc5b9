// Stand-in for Minecraft's active target goal: the mob takes the nearest living entity of a class within 16 blocks as its target.
package net.minecraft;

import java.util.Comparator;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;
    private final boolean checkVisibility;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.checkVisibility = checkVisibility;
    }

    @Override
    public boolean method_6264() {
        // Searches 16 blocks every way; Minecraft uses the follow-range attribute and only 4
        // blocks vertically.
        T nearest = mob.field_6002.method_8390(targetClass, mob.method_5829().method_1014(16), e -> e != mob && e.method_5805() && (!checkVisibility || mob.method_6057(e)))
                .stream().min(Comparator.comparingDouble(e -> e.method_19538().method_1022(mob.method_19538()))).orElse(null);
        if (nearest == null) return false;
        mob.method_5980(nearest);
        return true;
    }

    @Override
    public boolean method_6266() {
        class_1309 target = mob.method_5968();
        return target != null && target.method_5805() && target.field_6002 == mob.field_6002 && target.method_19538().method_1022(mob.method_19538()) < 32;
    }

    @Override
    public void method_6270() {
        mob.method_5980(null);
    }
}
