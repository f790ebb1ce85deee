// Stand-in for KProgressHUD's Determinate (com.kaopiz.kprogresshud.Determinate): a view that shows a progress value.
package g.q.a;

public interface a {
    void a(int progress);
}
