// Stand-in of Forge's RegisterEvent, posted once on the MOD bus while the mods load.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event { }
