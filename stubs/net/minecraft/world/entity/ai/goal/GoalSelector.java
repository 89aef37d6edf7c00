// Stand-in for Minecraft's goal selector: runs its goals in priority order.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

    public void addGoal(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
    }

    public Set<WrappedGoal> getAvailableGoals() {
        return availableGoals;
    }

    public void tick() {
        // All wrappers tick by priority; Minecraft also keeps goals sharing a control flag from
        // running together.
        availableGoals.stream().sorted(Comparator.comparingInt(WrappedGoal::getPriority)).toList()
                .forEach(WrappedGoal::tick);
    }
}
