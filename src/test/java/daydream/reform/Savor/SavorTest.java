/*
 * Drives the mod end to end through the host: one Loader.load after writing a config file, then
 * most tests build a fresh Game with join() and issue commands such as tick, eat, exhaust,
 * attribute, kill and render, checking food, saturation, exhaustion, health, client copies and HUD
 * draws. Config values and the loaded mod list are static state shared by every test, so tests
 * that change Config.EAT or add the classicbar entry put them back in a finally block.
 */
package daydream.reform.Savor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import daydream.reform.Savor.registry.Attributes;
import daydream.reform.Savor.registry.GameRule;
import host.Game;
import host.Loader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraftforge.fml.loading.LoadingModList;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import tfar.classicbar.impl.overlays.vanilla.Hunger;

/** Runs the mod as the stand-in game loads it, with max food 40, sprint threshold 10 and respawn ratio 0.5. */
class SavorTest {
    /**
     * Must be the file Loader reads for savor-common.toml, the game dir target/test-game plus
     * config, or the values written in load are never seen.
     */
    private static final Path CONFIG = Path.of("target/test-game/config/savor-common.toml");
    private static final String MAX_FOOD = "savor:generic.max_food_level";

    /**
     * Runs once before all tests; the file has to exist before Loader.load, whose last step is
     * loading the configs after the constructors and events.
     */
    @BeforeAll
    static void load() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // Only four keys are written: configIsReadAndCompletedWithDefaults expects the missing
        // "Always eat" key to be added to the file and the 100.0 exhaustion to come back as 4.0,
        // so that value must not survive loading.
        Files.writeString(CONFIG, "[Savor]\n\"Food Level\" = 40\n\"Food Level Limited\" = 10.0\n"
                + "\"Respawn Food Restore\" = 0.5\n\"Exhaustion Level\" = 100.0\n");
        // No extra mod ids, so classicbar counts as loaded only while
        // classicbarBarsScaleWithMaxFood adds it.
        Loader.load(Path.of("target/test-game"), List.of());
    }

    /**
     * Each Game has its own server, level and player UUID, so one test's player leaves nothing
     * behind; only the static config and mod list carry over.
     */
    private static Game join() {
        Game game = new Game();
        game.run("join");
        return game;
    }

    private static float health(Game game) {
        return game.player.m_21223_();
    }

    @Test
    void loadGivesPlayersTheAttributesAndRegistersTheRules() {
        Game game = join();
        // The comparison is order-sensitive, so it also fixes the order in which the player's
        // attribute map yields the three attributes.
        assertEquals(List.of(MAX_FOOD, "savor:generic.exhaustion_level", "savor:generic.base_saturation_level"),
                game.player.attributes.keySet().stream().map(a -> ForgeRegistries.ATTRIBUTES.getKey(a).toString()).toList());
        assertEquals(80, game.level.m_46469_().m_46215_(GameRule.RULE_NORMAL_REGEN_INTERVAL));
    }

    @Test
    void configIsReadAndCompletedWithDefaults() throws Exception {
        assertEquals(40.0, Config.MAX_FOOD.get());
        // 4.0 rather than the 100.0 written in load.
        assertEquals(4.0, Config.EXHAUSTION.get());
        assertTrue(Files.readString(CONFIG).contains("\"Always eat\" = true"));
    }

    @Test
    void firstJoinAppliesConfigOnceAcrossRelog() {
        Game game = join();
        assertEquals(40, game.player.m_36324_().m_38702_());
        // Setting the base to 30 and relogging keeps 30 instead of the configured 40, so the
        // first-join setup does not run again, and food reads 30, no higher than the new max.
        game.run("attribute", MAX_FOOD, "30");
        game.run("relog");
        assertEquals(30.0, game.player.m_21133_(Attributes.MAX_FOOD_LEVEL.get()));
        assertEquals(30, game.player.m_36324_().m_38702_());
    }

    @Test
    void eatingCapsFoodAtMaxAndSaturationAtFood() {
        Game game = join();
        FoodData food = game.player.m_36324_();
        food.m_38705_(30);
        // 30 + 20 = 50 is cut to the max of 40 when eating; raising the max to 60 afterwards does
        // not bring back the lost 10.
        game.run("eat", "20", "1.0");
        game.run("attribute", MAX_FOOD, "60");
        assertEquals(40, food.m_38702_());
        // With food raised to 60, saturation still reads 40, the food level it was capped to when
        // eaten.
        food.m_38705_(60);
        assertEquals(40.0F, food.m_38722_());
    }

    @Test
    void alwaysEatDecidesWhetherAFullPlayerMayEat() {
        FoodData food = join().player.m_36324_();
        // Food is 40 of 40 right after join, so this is the full case.
        assertTrue(food.m_38721_());
        // Config.EAT is shared by all tests, hence the finally that puts it back.
        Config.EAT.set(false);
        try {
            assertFalse(food.m_38721_());
            food.m_38705_(39);
            assertTrue(food.m_38721_());
        } finally {
            Config.EAT.set(true);
        }
    }

    @Test
    void exhaustionAndReadsAreCappedByTheCurrentMax() {
        Game game = join();
        FoodData food = game.player.m_36324_();
        game.run("exhaust", "1000");
        // 1000 of exhaustion is stored as 80 while max food is 40.
        assertEquals(80.0F, food.m_150380_());
        // No food is set here: the read drops from 40 to 20 only because the max is now 20.
        game.run("attribute", MAX_FOOD, "20");
        assertEquals(20, food.m_38702_());
    }

    @Test
    void tickDrainsSaturationThenFoodButNotOnPeaceful() {
        Game game = join();
        FoodData food = game.player.m_36324_();
        // One tick takes a single step of the configured 4.0: exhaustion 10 becomes 6, and
        // saturation, not food, pays for it.
        game.run("exhaust", "10");
        game.run("tick");
        assertEquals(6.0F, food.m_150380_());
        assertEquals(4.0F, food.m_38722_());
        // With saturation at 0 the next step, 6 down to 2, costs a food point instead: 40 becomes
        // 39.
        food.m_38717_(0.0F);
        game.run("tick");
        assertEquals(39, food.m_38702_());
        // On peaceful, another 10 of exhaustion and a tick leave food at 39.
        game.run("difficulty", "peaceful");
        game.run("exhaust", "10");
        game.run("tick");
        assertEquals(39, food.m_38702_());
    }

    @Test
    void regenerationBranchesShareOneCounter() {
        Game game = join();
        FoodData food = game.player.m_36324_();
        // Health 10: ticks one to nine do nothing and the tenth heals 2.
        game.player.m_21153_(10.0F);
        game.run("tick", "9");
        assertEquals(10.0F, health(game));
        game.run("tick");
        assertEquals(12.0F, health(game));
        game.run("tick", "5");
        // Five ticks already put the shared counter at 5; with saturation 0 and food 36 the other
        // branch applies, 74 ticks (counter 79) still don't heal, and the 75th reaches 80, the
        // normal regen interval, healing to 14, where a separate counter would need 80 ticks.
        food.m_38717_(0.0F);
        food.m_38705_(36);
        game.run("tick", "74");
        assertEquals(12.0F, health(game));
        game.run("tick");
        assertEquals(14.0F, health(game));
    }

    @Test
    void starvationStopsAtEachDifficultysFloor() {
        // Each row is difficulty, starting health and health after 80 ticks at food 0: easy never
        // drops from 10, normal stops at 1 whether starting at 2 or 1, hard goes down to 0.
        String[][] cases = {{"easy", "10", "10"}, {"normal", "2", "1"}, {"normal", "1", "1"}, {"hard", "1", "0"}};
        for (String[] c : cases) {
            Game game = join();
            game.run("difficulty", c[0]);
            game.player.m_36324_().m_38705_(0);
            game.player.m_21153_(Float.parseFloat(c[1]));
            game.run("tick", "80");
            // The difficulty is the failure message, naming the failing row.
            assertEquals(Float.parseFloat(c[2]), health(game), c[0]);
        }
    }

    @Test
    void saveClampsToMaxAndLoadNeedsFoodLevel() {
        Game game = join();
        FoodData food = game.player.m_36324_();
        // Saturation 30 against a max of 20: the saved tag holds 20 for both food and saturation.
        food.m_38717_(30.0F);
        game.run("attribute", MAX_FOOD, "20");
        CompoundTag tag = new CompoundTag();
        food.m_38719_(tag);
        assertEquals(20, tag.m_128451_("foodLevel"));
        assertEquals(20.0F, tag.m_128457_("foodSaturationLevel"));
        FoodData other = join().player.m_36324_();
        // An empty tag changes nothing: the fresh player's food stays at 40, so loading without
        // foodLevel keeps the current values.
        other.m_38715_(new CompoundTag());
        assertEquals(40, other.m_38702_());
        // The 20 comes from the tag, since this player's max is still 40.
        other.m_38715_(tag);
        assertEquals(20, other.m_38702_());
    }

    @Test
    void respawnRestoresARatioOfTheOldMax() {
        Game game = join();
        game.run("attribute", "savor:generic.base_saturation_level", "3");
        game.run("exhaust", "7");
        game.run("kill");
        Player player = game.player;
        // Old max 40 times the 0.5 ratio gives the respawned food of 20; exhaustion resets to 0
        // and saturation to the base saturation of 3 set before death.
        assertEquals(20, player.m_36324_().m_38702_());
        assertEquals(0.0F, player.m_36324_().m_150380_());
        assertEquals(3.0F, player.m_36324_().m_38722_());
        // The new player's max food is 40 again.
        assertEquals(40.0, player.m_21133_(Attributes.MAX_FOOD_LEVEL.get()));
        assertTrue(player.getPersistentData().m_128471_("savor.foodlevel"));
    }

    @Test
    void clientSaturationFollowsTheServer() {
        Game game = join();
        game.player.m_36324_().m_38717_(12.5F);
        // Game.sync never copies saturation, so 12.5 has to reach the client through the mod
        // during this tick.
        game.run("tick");
        assertEquals(12.5F, game.client.m_36324_().m_38722_());
    }

    @Test
    void sprintNeedsMoreThanTheConfiguredFood() {
        Game game = join();
        // The threshold of 10 is exclusive: 10 food can't start a sprint, 11 can; only the
        // client's food is set here.
        game.client.m_36324_().m_38705_(10);
        assertFalse(game.client.hasEnoughFoodToStartSprinting());
        game.client.m_36324_().m_38705_(11);
        assertTrue(game.client.hasEnoughFoodToStartSprinting());
    }

    @Test
    void gameRuleCallbackClampsToItsRange() {
        Game game = join();
        // Out-of-range values are clamped, 0 up to 1 and 50 down to 20, rather than rejected.
        game.run("gamerule", "naturals.RapidRegenInterval", "0");
        assertEquals(1, game.level.m_46469_().m_46215_(GameRule.RULE_RAPID_REGEN_INTERVAL));
        game.run("gamerule", "naturals.RapidRegenInterval", "50");
        assertEquals(20, game.level.m_46469_().m_46215_(GameRule.RULE_RAPID_REGEN_INTERVAL));
    }

    @Test
    void foodBarDrawsTiersAndMultiplierAndRaisesAir() {
        Game game = join();
        List<String> draws = game.render().draws;
        assertTrue(draws.contains("vanilla air_level overlay at 304,180"));
        assertFalse(draws.stream().anyMatch(draw -> draw.startsWith("vanilla food_level")));
        // 20 full icons for 40 food.
        assertEquals(20, draws.stream().filter(draw -> draw.contains("uv 0,22")).count());
        assertTrue(draws.contains("text \"×2\" colour ffffaa00 at 306,203"));
        assertFalse(draws.stream().anyMatch(draw -> draw.contains("uv 11,33")));
        // The attribute command changes only the server player; the tick's sync copies the base of
        // 19 to the client player the HUD reads, which brings the half icon.
        game.run("attribute", MAX_FOOD, "19");
        game.run("tick");
        assertTrue(game.render().draws.stream().anyMatch(draw -> draw.contains("uv 11,33")), "half icon for odd max food");
    }

    @Test
    void classicbarBarsScaleWithMaxFood() {
        Game game = join();
        game.client.m_36324_().m_38705_(20);
        // Game.render draws classicbar's Hunger bar in place of the food row only while this entry
        // exists; finally removes it because the mod list is shared.
        LoadingModList.get().mods.put("classicbar", new ModFileInfo());
        try {
            assertEquals(38.5, new Hunger().getBarWidth(game.client));
            assertEquals(10, new Hunger().getSatBarWidth(game.client));
            game.run("hold", "10", "0.5");
            List<String> draws = game.render().draws;
            assertTrue(draws.stream().anyMatch(draw -> draw.contains("size 58x7")));
            assertTrue(draws.stream().anyMatch(draw -> draw.contains("size 29x7")));
            assertFalse(draws.stream().anyMatch(draw -> draw.contains("savor:")));
        } finally {
            LoadingModList.get().mods.remove("classicbar");
        }
    }
}
