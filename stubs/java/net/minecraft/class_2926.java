// Stand-in for Minecraft's server status: its player counts, if it tells them.
package net.minecraft;

public record class_2926(class_2927 method_12682) {
    public record class_2927(int method_12687, int method_12688) {
    }
}
