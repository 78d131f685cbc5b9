// Stand-in for Minecraft's player chat public key (never present here).
package net.minecraft;

public class class_7428 {
}
