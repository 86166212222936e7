package com.example.vanillaapocalypse.handlers;

import java.util.Random;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;

/**
 * Applies probabilistic negative status effects to any player hit by a zombie.
 * A single uniform roll is compared against each chance, so an effect with a lower
 * chance always comes together with those that have a higher chance.
 */
public class EffectsOnHitHandler {

    private final Random random = new Random();

    private static final float POISON_CHANCE = 0.10f;
    private static final float SLOWNESS_CHANCE = 0.15f;
    private static final float WEAKNESS_CHANCE = 0.60f;

    @SubscribeEvent
    public void onHit(LivingHurtEvent event) {
        Entity attacker = event.getSource().getEntity();
        if (!(attacker instanceof Zombie)) return;
        if (!(event.getEntity() instanceof Player player)) return;

        // One roll serves all three effects. A roll of 0.12 gives slowness and weakness but not
        // poison, and a roll of 0.05 gives all three. The odds are 10%, 15% and 60%, but they are
        // not independent.
        float roll = random.nextFloat();

        if (roll < POISON_CHANCE) {
            // Durations are in ticks at 20 per second, so 30 * 20 = 600 ticks is 30 seconds.
            // Amplifier 0 is level I.
            player.addEffect(new MobEffectInstance(MobEffects.POISON, 30 * 20, 0));
        }
        if (roll < SLOWNESS_CHANCE) {
            player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 10 * 20, 0));
        }
        if (roll < WEAKNESS_CHANCE) {
            player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 30 * 20, 0));
        }
    }
}
