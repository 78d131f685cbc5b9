/*
 * Moves a TARDIS entity to a random place in its current world and saves the new position.
 * getRandomLocation picks a column inside the world border and a starting height. runRandom then
 * climbs from that height to the first air block, moves the entity there and records the position
 * through DataManager.
 */
package com.cytelin.bluebox.utils;

import com.cytelin.bluebox.api.utils.DimUtil;
import com.cytelin.bluebox.api.utils.MathUtil;
import com.cytelin.bluebox.data.DataManager;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3614;

import org.jetbrains.annotations.Nullable;

public class TeleportUtil {

    public static void runRandom(TardisEntity tardisEntity) {
        class_2338 pos = getRandomLocation(tardisEntity.method_5770());
        // Searches at most 256 blocks upward from the random spot. If no matching block is found,
        // the TARDIS ends 256 blocks above it.
        int i = 0;
        // climb up until an air block is reached
        while(i<256 && tardisEntity.method_5770().method_8320(pos).method_26207() != class_3614.field_15959) {
            pos = new class_2338(pos.method_10263(), pos.method_10264() + 1, pos.method_10260());
            i++;
        }
        // The move happens even when the climb ran out, so the final Y is always set here.
        tardisEntity.method_20620(pos.method_10263(),pos.method_10264(),pos.method_10260());

        // The saved position is read back from the entity after the move, together with its
        // world's name, so the profile matches where the entity ended up.
        DataManager.updatePos(tardisEntity.method_5667(), tardisEntity.method_23317(), tardisEntity.method_23318(), tardisEntity.method_23321(), DimUtil.getDimName(tardisEntity.method_5770()));
    }

    @Nullable
    public static class_2338 getRandomLocation(class_1937 world) {
        double centerX = world.method_8621().method_11964();
        double centerZ = world.method_8621().method_11980();
        // Each axis gets an offset up to half the border size minus 100 as its bound. A border of
        // size 2000 gives bounds 0 and 900, keeping the spot about 100 blocks inside the edge.
        int offsetX = MathUtil.getRand(0, (int)((world.method_8621().method_11965() / 2.0) - 100.0));
        int offsetZ = MathUtil.getRand(0, (int)((world.method_8621().method_11965() / 2.0) - 100.0));
        // The sign is chosen separately per axis, so the spot can fall on any side of the border
        // centre.
        centerX = centerX + (MathUtil.randBool() ? offsetX : -offsetX);
        centerZ = centerZ + (MathUtil.randBool() ? offsetZ : -offsetZ);
        // The "space" world may start anywhere from 0 to 255 in height. Other worlds start between
        // 45 and 60, and runRandom climbs from there.
        if(DimUtil.getDimName(world).equals("space")) {
            return new class_2338(
                    centerX,
                    MathUtil.getRand(0,255),
                    centerZ
            );
        } else {
            return new class_2338(
                    centerX,
                    MathUtil.getRand(45,60),
                    centerZ
            );
        }
    }

    private static boolean safeBlock(class_1937 world, class_2338 pos) {
        class_2338 below = pos.method_10074();
        class_3614 mat = world.method_8320(below).method_26207();
        return mat != class_3614.field_15922 && mat != class_3614.field_15920 && mat != class_3614.field_15943 && mat != class_3614.field_15959 && world.method_8320(below).method_26204() != class_2246.field_9987;
    }
}
