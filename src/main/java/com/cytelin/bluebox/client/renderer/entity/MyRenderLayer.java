/*
 * Defines custom render layers by copying the structure of the game's multi-phase layer, so that a
 * texture phase can be a MyRenderPhase texture. A builder gathers one render phase per slot, with
 * defaults for any slot left unset, and freezes them into a parameters object. MultiPhase then
 * applies every phase in list order when drawing starts and undoes them in the same order when it
 * ends. The outline mode decides whether a layer is an outline layer, or whether it gets a
 * matching outline layer built from its texture id.
 */
package com.cytelin.bluebox.client.renderer.entity;

import com.google.common.collect.ImmutableList;

import java.util.Optional;
import java.util.function.BiFunction;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_156;
import net.minecraft.class_1921;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_4668;

/**
 * Base class kept so layers can be built from MultiPhaseParameters instead of the game's own
 * parameter type.
 */
public class MyRenderLayer extends class_1921 {
	public MyRenderLayer(String name, class_293 vertexFormat, class_293.class_5596 drawMode, int expectedBufferSize, boolean hasCrumbling, boolean translucent, Runnable startAction, Runnable endAction) {
		super(name, vertexFormat, drawMode, expectedBufferSize, hasCrumbling, translucent, startAction, endAction);
	}

	public static class_1921 getTardisPhase1() { return TARDIS_PHASE1; }

	/**
	 * Uses build(false), so the layer has outline mode NONE and gets no outline layer. The
	 * crumbling and translucent flags are both true here.
	 */
	private static final class_1921 TARDIS_PHASE1 = of("tardis_phase1", class_290.field_1590, class_293.class_5596.field_27382, 2097152, true, true, MultiPhaseParameters.builder().lightmap(field_21383).shader(field_29446).texture(MyRenderPhase.MIPMAP_BLOCK_ATLAS_TEXTURE).transparency(MyRenderPhase.TARDIS_TRANSPARENCY).target(field_25280).build(false));

	/**
	 * Shorter form that sets both the crumbling and the translucent flags to false.
	 */
	static MultiPhase of(String name, class_293 vertexFormat, class_293.class_5596 drawMode, int expectedBufferSize, MultiPhaseParameters phaseData){ return of(name, vertexFormat, drawMode, expectedBufferSize, false, false, phaseData); }
	private static MultiPhase of(String name, class_293 vertexFormat, class_293.class_5596 drawMode, int expectedBufferSize, boolean hasCrumbling, boolean translucent, MultiPhaseParameters phases) { return new MultiPhase(name, vertexFormat, drawMode, expectedBufferSize, hasCrumbling, translucent, phases); }

	/**
	 * Immutable set of phases for one layer. The fields hold each phase by role, and the phases
	 * list holds the same objects in the fixed order they are applied.
	 */
	@Environment(value= EnvType.CLIENT)
	protected static final class MultiPhaseParameters {
		final MyRenderPhase.TextureBase texture;
		private final class_4668.class_5942 shader;
		private final class_4668.class_4685 transparency;
		private final class_4668.class_4672 depthTest;
		final class_4668.class_4671 cull;
		private final class_4668.class_4676 lightmap;
		private final class_4668.class_4679 overlay;
		private final class_4668.class_4675 layering;
		private final class_4668.class_4678 target;
		private final class_4668.class_4684 texturing;
		private final class_4668.class_4686 writeMaskState;
		private final class_4668.class_4677 lineWidth;
		final OutlineMode outlineMode;
		final ImmutableList<class_4668> phases;

		MultiPhaseParameters(MyRenderPhase.TextureBase texture, class_4668.class_5942 shader, class_4668.class_4685 transparency, class_4668.class_4672 depthTest, class_4668.class_4671 cull, class_4668.class_4676 lightmap, class_4668.class_4679 overlay, class_4668.class_4675 layering, class_4668.class_4678 target, class_4668.class_4684 texturing, class_4668.class_4686 writeMaskState, class_4668.class_4677 lineWidth, OutlineMode outlineMode) {
			this.texture = texture;
			this.shader = shader;
			this.transparency = transparency;
			this.depthTest = depthTest;
			this.cull = cull;
			this.lightmap = lightmap;
			this.overlay = overlay;
			this.layering = layering;
			this.target = target;
			this.texturing = texturing;
			this.writeMaskState = writeMaskState;
			this.lineWidth = lineWidth;
			this.outlineMode = outlineMode;
			// ImmutableList.of rejects null elements, so every phase must be non-null; this is why
			// the Builder starts each slot with a default.
			this.phases = ImmutableList.of(this.texture, this.shader, this.transparency, this.depthTest, this.cull, this.lightmap, this.overlay, this.layering, this.target, this.texturing, this.writeMaskState, this.lineWidth);
		}

		/**
		 * The text lists every phase together with the outline mode, which is useful when telling
		 * layers apart while debugging.
		 */
		public String toString() { return "CompositeState[" + this.phases + ", outlineProperty=" + this.outlineMode + "]"; }

		public static MultiPhaseParameters.Builder builder() { return new MultiPhaseParameters.Builder(); }

		/**
		 * Each setter replaces one slot without any check and returns the builder so calls can be
		 * chained; unset slots keep the inherited defaults below.
		 */
		@Environment(value=EnvType.CLIENT)
		public static class Builder {
			private MyRenderPhase.TextureBase texture = MyRenderPhase.TextureBase.NO_TEXTURE;
			private class_4668.class_5942 shader = field_29434;
			private class_4668.class_4685 transparency = field_21364;
			private class_4668.class_4672 depthTest = field_21348;
			private class_4668.class_4671 cull = field_21344;
			private class_4668.class_4676 lightmap = field_21384;
			private class_4668.class_4679 overlay = field_21386;
			private class_4668.class_4675 layering = field_21352;
			private class_4668.class_4678 target = field_21358;
			private class_4668.class_4684 texturing = field_21379;
			private class_4668.class_4686 writeMaskState = field_21349;
			private class_4668.class_4677 lineWidth = field_21360;

			Builder() { }

			public MultiPhaseParameters.Builder texture(MyRenderPhase.TextureBase texture) {
				this.texture = texture;
				return this;
			}

			public MultiPhaseParameters.Builder shader(class_4668.class_5942 shader) {
				this.shader = shader;
				return this;
			}

			public MultiPhaseParameters.Builder transparency(class_4668.class_4685 transparency) {
				this.transparency = transparency;
				return this;
			}

			public MultiPhaseParameters.Builder depthTest(class_4668.class_4672 depthTest) {
				this.depthTest = depthTest;
				return this;
			}

			public MultiPhaseParameters.Builder cull(class_4668.class_4671 cull) {
				this.cull = cull;
				return this;
			}

			public MultiPhaseParameters.Builder lightmap(class_4668.class_4676 lightmap) {
				this.lightmap = lightmap;
				return this;
			}

			public MultiPhaseParameters.Builder overlay(class_4668.class_4679 overlay) {
				this.overlay = overlay;
				return this;
			}

			public MultiPhaseParameters.Builder layering(class_4668.class_4675 layering) {
				this.layering = layering;
				return this;
			}

			public MultiPhaseParameters.Builder target(class_4668.class_4678 target) {
				this.target = target;
				return this;
			}

			public MultiPhaseParameters.Builder texturing(class_4668.class_4684 texturing) {
				this.texturing = texturing;
				return this;
			}

			public MultiPhaseParameters.Builder writeMaskState(class_4668.class_4686 writeMaskState) {
				this.writeMaskState = writeMaskState;
				return this;
			}

			public MultiPhaseParameters.Builder lineWidth(class_4668.class_4677 lineWidth) {
				this.lineWidth = lineWidth;
				return this;
			}

			/**
			 * true maps to AFFECTS_OUTLINE and false to NONE; IS_OUTLINE can only be chosen
			 * through the other overload.
			 */
			public MultiPhaseParameters build(boolean affectsOutline) { return this.build(affectsOutline ? OutlineMode.AFFECTS_OUTLINE : OutlineMode.NONE); }

			public MultiPhaseParameters build(OutlineMode outlineMode) {
				return  new MultiPhaseParameters(this.texture, this.shader, this.transparency, this.depthTest, this.cull, this.lightmap, this.overlay, this.layering, this.target, this.texturing, this.writeMaskState, this.lineWidth, outlineMode);
			}
		}
	}

	/**
	 * The concrete layer: its start and end actions walk the phases list, and it reports its
	 * outline settings to the game.
	 */
	@Environment(value=EnvType.CLIENT)
	static final class MultiPhase extends MyRenderLayer {
		/**
		 * Builds the outline layer that matches a texture and cull phase, with outline mode
		 * IS_OUTLINE. The memoizing wrapper returns the same layer object for repeated pairs.
		 */
		static final BiFunction<class_2960, class_4668.class_4671, class_1921> CULLING_LAYERS = class_156.method_34865((texture, culling) -> MyRenderLayer.of("outline", class_290.field_20887, class_293.class_5596.field_27382, 256, MyRenderLayer.MultiPhaseParameters.builder().shader(field_29418).texture(new MyRenderPhase.Texture(texture, false, false)).cull(culling).depthTest(field_21346).target(field_21359).build(OutlineMode.IS_OUTLINE)));
		private final MyRenderLayer.MultiPhaseParameters phases;
		private final Optional<class_1921> affectedOutline;
		private final boolean outline;

		MultiPhase(String name, class_293 vertexFormat, class_293.class_5596 drawMode, int expectedBufferSize, boolean hasCrumbling, boolean translucent, MyRenderLayer.MultiPhaseParameters phases) {
			// Drawing calls the start action of every phase in list order and the end action of
			// every phase in the same order.
			super(name, vertexFormat, drawMode, expectedBufferSize, hasCrumbling, translucent, () -> phases.phases.forEach(class_4668::method_23516), () -> phases.phases.forEach(class_4668::method_23518));
			this.phases = phases;
			// An outline layer is made only when the mode is AFFECTS_OUTLINE and the texture has
			// an id; otherwise the result is empty. Outline layers are built as IS_OUTLINE, so
			// they never produce another outline layer in turn.
			this.affectedOutline = phases.outlineMode == OutlineMode.AFFECTS_OUTLINE ? phases.texture.getId().map(texture -> CULLING_LAYERS.apply(texture, phases.cull)) : Optional.empty();
			this.outline = phases.outlineMode == OutlineMode.IS_OUTLINE;
		}

		@Override
		public Optional<class_1921> method_23289() { return this.affectedOutline; }

		@Override
		public boolean method_24295() { return this.outline; }

		protected final MyRenderLayer.MultiPhaseParameters getPhases() { return this.phases; }

		/**
		 * Uses the layer name inherited from the base class, followed by the phases.
		 */
		@Override
		public String toString() { return "RenderType[" + this.field_21363 + ":" + this.phases + "]"; }
	}

	/**
	 * Chooses how a layer relates to outline rendering; the stored name is what toString prints.
	 */
	@Environment(value=EnvType.CLIENT)
	public static enum OutlineMode {
		NONE("none"),
		IS_OUTLINE("is_outline"),
		AFFECTS_OUTLINE("affects_outline");

		private final String name;

		private OutlineMode(String name) { this.name = name; }

		@Override
		public String toString() { return this.name; }
	}
}
