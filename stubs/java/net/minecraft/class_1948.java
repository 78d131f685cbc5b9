// Stand-in for Minecraft's spawn helper (natural spawning is not simulated).
package net.minecraft;

public final class class_1948 {
}
