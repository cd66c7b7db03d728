package app.viewmodels;

import androidx.lifecycle.ViewModel;

/**
 * The screens' shared view model.
 */
public final class AppViewModel extends ViewModel {
}
