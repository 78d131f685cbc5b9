/*
 * Base for the laser-shooting mobs: the ranged attack builds a LaserEntity through the static
 * createArrowProjectile and createArrow pair, aims it and spawns it into the world. Subclasses set
 * the protected TEXTURE in their constructors and getTEXTURE returns it; a plain SkeletonMonster
 * leaves it null.
 */
package com.cytelin.bluebox.world.entity.mobs;

import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.world.entity.projectile.LaserEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1613;
import net.minecraft.class_1665;
import net.minecraft.class_1675;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3417;

public class SkeletonMonster extends class_1613 {

    protected class_2960 TEXTURE;

    public SkeletonMonster(class_1299<? extends class_1613> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Returning false turns off the daylight check for this class and every subclass.
     */
    protected boolean method_5972() {
        return false;
    }

    public void method_7105(class_1309 target, float pullProgress) {
        class_1799 itemStack = this.method_18808(this.method_5998(class_1675.method_18812(this, class_1802.field_8102)));
        class_1665 persistentProjectileEntity = this.method_6996(itemStack, pullProgress);
        double dx = target.method_23317() - this.method_23317();
        // Aims at a third of the target's height, measured from the projectile's own spawn height.
        double dy = target.method_23323(1/3.0) - persistentProjectileEntity.method_23318();
        double dz = target.method_23321() - this.method_23321();
        // Horizontal distance. Adding a fifth of it to dy aims higher at far targets, so 10 blocks
        // away adds 2.
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        persistentProjectileEntity.method_7438(7.0D);
        // Speed 1.6; the spread is 14 minus four times the difficulty id, so 14 at id 0 down to 2
        // at id 3.
        persistentProjectileEntity.method_7485(dx, dy + horizontalDistance * (double)0.2F, dz, 1.6F, 14 - this.field_6002.method_8407().method_5461() * 4);
        // The pitch divisor runs from 0.8 to 1.2, so the pitch falls between about 0.83 and 1.25.
        this.method_5783(class_3417.field_14633, 1.0F, 1.0F / (this.method_6051().method_43057() * 0.4F + 0.8F));
        this.field_6002.method_8649(persistentProjectileEntity);
    }

    protected class_1665 method_6996(class_1799 arrow, float damageModifier) {
        return SkeletonMonster.createArrowProjectile(this, arrow, damageModifier);
    }

    public static class_1665 createArrowProjectile(class_1309 entity, class_1799 stack, float damageModifier) {
        class_1665 persistentProjectileEntity = createArrow(entity.field_6002, stack, entity);
        persistentProjectileEntity.method_7435(entity, damageModifier);
        // The cast holds because createArrow builds a LaserEntity, and only a stack matching that
        // item passes its data on.
        if (stack.method_31574(class_1802.field_8087) && persistentProjectileEntity instanceof LaserEntity) {
            ((LaserEntity)persistentProjectileEntity).initFromStack(stack);
        }
        return persistentProjectileEntity;
    }

    public static class_1665 createArrow(class_1937 world, class_1799 stack, class_1309 shooter) {
        LaserEntity arrowEntity = new LaserEntity(MyEntityTypes.LASER, world);
        // The laser starts 0.1 below the shooter's eye height, so the shot leaves from the head.
        arrowEntity.method_5814(shooter.method_23317(), shooter.method_23320()-(double)0.1F, shooter.method_23321());
        arrowEntity.method_7432(shooter);
        arrowEntity.field_7572 = class_1665.class_1666.field_7592;
        return arrowEntity;
    }

    public class_2960 getTEXTURE() {
        return TEXTURE;
    }

}
