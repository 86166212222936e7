package com.example.vanillaapocalypse.handlers;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;

/**
 * When a player dies, a zombie spawns at the death position. 10% chance it's a
 * ZombieVillager, otherwise a regular Zombie. A flag in the player's persistent data
 * keeps this from happening twice for the same player entity.
 */
public class PlayerDeathHandler {

    private static final float ZOMBIE_VILLAGER_CHANCE = 0.10f;

    private final Random random = new Random();

    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (!(player.level() instanceof ServerLevel serverLevel)) return;
        if (serverLevel.isClientSide()) return;

        // The flag sits on this player entity's persistent data. A second death event for the same
        // entity returns here and spawns no second zombie.
        if (player.getPersistentData().getBoolean("HandledDeath").orElse(false)) return;
        player.getPersistentData().putBoolean("HandledDeath", true);

        BlockPos pos = player.blockPosition();

        // A roll below 0.10 gives a zombie villager. Any higher roll gives a plain zombie.
        EntityType<? extends Zombie> type =
                random.nextFloat() < ZOMBIE_VILLAGER_CHANCE
                        ? EntityTypes.ZOMBIE_VILLAGER
                        : EntityTypes.ZOMBIE;

        var zombie = type.create(serverLevel, EntitySpawnReason.MOB_SUMMONED);
        // If create returns null, nothing spawns, but the flag stays set.
        if (zombie == null) return;

        // Placed at the centre of the death block, with the player's yaw and pitch 0.
        zombie.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, player.getYRot(), 0);
        zombie.getPersistentData().putBoolean("ApocalypseBuffed", false);
        serverLevel.addFreshEntity(zombie);
    }
}
