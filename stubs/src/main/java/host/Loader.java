// Stand-in host: Forge's mod loader. Finds mod folders by META-INF/mods.toml and reads their classes
// with ASM (never loading a mixin class), then runs Forge's load order: @Mod constructors, event bus
// subscribers, the registry and attribute events, and the configs in <game dir>/config.
package host;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.LoadingModList;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public class Loader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

    /** Loads the mods found on the class path, and the extra mod ids given (known to be loaded, with nothing to run). */
    public static void load(Path gameDir, List<String> extraMods) throws Exception {
        List<String> modClasses = new ArrayList<>();
        Map<String, Boolean> subscribers = new LinkedHashMap<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
            for (Config mod : new TomlParser().parse(url).<List<Config>>get("mods")) LoadingModList.get().mods.put(mod.get("modId"), new ModFileInfo());
            // Two levels above META-INF/mods.toml is the class-path root holding it; every class
            // file under that root is scanned, whatever mod it belongs to.
            try (Stream<Path> files = Files.walk(Path.of(url.toURI()).getParent().getParent())) {
                for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator)
                    scan(Files.readAllBytes(file), modClasses, subscribers);
            }
        }
        for (String mod : extraMods) LoadingModList.get().mods.put(mod, new ModFileInfo());

        // Mods are constructed in scan order, with activeMod set before each constructor so its
        // registerConfig call is filed under that mod.
        for (String name : modClasses) {
            Class<?> modClass = Class.forName(name);
            ModLoadingContext.get().activeMod = modClass.getAnnotation(Mod.class).value();
            modClass.getConstructor().newInstance();
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Registers each subscriber with no regard to its value or modid, unlike Forge, which
        // skips subscribers whose dist excludes the running side.
        for (Map.Entry<String, Boolean> subscriber : subscribers.entrySet())
            (subscriber.getValue() ? modBus : MinecraftForge.EVENT_BUS).register(Class.forName(subscriber.getKey()));
        modBus.post(new RegisterEvent());
        modBus.post(new EntityAttributeModificationEvent());
        // Config files are read only after all constructors and both mod-bus events have run.
        for (Map.Entry<String, ForgeConfigSpec> config : ModLoadingContext.get().configs.entrySet())
            config.getValue().load(gameDir.resolve("config").resolve(config.getKey()));

        System.out.println("mods: " + String.join(", ", LoadingModList.get().mods.keySet()));
        ForgeRegistries.ATTRIBUTES.getKeys().forEach(id -> System.out.println("attribute " + id));
        GameRules.keys().forEach(key -> System.out.println("game rule " + key.m_46328_()));
        ModLoadingContext.get().configs.keySet().forEach(name -> System.out.println("config " + gameDir.resolve("config").resolve(name)));
    }

    /** Notes the class if it is a @Mod, and if it is an event bus subscriber, whether it is on the MOD bus. */
    private static void scan(byte[] classFile, List<String> modClasses, Map<String, Boolean> subscribers) {
        ClassReader reader = new ClassReader(classFile);
        String name = reader.getClassName().replace('/', '.');
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                if (descriptor.equals(MOD)) modClasses.add(name);
                if (!descriptor.equals(SUBSCRIBER)) return null;
                // False matches Forge's default FORGE bus; visitEnum switches it only when bus =
                // MOD is given.
                subscribers.put(name, false);
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visitEnum(String key, String enumDescriptor, String value) { if (key.equals("bus")) subscribers.put(name, value.equals("MOD")); }
                };
            }
        }, ClassReader.SKIP_CODE);
    }
}
