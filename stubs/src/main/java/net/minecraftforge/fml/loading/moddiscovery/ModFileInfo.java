// Stand-in of Forge's ModFileInfo: one mod file that was found.
package net.minecraftforge.fml.loading.moddiscovery;

public class ModFileInfo { }
