package app.player.listeners;

import com.norvalia.statusapp.Activity.PlayVideoActivity;

/**
 * Pushes the download percent into dialogHolder's dialog field e, when that field is set.
 */
public class ProgressDialogListener implements g.i.e_2 {

    public final g.q.a.c dialogHolder;

    //region Constructors

    public ProgressDialogListener(PlayVideoActivity activity, g.q.a.c dialogHolder) {
        super();
        this.dialogHolder = dialogHolder;
    }

    //endregion

    @Override
    public void a(g.i.h_2 progress) {
        // Integer percent, e.g. e=30, f=120 gives 25.
        long progre = progress.e * 100 / progress.f;
        int percent = (int) progre;
        g.q.a.c.a progressDialog = dialogHolder.a;
        g.q.a.a determinate = progressDialog.e;
        if (determinate != null) {
            determinate.a(percent);
            // close automatically once the maximum progress is reached
            if (dialogHolder.h && percent >= dialogHolder.g_4) {
                progressDialog.dismiss();
            }
        }
    }
}
