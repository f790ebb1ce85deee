package app.statussaver;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norvalia.statusapp.statussave.WhatsappActivity;

/**
 * Only stores the activity passed in.
 */
public class WhatsappNavListener implements BottomNavigationView.c {
    public final WhatsappActivity activity;

    public WhatsappNavListener(WhatsappActivity activity2) {
        this.activity = activity2;
    }
}
