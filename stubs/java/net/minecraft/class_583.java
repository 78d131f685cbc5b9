// Stand-in for Minecraft's EntityModel: the base of entity models (blank placeholders here).
package net.minecraft;

public abstract class class_583<T extends class_1297> {
}
