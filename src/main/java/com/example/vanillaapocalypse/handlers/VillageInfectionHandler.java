/*
 * Two independent listeners turn villagers into zombie villagers: one on death and one on being
 * hurt by any Zombie, subclasses included. Both create the replacement through
 * spawnZombieVillagerAt and draw from the same Random held by this object.
 */
package com.example.vanillaapocalypse.handlers;

import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.monster.zombie.ZombieVillager;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;

/**
 * Villager deaths have a 70% chance to spawn a zombie villager at the death position.
 * Zombie hits on villagers have a 25% chance to replace the villager with a zombie villager.
 */
public class VillageInfectionHandler {

    private static final float DEATH_INFECTION_CHANCE = 0.70f;
    private static final float HIT_INFECTION_CHANCE = 0.25f;

    private final Random random = new Random();

    @SubscribeEvent
    public void onVillagerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Villager villager)) return;
        if (!(villager.level() instanceof ServerLevel serverLevel)) return;
        if (serverLevel.isClientSide()) return;

        // The flag is set before the roll, so a second death event for the same villager does
        // nothing, whether or not the first roll spawned anything.
        if (villager.getPersistentData().getBoolean("Infected").orElse(false)) return;
        villager.getPersistentData().putBoolean("Infected", true);

        if (random.nextFloat() < DEATH_INFECTION_CHANCE) {
            spawnZombieVillagerAt(serverLevel, villager);
        }
    }

    @SubscribeEvent
    public void onHit(LivingHurtEvent event) {
        Entity attacker = event.getSource().getEntity();
        if (!(attacker instanceof Zombie)) return;
        if (!(event.getEntity() instanceof Villager villager)) return;

        if (!(villager.level() instanceof ServerLevel serverLevel)) return;
        if (serverLevel.isClientSide()) return;

        // Rolled on each qualifying hit, so a villager hit four times is replaced at least once
        // with chance 1 - 0.75^4, about 68%.
        if (random.nextFloat() < HIT_INFECTION_CHANCE) {
            spawnZombieVillagerAt(serverLevel, villager);
            // discard removes the villager directly rather than killing it, leaving only the new
            // zombie villager at that spot.
            villager.discard();
        }
    }

    private void spawnZombieVillagerAt(ServerLevel serverLevel, Villager villager) {
        // CONVERSION is the spawn reason here; position and facing are copied from the villager,
        // and pitch is reset to 0.
        ZombieVillager zombieVillager = EntityTypes.ZOMBIE_VILLAGER.create(serverLevel, EntitySpawnReason.CONVERSION);
        if (zombieVillager == null) return;
        zombieVillager.snapTo(villager.getX(), villager.getY(), villager.getZ(), villager.getYRot(), 0);
        zombieVillager.getPersistentData().putBoolean("ApocalypseBuffed", false);
        serverLevel.addFreshEntity(zombieVillager);
    }
}
