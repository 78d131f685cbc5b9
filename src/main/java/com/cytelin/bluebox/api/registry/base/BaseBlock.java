/*
 * Base for the mod's blocks: each constructor builds FabricBlockSettings with strength 1.5 (some
 * add nonOpaque, a blockVision predicate or a luminance function), stores the name and item group,
 * and then calls init, which hands the instance to MyBlocks.register. The shape fields box and
 * boxN to boxW are read by method_9530 here and by the directional subclasses, and the fluent
 * setters return this so they can be chained after construction. Because init runs inside the
 * super constructor call, registration happens before any subclass constructor sets its default
 * state.
 */
package com.cytelin.bluebox.api.registry.base;

import com.cytelin.bluebox.api.registry.MyBlocks;

import java.util.function.ToIntFunction;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1761;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3614;
import net.minecraft.class_3726;

public class BaseBlock extends class_2248 {
    public final String name;
    public boolean isTranslucent;
    public boolean isCutout;

    /**
     * Stays field_7932 for the constructors that take no item group, and is otherwise replaced
     * from the argument.
     */
    private class_1761 itemGroup = class_1761.field_7932;
    public class_265 box = class_259.method_1077();
    /**
     * boxN to boxW copy the reference held in box when the object is built, so a later
     * setBoundingBox changes box alone and leaves them on the earlier shape.
     */
    public class_265 boxN = this.box;
    public class_265 boxE = this.box;
    public class_265 boxS = this.box;
    public class_265 boxW = this.box;

    public String getPath() {
        return name;
    }

    /**
     * This overload uses material class_3614.field_15942 and adds nonOpaque plus a blockVision
     * predicate that answers false for every state and position.
     */
    public BaseBlock(String name, class_1761 itemGroup, boolean notSolid) {
        super(FabricBlockSettings.of(class_3614.field_15942).strength(1.5f).nonOpaque().blockVision((state, world, pos) -> false));

        this.itemGroup = itemGroup;
        this.name = name;

        this.init();
    }

    public BaseBlock(class_3614 materialIn, String name) {
        super(FabricBlockSettings.of(materialIn).strength(1.5f));
        this.name = name;
        this.init();
    }

    public BaseBlock(String name) {
        this(class_3614.field_15914, name);
    }

    public BaseBlock(String name, class_1761 itemGroup) {
        // init, and so registration, has already run inside this(...) by the time the item group
        // below is assigned.
        this(class_3614.field_15914, name);
        this.itemGroup = itemGroup;
    }

    /**
     * Luminance comes from createLightLevelFromLitBlockState(light), so light output depends on
     * each state rather than being fixed.
     */
    public BaseBlock(String name, class_1761 itemGroup, int light) {

        super(
                FabricBlockSettings.of(class_3614.field_15914)
                        .strength(1.5f)
                        .luminance(createLightLevelFromLitBlockState(light))
        );
        this.itemGroup = itemGroup;
        this.name = name;
        this.init();
    }

    public BaseBlock(String name, class_1761 itemGroup, int light, boolean notSolid) {

        super(FabricBlockSettings.of(class_3614.field_15914)
                .strength(1.5f)
                .nonOpaque()
                .blockVision((state, world, pos) -> false)
                .luminance(createLightLevelFromLitBlockState(light))
        );

        this.itemGroup = itemGroup;
        this.name = name;
        this.init();
    }

    /**
     * Builds the per-state light function: it returns litLevel when the state's
     * class_2741.field_12548 value is true and 0 otherwise. For example, litLevel 12 gives 12 for
     * a true state and 0 for a false one.
     */
    private static ToIntFunction<class_2680> createLightLevelFromLitBlockState(int litLevel) {
        return (state) -> state.method_11654(class_2741.field_12548) ? litLevel : 0;
    }

    public class_1761 getItemGroup() {
        return itemGroup;
    }

    public BaseBlock setTranslucent(boolean isTranslucent) {
        this.isTranslucent = isTranslucent;
        return this;
    }

    public BaseBlock setCutout(boolean isCutout) {
        this.isCutout = isCutout;
        return this;
    }

    /**
     * Sets only box; the four directional fields keep whatever they held before.
     */
    public BaseBlock setBoundingBox(class_265 box) {
        this.box = box;
        return this;
    }

    public BaseBlock setBoundingBoxDir(class_265 N, class_265 E, class_265 S, class_265 W) {
        this.boxN = N;
        this.boxE = E;
        this.boxS = S;
        this.boxW = W;
        return this;
    }

    /**
     * Sets box and all four directional shapes to one value, so directional subclasses return it
     * for every facing.
     */
    public BaseBlock setBoundingBoxDir(class_265 box) {
        this.box = box;
        this.boxN = box;
        this.boxE = box;
        this.boxS = box;
        this.boxW = box;
        return this;
    }

    /**
     * Returns box for every state; subclasses with FACING replace this to choose a directional
     * shape.
     */
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return this.box;
    }

    /**
     * Every constructor calls this, and for subclasses it runs during super construction.
     */
    protected void init() {
        this.registerBlock();
    }

    protected void registerBlock() {
        MyBlocks.register(this);
    }
}
