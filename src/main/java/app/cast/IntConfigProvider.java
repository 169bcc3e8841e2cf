package app.cast;

import java.util.List;

import app.cast.n2_2;
import app.cast.q2_2;

import v4.ka_2;

public final class IntConfigProvider implements n2_2 {
    public static final IntConfigProvider INSTANCE = new IntConfigProvider();

    @Override
    public final Object zza_3() {
        List list = q2_2.a;
        // The (int) cast truncates whatever t() returns to an int.
        return Integer.valueOf((int) ka_2.d.zza().t());
    }
}
