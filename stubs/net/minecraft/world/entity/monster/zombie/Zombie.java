// Stand-in for Minecraft's Zombie.
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;

public class Zombie extends Mob implements Enemy {
    private boolean canBreakDoors;

    public Zombie(Level level) { super(level); }
    public boolean canBreakDoors() { return canBreakDoors; }
    /**
     * Only stores the flag, unlike Minecraft, which also adds or removes its BreakDoorGoal.
     */
    public void setCanBreakDoors(boolean canBreakDoors) { this.canBreakDoors = canBreakDoors; }
}
