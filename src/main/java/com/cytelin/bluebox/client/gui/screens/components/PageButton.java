/*
 * Small arrow button for paging through lists. Its PageType chooses one of four 5×9 sprites from
 * the chameleon sheet, and setType can switch the sprite later. The label is fixed to "None".
 */
package com.cytelin.bluebox.client.gui.screens.components;

import com.cytelin.bluebox.api.BlueBoxAPI;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4185;
import net.minecraft.class_4587;

public class PageButton extends class_4185 {

    private int xPos;
    private int yPos;
    private PageType type;

    public PageButton(int x, int y, PageType type, class_4185.class_4241 action) {
        // The clickable area is 8×11, while the sprite drawn is only 5×9 at the same top-left
        // corner.
        super(x, y, 8, 11, class_2561.method_30163("None"), action);
        this.xPos = x;
        this.yPos = y;
        this.type = type;
    }

    @Override
    public void method_25359(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) {
        RenderSystem.setShaderTexture(0, new class_2960(BlueBoxAPI.MODID, "textures/gui/tardis/chameleon2new.png"));
        int u = 0;
        int v = 0;
        // The left arrows use u=221 and the right ones u=244. The "next" variants use v=16 and the
        // plain ones v=25. The default branch would draw from (0,0).
        switch (type) {
            case LEFT_NEXT:
                u = 221;
                v = 16;
                break;
            case RIGHT_NEXT:
                u = 244;
                v = 16;
                break;
            case LEFT:
                u = 221;
                v = 25;
                break;
            case RIGHT:
                u = 244;
                v = 25;
                break;
            default:
                break;
        }
        this.method_25302(matrixStack, this.xPos, this.yPos, u, v, 5, 9);
    }

    public void setType(PageType type) {
        this.type = type;
    }
}
