// Stand-in for the rating SDK's RateManager (outside code that can't be had): a rate dialog that opens the store page and remembers the user's answer.
package rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import config.Configuration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RateManager {
    public enum RateMode {
        VALIDATE_INTENT,
        ALL,
        NONE
    }

    /** Told how the rate dialog ended: true when the user chose to rate. */
    public interface OnRateFlowCompleteListener {
        void onRateFlowComplete(boolean rated);
    }

    /** String values kept for the process's life. */
    public static final class Preferences {
        private final Map<String, String> values = new ConcurrentHashMap<>();

        public String readString(String key, String defaultValue) {
            String value = values.get(key);
            return value != null ? value : defaultValue;
        }

        public void writeString(String key, String value) {
            values.put(key, value);
        }
    }

    public static final String TAG = "rate_dialog";
    static RateManager current;

    public final Configuration configuration;
    public final Preferences preferences = new Preferences();
    OnRateFlowCompleteListener listener;

    public RateManager(Configuration configuration) {
        this.configuration = configuration;
        current = this;
    }

    public void requestRate(Activity activity, OnRateFlowCompleteListener listener) {
        showRateDialog(((FragmentActivity) activity).getSupportFragmentManager(), -1, true, listener);
    }

    /** themeResId -1 keeps the default dialog theme; a dialog that is not cancelable closes only through its buttons. */
    public void showRateDialog(FragmentManager fm, int themeResId, boolean cancelable, OnRateFlowCompleteListener listener) {
        this.listener = listener;
        RateDialog dialog = new RateDialog();
        Bundle args = new Bundle();
        args.putInt("theme", themeResId);
        dialog.setArguments(args);
        dialog.setCancelable(cancelable);
        dialog.show(fm, TAG);
    }

    /** A button answer is remembered as the rate intent; a cancel is not an answer. */
    void finish(boolean rated, boolean answered) {
        if (answered) {
            preferences.writeString("rate_intent", rated ? "positive" : "negative");
        }
        if (listener != null) {
            listener.onRateFlowComplete(rated);
            listener = null;
        }
    }

    public static final class RateDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int theme = requireArguments().getInt("theme", -1);
            AlertDialog.Builder builder = theme > 0 ? new AlertDialog.Builder(requireContext(), theme) : new AlertDialog.Builder(requireContext());
            return builder.setTitle("Rate this app")
                    .setMessage("Do you enjoy the app? Tell others on the store.")
                    .setPositiveButton("Rate", (d, w) -> {
                        String uri = "market://details?id=" + requireContext().getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().getPackageName())));
                        }
                        current.finish(true, true);
                    })
                    .setNegativeButton("Later", (d, w) -> current.finish(false, true))
                    .create();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            current.finish(false, false);
        }
    }
}
