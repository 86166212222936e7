/*
 * Drives night-time zombie waves from the level tick. At most once every NIGHT_TICK_INTERVAL game
 * ticks it checks the overworld clock and rolls once for the whole level. If the roll passes, it
 * spawns a small group around every non-spectator player, each zombie finalized, aimed at its
 * player and given a door-breaking goal before it joins the world.
 */
package com.example.vanillaapocalypse.handlers;

import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;

/**
 * Every 2400 ticks during night, a wave may spawn zombies around each non-spectator player.
 */
public class SpawnSystemHandler {

    private static final int NIGHT_TICK_INTERVAL = 2400; // 2 min
    private static final float SPAWN_WAVE_CHANCE = 0.6f;
    private static final int MIN_ZOMBIES_PER_PLAYER = 1;
    private static final int MAX_ZOMBIES_PER_PLAYER = 3;
    private static final int SPAWN_SPREAD = 10;

    private final Random random = new Random();

    @SubscribeEvent
    public void onWorldTick(TickEvent.LevelTickEvent.Post event) {
        if (!(event.level() instanceof ServerLevel serverLevel)) return;
        if (serverLevel.isClientSide()) return;

        // Passes on game ticks 0, 2400, 4800 and so on, which is about four checks in one
        // 10000-tick night.
        if (serverLevel.getGameTime() % NIGHT_TICK_INTERVAL != 0) return;

        long dayTime = serverLevel.getOverworldClockTime() % 24000L;
        boolean isNight = dayTime >= 13000L && dayTime < 23000L;
        if (!isNight) return;

        // nextFloat is in [0, 1), so the wave goes ahead for rolls up to 0.6, about 60% of checks,
        // and that one roll covers every player.
        if (random.nextFloat() > SPAWN_WAVE_CHANCE) return;

        for (Player player : serverLevel.players()) {
            if (player.isSpectator()) continue;
            spawnZombiesNear(serverLevel, player);
        }
    }

    private void spawnZombiesNear(ServerLevel serverLevel, Player player) {
        // nextInt(3) yields 0 to 2, so count is 1 to 3.
        int count = MIN_ZOMBIES_PER_PLAYER + random.nextInt(MAX_ZOMBIES_PER_PLAYER);

        for (int i = 0; i < count; i++) {
            var zombie = EntityTypes.ZOMBIE.create(serverLevel, EntitySpawnReason.MOB_SUMMONED);
            if (zombie == null) continue;

            // nextInt(21) minus 10 gives a whole-block offset from -10 to 10, placing zombies in a
            // 21 by 21 square centred on the player, at the player's height.
            double x = player.getX() + (random.nextInt(SPAWN_SPREAD * 2 + 1) - SPAWN_SPREAD);
            double z = player.getZ() + (random.nextInt(SPAWN_SPREAD * 2 + 1) - SPAWN_SPREAD);
            zombie.snapTo(x, player.getY(), z, random.nextFloat() * 360.0f, 0);

            DifficultyInstance diff = serverLevel.getCurrentDifficultyAt(zombie.blockPosition());
            // Finalized before addFreshEntity, using the difficulty at the zombie's own block;
            // null means no group data is passed in.
            zombie.finalizeSpawn(serverLevel, diff, EntitySpawnReason.MOB_SUMMONED, null);

            zombie.setTarget(player);
            zombie.goalSelector.addGoal(1, new BreakDoorGoal(zombie, d -> true));
            zombie.getPersistentData().putBoolean("ApocalypseBuffed", false);
            serverLevel.addFreshEntity(zombie);
        }
    }
}
