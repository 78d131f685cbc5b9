// Stand-in for Minecraft's camera perspective: first person, or third person from behind.
package net.minecraft;

public enum class_5498 {
    field_26664, field_26665
}
