// Stand-in for Minecraft's EntityRenderDispatcher: runs the renderer registered for each entity's type and records what ran.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class class_898 {
    /** One entity rendered: the renderer that ran and the texture it names (null for the block-model renderers). */
    public record Rendered(class_1297 entity, class_897<?> renderer, class_2960 texture) {
    }

    /** What was rendered since the last frame began (renderAll clears it), in order. */
    public final List<Rendered> rendered = new ArrayList<>();
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    public class_1158 rotation = new class_1158(0, 0, 0, 1);
    public boolean renderShadows = true;

    public class_898() {
    }

    /** The renderer built, on first use, from the factory registered for the entity's type; null if none is. */
    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<T> getRenderer(T entity) {
        return (class_897<T>) renderers.computeIfAbsent(entity.method_5864(), type -> {
            class_5617<?> factory = EntityRendererRegistry.FACTORIES.get(type);
            return factory == null ? null : factory.create(new class_5617.class_5618());
        });
    }

    public void method_24196(class_1158 rotation) {
        this.rotation = rotation;
    }

    public void method_3948(boolean renderShadows) {
        this.renderShadows = renderShadows;
    }

    /** Renders the entity at (x, y, z); entities of a type with no registered renderer are skipped. */
    public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_897<E> renderer = getRenderer(entity);
        if (renderer == null) return;
        matrices.method_22903();
        matrices.method_22904(x, y, z);
        renderer.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
        matrices.method_22909();
        rendered.add(new Rendered(entity, renderer, renderer.method_3931(entity)));
    }

    /** One frame: clears the last frame's records (here, in the block render manager and in the buffers), renders each entity, then draws the buffers. */
    public void renderAll(Iterable<? extends class_1297> entities, float tickDelta) {
        class_310 client = class_310.method_1551();
        class_4597.class_4598 buffers = client.method_22940().method_23000();
        rendered.clear();
        client.method_1541().clear();
        buffers.clear();
        for (class_1297 e : entities) {
            method_3954(e, e.method_23317(), e.method_23318(), e.method_23321(), e.method_36454(), tickDelta, new class_4587(), buffers, 15728880);
        }
        buffers.method_22993();
    }
}
