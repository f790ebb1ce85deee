/*
 * Hides the soft keyboard when the search screen's field loses focus. It asks the input method
 * service to hide the keyboard for the window's focused view.
 */
package app.player.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norvalia.statusapp.Activity.SearchActivity;

public class SearchFocusListener implements View.OnFocusChangeListener {

    public final SearchActivity activity;

    //region Constructors

    public SearchFocusListener(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    //endregion

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // hide the soft keyboard once the field loses focus
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The window token comes from the view that has focus now, and the keyboard is
                // hidden only when some view does.
                if (this.activity.getWindow().getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(this.activity.getWindow().getCurrentFocus().getWindowToken(), 0);
                }
            } catch (Exception ex) {
                // Failures are printed and ignored, so a focus change can never crash the screen.
                ex.printStackTrace();
            }
        }
    }

}
