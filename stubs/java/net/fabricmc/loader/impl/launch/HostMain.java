// Stand-in for Fabric Loader's launcher main: no argument or "server" starts the dedicated server, "client" the client.
package net.fabricmc.loader.impl.launch;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public final class HostMain {
    public static void main(String[] args) throws Throwable {
        String side = args.length > 0 && (args[0].equals("client") || args[0].equals("server")) ? args[0] : null;
        String mainClass = "client".equals(side) ? "net.minecraft.client.main.Main" : "net.minecraft.server.Main";
        String[] rest = side == null ? args : Arrays.copyOfRange(args, 1, args.length);
        try {
            Class.forName(mainClass).getMethod("main", String[].class).invoke(null, (Object) rest);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
