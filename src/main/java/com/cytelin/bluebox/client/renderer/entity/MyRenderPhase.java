package com.cytelin.bluebox.client.renderer.entity;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4668;

/**
 * The render phases MyRenderLayer builds its layers from: the texture phases and the TARDIS
 * transparency.
 */
public class MyRenderPhase extends class_4668 {
	public MyRenderPhase(String name, Runnable beginAction, Runnable endAction) {
		super(name, beginAction, endAction);
	}

	/**
	 * The block atlas, mipmapped and without blur.
	 */
	public static final TextureBase MIPMAP_BLOCK_ATLAS_TEXTURE = new Texture(new class_2960("textures/atlas/blocks.png"), false, true);

	/**
	 * Plain alpha blending, switched on for the layer's draw and off again after it.
	 */
	public static final class_4668.class_4685 TARDIS_TRANSPARENCY = new class_4668.class_4685("tardis_transparency", () -> {
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
	}, () -> {
		RenderSystem.disableBlend();
		RenderSystem.defaultBlendFunc();
	});

	@Environment(value=EnvType.CLIENT)
	public static class TextureBase extends class_4668 {
		/**
		 * Binds nothing and has no id, so a layer using it gets no outline layer.
		 */
		public static final TextureBase NO_TEXTURE = new TextureBase(() -> {}, () -> {});

		public TextureBase(Runnable apply, Runnable unapply) { super("texture", apply, unapply); }

		protected Optional<class_2960> getId() { return Optional.empty(); }
	}

	@Environment(value=EnvType.CLIENT)
	public static class Texture extends TextureBase {
		private final Optional<class_2960> id;
		private final boolean blur;
		private final boolean mipmap;

		/**
		 * Binds the texture to shader slot 0 when the layer starts drawing.
		 */
		public Texture(class_2960 id, boolean blur, boolean mipmap) {
			super(() -> RenderSystem.setShaderTexture(0, id), () -> {});
			this.id = Optional.of(id);
			this.blur = blur;
			this.mipmap = mipmap;
		}

		@Override
		protected Optional<class_2960> getId() { return this.id; }

		@Override
		public String toString() { return this.field_21363 + "[" + this.id + "(blur=" + this.blur + ", mipmap=" + this.mipmap + ")]"; }
	}
}
