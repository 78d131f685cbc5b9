/*
 * Defines a directional block that, when used on the server side with the field_5808 hand by a
 * class_3222 player in a class_3218 world, hands off to ConsoleUtil.openConsole and returns its
 * result; all other uses return field_5811.
 */
package com.cytelin.bluebox.api.registry.base;

import com.cytelin.bluebox.utils.ConsoleUtil;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

public class ConsoleBlock extends BaseBlockDir{

    public ConsoleBlock(String name, class_1761 itemGroup, boolean notSolid) {super(name, itemGroup, notSolid);}

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The instanceof patterns supply the narrowed player and world types that openConsole
        // takes.
        if(!world.field_9236 && hand.equals(class_1268.field_5808) && player instanceof class_3222 serverPlayer && world instanceof class_3218 serverWorld){
           return ConsoleUtil.openConsole(serverWorld, serverPlayer);
        }
        return class_1269.field_5811;
    }
}
