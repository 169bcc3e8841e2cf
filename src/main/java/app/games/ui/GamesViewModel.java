/*
 * AndroidViewModel with no fields of its own; its constructor hands the Application to the
 * superclass, which keeps it for getApplication.
 */
package app.games.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class GamesViewModel extends AndroidViewModel {

    public GamesViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
    }
}
