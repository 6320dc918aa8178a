// Stand-in of Forge's ModLoadingContext: the configs each mod registers, by file name.
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public final Map<String, ForgeConfigSpec> configs = new LinkedHashMap<>();
    public String activeMod;

    public static ModLoadingContext get() { return INSTANCE; }

    /**
     * Only stores the spec by file name; Forge instead attaches a ModConfig to the active mod.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.put(activeMod + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml", spec); }
}
