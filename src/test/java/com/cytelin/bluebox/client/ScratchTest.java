package com.cytelin.bluebox.client;

import com.cytelin.bluebox.TestHost;
import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.world.entity.tardis.*;
import net.minecraft.*;
import net.minecraft.server.Console;
import org.junit.jupiter.api.Test;

class ScratchTest {
    @Test
    void explore() {
        long t0 = System.currentTimeMillis();
        class_310 c = TestClient.client();
        System.out.println("SCR connect ms " + (System.currentTimeMillis() - t0) + " screen " + TestClient.screen() + " labels " + TestClient.labels());
        System.out.println("SCR drawn " + TestClient.drawn(0, 0));
        t0 = System.currentTimeMillis();
        TestClient.tick(100);
        System.out.println("SCR 100 ticks ms " + (System.currentTimeMillis() - t0));
        class_3222 p = TestClient.player();
        TardisEntity t = TestHost.tardis(p.method_14220(), p.method_23317(), p.method_23318(), p.method_23321() + 3);
        Console.useEntity(p, t);
        TestClient.tick(2);
        System.out.println("SCR chat " + TestClient.chat());
        TestHost.goInside(p, t);
        TestClient.tick(2);
        TardisConsoleEntity console = MyEntityTypes.TARDIS_CONSOLE.method_5883(p.method_14220());
        console.method_5808(p.method_23317() + 2, p.method_23318(), p.method_23321(), 0, 0);
        p.method_14220().method_8649(console);
        TestClient.tick(2);
        Console.useEntity(p, console);
        TestClient.tick(1);
        System.out.println("SCR screen " + TestClient.screen() + " labels " + TestClient.labels());
        for (String l : new String[]{"Chameleon", "Flight", "Teleport", "Warps", "Settings", "Archives", "Monitor", "Main Menu"}) {
            TestClient.click(TestClient.widgets(l).get(0));
            System.out.println("SCR " + l + " -> " + TestClient.screen() + " labels " + TestClient.labels());
            System.out.println("SCR drawn " + TestClient.drawn(213, 120));
        }
        System.out.println("SCR chat " + TestClient.chat());
        System.out.println("SCR world " + c.field_1687.method_27983() + " ents " + c.field_1687.allEntities());
    }
}
