// Stand-in for Minecraft's ZombieVillager.
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.world.level.Level;

public class ZombieVillager extends Zombie {
    public ZombieVillager(Level level) { super(level); }
}
