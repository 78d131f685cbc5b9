// Stand-in for Fabric Loader's class loading (Knot): a java agent that applies the mods' mixins to each class as it loads.
package net.fabricmc.loader.impl.launch;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.Map;
import java.util.Set;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.fabricmc.loader.impl.mixin.MixinServiceBlueBox;
import org.apache.logging.log4j.LogManager;
import org.objectweb.asm.ClassReader;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class HostAgent implements ClassFileTransformer {
    /** Packages of the JDK and the libraries: never mixin targets. */
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/", "com/google/", "org/apache/", "io/netty/", "org/junit/", "org/opentest4j/", "org/sqlite/",
            "net/luckperms/", "org/jetbrains/", "org/intellij/", "net/fabricmc/loader/"};
    private static boolean started;

    private final IMixinTransformer transformer;
    private final ThreadLocal<Boolean> busy = ThreadLocal.withInitial(() -> false);

    private HostAgent(IMixinTransformer transformer) {
        this.transformer = transformer;
    }

    public static void premain(String args, Instrumentation inst) {
        start(inst);
    }

    public static void agentmain(String args, Instrumentation inst) {
        start(inst);
    }

    private static synchronized void start(Instrumentation inst) {
        if (started) return;
        started = true;
        // Classes mixin generates have no class file: they are defined through ClassLoader.defineClass.
        inst.redefineModule(Object.class.getModule(), Set.of(), Map.of(), Map.of("java.lang", Set.of(HostAgent.class.getModule())), Set.of(), Map.of());
        EnvType side = FabricLoaderImpl.INSTANCE.getEnvironmentType();
        inst.addTransformer(new HostAgent(MixinServiceBlueBox.start(side, FabricLoaderImpl.INSTANCE.getMixinConfigs(side))));
    }

    /** Defines the classes a transformed class refers to that mixin generated (no class file on the class path). */
    private void defineGenerated(ClassLoader loader, ProtectionDomain domain, byte[] transformed) throws ReflectiveOperationException {
        ClassReader reader = new ClassReader(transformed);
        char[] buffer = new char[reader.getMaxStringLength()];
        for (int i = 1; i < reader.getItemCount(); i++) {
            int offset = reader.getItem(i);
            if (offset == 0 || transformed[offset - 1] != 7) continue;
            String name = reader.readUTF8(offset, buffer);
            if (name.startsWith("[") || loader.getResource(name + ".class") != null) continue;
            byte[] generated = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name.replace('/', '.'));
            if (generated == null) continue;
            Method define = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class, ProtectionDomain.class);
            define.setAccessible(true);
            define.invoke(loader, name.replace('/', '.'), generated, 0, generated.length, domain);
        }
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (loader == null || name == null || redefined != null || busy.get()) return null;
        for (String prefix : SKIPPED) {
            if (name.startsWith(prefix)) return null;
        }
        busy.set(true);
        try {
            String className = name.replace('/', '.');
            byte[] result = transformer.transformClassBytes(className, className, bytes);
            if (result == bytes) return null;
            defineGenerated(loader, domain, result);
            return result;
        } catch (Throwable t) {
            // A class whose transformation throws is logged and loaded untransformed, whereas Knot
            // lets the mixin error fail the class load.
            LogManager.getLogger("FabricLoader").error("Mixin transformation of {} failed", name, t);
            return null;
        } finally {
            busy.set(false);
        }
    }
}
