/*
 * Drives the mod through the host paths EntityType.spawn, LivingEntity.hurt and Level.tick on
 * fresh ServerLevel instances, then checks the entities, attributes, targets and effects that
 * result. The mod is loaded once for the whole class, so its registry entries and bus listeners
 * are shared by every test. Random outcomes go through assertChance, and tickAt sets both clocks
 * so that one tick lands on an exact game time.
 */
package com.example.vanillaapocalypse;

import static com.example.vanillaapocalypse.ExampleServer.player;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.zombie.*;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each job of the mod, loaded as the example loads it, driven through the host's paths.
 */
class VanillaApocalypseTest {

    /**
     * For a chance of 0.25, this gives assertChance a tolerance of 5 × sqrt(0.25 × 0.75 / 4000) ≈
     * 0.034.
     */
    private static final int TRIALS = 4000;
    private static final long DAY = 1000;
    private static final long NIGHT = 14000;
    private static final EntitySpawnReason SPAWN = EntitySpawnReason.MOB_SUMMONED;
    private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
    private static final DamageSource NO_ATTACKER = new DamageSource(null);

    @BeforeAll
    static void loadMod() {
        ExampleServer.loadMod();
    }

    @Test
    void registerEventPutsTheIconItemInTheRegistry() {
        var icon = ForgeRegistries.ITEMS.get("vanilla_apocalypse:apocalypse_icon");
        // The registry holds the same object that the mod's registry object returns, with the id
        // that its ITEMS builds for that name.
        assertSame(icon, VanillaApocalypse.APOCALYPSE_ICON.get());
        assertEquals(VanillaApocalypse.ITEMS.key("apocalypse_icon"), icon.getId());
    }

    @Test
    void spawnedZombieIsBuffedOnceAndHuntsANearbyPlayer() {
        var level = new ServerLevel();
        var player = player(level, 10);
        var zombie = EntityTypes.ZOMBIE.spawn(level, ORIGIN, SPAWN);
        // spawn already posted FinalizeSpawn once; this second post must change no attribute,
        // health or goal, so one goal at priority 1 remains.
        MobSpawnEvent.FinalizeSpawn.BUS.post(new MobSpawnEvent.FinalizeSpawn(zombie));
        // Checks only the first four of Attributes.ALL: health 25, attack 2, speed 0.7 × 1.7 =
        // 1.19, follow range 48.
        assertBase(zombie, 25, 2, 0.7 * 1.7, 48);
        assertEquals(25, zombie.getHealth());
        assertTrue(zombie.canBreakDoors());
        assertEquals(List.of(1), List.copyOf(zombie.goalSelector.getGoals().values()));
        // The zombie stands at (0.5, 64, 0.5) and the player at (10, 70, 0), about 11.2 blocks
        // apart.
        level.tick();
        assertSame(player, zombie.getTarget());
    }

    @Test
    void zombieArmourIsNoneLeatherChainmailOrAnIronChestplateAQuarterEach() {
        // Arrays.asList is used because List.of rejects nulls; the slots run HEAD, CHEST, LEGS,
        // FEET, as in EquipmentSlot.
        for (var outfit : List.of(Arrays.asList(null, null, null, null),
                Arrays.asList(null, Items.IRON_CHESTPLATE, null, null),
                List.of(Items.LEATHER_HELMET, Items.LEATHER_CHESTPLATE, Items.LEATHER_LEGGINGS, Items.LEATHER_BOOTS),
                List.of(Items.CHAINMAIL_HELMET, Items.CHAINMAIL_CHESTPLATE, Items.CHAINMAIL_LEGGINGS,
                        Items.CHAINMAIL_BOOTS))) {
            assertChance(0.25, level -> {
                var zombie = EntityTypes.ZOMBIE.spawn(level, ORIGIN, SPAWN);
                return Stream.of(EquipmentSlot.values()).map(zombie::getItemBySlot)
                        .map(stack -> stack == null ? null : stack.item()).toList().equals(outfit) ? 1 : 0;
            });
        }
    }

    @Test
    void timedZombieAppearsNearAPlayerAtTheSurfaceLessOftenByDay() {
        var level = new ServerLevel();
        tickAt(level, DAY, 6000);
        assertEquals(List.of(), level.getEntities());
        var player = player(level, 100);
        // By day, game time 4800 brings no timed zombie and 6000 brings one; at night, 4800 brings
        // a second. tickAt sets game time directly, so it may go backwards.
        tickAt(level, DAY, 4800);
        assertEquals(List.of(), zombies(level, true));
        tickAt(level, DAY, 6000);
        var zombie = zombies(level, true).get(0);
        double distance = Math.hypot(zombie.getX() - 100, zombie.getZ());
        // Measures horizontal distance from the player at x=100, z=0; the zombie's y must be the
        // surface height 64, not the player's 70.
        assertTrue(distance >= 10 && distance <= 18);
        assertEquals(List.of(64.0, player, 25f), List.of(zombie.getY(), zombie.getTarget(), zombie.getMaxHealth()));
        tickAt(level, NIGHT, 4800);
        assertEquals(2, zombies(level, true).size());
    }

    @Test
    void zombiesStopBurningButOtherMobsAndClientSideZombiesDoNot() {
        var level = new ServerLevel();
        // The mobs are made with create because spawn accepts only a ServerLevel and would also
        // post FinalizeSpawn.
        var client = new Level(true);
        var mobs = List.of(EntityTypes.ZOMBIE.create(level, SPAWN), EntityTypes.SKELETON.create(level, SPAWN),
                EntityTypes.ZOMBIE.create(client, SPAWN));
        for (Mob mob : mobs) {
            mob.setRemainingFireTicks(100);
            mob.level().addFreshEntity(mob);
        }
        // Each level ticks only its own entities, and only the server-side zombie's fire drops
        // from 100 to 0.
        level.tick();
        client.tick();
        assertEquals(List.of(0, 100, 100), mobs.stream().map(Mob::getRemainingFireTicks).toList());
    }

    @Test
    void nightWavesSendOneToThreeZombiesAtEachPlayingPlayerSixTimesInTen() {
        // Chances for wave sizes 0 to 3; they add to one, so 0.6 of nights bring one to three
        // zombies.
        double[] chances = {0.4, 0.2, 0.2, 0.2};
        for (int size = 0; size < chances.length; size++) {
            int waveSize = size;
            assertChance(chances[size], level -> {
                var player = player(level, 0);
                // The spectator must draw nothing: every wave zombie targets the playing player
                // and lies within 10 blocks of it.
                player(level, 50).setSpectator(true);
                tickAt(level, DAY, 2400);
                assertEquals(List.of(), zombies(level, false));
                tickAt(level, NIGHT, 2400);
                var wave = zombies(level, false);
                for (Zombie zombie : wave) {
                    assertTrue(Math.abs(zombie.getX()) <= 10 && Math.abs(zombie.getZ()) <= 10);
                    // Wave zombies stand at the player's y of 70, unlike timed zombies, which
                    // stand at the surface.
                    assertEquals(List.of(70.0, player), List.of(zombie.getY(), zombie.getTarget()));
                    assertEquals(List.of(1), List.copyOf(zombie.goalSelector.getGoals().values()));
                }
                return wave.size() == waveSize ? 1 : 0;
            });
        }
    }

    @Test
    void dyingVillagersLeaveAZombieVillagerOnceSevenTimesInTen() {
        assertChance(0.7, level -> {
            var villager = EntityTypes.VILLAGER.spawn(level, ORIGIN, SPAWN);
            // LivingEntity.hurt posts LivingDeathEvent on each fatal hit; because the trial
            // returns a count, a second zombie villager would raise the mean.
            villager.hurt(NO_ATTACKER, 100);
            villager.hurt(NO_ATTACKER, 100);
            // Index 0 is the villager; anything after it came from its death and sits at (0.5, 64,
            // 0.5).
            var left = level.getEntities().subList(1, level.getEntities().size());
            left.forEach(entity -> assertEquals(position(villager), position(entity)));
            return (int) left.stream().filter(ZombieVillager.class::isInstance).count();
        });
    }

    @Test
    void zombieHitsTurnAQuarterOfVillagersButSkeletonHitsNone() {
        assertChance(0.25, level -> {
            var villager = EntityTypes.VILLAGER.spawn(level, ORIGIN, SPAWN);
            // The attackers are made with create and never added, so the level still holds only
            // the villager.
            villager.hurt(new DamageSource(EntityTypes.SKELETON.create(level, SPAWN)), 1);
            villager.hurt(new DamageSource(new Entity(level)), 1);
            assertEquals(List.of(villager), level.getEntities());
            villager.hurt(new DamageSource(EntityTypes.ZOMBIE.create(level, SPAWN)), 1);
            var standing = level.getEntities().get(0);
            // A conversion replaces the villager: one entity remains, and it stands at the
            // villager's position.
            assertEquals(List.of(1, position(villager)), List.of(level.getEntities().size(), position(standing)));
            return standing instanceof ZombieVillager ? 1 : 0;
        });
    }

    @Test
    void spawnedHostileMobsButNotBossesAreHardcore() {
        var level = new ServerLevel();
        var skeleton = EntityTypes.SKELETON.spawn(level, ORIGIN, SPAWN);
        // Health 20 × 2, attack 2 × 1.5, speed 0.7 × 1.15, follow range 32 × 1.3 = 41.6, and
        // knockback resistance rises from 0 to 0.4.
        assertBase(skeleton, 40, 3, 0.7 * 1.15, 32 * 1.3, 0, 0, 0.4);
        assertEquals(40, skeleton.getHealth());
        assertBase(EntityTypes.WITHER.spawn(level, ORIGIN, SPAWN), 20, 2, 0.7, 32, 0, 0, 0);
        assertBase(EntityTypes.ENDER_DRAGON.spawn(level, ORIGIN, SPAWN), 20, 2, 0.7, 32, 0, 0, 0);
        var buffed = EntityTypes.SKELETON.create(level, SPAWN);
        // With every base at 0.8, the same factors give 1.6, 1.2, 0.92 and 1.04, while knockback
        // resistance ends at 1.0.
        Attributes.ALL.forEach(attribute -> buffed.getAttribute(attribute).setBaseValue(0.8));
        MobSpawnEvent.FinalizeSpawn.BUS.post(new MobSpawnEvent.FinalizeSpawn(buffed));
        assertBase(buffed, 1.6, 1.2, 0.8 * 1.15, 1.04, 1.04, 1.04, 1.0);
    }

    @Test
    void skeletonHitsOnPlayersAreAQuarterHarderButNotOnVillagers() {
        var level = new ServerLevel();
        var skeletonHit = new DamageSource(EntityTypes.SKELETON.create(level, SPAWN));
        var player = player(level, 0);
        var villager = EntityTypes.VILLAGER.spawn(level, ORIGIN, SPAWN);
        player.hurt(skeletonHit, 4);
        villager.hurt(skeletonHit, 4);
        // The player takes 4 × 1.25 = 5 and drops to 15; the villager takes 4 and drops to 16.
        assertEquals(List.of(15f, 16f), List.of(player.getHealth(), villager.getHealth()));
    }

    @Test
    void dyingPlayersLeaveOneZombieFacingTheirWayAZombieVillagerOneTimeInTen() {
        assertChance(0.1, level -> {
            var player = player(level, 0);
            // Flooring gives block (2, 64, -4), so the zombie stands at its centre (2.5, 64, -3.5)
            // with the player's yaw of 90.
            player.snapTo(2.7, 64, -3.2, 90, 0);
            player.hurt(NO_ATTACKER, 100);
            // Two fatal hits still leave exactly the player and one zombie.
            player.hurt(NO_ATTACKER, 100);
            var zombie = (Zombie) level.getEntities().get(1);
            assertEquals(List.of(2, 2.5, 64.0, -3.5, 90f), List.of(level.getEntities().size(), zombie.getX(),
                    zombie.getY(), zombie.getZ(), zombie.getYRot()));
            return zombie instanceof ZombieVillager ? 1 : 0;
        });
    }

    @Test
    void zombieHitsWeakenSlowAndPoisonPlayersFromOneRoll() {
        var poison = new MobEffectInstance(MobEffects.POISON, 600, 0);
        var slowness = new MobEffectInstance(MobEffects.SLOWNESS, 200, 0);
        var weakness = new MobEffectInstance(MobEffects.WEAKNESS, 600, 0);
        // The four sets are nested and their chances add to one; lists compare in order, so the
        // effects are expected as poison, slowness, weakness.
        Map.of(List.of(), 0.4, List.of(weakness), 0.45, List.of(slowness, weakness), 0.05,
                List.of(poison, slowness, weakness), 0.1).forEach((effects, chance) -> assertChance(chance, level -> {
                    var player = player(level, 0);
                    player.hurt(new DamageSource(new Entity(level)), 1);
                    player.hurt(new DamageSource(EntityTypes.ZOMBIE.create(level, SPAWN)), 1);
                    return player.getActiveEffects().equals(effects) ? 1 : 0;
                }));
    }

    /** The trial's count over TRIALS fresh levels is within five standard deviations of the chance. */
    private static void assertChance(double chance, ToIntFunction<ServerLevel> trial) {
        int hits = 0;
        for (int i = 0; i < TRIALS; i++) hits += trial.applyAsInt(new ServerLevel());
        // The tolerance is five standard errors of a yes/no rate; for a chance of 0 or 1 it is 0,
        // so the rate must be exact.
        assertEquals(chance, (double) hits / TRIALS, 5 * Math.sqrt(chance * (1 - chance) / TRIALS));
    }

    /** Base values in the order of Attributes.ALL. */
    private static void assertBase(LivingEntity entity, double... values) {
        // Checks only as many attributes as values are given, in Attributes.ALL order; 1e-9
        // absorbs rounding in products such as 0.7 × 1.7.
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], entity.getAttribute(Attributes.ALL.get(i)).getBaseValue(), 1e-9);
        }
    }

    private static void tickAt(ServerLevel level, long clockTime, long gameTime) {
        level.setClockTime(clockTime);
        // Set one below the target so the single tick lands on it; the clock ends one past
        // clockTime, so a NIGHT tick runs at 14001.
        level.setGameTime(gameTime - 1);
        level.tick();
    }

    private static List<Zombie> zombies(Level level, boolean persistent) {
        // true picks the timed zombies and false the wave zombies; ZombieVillagers count as
        // Zombies.
        return level.getEntities().stream().filter(e -> e instanceof Zombie z && z.isPersistenceRequired() == persistent)
                .map(Zombie.class::cast).toList();
    }

    private static List<Double> position(Entity entity) {
        return List.of(entity.getX(), entity.getY(), entity.getZ());
    }
}
