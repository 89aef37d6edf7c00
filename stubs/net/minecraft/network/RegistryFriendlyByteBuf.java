// Stand-in for Minecraft's network buffer; no client runs here, so nothing is ever written to it.
package net.minecraft.network;

public class RegistryFriendlyByteBuf {
}
