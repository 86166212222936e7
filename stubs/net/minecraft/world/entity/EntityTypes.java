// Stand-in for Minecraft's EntityTypes.
package net.minecraft.world.entity;

import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.monster.zombie.ZombieVillager;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.level.Level;

public class EntityTypes {
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>(Zombie::new);
    public static final EntityType<ZombieVillager> ZOMBIE_VILLAGER = new EntityType<>(ZombieVillager::new);
    /**
     * A plain Mob type built from a private class, unlike Minecraft, whose skeletons are a public
     * Skeleton class.
     */
    public static final EntityType<Mob> SKELETON = new EntityType<>(Skeleton::new);
    public static final EntityType<Villager> VILLAGER = new EntityType<>(Villager::new);
    public static final EntityType<WitherBoss> WITHER = new EntityType<>(WitherBoss::new);
    public static final EntityType<EnderDragon> ENDER_DRAGON = new EntityType<>(EnderDragon::new);

    private static class Skeleton extends Mob implements Enemy {
        Skeleton(Level level) { super(level); }
    }
}
