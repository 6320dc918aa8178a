// Stand-in of Minecraft's server: handed to game rule callbacks.
package net.minecraft.server;

public class MinecraftServer { }
