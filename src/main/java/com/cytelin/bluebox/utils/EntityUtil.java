/*
 * Tests whether a given entity is inside a box made from the center entity's block position, grown
 * by boxExpandAmount on every side. The search runs in the center entity's world.
 */
package com.cytelin.bluebox.utils;

import net.minecraft.class_1297;
import net.minecraft.class_238;

public class EntityUtil {
    public static boolean checkIfEntityIsAroundEntity(class_1297 entityToFind, class_1297 entityInCenter, double boxExpandAmount) {
        return !entityInCenter.method_5770().method_8390(class_1297.class, new class_238(entityInCenter.method_24515()).method_1014(boxExpandAmount), e -> entityToFind.equals(e)).isEmpty();
    }
}
