package app.cast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The measurement flags known to the process; suppliers touch it so it is set up before they read.
 */
public final class q2_2 {
    public static final List a = Collections.synchronizedList(new ArrayList());
}
