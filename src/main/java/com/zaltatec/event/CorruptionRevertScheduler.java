/*
 * Restores corrupted blocks after a delay, using one static list shared by all levels. schedule
 * stores the level, the position, the state to restore and the absolute game tick when it is due.
 * tick, run for each level on every server tick, handles only that level's tasks, puts the
 * original back only if the block is still crying obsidian, and drops each due task either way.
 */
package com.zaltatec.event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class CorruptionRevertScheduler {

    private record RevertTask(ServerLevel level, BlockPos pos, BlockState original, long revertTick) {}

    private static final List<RevertTask> pendingReverts = new ArrayList<>();

    public static void schedule(ServerLevel level, BlockPos pos, BlockState original, int delayTicks) {
        // The due tick uses absolute level game time: scheduled at tick 1000 with a delay of 50,
        // the task is due from tick 1050.
        long revertTick = level.getGameTime() + delayTicks;
        pendingReverts.add(new RevertTask(level, pos, original, revertTick));
    }

    public static void tick(ServerLevel level) {
        if (pendingReverts.isEmpty()) return;
        long currentTick = level.getGameTime();

        Iterator<RevertTask> iter = pendingReverts.iterator();
        while (iter.hasNext()) {
            RevertTask task = iter.next();
            if (task.level() == level && currentTick >= task.revertTick()) {
                // Hâlâ bozuk mu kontrol et (başka bir şey tarafından değişmemiş olabilir)
                if (task.level().getBlockState(task.pos()).is(Blocks.CRYING_OBSIDIAN)) {
                    task.level().setBlockAndUpdate(task.pos(), task.original());
                }
                iter.remove();
            }
        }
    }
}
