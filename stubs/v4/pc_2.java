// Stand-in for the measurement library's flags snapshot (outside code that can't be had): an unmodifiable copy of the map it is built from.
package v4;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class pc_2 {
    public final Map<String, String> values;

    public pc_2(Map<String, String> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }
}
