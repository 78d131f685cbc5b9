/*
 * After each tick of class_3244, resets the counter field_14137 to 0 when field_14129 is set and
 * field_14140's root entity (method_5668) is a TardisEntity whose method_5642 returns field_14140.
 */
package com.cytelin.bluebox.mixin;

import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public class MixinServerPlayNetwork {

    @Shadow private int field_14137;
    @Shadow private boolean field_14129;

    @Shadow public class_3222 field_14140;

    @Shadow private int field_14118;

    @Inject(method = "tick", at = @At("TAIL"))
    private void tick(CallbackInfo ci) {
        // The reset repeats every tick, so the counter cannot build up across ticks while this
        // condition holds.
        if (this.field_14129 && this.field_14140.method_5668().method_5642() == this.field_14140 && this.field_14140.method_5668() instanceof TardisEntity) {
            this.field_14137 = 0;
        }

        if (this.field_14118 == 0) {

        }
    }
}
