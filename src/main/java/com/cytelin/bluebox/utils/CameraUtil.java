/*
 * Moves the client's current camera entity to the local player's position, with 0.4 added to the
 * middle coordinate. It then sets that entity as the camera again.
 */
package com.cytelin.bluebox.utils;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_310;

public class CameraUtil {
    public static void modifyCamera() {
        class_1297 camera = class_310.method_1551().method_1560();
        class_243 playerPos = class_310.method_1551().field_1724.method_19538();
        camera.method_23327(playerPos.method_10216(), playerPos.method_10214() + 0.4, playerPos.method_10215());
        class_310.method_1551().method_1504(camera);
    }
}
