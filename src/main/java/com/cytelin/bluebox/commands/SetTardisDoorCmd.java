/*
 * Starts choosing a new interior door. The sender is told to right-click a TARDIS door entity and
 * is added to BlueBox.setTardisDoorReq to record the request; the command always returns 1.
 */
package com.cytelin.bluebox.commands;

import com.cytelin.bluebox.BlueBox;
import com.cytelin.bluebox.utils.PlayerUtil;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_3222;

public class SetTardisDoorCmd {

    public static int makeCommand(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_3222 sender = ctx.getSource().method_44023();
        PlayerUtil.throwSuccess(sender, class_124.field_1060 + "Right click a tardis door entity to use it as your interior door");
        BlueBox.setTardisDoorReq.add(sender);
        return 1;
    }

}
