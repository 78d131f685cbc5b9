// Stand-in for Minecraft's entity position packet (here also carrying the vehicle the entity rides, -1 for none).
package net.minecraft;

public record class_2777(int method_11916, double method_11917, double method_11919, double method_11918, float yaw, float pitch, int vehicleId) implements class_2596 {
    public class_2777(class_1297 entity) {
        this(entity.method_5628(), entity.method_23317(), entity.method_23318(), entity.method_23321(), entity.method_36454(), entity.method_36455(),
                entity.method_5854() == null ? -1 : entity.method_5854().method_5628());
    }
}
