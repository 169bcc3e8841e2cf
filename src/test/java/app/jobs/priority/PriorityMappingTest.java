/*
 * Tests PriorityMapping's two-way conversion between Priority constants and ints, and
 * SwitchRunnable completing a task with a Firebase Messaging token.
 */
package app.jobs.priority;

import static org.junit.Assert.*;

import app.games.ui.SwitchRunnable;

import com.google.android.datatransport.Priority;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriorityMappingTest {
    @Test
    public void mapsBothWaysAndRejectsUnknownValue() {
        // Every constant must survive the round trip; HIGHEST maps to 2, and 3 is rejected with
        // the value named in the message.
        for (Priority priority : Priority.values()) {
            assertEquals(priority, PriorityMapping.priorityFromValue(PriorityMapping.valueOfPriority(priority)));
        }
        assertEquals(2, PriorityMapping.valueOfPriority(Priority.HIGHEST));
        Exception error = assertThrows(IllegalArgumentException.class, () -> PriorityMapping.priorityFromValue(3));
        assertEquals("Unknown Priority for value 3", error.getMessage());
    }

    @Test
    public void switchRunnableCompletesTaskWithTokenOrError() {
        TaskCompletionSource<Object> token = new TaskCompletionSource<>();
        new SwitchRunnable(1, new FirebaseMessaging(() -> "token-1"), token).run();
        assertEquals("token-1", token.getTask().getResult());
        TaskCompletionSource<Object> none = new TaskCompletionSource<>();
        // A null token fails the task with an IOException instead of completing it with null.
        new SwitchRunnable(1, new FirebaseMessaging(() -> null), none).run();
        assertTrue(none.getTask().getException() instanceof IOException);
    }
}
