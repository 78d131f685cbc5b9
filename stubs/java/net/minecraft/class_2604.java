// Stand-in for Minecraft's entity spawn packet: what a client needs to make its copy of an entity.
package net.minecraft;

import java.util.UUID;

public record class_2604(int method_11167, UUID method_11164, class_1299<?> method_11169, double method_11175, double method_11174, double method_11176, float yaw, float pitch) implements class_2596 {
    public class_2604(class_1297 entity) {
        this(entity.method_5628(), entity.method_5667(), entity.method_5864(), entity.method_23317(), entity.method_23318(), entity.method_23321(), entity.method_36454(), entity.method_36455());
    }
}
