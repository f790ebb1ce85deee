package com.norvalia.statusapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.norvalia.statusapp.Activity.MainActivity;
import com.norvalia.statusapp.model.ModelVideoList;
import com.norvalia.statusapp.model.VideoCategoryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;

/**
 * The start: launched from SplashActivity with the stub server running, the app passes the splash and the interstitial
 * waterfall (no network fills, so the fake interstitial) and MainActivity shows the server's categories and videos.
 * It prints what the main screen shows and saves target/main-screen.png (the README's start command runs this test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void splashLeadsToMainScreenWithServerData() throws Exception {
        MainActivity main = TestSupport.launchMain();
        TestSupport.waitFor(() -> main.videoList != null && main.videoList.size() > 0);

        StringBuilder shown = new StringBuilder("Categories:");
        for (VideoCategoryData category : main.categories) shown.append(' ').append(category.getName());
        shown.append("\nVideos:");
        for (ModelVideoList video : main.videoList) shown.append(' ').append(video.getTitle()).append(';');
        System.out.println(shown);
        assertEquals("Love", main.categories.get(0).getName());
        assertEquals(3, main.categories.size());
        assertEquals("Love Hearts", main.videoList.get(0).getTitle());
        assertEquals(4, main.videoList.size());

        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target/main-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
