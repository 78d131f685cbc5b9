/*
 * Text field for wider input, drawn over a 60×18 bubble from the panel sheet instead of the
 * default background, with no hover or focus highlight. The base class then draws the text on top.
 */
package com.cytelin.bluebox.client.gui.screens.components;

import com.cytelin.bluebox.api.BlueBoxAPI;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_342;
import net.minecraft.class_4587;

public class BubbleFieldLarge extends class_342 {
  public BubbleFieldLarge(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
    super(textRenderer, x, y, width, height, text);
    this.method_1858(false);
  }

  @Override
  public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta) {
    RenderSystem.setShaderTexture(0, new class_2960(BlueBoxAPI.MODID, "textures/gui/tardispanel/bg.png"));

    RenderSystem.enableBlend();
    // Drawn with the same 4-left, 5-up offset as BubbleField, so both kinds of field line up the
    // same way with their text.
    this.method_25302(matrices, this.field_22760 - 4, this.field_22761 - 5, 0, 107, 60, 18);
    RenderSystem.disableBlend();

    super.method_25359(matrices, mouseX, mouseY, delta);
  }
}
