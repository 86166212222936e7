// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class Level {
    private static final int SURFACE_HEIGHT = 64;

    private final boolean clientSide;
    private final List<Entity> entities = new ArrayList<>();
    private final RandomSource random = new RandomSource();
    private long gameTime;
    protected long clockTime;

    public Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return clientSide; }
    public List<Entity> getEntities() { return entities; }
    public List<Player> players() {
        return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    public Player getNearestPlayer(Entity entity, double distance) {
        Player nearest = null;
        for (Player player : players()) {
            double d = Math.hypot(Math.hypot(player.getX() - entity.getX(), player.getY() - entity.getY()),
                    player.getZ() - entity.getZ());
            if (!player.isSpectator() && d <= distance) {
                nearest = player;
                distance = d;
            }
        }
        return nearest;
    }

    public RandomSource getRandom() { return random; }
    public long getGameTime() { return gameTime; }
    public void setGameTime(long gameTime) { this.gameTime = gameTime; }
    /**
     * Fixed at 64 for every type and column, unlike Minecraft, which reads the terrain.
     */
    public int getHeight(Heightmap.Types type, int x, int z) { return SURFACE_HEIGHT; }
    public void addFreshEntity(Entity entity) { entities.add(entity); }

    /** Host path: clocks advance, entities tick, goals are asked, LevelTickEvent.Post fires. */
    public void tick() {
        gameTime++;
        clockTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (!(entity instanceof LivingEntity living)) continue;
            LivingEvent.LivingTickEvent.BUS.post(new LivingEvent.LivingTickEvent(living));
            // Only calls canUse and drops the answer, unlike Minecraft, which starts and ticks the
            // goals that may run.
            if (living instanceof Mob mob) mob.goalSelector.getGoals().keySet().forEach(Goal::canUse);
        }
        TickEvent.LevelTickEvent.Post.BUS.post(new TickEvent.LevelTickEvent.Post(this));
    }
}
