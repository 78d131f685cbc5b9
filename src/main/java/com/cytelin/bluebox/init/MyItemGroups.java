/*
 * Creates three creative inventory tabs under the mod namespace, each built once when the class
 * initialises. The icon stacks come from suppliers that read MyBlocks, so those blocks must exist
 * by the time a tab icon is first requested.
 */
package com.cytelin.bluebox.init;

import com.cytelin.bluebox.api.BlueBoxAPI;
import com.cytelin.bluebox.api.registry.MyBlocks;

import net.fabricmc.fabric.api.client.itemgroup.FabricItemGroupBuilder;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public class MyItemGroups {

    public static final class_1761 INTERIOR = FabricItemGroupBuilder.build(
            new class_2960(BlueBoxAPI.MODID, "interior"),
            () -> new class_1799(MyBlocks.block2015GreenRoundelAlt));
    public static final class_1761 INTERIOR_CLASSIC = FabricItemGroupBuilder.build(
            new class_2960(BlueBoxAPI.MODID, "interior_classic"),
            () -> new class_1799(MyBlocks.block1963AstralMap));
    public static final class_1761 MISC = FabricItemGroupBuilder.build(
            new class_2960(BlueBoxAPI.MODID, "misc"),
            () -> new class_1799(MyBlocks.blockMoonRock));
}
