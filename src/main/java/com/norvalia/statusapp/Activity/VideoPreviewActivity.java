/*
 * Plays one video file in a looping ExoPlayer and lets the user share that same file. onCreate
 * binds the views and reads the intent extras, a Gson-parsed "video_object" and the "filePath"
 * string. onStart builds a fresh player on that path, onPause and onResume toggle playback, and
 * onStop or a new intent releases the player. handleClick switches on the tapped view's id to go
 * home, go back, or send the file as a FileProvider content URI, either to one named package or
 * through a general chooser.
 */
package com.norvalia.statusapp.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.norvalia.statusapp.model.ModelVideoList;
import com.statusmaker.vidx.R;

import app.player.listeners.PlayerEventListener;


import java.io.File;

public class VideoPreviewActivity extends AppCompatActivity {
	public static String TAG = VideoPreviewActivity.class.getSimpleName();
	/**
	 * Set from the "filePath" extra; it is parsed as the playback URI in onStart and wrapped as a
	 * File for sharing, so FileProvider must be able to map it under the "com.norvalia.provider"
	 * authority.
	 */
	public String videoFilePath = "";
	/**
	 * Parsed from the "video_object" JSON extra; onStart treats null as a sign that the extras
	 * still need reading.
	 */
	public ModelVideoList videoModel;
	public PlayerView playerView;
	/**
	 * A new instance is built in every onStart and released in onStop, so onPause and onResume act
	 * on the player of the current start cycle.
	 */
	public SimpleExoPlayer player;
	public ProgressBar progressBar;

	@Override
	public void onBackPressed() {
		// Hands the event to the dispatcher so any registered callbacks run first; the ib_back
		// button also comes here.
		getOnBackPressedDispatcher().onBackPressed();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only pauses; the player keeps its media and position, so onResume continues from the
		// same point.
		player.setPlayWhenReady(false);
		player.getPlaybackState();
	}

	@Override
	public void onResume() {
		super.onResume();
		player.setPlayWhenReady(true);
		player.getPlaybackState();
	}

	@Override
	public void onStart() {
		super.onStart();
		// onCreate fills videoModel only when the intent has extras, and Gson returns null for a
		// null "video_object", so the extras are read again in those cases.
		if (videoModel == null) {
			videoModel = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);
			this.videoFilePath = getIntent().getStringExtra("filePath");
			String fileName = getIntent().getStringExtra("fileName");
		}
		Log.d(TAG, "initializePlayer");

		Context applicationContext = getApplicationContext();
		SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(applicationContext, new DefaultRenderersFactory(applicationContext), new DefaultExtractorsFactory());
		// The builder may only be used to build one player.
		Assertions.checkState(!playerBuilder.buildCalled);
		// Marks the builder as consumed, matching the check above, before the player is
		// constructed straight from it.
		playerBuilder.buildCalled = true;
		player = new SimpleExoPlayer(playerBuilder);
		playerView.setPlayer(player);

		Uri videoUri = Uri.parse(this.videoFilePath);

		MediaItem.Builder builder = new MediaItem.Builder();
		builder.uri = videoUri;
		MediaItem mediaItem = builder.build();
		player.setMediaItem(mediaItem);
		player.prepare();
		player.setPlayWhenReady(true);
		// REPEAT_MODE_ALL with a single media item loops that one video without end.
		player.setRepeatMode(Player.REPEAT_MODE_ALL);
		playerView.hideController();
		player.addListener(new PlayerEventListener(this));
	}

	/**
	 * Returns true when the package manager has info for packageName and false when it throws
	 * NameNotFoundException; the targeted share branches check this before launching.
	 */
	public final boolean isAppInstalled(String packageName) {
		Log.d(TAG, "appInstalledOrNot");
		try {
			this.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void handleClick(View view) {
		Log.d(TAG, "handleClick");
		switch (view.getId()) {
			case R.id.ib_back_home:
				Intent intent = new Intent(this, MainActivity.class);
				// CLEAR_TOP removes activities above an existing MainActivity in the task, and
				// finish() then closes this screen as well.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
				break;
			case R.id.ib_back:
				onBackPressed();
				break;
			case R.id.iv_fb:
				Intent fbIntent = new Intent(Intent.ACTION_SEND);
				fbIntent.setType("video/*");
				// getUriForFile turns the absolute file into a content URI under the provider
				// authority; the receiver can read it only through the read-permission flag added
				// below.
				fbIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.norvalia.provider", new File(videoFilePath).getAbsoluteFile()));
				fbIntent.putExtra(Intent.EXTRA_TEXT, "I’ve use this Application. Download on Google Play.." + "\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
				// Pinning the package limits the chooser to that one app's share targets.
				fbIntent.setPackage("com.facebook.katana");
				fbIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				// A missing package and an ActivityNotFoundException both end in the same
				// install-prompt toast.
				if (isAppInstalled("com.facebook.katana")) {
					try {
						startActivity(Intent.createChooser(fbIntent, "Share images..."));
					} catch (ActivityNotFoundException unused) {
						Toast.makeText(this, "Please Install Facebook", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(this, "Please Install Facebook", Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.iv_insta:
				Intent instaIntent = new Intent(Intent.ACTION_SEND);
				instaIntent.setType("video/*");
				instaIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.norvalia.provider", new File(videoFilePath).getAbsoluteFile()));
				instaIntent.putExtra(Intent.EXTRA_TEXT, "I’ve use this Application. Download on Google Play.." + "\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
				instaIntent.setPackage("com.instagram.android");
				instaIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				if (isAppInstalled("com.instagram.android")) {
					try {
						startActivity(Intent.createChooser(instaIntent, "Share images..."));
					} catch (ActivityNotFoundException unused) {
						Toast.makeText(this, "Please Install Instagram", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(this, "Please Install Instagram", Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.iv_share:
				// Any exception here, such as getUriForFile rejecting the path, is told to the user.
				try {
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("video/*");
					shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this,
							"com.norvalia.provider",
							new File(this.videoFilePath).getAbsoluteFile()));
					shareIntent.putExtra(Intent.EXTRA_TEXT, "I’ve use this Application. Download on Google Play.." + "\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
					shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					// No package is set here, so the chooser lists every app that accepts a video
					// share.
					startActivity(Intent.createChooser(shareIntent, "Share Your Image!"));
					break;
				} catch (Exception e) {
					Toast.makeText(this, "Unable to share the video", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.iv_wa:
				Intent waIntent = new Intent(Intent.ACTION_SEND);
				waIntent.setType("video/*");
				waIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.norvalia.provider", new File(videoFilePath).getAbsoluteFile()));
				waIntent.putExtra(Intent.EXTRA_TEXT, "I’ve use this Application. Download on Google Play.." + "\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
				waIntent.setPackage("com.whatsapp");
				waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				if (isAppInstalled("com.whatsapp")) {
					try {
						startActivity(Intent.createChooser(waIntent, "Share images..."));
					} catch (ActivityNotFoundException unused) {
						Toast.makeText(this, "Please Install WhatsApp", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(this, "Please Install WhatsApp", Toast.LENGTH_LONG).show();
				}
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d(TAG, "onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_preview);
		AdView mAdView = findViewById(R.id.adView);

		playerView = findViewById(R.id.exo_player_video_detail);

		progressBar = findViewById(R.id.progressBar_exoplayer);

		Bundle bundle = new Bundle();
		bundle.putString("screen_name", "Video Preview Screen");
		bundle.putString("full_text", "Preview user's created video and share screen opened");
		if (getIntent().getExtras() != null) {
			videoModel = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);
			this.videoFilePath = getIntent().getStringExtra("filePath");
			String fileName = getIntent().getStringExtra("fileName");
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		player.release();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Releasing here pairs with the new player built in each onStart and frees the decoder
		// while the screen is hidden.
		player.release();
	}
}
