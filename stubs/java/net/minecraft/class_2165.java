// Stand-in for Minecraft's command output (where a command source's feedback goes).
package net.minecraft;

public interface class_2165 {
    void method_9203(class_2561 message);
}
