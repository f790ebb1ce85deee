/*
 * Shows one status image from a file path in a zoomable view and lets the user download, share or
 * delete it. Each button click stores a code in pendingAction and calls checkPermissionAndRun.
 * That call either runs the action at once or asks for storage permission, and
 * onRequestPermissionsResult then runs the action after a grant. The bitmap field is decoded from
 * filePath in onCreate and shared by the actions; download and share fill it from a capture of the
 * window when decoding gave null. Download copies the original file under a random name, share
 * writes the bitmap to a fixed PNG and sends it through a FileProvider, and delete removes the
 * file and closes the screen.
 */
package com.norvalia.statusapp.statussave;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.jsibbold.zoomage.ZoomageView;
import com.norvalia.statusapp.Activity.MainActivity;
import com.statusmaker.vidx.R;

import app.common.util.DownloadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class StatusViewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Taken from the "delete" extra; true shows the delete icon and hides download, false does the
     * reverse.
     */
    public Boolean deleteMode = false;
    public ZoomageView imageView;
    /**
     * Null when BitmapFactory could not decode filePath; download and share then replace it with a
     * capture of the whole window.
     */
    public Bitmap bitmap;
    // -1 captures the screen, 0 downloads, 1 shares, 2 deletes
    public int pendingAction = 0;
    /**
     * From the "notification" extra; onBackPressed uses it to open MainActivity and close this
     * task instead of just finishing.
     */
    public boolean fromNotification = false;
    /**
     * Path from the "data" extra: download copies from it and delete removes it.
     */
    public String filePath = "";

    /**
     * Runs pendingAction once WRITE_EXTERNAL_STORAGE is held. Below
     * API 23 the permission is granted at install, so the action runs directly. Otherwise a
     * request goes out with code 152, and onRequestPermissionsResult resumes the same action.
     */
    public void checkPermissionAndRun() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 152);
                return;
            } else if (this.pendingAction != -1) {
                if (this.pendingAction == 0) {
                    downloadImage();
                } else if (this.pendingAction == 1) {
                    shareImage();
                } else if (this.pendingAction == 2) {
                    deleteImage();
                }
            } else {
                // The capture is the root view, so it holds the whole window including the
                // buttons, not only the image; createBitmap takes the copy before the cache is
                // switched off.
                View rootView = this.imageView.getRootView();
                rootView.setDrawingCacheEnabled(true);
                rootView.buildDrawingCache(true);
                Bitmap captured = Bitmap.createBitmap(rootView.getDrawingCache());
                rootView.setDrawingCacheEnabled(false);
                this.bitmap = captured;
            }
        } else if (this.pendingAction != -1) {
            if (this.pendingAction == 0) {
                downloadImage();
            } else if (this.pendingAction == 1) {
                shareImage();
            } else if (this.pendingAction == 2) {
                deleteImage();
            }
        } else {
            View rootView = this.imageView.getRootView();
            rootView.setDrawingCacheEnabled(true);
            rootView.buildDrawingCache(true);
            Bitmap captured = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);
            this.bitmap = captured;
        }
    }

    public final void downloadImage() {
        DownloadUtils.showProgress("Downloading...", this);
        // Progress is hidden 1000 ms later, with the success toast only when the copy below
        // ended well.
        final boolean[] copied = {false};
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DownloadUtils.hideProgress();
                Toast.makeText(StatusViewActivity.this, copied[0] ? "Image Download Successfully.." : "Download Fail!", Toast.LENGTH_SHORT).show();
            }
        }, 1000);
        try {
            // nextInt(9999) gives 0 to 9998, so a draw of 42 names the file Wing42.jpg;
            // java.io.File folds the doubled slash, giving <storage>/StatusDownloader/Wing42.jpg.
            final int nextInt = new Random().nextInt(9999);
            if (this.bitmap == null) {
                View rootView = this.imageView.getRootView();
                rootView.setDrawingCacheEnabled(true);
                rootView.buildDrawingCache(true);
                Bitmap captured = Bitmap.createBitmap(rootView.getDrawingCache());
                rootView.setDrawingCacheEnabled(false);
                this.bitmap = captured;
            }

            // The copy reads the original file at filePath, not the bitmap, so the saved image
            // keeps the file's own bytes.
            File temp = new File(filePath);
            String storagePath = Environment.getExternalStorageDirectory().toString();
            File target = new File(storagePath + "//StatusDownloader/Wing" + nextInt + ".jpg");
            DownloadUtils.copyFile(this, temp, target, true);
            // Reached only when copyFile returned without throwing; any exception skips it and the
            // delayed toast reports failure.
            copied[0] = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void shareImage() {

        int nextInt = new Random().nextInt(7);
        if (this.bitmap == null) {
            View rootView = this.imageView.getRootView();
            rootView.setDrawingCacheEnabled(true);
            rootView.buildDrawingCache(true);
            Bitmap captured = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);
            this.bitmap = captured;
        }
        // Every share writes to the same blouse.png in this folder; FileOutputStream truncates it,
        // so the previously shared image is replaced.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Share Image /");
        file.mkdirs();
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            File imageFile = new File(file, "blouse.png");
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // If this path lies outside the provider's configured paths, getUriForFile throws, the
            // catch below only prints it, and no chooser opens.
            Uri photoURI = FileProvider.getUriForFile(this, "com.statusmaker.vidx.provider", imageFile);
            // The read grant lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " -  https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(intent, "Share Image"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_status_view);

        filePath = getIntent().getStringExtra("data");
        deleteMode = getIntent().getBooleanExtra("delete", false);
        fromNotification = getIntent().getBooleanExtra("notification", false);
        int pos = getIntent().getIntExtra("pos", 0);

        imageView = findViewById(R.id.iv_image);
        // decodeFile returns null for a missing or undecodable file, and the view then shows
        // nothing.
        bitmap = BitmapFactory.decodeFile(filePath);
        imageView.setImageBitmap(bitmap);


        ImageView imgDel = findViewById(R.id.iv_delete);
        imgDel.setOnClickListener(this);
        ImageView imgDown = findViewById(R.id.iv_download);
        imgDown.setOnClickListener(this);

        if (deleteMode) {
            imgDel.setVisibility(View.VISIBLE);
            imgDown.setVisibility(View.GONE);
        } else {
            imgDel.setVisibility(View.GONE);
            imgDown.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 152 is handled, and an empty result array, as on a cancelled request,
        // is ignored, so the pending action just stays stored.
        if (grantResults.length > 0 && requestCode == 152) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (this.pendingAction == -1) {
                    View rootView = this.imageView.getRootView();
                    rootView.setDrawingCacheEnabled(true);
                    rootView.buildDrawingCache(true);
                    Bitmap captured = Bitmap.createBitmap(rootView.getDrawingCache());
                    rootView.setDrawingCacheEnabled(false);
                    this.bitmap = captured;
                } else {
                    if (this.pendingAction == 0) {
                        downloadImage();
                    } else if (this.pendingAction == 1) {
                        shareImage();
                    } else if (this.pendingAction == 2) {
                        deleteImage();
                    }
                }
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // A denial asks again at once while the system
                // still shows the request (not denied for good); the pending action runs only
                // after a grant.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 152);
            }
        }
    }

    /**
     * Needs no bitmap; the screen closes whether or not the file existed or the deletion worked,
     * and the toast shows only on success.
     */
    public final void deleteImage() {
        File temp = new File(filePath);
        if (temp.exists()) {
            if (temp.delete()) {
                Toast.makeText(this, "Deleted Successfully.", Toast.LENGTH_SHORT).show();

            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // When opened from a notification, back starts MainActivity and finishAffinity closes this
        // activity and those below it in its task; the on-screen back icon in onClick only
        // finishes.
        if (fromNotification) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finishAffinity();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // Delete also goes through the storage check, so on API 23 and up it waits for a
                // grant just like download and share.
                this.pendingAction = 2;
                checkPermissionAndRun();
                break;
            case R.id.iv_download:
                this.pendingAction = 0;
                checkPermissionAndRun();
                break;
            case R.id.iv_share:
                this.pendingAction = 1;
                checkPermissionAndRun();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
