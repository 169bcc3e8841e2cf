package app.cast;

import java.util.concurrent.Executor;

/**
 * The executor type of AppComponents.
 */
public interface ComponentExecutor extends Executor {
}
