/*
 * Multiplies the float returned by getFovMultiplier by 1.2 when the client's player (field_1724)
 * rides a TardisEntity whose flight mode is "battle". Otherwise the result is left as computed.
 */
package com.cytelin.bluebox.mixin;

import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import net.minecraft.class_310;
import net.minecraft.class_742;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_742.class)
public abstract class AbstractClientPlayerMixin {

    @Inject(at = @At("RETURN"), method = "getFovMultiplier", cancellable = true)
    private void getFieldOfViewModifier(CallbackInfoReturnable<Float> cir) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) {
            return;
        }
        if (player.method_5765() && player.method_5854() instanceof TardisEntity) {
            if (((TardisEntity) player.method_5854()).getFlightMode().equals("battle")) {
                // Injected at RETURN, so this scales the finished value: 1.0 becomes 1.2.
                cir.setReturnValue(cir.getReturnValue() * 1.2F);
            }
        }
    }
}
