/*
 * Replays one deferred update for an UpdateManager. It prepares the item, runs update with the
 * stored index, delay and flag, then calls finishUpdate with the extra record only when
 * UPDATE_FLAG is enabled in the host config.
 */
package app.util;

import measurement.UpdateFlags;

public final class DelayedUpdateTask implements Runnable {

    public final UpdateManager owner;
    public final Record item;
    public final int index;
    public final long delay;
    public final boolean flag;
    public final Record extra;

    public DelayedUpdateTask(UpdateManager owner, Record item, int index, long delay, boolean flag, Record extra) {
        this.owner = owner;
        this.item = item;
        this.index = index;
        this.delay = delay;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final void run() {
        this.owner.prepare(this.item);
        // The fifth argument is always false for updates run through this task.
        UpdateManager.update(this.owner, this.item, this.index, this.delay, false, this.flag);
        UpdateFlags.check();
        if (this.owner.host.config.isEnabled(null, FlagRegistry.UPDATE_FLAG)) {
            UpdateManager.finishUpdate(this.owner, this.item, this.extra);
        }
    }
}
