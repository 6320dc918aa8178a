/*
 * Replaces FoodData's hunger logic so food, saturation and exhaustion are bounded by the values
 * read for the MAX_FOOD_LEVEL and EXHAUSTION_LEVEL attributes, and regeneration is paced by game
 * rules and Config. setPlayer must run before the methods that read dr$player: adding food,
 * saving, the exhaustion cap, the food setter and the getters all read attributes through it,
 * while the tick method m_38710_ uses its own argument. Each tick spends exhaustion on saturation
 * or food, then takes one of four paths: rapid regeneration, normal regeneration, starvation
 * damage or a timer reset, with f_38699_ as their shared counter. Stored values may exceed a
 * lowered maximum, and the getters and saving clamp them on the way out.
 */
package daydream.reform.Savor.mixin;

import daydream.reform.Savor.Config;
import daydream.reform.Savor.registry.Attributes;
import daydream.reform.Savor.registry.GameRule;
import daydream.reform.Savor.util.IFoodData;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FoodData.class)
public class FoodDataMixin implements IFoodData {
    @Unique
    private Player dr$player;

    @Shadow
    private int f_38696_;
    @Shadow
    private float f_38697_;
    @Shadow
    private float f_38698_;
    @Shadow
    private int f_38699_;
    @Shadow
    private int f_38700_;

    @Override
    @Unique
    public void setPlayer(Player player) {
        dr$player = player;
    }

    @Inject(method = "<init>", at = @At("RETURN"))
    private void onInit(CallbackInfo ci) {
        // Clears the values saved as foodExhaustionLevel and foodTickTimer, so a new instance
        // starts with no exhaustion and a zero timer.
        f_38698_ = 0.0F;
        f_38699_ = 0;
    }

    @Overwrite
    public void m_38707_(int pFoodLevelModifier, float pSaturationLevelModifier) {
        float maxFood = (float) dr$player.m_21133_(Attributes.MAX_FOOD_LEVEL.get());
        // Food rises by the modifier but no higher than maxFood, then is truncated to int; 18 + 4
        // with maxFood 20 gives 20.
        this.f_38696_ = (int) Math.min((pFoodLevelModifier + this.f_38696_), maxFood);
        // Saturation gains twice the product of both modifiers, capped at the updated food; 4 food
        // at 0.6 adds 4.8.
        this.f_38697_ = Math.min((this.f_38697_ + pFoodLevelModifier * pSaturationLevelModifier * 2F), this.f_38696_);
    }

    @Overwrite
    public void m_38710_(Player pPlayer) {
        Difficulty difficulty = pPlayer.m_20193_().m_46791_();
        float maxFood = (float) pPlayer.m_21133_(Attributes.MAX_FOOD_LEVEL.get());
        float exhaustion = (float) pPlayer.m_21133_(Attributes.EXHAUSTION_LEVEL.get());
        // Records food before this tick changes it.
        this.f_38700_ = this.f_38696_;
        // Exhaustion is spent one threshold per call, and only when strictly above it; each spend
        // removes one saturation point, or one food point when saturation is empty and difficulty
        // is not peaceful. Clamping to maxFood first pulls over-max values down, so saturation 25
        // with maxFood 20 becomes 19.
        if (this.f_38698_ > exhaustion) {
            this.f_38698_ -= exhaustion;
            if (this.f_38697_ > 0.0F)
                this.f_38697_ = Math.max(Math.min(this.f_38697_, maxFood) - 1.0F, 0.0F);
            else if (difficulty != Difficulty.PEACEFUL)
                this.f_38696_ = (int) Math.max(Math.min(this.f_38696_, maxFood) - 1.0F, 0.0F);
        }
        boolean naturalRegen = pPlayer.m_20193_().m_46469_().m_46207_(GameRules.f_46139_);
        GameRules gameRules = pPlayer.m_20193_().m_46469_();
        int rapidInterval = gameRules.m_46215_(GameRule.RULE_RAPID_REGEN_INTERVAL);
        int normalInterval = gameRules.m_46215_(GameRule.RULE_NORMAL_REGEN_INTERVAL);
        int starveInterval = gameRules.m_46215_(GameRule.RULE_STARVE_DAMAGE_INTERVAL);
        int regenModifier = gameRules.m_46215_(GameRule.RULE_REGEN_MODIFIER);
        int starveDamage = gameRules.m_46215_(GameRule.RULE_FOOD_DAMAGE_MODIFIER);
        float missingHealth = pPlayer.m_21233_() - pPlayer.m_21223_();
        int healScale;
        if (Config.HEALTHY.get()) {
            // The cast applies before the integer division, so maxFood 40 gives 2, 30 gives 1, and
            // anything below 20 gives 0.
            healScale = (int) maxFood / 20;
        } else {
            healScale = 1;
        }
        // Rapid regeneration needs natural regeneration on, saturation left, m_36325_ true and
        // food at or above HEALTH_BENCHMARK times maxFood; it fires once every rapidInterval
        // calls.
        if (naturalRegen && this.f_38697_ > 0.0F && pPlayer.m_36325_() && (float)this.f_38696_ >= maxFood * Config.HEALTH_BENCHMARK.get()) {
            this.f_38699_++;
            if (this.f_38699_ >= rapidInterval) {
                float f;
                if (missingHealth < regenModifier * healScale) {
                    // With exhaustion 4, saturation 6, healScale 1, regenModifier 1 and missingHealth 3,
                    // f is 4. That heals 1 and adds 4 exhaustion.
                    f = missingHealth * Math.min(f_38697_, exhaustion);
                } else {
                    f = (float) healScale * regenModifier * Math.min(f_38697_, exhaustion);
                }
                // Heals f divided by the threshold and charges f as exhaustion, so each health
                // point costs one threshold; low saturation shrinks both.
                pPlayer.m_5634_(f / exhaustion);
                this.m_38703_(f);
                // Resetting makes the next heal wait a full interval.
                this.f_38699_ = 0;
            }
        } else if (naturalRegen && this.f_38696_ >= maxFood * Config.MINIMUM_HEALING.get() && pPlayer.m_36325_()) {
            this.f_38699_++;
            if (this.f_38699_ >= normalInterval) {
                float f;
                if (missingHealth < regenModifier * healScale) {
                    f = missingHealth;
                } else {
                    f = regenModifier * healScale;
                }
                pPlayer.m_5634_(f);
                this.m_38703_(f * exhaustion);
                this.f_38699_ = 0;
            }
        } else if (this.f_38696_ <= 0) {
            this.f_38699_++;
            if (this.f_38699_ >= starveInterval) {
                // Damage stops at 10 health on easy and peaceful and at 1 on normal, and continues
                // to any health on hard.
                if (pPlayer.m_21223_() > 10.0F || difficulty == Difficulty.HARD || (pPlayer.m_21223_() > 1.0F && difficulty == Difficulty.NORMAL)) {
                    pPlayer.m_6469_(pPlayer.m_269291_().m_269064_(), starveDamage);
                }
                this.f_38699_ = 0;
            }
        } else {
            // Any other state clears the counter, so entering a branch starts its interval afresh.
            this.f_38699_ = 0;
        }
    }

    @Overwrite
    public void m_38715_(CompoundTag pCompoundTag) {
        // When the check fails, the current values stay; loaded values are not clamped.
        if (pCompoundTag.m_128425_("foodLevel", 99)) {
            this.f_38696_ = pCompoundTag.m_128451_("foodLevel");
            this.f_38699_ = pCompoundTag.m_128451_("foodTickTimer");
            this.f_38697_ = pCompoundTag.m_128457_("foodSaturationLevel");
            this.f_38698_ = pCompoundTag.m_128457_("foodExhaustionLevel");
        }
    }

    @Overwrite
    public void m_38719_(CompoundTag pCompoundTag) {
        // Food and saturation are each clamped to maxFood when written; saturation is not clamped
        // to food here.
        pCompoundTag.m_128405_("foodLevel", (int) Math.min(this.f_38696_, dr$player.m_21133_(Attributes.MAX_FOOD_LEVEL.get())));
        pCompoundTag.m_128405_("foodTickTimer", this.f_38699_);
        pCompoundTag.m_128350_("foodSaturationLevel", (float) Math.min(this.f_38697_, dr$player.m_21133_(Attributes.MAX_FOOD_LEVEL.get())));
        pCompoundTag.m_128350_("foodExhaustionLevel", f_38698_);
    }

    @Overwrite
    public boolean m_38721_() {
        // With EAT off, the result is true while food is below the truncated maxFood; with it on,
        // saturation is compared instead, so full food with low saturation still returns true.
        if (!Config.EAT.get()) {
            return f_38696_ < (int)dr$player.m_21133_(Attributes.MAX_FOOD_LEVEL.get());
        }
        return f_38697_ < (int)dr$player.m_21133_(Attributes.MAX_FOOD_LEVEL.get());
    }

    @Overwrite
    public void m_38703_(float pExhaustion) {
        // Exhaustion accumulates up to half of threshold times maxFood; 4 * 20 / 2 = 40, which is
        // ten spends at one per tick.
        float maxExhaustion = (float) (dr$player.m_21133_(Attributes.EXHAUSTION_LEVEL.get()) * dr$player.m_21133_(Attributes.MAX_FOOD_LEVEL.get()) / 2);
        this.f_38698_ = Math.min((this.f_38698_ + pExhaustion), maxExhaustion);
    }

    @Overwrite
    public int m_38702_() {
        // Stored food can exceed a lowered maxFood, but callers see the clamped value.
        return (int) Math.min(this.f_38696_, dr$player.m_21133_(Attributes.MAX_FOOD_LEVEL.get()));
    }

    @Overwrite
    public void m_38705_(int pFoodLevel) {
        int maxFood = (int) dr$player.m_21133_(Attributes.MAX_FOOD_LEVEL.get());
        this.f_38696_ = Math.min(pFoodLevel, maxFood);
    }

    @Overwrite
    public float m_38722_() {
        // Saturation is reported no higher than the clamped food.
        return Math.min(this.f_38697_, (float) this.m_38702_());
    }

    @Overwrite
    public float m_150380_() {
        return this.f_38698_;
    }

}
