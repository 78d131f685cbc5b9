/*
 * Renders the laser projectile with the base projectile renderer, always using the single blue
 * laser texture built once in a constant.
 */
package com.cytelin.bluebox.client.renderer.entity;

import com.cytelin.bluebox.api.BlueBoxAPI;
import com.cytelin.bluebox.world.entity.projectile.LaserEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_876;

public class LaserEntityRenderer extends class_876<LaserEntity> {
	public static final class_2960 TEXTURE = new class_2960(BlueBoxAPI.MODID, "textures/entity/projectiles/laser_blue.png");

	public LaserEntityRenderer(class_5617.class_5618 context) {
		super(context);
	}

	@Override
	public class_2960 method_3931(LaserEntity laserEntity) {
		return TEXTURE;
	}
}
