// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.MobSpawnEvent;

public class EntityType<T extends Mob> {
    private final Function<Level, T> factory;

    EntityType(Function<Level, T> factory) { this.factory = factory; }
    /**
     * Ignores reason and never returns null, unlike Minecraft's create, which can return null.
     */
    public T create(Level level, EntitySpawnReason reason) { return factory.apply(level); }

    /** Host path: how the game spawns a mob. */
    public T spawn(ServerLevel level, BlockPos pos, EntitySpawnReason reason) {
        T mob = create(level, reason);
        mob.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
        MobSpawnEvent.FinalizeSpawn.BUS.post(new MobSpawnEvent.FinalizeSpawn(mob));
        level.addFreshEntity(mob);
        return mob;
    }
}
