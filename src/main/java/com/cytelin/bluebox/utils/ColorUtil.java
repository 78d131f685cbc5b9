/*
 * Supplies the chat formatting codes for BlueBox messages. getColon switches to another code for
 * ": " and then back to getColor's code.
 */
package com.cytelin.bluebox.utils;

import net.minecraft.class_124;

public class ColorUtil {
    public static class_124 getColor() {
        return class_124.field_1080;
    }
    public static class_124 getBold() {
        return class_124.field_1078;
    }
    public static String getColon() {
        return class_124.field_1063 + ": " + class_124.field_1080;
    }
}
