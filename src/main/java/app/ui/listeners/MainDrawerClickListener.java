package app.ui.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;

import com.example.screencast.ui.activities.main.MainActivity;
import com.yandex.mobile.ads.impl.dk1;

import databinding.MainBinding;

public final class MainDrawerClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    /**
     * The target's type must match the mode: a MainActivity for 0, a Dialog for any other value,
     * or the cast fails.
     */
    public MainDrawerClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 opens the navigation drawer, any other mode hands the click to the dialog
        switch (mode) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.target;
                MainBinding mBinding = mainActivity.mBinding;
                // Gravity.START: the drawer opens from the leading edge and follows
                // right-to-left layouts.
                mBinding.drawerLayout.openDrawer(Gravity.START);
                return;
            }
            default: {
                dk1.g((Dialog) this.target, v);
            }
        }
    }
}
