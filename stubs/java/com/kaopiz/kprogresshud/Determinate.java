// Stand-in for KProgressHUD's Determinate (com.kaopiz.kprogresshud.Determinate): a view that shows a progress value.
package com.kaopiz.kprogresshud;

public interface Determinate {
    void setProgress(int progress);
}
