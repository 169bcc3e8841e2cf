package app.cast;

/**
 * Owner of s7_2 tasks.
 */
public class y7_2 {
}
