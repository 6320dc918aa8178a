// Stand-in of Minecraft's Font: text is printed, not drawn.
package net.minecraft.client.gui;

public class Font { }
