package app.ui.listeners;

import com.example.screencast.ui.activities.main.ImageActivity;
import com.example.screencast.ui.activities.main.VideoActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Lets one callback object serve the listener roles (images, videos, task success) and forward
 * each result to a wrapped function.
 */
public final class CallbackAdapter implements OnSuccessListener, ImageActivity.ImageSelectListener, VideoActivity.VideoSelectListener {
    public final Object target;

    public CallbackAdapter( Object target){
        this.target = target;
    }

    @Override
    public final void onSuccess( Object obj) {
        // The target must be a Function1 that accepts the result, or this cast throws.
        Function1 function = (Function1) target;
        function.invoke(obj);
    }
}
