/*
 * Targets class_1948 but declares no members, so it changes nothing.
 */
package com.cytelin.bluebox.mixin;

import net.minecraft.class_1948;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1948.class)
public class SpawnHelperMixin {
}
