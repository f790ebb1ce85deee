/*
 * Plays one local video file, named by the "videoFilePath" intent extra, in a looping ExoPlayer
 * view, and lets the user share or delete that file. onCreate binds the views and click handlers.
 * onStart builds a fresh player through initPlayer, onResume and onPause switch play-when-ready on
 * it, and onStop releases it, so each start–stop cycle owns one player instance. The player's
 * listener drives the buffering spinner and shows the retry layout on connection errors, and the
 * retry button swaps in a new player. Deleting removes the file, rescans its path and closes the
 * screen, while sharing hands a FileProvider Uri to a chooser.
 */
package com.norvalia.statusapp.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.statusmaker.vidx.R;

import app.ads.AdManager;

import java.io.File;

public class PlayMyVideoActivity extends AppCompatActivity {
    public ImageView ib_back,ib_share,ib_delete;
    public PlayerView exo_player_video_detail;
    public TextView btn_try_again;
    public LinearLayout layout_try_again;
    /**
     * Null until onStart calls initPlayer. It is replaced on each onStart and each retry and
     * released in onStop, so every method that touches it depends on that lifecycle order.
     */
    public SimpleExoPlayer player = null;
    public static String TAG = PlayMyVideoActivity.class.getSimpleName();

    public ProgressBar progressBar_exoplayer;
    /**
     * Filesystem path taken from the launching intent and shared by playback, deletion, rescanning
     * and sharing.
     */
    public String videoFilePath;

    @Override
    public void onBackPressed() {
        // There is no call to super here, so whether the screen closes is left to
        // AdHelper.showBackAd.
        AdHelper.showBackAd(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This only pauses. The player stays prepared, so onResume continues from the same
        // position; Android always runs onStart, which created the player, before this.
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // initPlayer already sets play-when-ready, so this call matters mainly when the screen
        // returns from onPause without a stop.
        player.setPlayWhenReady(true);
        player.getPlaybackState();
    }

    /**
     * Scans the deleted file's path, so the media index drops it. The callback only logs the
     * result.
     */
    public void scanMedia() {
        Log.e("-->", " >= 14");
        // Passing a null MIME type lets the scanner infer the type from the file itself.
        MediaScannerConnection.scanFile(this, new String[]{videoFilePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                Log.e("ExternalStorage", "Scanned " + path + ":");
                Log.e("ExternalStorage", "-> uri=" + uri);
            }
        });
    }

    public final void initPlayer() {
        // Each call builds a brand-new player with default renderers and track selection and
        // attaches it to the view. The previous instance must be released first, as onStop and the
        // retry button do.
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultRenderersFactory(getApplicationContext()), new DefaultTrackSelector());
        exo_player_video_detail.setPlayer(player);

        // The source reads the whole video file, not just its audio. A bare path parses to a Uri
        // with no scheme, which the default data source reads as a local file.
        ExtractorMediaSource audioSource = new ExtractorMediaSource(Uri.parse(videoFilePath), new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "MyVideoMakerApplication")), new DefaultExtractorsFactory(), null, null);

        player.prepare(audioSource);
        player.setPlayWhenReady(true);
        // REPEAT_MODE_ALL loops the single file, so playback restarts at the end instead of
        // stopping.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        // Hides the controller so playback starts without the overlay covering the video.
        exo_player_video_detail.hideController();


        player.addListener(new Player.EventListener() {

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Example: when the state goes to BUFFERING, the spinner shows; when it then goes
                // to READY, the default branch hides it. INVISIBLE keeps the spinner's layout
                // space.
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        progressBar_exoplayer.setVisibility(View.VISIBLE);
                        break;
                    default:
                        progressBar_exoplayer.setVisibility(View.INVISIBLE);
                        break;
                }
            }

            @Override
            public void E(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups,
                                        TrackSelectionArray trackSelections) {
            }

            @Override
            public void onSeekProcessed() {
            }

            @Override
            public void d(boolean flag) {
            }

            @Override
            public void e(int value) {
            }

            @Override
            public void y(boolean flag) {
            }


            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Only an error whose message contains "Unable to connect" reveals the retry
                // layout. Any other error, or one with no message, leaves the screen unchanged.
                if (error != null) {
                    if (error.getMessage() != null) {
                        if (error.getMessage().contains("Unable to connect")) {
                            exo_player_video_detail.hideController();
                            layout_try_again.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_my_video);
        ib_back = findViewById(R.id.ib_back);
        btn_try_again = findViewById(R.id.btn_try_again);
        exo_player_video_detail = findViewById(R.id.exo_player_video_detail);
        ib_share = findViewById(R.id.ib_share);
        ib_delete = findViewById(R.id.ib_delete);
        AdManager.getInstance().renderPreloadedBanner(0, this, findViewById(R.id.rootAdView));
        layout_try_again = findViewById(R.id.layout_try_again);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        progressBar_exoplayer = findViewById(R.id.progressBar_exoplayer);

        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Play My Video Screen");
        if (getIntent().getExtras() != null) {
            // Read here so the click handlers have the path. onStart repeats the read only if this
            // left it null.
            videoFilePath = getIntent().getStringExtra("videoFilePath");
        }
        bundle.putString("full_text", "Play user's creation screen opened");

        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the back icon through the same back handling as the system back key.
                onBackPressed();
            }
        });
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner is shown at once. The new player's listener hides it again when the
                // state is anything other than buffering. The failed player is released first.
                layout_try_again.setVisibility(View.GONE);
                progressBar_exoplayer.setVisibility(View.VISIBLE);
                player.release();
                initPlayer();
            }
        });

        ib_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses while the confirmation dialog is open. Closing it with the close icon or
                // No dismisses it without resuming, so playback stays paused until the next
                // onResume.
                player.setPlayWhenReady(false);
                player.getPlaybackState();
                final Dialog dialog = new Dialog(PlayMyVideoActivity.this);
                dialog.setContentView(R.layout.dialog_delete_video);
                dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The rescan runs only when delete reports success. A missing file or a
                        // failed delete still reaches finish below.
                        File file = new File(videoFilePath);
                        if (file.exists()) {
                            if (file.delete()) {
                                Log.e("-->", "file Deleted :" + file);
                                    scanMedia();
                            } else {
                                Log.e("-->", "file not Deleted :" + file);

                            }
                        }

                        // Repeats the attempt, but this acts only if the file still exists after
                        // the first block.
                        if (file.exists()) {
                            if (file.delete()) {
                                Log.e("-->", "file Deleted :" + file);
                                    scanMedia();
                            } else {
                                Log.e("-->", "file not Deleted :" + file);

                            }
                        }

                        // Closes the screen whether or not the deletion succeeded; onStop then
                        // releases the player.
                        finish();
                    }
                });
                dialog.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });

        ib_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    // The authority must match the FileProvider declared in the manifest, and the
                    // file must lie under one of its configured paths, or getUriForFile throws.
                    // Any such exception is caught below: no chooser appears, and the user is told.
                    Uri videoURI = FileProvider.getUriForFile(PlayMyVideoActivity.this, "com.norvalia.provider", new File(videoFilePath).getAbsoluteFile());
                    shareIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "I\u2019ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                    // Grants the receiving app read access to the content Uri, without which it
                    // cannot open the file.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "Share Your Image!"));
                } catch (Exception e) {
                    Toast.makeText(PlayMyVideoActivity.this, "Unable to share the video", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the player is released here; videoFilePath keeps the value read from the original
        // intent.
        player.release();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fills the path only if onCreate did not, then builds a fresh player to replace the one
        // onStop released.
        if (videoFilePath == null) {
            if (getIntent().getExtras() != null) {
                videoFilePath = getIntent().getStringExtra("videoFilePath");
            }
        }
        initPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Frees the player while the screen is hidden. The next onStart creates a new one, so
        // playback starts again from the beginning rather than from where it stopped.
        player.release();
    }
}
