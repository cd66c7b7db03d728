/*
 * Holds the selection in LiveData; clear sets the value it is given and uses setValue, so it must
 * run on the main thread.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A screen's selection (the map or skin picked for injection) that its observer acts on.
 */
public final class MapViewModel extends ViewModel {
    public final MutableLiveData selection = new MutableLiveData();

    public void clear(Object value) {
        selection.setValue(value);
    }
}
