// Stand-in for the LuckPerms plugin: registers an API whose player permissions come from the setting
// -Dbluebox.permissions="NAME=node,node;NAME=node" (no node is granted to anyone by default).
package net.luckperms.standin;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.cacheddata.CachedPermissionData;
import net.luckperms.api.platform.PlayerAdapter;
import net.luckperms.api.util.Tristate;
import net.minecraft.class_1657;

public class LuckPermsPlugin implements ModInitializer {
    @Override
    public void onInitialize() {
        try {
            Method register = LuckPermsProvider.class.getDeclaredMethod("register", LuckPerms.class);
            register.setAccessible(true);
            register.invoke(null, api(grants(System.getProperty("bluebox.permissions", ""))));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot register the LuckPerms API", e);
        }
    }

    /** Player name (lower case) to the nodes granted to it. */
    static Map<String, Set<String>> grants(String setting) {
        Map<String, Set<String>> grants = new HashMap<>();
        for (String entry : setting.split(";")) {
            String[] parts = entry.split("=", 2);
            if (parts.length == 2) grants.put(parts[0].trim().toLowerCase(), Set.of(parts[1].trim().split("\\s*,\\s*")));
        }
        return grants;
    }

    /** Only the calls the mods make are answered: getPlayerAdapter(...).getPermissionData(player).checkPermission(node). */
    private static LuckPerms api(Map<String, Set<String>> grants) {
        return proxy(LuckPerms.class, "getPlayerAdapter", args -> proxy(PlayerAdapter.class, "getPermissionData", playerArgs -> {
            // Players are matched by lower-cased name, where LuckPerms looks them up by UUID.
            String name = ((class_1657) playerArgs[0]).method_5477().getString().toLowerCase();
            // Only an exact node match counts, with no wildcards, groups, inheritance or negated
            // nodes as LuckPerms resolves them, so a node not granted gives UNDEFINED, never
            // FALSE.
            return proxy(CachedPermissionData.class, "checkPermission",
                    nodeArgs -> grants.getOrDefault(name, Set.of()).contains(nodeArgs[0]) ? Tristate.TRUE : Tristate.UNDEFINED);
        }));
    }

    private interface Answer {
        Object answer(Object[] args);
    }

    private static <T> T proxy(Class<T> type, String method, Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, called, args) -> {
            if (called.getName().equals(method)) return answer.answer(args);
            if (called.getName().equals("toString")) return "LuckPerms stand-in " + type.getSimpleName();
            throw new UnsupportedOperationException(type.getSimpleName() + "." + called.getName() + " is not in the LuckPerms stand-in");
        }));
    }
}
