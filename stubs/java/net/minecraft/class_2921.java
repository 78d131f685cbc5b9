// Stand-in for Minecraft's listener of server status answers.
package net.minecraft;

public interface class_2921 {
    void method_12667(class_2924 packet);

    void method_12666(class_2923 packet);

    void method_10839(class_2561 reason);

    class_2535 method_2872();
}
