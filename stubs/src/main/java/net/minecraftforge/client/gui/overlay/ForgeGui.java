// Stand-in of Forge's ForgeGui, handed to classicbar's bars.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui { }
