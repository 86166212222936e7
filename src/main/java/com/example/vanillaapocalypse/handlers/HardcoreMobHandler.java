/*
 * Both listeners use isHardcoreTarget as their only filter. One scales base attributes once, when
 * a spawn is finalized, and the other raises damage each time such a mob hurts a player, so
 * changing the filter changes both effects.
 */
package com.example.vanillaapocalypse.handlers;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;

/**
 * Buffs every hostile mob except zombies, the Wither and the Ender Dragon at spawn, and makes
 * those mobs hit players harder. Zombies are handled by ZombieBuffsHandler/SpawnSystemHandler.
 */
public class HardcoreMobHandler {

    /**
     * Each entry multiplies the base value once per spawn; for example a MAX_HEALTH of 20 becomes
     * 40. Attributes a mob lacks are skipped when getAttribute gives null.
     */
    private static final Map<Holder<Attribute>, Double> ATTRIBUTE_MULTIPLIERS = Map.of(
            Attributes.MAX_HEALTH, 2.0,
            Attributes.ATTACK_DAMAGE, 1.5,
            Attributes.MOVEMENT_SPEED, 1.15,
            Attributes.FOLLOW_RANGE, 1.3,
            Attributes.ARMOR, 1.3,
            Attributes.ARMOR_TOUGHNESS, 1.3
    );

    private static final double KNOCKBACK_RESISTANCE_BONUS = 0.4;
    private static final double DAMAGE_TO_PLAYER_MULTIPLIER = 1.25;
    private static final double ZOMBIE_DAMAGE_TO_PLAYER_MULTIPLIER = 1.15;

    @SubscribeEvent
    public void onSpawn(MobSpawnEvent.FinalizeSpawn event) {
        LivingEntity entity = event.getEntity();
        if (!isHardcoreTarget(entity)) return;

        ATTRIBUTE_MULTIPLIERS.forEach((attr, mult) -> {
            AttributeInstance inst = entity.getAttribute(attr);
            if (inst != null) inst.setBaseValue(inst.getBaseValue() * mult);
        });

        AttributeInstance kb = entity.getAttribute(Attributes.KNOCKBACK_RESISTANCE);
        if (kb != null) {
            // Added rather than multiplied so a base of 0 still gains, and capped at 1.0: a base
            // of 0 becomes 0.4 and a base of 0.8 becomes 1.0.
            kb.setBaseValue(Math.min(1.0, kb.getBaseValue() + KNOCKBACK_RESISTANCE_BONUS));
        }

        // Raising max health leaves current health where it was, e.g. 20 of a new 40, so the mob
        // is refilled to its new maximum.
        entity.setHealth(entity.getMaxHealth());
    }

    @SubscribeEvent
    public void onHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player)) return;
        if (!(event.getSource().getEntity() instanceof LivingEntity attacker)) return;
        if (!isHardcoreTarget(attacker)) return;

        double mult = (attacker instanceof Zombie)
                ? ZOMBIE_DAMAGE_TO_PLAYER_MULTIPLIER
                : DAMAGE_TO_PLAYER_MULTIPLIER;
        // An incoming amount of 4 becomes 5 with the 1.25 multiplier; the result is cast back to
        // float for setAmount.
        event.setAmount((float) (event.getAmount() * mult));
    }

    private boolean isHardcoreTarget(LivingEntity entity) {
        // Enemy marks hostile mobs; the checks after it remove the types this handler leaves
        // alone.
        if (!(entity instanceof Enemy)) return false;
        if (entity instanceof Zombie) return false;
        if (entity instanceof WitherBoss) return false;
        if (entity instanceof EnderDragon) return false;
        return true;
    }
}
