/*
 * Accessor mixin: casting a class_26 to this interface reads its directory File.
 */
package com.cytelin.bluebox.mixin;

import java.io.File;

import net.minecraft.class_26;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_26.class)
public interface DataStorageMixin {
    @Accessor File getDirectory();
}
