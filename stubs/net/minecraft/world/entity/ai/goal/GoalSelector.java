// Stand-in for Minecraft's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashMap;
import java.util.Map;

public class GoalSelector {
    /**
     * Maps each goal to its priority, unlike Minecraft, which keeps a set of wrapped goals.
     */
    private final Map<Goal, Integer> goals = new LinkedHashMap<>();

    public void addGoal(int priority, Goal goal) { goals.put(goal, priority); }
    public Map<Goal, Integer> getGoals() { return goals; }
}
