/*
 * Two-way lookup between Priority values and integer codes. A static block fills valueByPriority
 * with DEFAULT as 0, VERY_LOW as 1 and HIGHEST as 2, then builds priorityByValue from it, so both
 * maps hold the same three pairs. Each lookup throws when its input has no entry.
 */
package app.jobs.priority;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.android.datatransport.Priority;

import java.util.HashMap;
import java.util.Iterator;

public final class PriorityMapping {
    public static SparseArray<Priority> priorityByValue = new SparseArray<>();
    public static HashMap<Priority, Integer> valueByPriority;

    static {
        valueByPriority = new HashMap<Priority, Integer>();
        PriorityMapping.valueByPriority.put(Priority.DEFAULT, 0);
        PriorityMapping.valueByPriority.put(Priority.VERY_LOW, 1);
        PriorityMapping.valueByPriority.put(Priority.HIGHEST, 2);
        // HashMap key order is unspecified, but SparseArray.append falls back to an ordinary
        // insert when a key is not above the last, so the array stays sorted.
        Iterator<Priority> iterator = PriorityMapping.valueByPriority.keySet().iterator();
        while (iterator.hasNext()) {
            Priority priority = iterator.next();
            PriorityMapping.priorityByValue.append(((Integer)PriorityMapping.valueByPriority.get((Object)priority)).intValue(), priority);
        }
    }

    /**
     * For example 2 gives HIGHEST, while a code such as 3 or -1 throws IllegalArgumentException.
     */
    @NonNull
    public static Priority priorityFromValue(int value) {
        Priority priority = (Priority)PriorityMapping.priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException("Unknown Priority for value " + value);
    }

    /**
     * A null argument finds no entry either and also ends in the IllegalStateException.
     */
    public static int valueOfPriority(@NonNull Priority priority) {
        Integer value = (Integer)valueByPriority.get((Object)priority);
        if (value != null) {
            return value;
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
}
