/*
 * Zombie model typed for ZombieMonster that only passes its model part to the base model.
 */
package com.cytelin.bluebox.client.renderer.entity;

import com.cytelin.bluebox.world.entity.mobs.ZombieMonster;

import net.minecraft.class_623;
import net.minecraft.class_630;

public class MonsterZombieModel extends class_623<ZombieMonster> {
	public MonsterZombieModel(class_630 modelPart) {
		super(modelPart);
	}
}
