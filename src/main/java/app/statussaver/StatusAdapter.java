/*
 * Binds StatusFragment's status list to a two-column grid and handles taps on each tile. The image
 * opens a viewer, share sends the file through ACTION_SEND, and download shows progress and posts
 * a copy task to run a second later. Like SavedStatusAdapter, it keeps the fragment's own list and
 * casts its listener back to StatusFragment. The posted download tasks read that fragment's
 * selectedStatus when they run, not when the tap happens.
 */
package app.statussaver;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.DownloadUtils;

import com.bumptech.glide.Glide;
import com.norvalia.statusapp.statussave.StatusVideoActivity;
import com.norvalia.statusapp.statussave.StatusViewActivity;
import com.statusmaker.vidx.R;

import java.io.File;
import java.util.ArrayList;

public class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Filled once in the constructor; reloads of the shared list do not reach it.
     */
    public ArrayList<StatusItem> allStatuses = new ArrayList<>();
    public StatusActionListener listener;
    public ArrayList<StatusItem> statuses = new ArrayList<>();

    /**
     * Declares no methods; it only carries the fragment into the adapter so onClick can cast it
     * back.
     */
    public interface StatusActionListener {
    }

    /**
     * A single listener instance serves the image, download and share views; onClick tells them
     * apart by view id.
     */
    public class StatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView downloadButton;
        public ImageView shareButton;
        public ImageView statusImage;
        public ImageView videoIcon;

        public StatusViewHolder(View itemView) {
            super(itemView);
            this.statusImage = itemView.findViewById(R.id.iv_status);
            this.videoIcon = itemView.findViewById(R.id.iv_video_icon);
            this.downloadButton = itemView.findViewById(R.id.iv_download);
            this.shareButton = itemView.findViewById(R.id.iv_share);

            this.statusImage.setOnClickListener(this);
            this.downloadButton.setOnClickListener(this);
            this.shareButton.setOnClickListener(this);
        }

        public void onClick(View v) {
            StatusActionListener actionListener = StatusAdapter.this.listener;
            // The adapter position indexes fragment.statuses, the same list this adapter shows.
            int position = getAdapterPosition();
            // A tile whose position is not known yet (NO_POSITION) ignores the tap.
            if (position == RecyclerView.NO_POSITION) return;
            // Throws ClassCastException if the listener passed in is not a StatusFragment.
            StatusFragment fragment = (StatusFragment) actionListener;
            // Set before branching, because ImageDownloadTask and VideoDownloadTask read this
            // field later rather than receiving the item.
            fragment.selectedStatus = fragment.statuses.get(position);
            int id = v.getId();

            // Because the checks are negated, download is the outer else, share is the middle
            // branch and a tap on the image is the innermost case.
            if (id != R.id.iv_download) {
                if (id != R.id.iv_share) {
                    if (id == R.id.iv_status) {
                        Intent intent;
                        if (fragment.selectedStatus.isImage) {
                            intent = new Intent(fragment.getActivity(), StatusViewActivity.class);
                            intent.putExtra("data", fragment.selectedStatus.path);
                        } else {
                            intent = new Intent(fragment.getActivity(), StatusVideoActivity.class);
                            // The whole item travels as a Serializable extra; images send only the
                            // path string.
                            intent.putExtra("data", fragment.selectedStatus);
                        }
                        fragment.startActivity(intent);
                    }
                } else if (fragment.selectedStatus.isImage) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    // A content URI from the app's FileProvider, readable by the receiver.
                    Uri imageUri = FileProvider.getUriForFile(fragment.getActivity(), "com.statusmaker.vidx.provider", new File(fragment.selectedStatus.path));
                    // Grants the receiver read access to the content URI for this share.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.setType("image/*");
                    share.setPackage("com.whatsapp");
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.app_name) + "  https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName());
                    fragment.startActivity(Intent.createChooser(share, "Share with"));
                } else {
                    File f = new File(fragment.selectedStatus.path);
                    // A video whose file no longer exists is not shared, and no message is shown.
                    if (f.exists()) {
                        Intent shareVideoIntent = new Intent(Intent.ACTION_SEND);
                        shareVideoIntent.setType("video/*");
                        shareVideoIntent.setPackage("com.whatsapp");
                        shareVideoIntent.putExtra(Intent.EXTRA_SUBJECT, "Video");
                        shareVideoIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(fragment.getActivity(), "com.statusmaker.vidx.provider", f));
                        shareVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareVideoIntent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.app_name) + "  https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName());
                        fragment.startActivity(Intent.createChooser(shareVideoIntent, "Share Video"));
                    }
                }
            } else if (fragment.selectedStatus.isImage) {
                try {
                    DownloadUtils.showProgress("Downloading", fragment.getActivity());
                    // Handler() binds to this thread's Looper, which is the main thread for a
                    // click, so the copy runs on the UI thread one second after the progress
                    // shows.
                    new Handler().postDelayed(new ImageDownloadTask(fragment), 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(fragment.TAG, "downloadImage " + e);
                }
            } else {
                try {
                    DownloadUtils.showProgress("Downloading", fragment.getActivity());
                    new Handler().postDelayed(new VideoDownloadTask(fragment), 1000);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Log.e(fragment.TAG, "downloadVideo " + e2);
                }
            }
        }
    }

    public StatusAdapter(Activity activity2, ArrayList<StatusItem> statuses2, StatusActionListener listener2) {
        new ArrayList<>();
        this.activity = activity2;
        this.statuses = statuses2;
        this.listener = listener2;
        // Copies the entries present now; StatusFragment builds the adapter before its first load,
        // so in that case this copy starts empty.
        this.allStatuses.addAll(statuses2);
    }

    public int getItemCount() {
        if (this.statuses != null) {
            return this.statuses.size();
        }
        return 0;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatusViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_row_status_item, parent, false));
    }

    /**
     * Images and videos both load the file URI through Glide; only the video icon's visibility
     * differs. Failures are logged, not thrown.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatusItem statusItem = this.statuses.get(position);
        final StatusViewHolder viewHolder = (StatusViewHolder) holder;

        try {
        if (statusItem.isImage) {
            Glide.with(StatusAdapter.this.activity).load(Uri.fromFile(new File(statusItem.path))).into(viewHolder.statusImage);
            viewHolder.videoIcon.setVisibility(View.GONE);
        } else {
            try {
                Glide.with(StatusAdapter.this.activity).load(Uri.fromFile(new File(statusItem.path))).into(viewHolder.statusImage);
                viewHolder.videoIcon.setVisibility(View.VISIBLE);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        } catch (Exception e){
            Log.e("mye", "getImage " + e);
        }
    }
}
