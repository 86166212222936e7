// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }
    public long getOverworldClockTime() { return clockTime; }
    public void setClockTime(long clockTime) { this.clockTime = clockTime; }
    /**
     * Ignores pos and returns a bare instance, unlike Minecraft, which computes difficulty for
     * that position.
     */
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(); }
}
