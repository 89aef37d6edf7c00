// Stand-in for Minecraft's prioritized goal: starts, keeps or stops its goal each tick.
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal {
    private final int priority;
    private final Goal goal;
    private boolean running;

    public WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    public Goal getGoal() {
        return goal;
    }

    public int getPriority() {
        return priority;
    }

    void tick() {
        if (!running && goal.canUse()) {
            running = true;
            goal.start();
        } else if (running && !goal.canContinueToUse()) {
            // Unlike Minecraft, the goal's stop() is not called when it ends.
            running = false;
        }
        if (running) {
            goal.tick();
        }
    }
}
