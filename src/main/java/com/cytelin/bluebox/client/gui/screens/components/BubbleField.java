/*
 * Text field drawn over a bubble texture instead of the default background, which the constructor
 * turns off. Each frame it draws the bubble, adds a highlight when the field is hovered or
 * focused, then lets the base class draw the text and cursor.
 */
package com.cytelin.bluebox.client.gui.screens.components;

import com.cytelin.bluebox.api.BlueBoxAPI;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_342;
import net.minecraft.class_4587;

public class BubbleField extends class_342 {
  public BubbleField(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
    super(textRenderer, x, y, width, height, text);
    this.method_1858(false);
  }

  @Override
  public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta) {
    RenderSystem.setShaderTexture(0, new class_2960(BlueBoxAPI.MODID, "textures/gui/tardispanel/bg.png"));

    RenderSystem.enableBlend();
    // The 38×18 bubble starts 4 pixels left of and 5 above the field, so it frames the text area.
    this.method_25302(matrices, this.field_22760 - 4, this.field_22761 - 5, 112, 0, 38, 18);
    RenderSystem.disableBlend();

    if (this.method_25367() || this.method_25370()) {
      // The highlight is the 38×18 region just below the plain bubble on the same sheet. It is
      // drawn outside the blend pair, at the same place.
      this.method_25302(matrices, this.field_22760 - 4, this.field_22761 - 5, 112, 18, 38, 18);
    }

    super.method_25359(matrices, mouseX, mouseY, delta);
  }
}
