// Stand-in for KProgressHUD (com.kaopiz.kprogresshud.KProgressHUD), determinate style: a dialog with a progress bar
// (max g_4, dismissed on reaching it when h is set).
package g.q.a;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class c {
    public final a a;
    public boolean h = true;
    public int g_4 = 100;

    public c(Context context) {
        a = new a(context);
    }

    public c show() {
        a.show();
        return this;
    }

    // dismiss
    public void a() {
        if (a.isShowing()) {
            a.dismiss();
        }
    }

    public class a extends Dialog {
        public g.q.a.a e;

        public a(Context context) {
            super(context);
            ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(g_4);
            bar.setPadding(48, 48, 48, 48);
            setContentView(bar);
            setCancelable(false);
            e = bar::setProgress;
        }
    }
}
