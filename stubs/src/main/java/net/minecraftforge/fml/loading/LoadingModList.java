// Stand-in of Forge's LoadingModList: the mods that the loader found, by id.
package net.minecraftforge.fml.loading;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;

public class LoadingModList {
    private static final LoadingModList INSTANCE = new LoadingModList();
    public final Map<String, ModFileInfo> mods = new LinkedHashMap<>();

    public static LoadingModList get() { return INSTANCE; }

    public ModFileInfo getModFileById(String modId) { return mods.get(modId); }
}
