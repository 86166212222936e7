/*
 * Loads the mod as the loader would, then plays one scripted game on a single ServerLevel and
 * prints each result rather than checking it. loadMod must come first, since main reads the item
 * registry and relies on the mod's listeners. Every later step shares the one level, so the night
 * of ticks sees the players and mobs spawned before it.
 */
package com.example.vanillaapocalypse;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

/**
 * Plays the loader's part for Vanilla Apocalypse, then drives a small game through the
 * stand-in host's paths and prints what the mod did.
 */
public class ExampleServer {

    /**
     * create ignores the reason and FinalizeSpawn is built from the mob alone, so this value
     * changes nothing here.
     */
    private static final EntitySpawnReason SPAWN = EntitySpawnReason.MOB_SUMMONED;

    /** The loader's part: construct the mod with its context, then fire the register event. */
    static void loadMod() {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        // Built before the post so that the mod's listeners are on the bus when RegisterEvent
        // fires.
        new VanillaApocalypse(context);
        context.getModBusGroup().getBus(RegisterEvent.class).post(new RegisterEvent());
    }

    public static void main(String[] args) {
        loadMod();
        System.out.println("Registered items: " + ForgeRegistries.ITEMS.keySet());
        ServerLevel level = new ServerLevel();
        var alex = player(level, 0);
        var steve = player(level, 200);
        LivingEntity villager = EntityTypes.VILLAGER.spawn(level, new BlockPos(100, 64, 0), SPAWN);
        Mob zombie = EntityTypes.ZOMBIE.spawn(level, new BlockPos(5, 64, 0), SPAWN);
        for (Mob mob : List.of(EntityTypes.SKELETON.spawn(level, new BlockPos(-5, 64, 0), SPAWN), zombie)) {
            var chest = mob.getItemBySlot(EquipmentSlot.CHEST);
            System.out.printf("Spawned %s: health %.1f, speed %.3f, chest armour %s%n", mob.getClass().getSimpleName(),
                    mob.getHealth(), mob.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue(),
                    chest == null ? "none" : chest.item().getId().location());
        }

        // Each tick adds one to the clock, so the loop runs 10000 ticks, from 13000 to 23000.
        level.setClockTime(13000);
        while (level.getOverworldClockTime() < 23000) level.tick();
        // Counts mobs of any kind whose target is each player.
        System.out.println("After a night, zombies hunting each player: " + level.players().stream().map(player ->
                level.getEntities().stream().filter(e -> e instanceof Mob mob && mob.getTarget() == player).count())
                .toList());

        alex.hurt(new DamageSource(zombie), 3);
        System.out.println("A zombie hits for 3: health " + alex.getHealth() + ", " + alex.getActiveEffects());
        // Entities added after this point can only come from listeners on the hurt and death
        // events, so the sublist below shows what the two deaths left.
        int before = level.getEntities().size();
        villager.hurt(new DamageSource(null), 100);
        steve.hurt(new DamageSource(null), 100);
        System.out.println("The villager died at x=100.5 and a player at x=200, leaving " + level.getEntities()
                .subList(before, level.getEntities().size()).stream()
                .map(e -> e.getClass().getSimpleName() + " at x=" + e.getX()).toList());
    }

    /** A player at x, on a hill above the surface. */
    static Player player(ServerLevel level, double x) {
        Player player = new Player(level);
        // y=70 is six blocks above the surface height 64 that Level.getHeight reports.
        player.snapTo(x, 70, 0, 0, 0);
        level.addFreshEntity(player);
        return player;
    }
}
