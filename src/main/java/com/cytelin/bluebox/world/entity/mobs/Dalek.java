/*
 * A SkeletonMonster variant with its own goal set that falls slowly and pushes itself up toward a
 * higher target it can see. eyeOffset and eyeOffsetCooldown carry state between ticks: every 100
 * ticks a new random height margin is drawn and then used to decide when to rise.
 */
package com.cytelin.bluebox.world.entity.mobs;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1361;
import net.minecraft.class_1370;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1613;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;

public class Dalek extends SkeletonMonster {
    /**
     * The 0.5 set in the constructor lasts less than a tick, because the cooldown starts at zero
     * and the first mob tick draws a new value.
     */
    private float eyeOffset;
    private int eyeOffsetCooldown;

    public Dalek(class_1299<? extends class_1613> entityType, class_1937 world) {
        super(entityType, world);
        this.eyeOffset = 0.5F;
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(5, new class_1370(this, 1.0));
        this.field_6201.method_6277(7, new class_1394(this, 1.0, 0.0F));
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(8, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this, new Class[0]).method_6318(new Class[0]));
        this.field_6185.method_6277(2, new class_1400(this, class_1657.class, true));
    }

    @Override
    public void method_6007() {
        // Only while airborne and moving down is vertical speed scaled by 0.6 each tick, so -1.0
        // becomes -0.6.
        if (!this.field_5952 && this.method_18798().field_1351 < 0.0) {
            this.method_18799(this.method_18798().method_18805(1.0, 0.6, 1.0));
        }
        super.method_6007();
    }

    @Override
    protected void method_5958() {
        --this.eyeOffsetCooldown;
        if (this.eyeOffsetCooldown <= 0) {
            this.eyeOffsetCooldown = 100;
            // Spread of 3 around 0.5: a draw of -1 gives -2.5, so the Dalek then rises even toward
            // targets slightly below its eyes.
            this.eyeOffset = 0.5F + (float)this.field_5974.method_43059() * 3.0F;
        }

        // Rise towards a visible target that is higher up
        class_1309 livingEntity = this.method_5968();
        if (livingEntity != null && livingEntity.method_23320() > this.method_23320() + this.eyeOffset && this.method_18395(livingEntity)) {
            class_243 velocity = this.method_18798();
            // Adds 30% of the gap to 0.3, so from rest it adds 0.09, and the push fades as
            // vertical speed nears 0.3.
            this.method_18799(this.method_18798().method_1031(0.0, ((double)0.3F - velocity.field_1351) * (double)0.3F, 0.0));
            this.field_6007 = true;
        }
        super.method_5958();
    }

}
