// Stand-in for a measurement flag set of Play services (outside code that can't be had): one boolean flag.
package v4;

public interface lc_2 {
    boolean zza();
}
