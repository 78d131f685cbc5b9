// Stand-in for Fabric API's packet sender: the mod's receivers take it and send no answers through it.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
