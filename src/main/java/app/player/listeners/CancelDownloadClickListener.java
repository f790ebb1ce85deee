package app.player.listeners;

import android.view.View;

import com.norvalia.statusapp.Activity.PlayVideoActivity;

import app.ads.FileNameUtil;

/**
 * Click handler that stops the activity's current download and returns its progress UI to the idle
 * state.
 */
public class CancelDownloadClickListener implements View.OnClickListener {

    public final PlayVideoActivity activity;

    //region Constructors

    public CancelDownloadClickListener(PlayVideoActivity activity) {
        super();
        this.activity = activity;
    }

    //endregion

    @Override
    public void onClick(View v) {
        PlayVideoActivity activity = this.activity;
        //izindownload
        activity.downloadAllowed = false;
        //id
        int downloadId = activity.downloadId;
        g.i.n.b manager = g.i.n.b.a();
        g.i.o.a downloadRequest = manager.a.get(downloadId);
        // When nothing is stored under downloadId, only the UI reset below runs.
        if (downloadRequest != null) {
            downloadRequest.r = g.i.i_2.CANCELLED;
            if (downloadRequest.f != null) {
                downloadRequest.f.cancel(true);
            }
            ((g.i.j.b) g.i.j.a.a().a).c.execute(new g.i.o.d_2(downloadRequest));
            String absoluteFilePath = FileNameUtil.getFilePath(downloadRequest.c, downloadRequest.d);
            int downloadId1 = downloadRequest.q;
            ((g.i.j.b) g.i.j.a.a().a).b.execute(new g.i.p.a(downloadId1, absoluteFilePath));
            // Removed under the request's own q, not the downloadId used for the lookup.
            manager.a.remove(downloadRequest.q);
        }
        // The reset runs whether or not a request was found, so a click with nothing in flight
        // still clears the view.
        activity.downloadStatusText.setText("Downloading... ");
        activity.downloadProgressView.a(0, 0);
        activity.downloadProgressView.b(0, activity.lastProgress, 0);
        activity.downloadProgressView.setProgress(0);
        activity.resetDownloadView();

    }
}
