/*
 * Mod entry point the loader constructs: registers the COMMON config spec, hands the mod event bus
 * to Attributes.register, then calls SavorNetwork.init and GameRule.register, in that order.
 */
package daydream.reform.Savor;

import daydream.reform.Savor.network.SavorNetwork;
import daydream.reform.Savor.registry.Attributes;
import daydream.reform.Savor.registry.GameRule;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("savor")
public class Savor {
    public Savor() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        Attributes.register(FMLJavaModLoadingContext.get().getModEventBus());
        SavorNetwork.init();
        GameRule.register();
    }
}
