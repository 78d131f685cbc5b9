// Stand-in for Minecraft's message type.
package net.minecraft;

public class class_2556 {
    public static final class_5321<class_2556> field_11737 = class_5321.method_29179(class_5321.method_29180(new class_2960("chat_type")), new class_2960("chat"));
}
