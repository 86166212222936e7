/*
 * Zombies reach buffZombie by two paths: onSpawn for any Zombie whose spawn is finalized, and
 * onWorldTick, which creates one persistent zombie near a random player every DAY_SPAWN_INTERVAL
 * or NIGHT_SPAWN_INTERVAL ticks. buffZombie marks the entity with CONFIGURED_TAG in its persistent
 * data before changing it, so a zombie reached by both paths is scaled only once. onLivingTick
 * clears fire on every server-side zombie each tick. HardcoreBreakDoorGoal lets buffed zombies
 * pick a nearby player as their target before breaking doors.
 */
package com.example.vanillaapocalypse.handlers;

import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;

/**
 * Hardcore zombie pass: every zombie gets boosted attributes, random leather/chainmail armor
 * or an iron chestplate, a door-breaking goal and immunity to burning. On top of that, a
 * buffed zombie spawns near a random player at a fixed interval, less often by day than by night.
 */
public class ZombieBuffsHandler {

    private static final String CONFIGURED_TAG = "vanilla_apocalypse_configured";

    private static final int DAY_SPAWN_INTERVAL = 6000;
    private static final int NIGHT_SPAWN_INTERVAL = 2400;
    private static final int MIN_RADIUS = 10;
    private static final int MAX_RADIUS = 18;
    /**
     * Accepts every difficulty, so the door goal is not limited by the world's difficulty setting.
     */
    private static final Predicate<Difficulty> ANY_DIFFICULTY = d -> true;

    // Multipliers applied to the base attributes of every buffed zombie.
    private static final Map<Holder<Attribute>, Double> ATTRIBUTE_MULTIPLIERS = Map.of(
            Attributes.ATTACK_DAMAGE, 1.0,
            Attributes.MAX_HEALTH, 1.25,
            Attributes.MOVEMENT_SPEED, 1.7,
            Attributes.FOLLOW_RANGE, 1.5
    );

    /**
     * Each row must hold exactly four items in helmet, chest, legs, boots order, because equip
     * indexes them against its slot array.
     */
    private static final Item[][] ARMOR_SETS = {
            { Items.LEATHER_HELMET,  Items.LEATHER_CHESTPLATE,  Items.LEATHER_LEGGINGS,  Items.LEATHER_BOOTS },
            { Items.CHAINMAIL_HELMET, Items.CHAINMAIL_CHESTPLATE, Items.CHAINMAIL_LEGGINGS, Items.CHAINMAIL_BOOTS }
    };

    private static final float NO_ARMOR_CHANCE = 0.25f;
    private static final float IRON_CHEST_ONLY_CHANCE = 0.25f;

    @SubscribeEvent
    public void onWorldTick(TickEvent.LevelTickEvent.Post event) {
        if (!(event.level() instanceof ServerLevel level)) return;
        if (level.isClientSide()) return;

        int interval = isDaytime(level) ? DAY_SPAWN_INTERVAL : NIGHT_SPAWN_INTERVAL;
        // The interval is chosen on each tick, so a spawn happens when game time is a multiple of
        // 6000 by day or 2400 by night; tick 7200, for example, spawns only at night.
        if (level.getGameTime() % interval != 0) return;
        if (level.players().isEmpty()) return;

        RandomSource rand = level.getRandom();
        Player player = level.players().get(rand.nextInt(level.players().size()));

        double angle = rand.nextDouble() * Math.PI * 2;
        // Distance is uniform in [10, 18) and angle in [0, 2π), which gives a point on a ring
        // around the player; y is the top of the world surface at that point's block column.
        double distance = MIN_RADIUS + rand.nextDouble() * (MAX_RADIUS - MIN_RADIUS);
        double x = player.getX() + Math.cos(angle) * distance;
        double z = player.getZ() + Math.sin(angle) * distance;
        int y = level.getHeight(Heightmap.Types.WORLD_SURFACE, (int) Math.floor(x), (int) Math.floor(z));

        Zombie zombie = EntityTypes.ZOMBIE.create(level, EntitySpawnReason.MOB_SUMMONED);
        if (zombie == null) return;
        zombie.snapTo(x, y, z, rand.nextFloat() * 360f, 0);
        zombie.setPersistenceRequired();
        zombie.setTarget(player);
        buffZombie(zombie);

        level.addFreshEntity(zombie);
    }

    private boolean isDaytime(ServerLevel level) {
        // [0, 13000) and [23000, 24000) are day.
        long timeOfDay = Math.floorMod(level.getOverworldClockTime(), 24000L);
        return timeOfDay < 13000L || timeOfDay >= 23000L;
    }

    @SubscribeEvent
    public void onSpawn(MobSpawnEvent.FinalizeSpawn event) {
        if (!(event.getEntity() instanceof Zombie zombie)) return;
        buffZombie(zombie);
    }

    @SubscribeEvent
    public void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Zombie zombie)) return;
        if (zombie.level().isClientSide()) return;
        // Keep zombies from burning, e.g. in daylight.
        zombie.clearFire();
    }

    private void buffZombie(Zombie zombie) {
        // Checked and set first, so a second call for the same zombie returns here and never
        // multiplies its attributes again.
        if (zombie.getPersistentData().getBoolean(CONFIGURED_TAG).orElse(false)) return;
        zombie.getPersistentData().putBoolean(CONFIGURED_TAG, true);

        // MAX_HEALTH 20 becomes 25 and a base speed of 0.23 becomes about 0.39; ATTACK_DAMAGE at
        // 1.0 stays as it was.
        ATTRIBUTE_MULTIPLIERS.forEach((attr, mult) -> {
            AttributeInstance inst = zombie.getAttribute(attr);
            if (inst != null) inst.setBaseValue(inst.getBaseValue() * mult);
        });
        // Max health grows but current health does not, so health is refilled to the new 25.
        zombie.setHealth(zombie.getMaxHealth());

        giveRandomArmor(zombie);
        zombie.setCanBreakDoors(true);
        zombie.goalSelector.addGoal(1, new HardcoreBreakDoorGoal(zombie, ANY_DIFFICULTY));
        zombie.clearFire();
        zombie.setRemainingFireTicks(0);
    }

    private void giveRandomArmor(Zombie zombie) {
        // With both chances at 0.25 and two sets, each set's share is (1 - 0.25 - 0.25) / 2 =
        // 0.25. Rolls below 0.25 get nothing, 0.25 to 0.5 get leather, 0.5 to 0.75 get chainmail,
        // and 0.75 and up get only an iron chestplate.
        float roll = zombie.getRandom().nextFloat();
        if (roll < NO_ARMOR_CHANCE) return;
        int sets = ARMOR_SETS.length;
        float threshold = NO_ARMOR_CHANCE;
        for (Item[] set : ARMOR_SETS) {
            // Equal-share among available tiers
            threshold += (1f - NO_ARMOR_CHANCE - IRON_CHEST_ONLY_CHANCE) / sets;
            if (roll < threshold) {
                equip(zombie, set);
                return;
            }
        }
        // Fall through: iron chest piece only
        zombie.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
    }

    private void equip(Zombie zombie, Item[] helmetChestLegsBoots) {
        EquipmentSlot[] slots = { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET };
        for (int i = 0; i < slots.length; i++) {
            zombie.setItemSlot(slots[i], new ItemStack(helmetChestLegsBoots[i]));
        }
    }

    private static class HardcoreBreakDoorGoal extends BreakDoorGoal {
        HardcoreBreakDoorGoal(Zombie zombie, Predicate<Difficulty> difficultyPredicate) {
            super(zombie, difficultyPredicate);
        }

        @Override
        public boolean canUse() {
            // The goal selector polls canUse. As a side effect, a zombie with no target takes the
            // nearest player within 16 blocks, if there is one.
            if (this.mob.getTarget() == null) {
                Player nearest = this.mob.level().getNearestPlayer(this.mob, 16.0);
                if (nearest != null) {
                    this.mob.setTarget(nearest);
                }
            }
            return super.canUse() && this.mob.getTarget() != null;
        }

        @Override
        protected int getDoorBreakTime() {
            // Door break time in ticks; 60 is three seconds at 20 ticks per second.
            return 60;
        }
    }
}
