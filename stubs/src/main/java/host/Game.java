// Stand-in host: the game. Loads the mods, then reads one command a line from standard input and
// prints what it did; the README lists the commands.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.loading.LoadingModList;
import net.minecraftforge.registries.ForgeRegistries;
import tfar.classicbar.impl.overlays.vanilla.Hunger;

public class Game {
    private final MinecraftServer server = new MinecraftServer();
    private final UUID id = UUID.randomUUID();
    public final Level level = new Level(false);
    public ServerPlayer player;
    public LocalPlayer client;

    public static void main(String[] args) throws Exception {
        Loader.load(Path.of(""), args.length == 2 && args[0].equals("--mods") ? List.of(args[1].split(",")) : List.of());
        Game game = new Game();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.strip().equals("quit"); ) {
            if (line.isBlank()) continue;
            try {
                game.run(line.strip().split("\\s+"));
            } catch (IndexOutOfBoundsException e) {
                System.out.println("missing argument: " + line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    public void run(String... command) {
        if (player == null && !Set.of("join", "gamerule", "difficulty").contains(command[0])) {
            System.out.println("no player: join first");
            return;
        }
        var food = player == null ? null : player.m_36324_();
        switch (command[0]) {
            case "join" -> {
                player = new ServerPlayer(level, id);
                newClient();
                logIn();
            }
            case "relog" -> {
                CompoundTag saved = new CompoundTag();
                player.m_7380_(saved);
                player = new ServerPlayer(level, id);
                player.m_7378_(saved);
                logIn();
            }
            case "tick" -> {
                int ticks = command.length > 1 ? Integer.parseInt(command[1]) : 1;
                for (int i = 0; i < ticks; i++) tick();
                status("ticked " + ticks + ", server", player);
            }
            case "eat" -> {
                if (!food.m_38721_()) {
                    System.out.println("can't eat: not hungry");
                    return;
                }
                food.m_38707_(Integer.parseInt(command[1]), Float.parseFloat(command[2]));
            }
            case "hold" -> {
                player.mainHand = command[1].equals("none") ? ItemStack.f_41583_
                        : new ItemStack(new Item(new FoodProperties(Integer.parseInt(command[1]), Float.parseFloat(command[2]))));
                client.mainHand = player.mainHand;
            }
            case "exhaust" -> food.m_38703_(Float.parseFloat(command[1]));
            case "hurt" -> player.m_6469_(player.m_269291_().m_269264_(), Float.parseFloat(command[1]));
            case "kill" -> {
                player.m_21153_(0.0F);
                ServerPlayer dead = player;
                player = new ServerPlayer(level, id);
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, dead, true));
                newClient();
                sync();
            }
            case "gamerule" -> {
                var key = GameRules.keys().stream().filter(rule -> rule.m_46328_().equals(command[1])).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("unknown game rule"));
                var rule = level.m_46469_().m_46170_(key);
                if (command.length > 2) rule.setFromArgument(command[2], server);
                System.out.println(command[1] + " = " + rule.m_5831_());
            }
            case "attribute" -> {
                var instance = player.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(ResourceLocation.m_135820_(command[1])));
                if (instance == null) throw new IllegalArgumentException("unknown attribute");
                if (command.length > 2) instance.m_22100_(Double.parseDouble(command[2]));
                System.out.println(command[1] + " base " + instance.m_22115_() + ", value " + instance.m_22135_());
            }
            case "difficulty" -> level.difficulty = Difficulty.valueOf(command[1].toUpperCase(Locale.ROOT));
            case "effect" -> {
                if (!command[1].equals("hunger")) throw new IllegalArgumentException("unknown effect " + command[1]);
                for (Player side : List.of(player, client)) {
                    if (onOff(command[2])) side.effects.add(MobEffects.f_19612_);
                    else side.effects.remove(MobEffects.f_19612_);
                }
            }
            case "sneak" -> client.m_20260_(onOff(command[1]));
            case "sprint" -> System.out.println("may start sprinting: " + client.hasEnoughFoodToStartSprinting());
            case "render" -> render();
            case "status" -> {
                status("server", player);
                status("client", client);
            }
            default -> {
                System.out.println("unknown command: " + command[0]);
                return;
            }
        }
        System.out.println("ok: " + String.join(" ", command));
    }

    private static boolean onOff(String value) {
        if (!value.equals("on") && !value.equals("off")) throw new IllegalArgumentException("expected on or off, not " + value);
        return value.equals("on");
    }

    private void newClient() {
        client = new LocalPlayer(new Level(true), id);
        Minecraft.m_91087_().f_91074_ = client;
    }

    private void logIn() {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        sync();
    }

    /** One server tick of the player, then vanilla's sync to the client. */
    private void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        player.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        client.m_8119_();
        sync();
    }

    /** What vanilla sends the client: syncable attributes, health and food level. Never saturation. */
    private void sync() {
        // Copies only base values, so attribute modifiers never reach the client, while vanilla's
        // attribute packet carries modifiers too; health and food go every call, while vanilla's
        // health packet, which also carries saturation, is sent only when health, food or whether
        // saturation is zero has changed.
        player.attributes.forEach((attribute, instance) -> { if (attribute.m_22086_()) client.m_21051_(attribute).m_22100_(instance.m_22115_()); });
        client.m_21153_(player.m_21223_());
        client.m_36324_().m_38705_(player.m_36324_().m_38702_());
    }

    /** Forge's HUD: each overlay between its Pre and Post events; classicbar's bar in place of the food row. */
    public GuiGraphics render() {
        GuiGraphics graphics = new GuiGraphics();
        var window = Minecraft.m_91087_().m_91268_();
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            if (!MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(window, graphics, overlay.type()))) {
                if (overlay == VanillaGuiOverlay.FOOD_LEVEL && LoadingModList.get().getModFileById("classicbar") != null)
                    new Hunger().renderBar(new ForgeGui(), graphics, client, window.m_85445_(), window.m_85446_(), overlay.bottomOffset);
                else graphics.draw("vanilla " + overlay.id().path() + " overlay", window.m_85445_() / 2 + 91, window.m_85446_() - overlay.bottomOffset);
            }
            // Post is posted even when Pre was cancelled; Forge's ForgeGui skips both the overlay
            // and its Post in that case.
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, graphics, overlay.type()));
        }
        return graphics;
    }

    private static void status(String side, Player player) {
        var food = player.m_36324_();
        StringBuilder line = new StringBuilder(String.format("%s: food %d, saturation %.2f, exhaustion %.2f, health %.1f",
                side, food.m_38702_(), food.m_38722_(), food.m_150380_(), player.m_21223_()));
        player.attributes.forEach((attribute, instance) ->
                line.append(", ").append(ForgeRegistries.ATTRIBUTES.getKey(attribute).path()).append(' ').append(instance.m_22135_()));
        System.out.println(line);
    }
}
