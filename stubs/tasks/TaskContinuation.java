// Stand-in for Play services' tasks Continuation (then(Task) named onComplete here).
package tasks;

import com.google.android.gms.tasks.Task;

public interface TaskContinuation {
    Object onComplete(Task task);
}
