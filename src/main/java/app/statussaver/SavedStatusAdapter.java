/*
 * Binds the saved-status list to a two-column grid and handles taps on each tile's image, share
 * and delete views. The constructor keeps the very ArrayList that SavedStatusFragment fills, so
 * the fragment's notifyDataSetChanged after a reload is all that updates the grid. Click handling
 * casts the listener back to SavedStatusFragment and works on that fragment's statuses and
 * selectedStatus, so the listener passed in has to be that fragment.
 */
package app.statussaver;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvalia.statusapp.statussave.StatusVideoActivity;
import com.norvalia.statusapp.statussave.StatusViewActivity;
import com.statusmaker.vidx.R;

import java.io.File;
import java.util.ArrayList;

public class SavedStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * A separate list filled once in the constructor; later reloads of the shared list do not
     * reach it.
     */
    public ArrayList<StatusItem> allStatuses = new ArrayList<>();
    public SavedStatusActionListener listener;
    /**
     * The constructor replaces this empty list with the caller's list, which is then shared, not
     * copied.
     */
    public ArrayList<StatusItem> statuses = new ArrayList<>();

    /**
     * Declares no methods; it only lets the fragment be passed in as a listener and cast back in
     * onClick.
     */
    public interface SavedStatusActionListener {
    }

    public SavedStatusAdapter(Activity activity2, ArrayList<StatusItem> statuses2, SavedStatusActionListener listener2) {
        this.activity = activity2;
        this.statuses = statuses2;
        this.listener = listener2;
        // The fragment builds this adapter before its first load, so in that case this copy starts
        // empty.
        this.allStatuses.addAll(statuses2);
    }

    public int getItemCount() {
        if (this.statuses != null) {
            return this.statuses.size();
        }
        return 0;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SavedStatusViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_row_saved_status_item, parent, false));
    }

    /**
     * Images and videos get the same Glide load from a file URI; the branches differ only in
     * whether the video icon shows. Any exception here is caught and dropped.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatusItem statusItem = this.statuses.get(position);

        SavedStatusViewHolder viewHolder = (SavedStatusViewHolder) holder;

        try {

            if (statusItem.isImage) {
                Glide.with(this.activity).load(Uri.fromFile(new File(statusItem.path))).into(viewHolder.statusImage);
                viewHolder.videoIcon.setVisibility(View.GONE);
            } else {
                try {
                    Glide.with(this.activity).load(Uri.fromFile(new File(statusItem.path))).into(viewHolder.statusImage);
                    viewHolder.videoIcon.setVisibility(View.VISIBLE);

                } catch (Throwable th) {
                    th.printStackTrace();
                }

            }
        }catch (Exception e){

        }
    }

    /**
     * One listener instance serves all three clickable views; onClick tells them apart by view id.
     */
    public class SavedStatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView deleteButton;
        public ImageView shareButton;
        public ImageView statusImage;
        public ImageView videoIcon;

        public SavedStatusViewHolder(View itemView) {
            super(itemView);
            this.statusImage = itemView.findViewById(R.id.iv_status);
            this.videoIcon = itemView.findViewById(R.id.iv_video_icon);
            this.deleteButton = itemView.findViewById(R.id.iv_delete);
            this.shareButton = itemView.findViewById(R.id.iv_share);
            this.statusImage.setOnClickListener(this);
            this.deleteButton.setOnClickListener(this);
            this.shareButton.setOnClickListener(this);
        }

        public void onClick(View v) {
            SavedStatusActionListener actionListener = SavedStatusAdapter.this.listener;
            // The adapter position indexes the fragment's statuses, which is the same list this
            // adapter displays.
            int position = getAdapterPosition();
            // A tile whose position is not known yet (NO_POSITION) ignores the tap.
            if (position == RecyclerView.NO_POSITION) return;
            // Throws ClassCastException if the listener is anything other than a
            // SavedStatusFragment.
            SavedStatusFragment fragment = (SavedStatusFragment) actionListener;
            fragment.selectedStatus = fragment.statuses.get(position);
            int id = v.getId();

            // Because the checks are negated, delete is the outer else, share is the middle branch
            // and a tap on the image is the innermost case.
            if (id != R.id.iv_delete) {
                if (id != R.id.iv_share) {
                    if (id == R.id.iv_status) {
                        Intent intent;
                        // An image passes only its path; a video passes the whole StatusItem,
                        // which works because StatusItem is Serializable.
                        if (fragment.selectedStatus.isImage) {
                            intent = new Intent(fragment.getActivity(), StatusViewActivity.class);
                            intent.putExtra("data", fragment.selectedStatus.path);
                        } else {
                            intent = new Intent(fragment.getActivity(), StatusVideoActivity.class);
                            intent.putExtra("data", fragment.selectedStatus);
                        }
                        // Only this adapter adds this extra; StatusAdapter opens the same viewers
                        // without it.
                        intent.putExtra("delete", true);
                        fragment.startActivity(intent);
                    }
                } else if (fragment.selectedStatus.isImage) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    // A content URI from the app's FileProvider, readable by the receiver.
                    Uri imageUri = FileProvider.getUriForFile(fragment.getActivity(), "com.statusmaker.vidx.provider", new File(fragment.selectedStatus.path));
                    // Lets the receiving app read the content URI without its own storage access.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.setType("image/*");
                    // Setting the package limits the chooser to activities of that one package.
                    share.setPackage("com.whatsapp");
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.app_name) + "  https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName());
                    fragment.startActivity(Intent.createChooser(share, "Share with"));
                } else {
                    File f = new File(fragment.selectedStatus.path);
                    // A video whose file is gone is not shared, and no message is shown.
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
            } else {
                File file = new File(fragment.selectedStatus.path);
                // delete() is tried only on an existing file, and the toast shows only when it
                // succeeds.
                if (file.exists() && file.delete()) {
                    Toast.makeText(fragment.getActivity(), "Deleted Successfully.", Toast.LENGTH_SHORT).show();
                }
                // The entry is removed whether or not the file was deleted, so a missing file
                // still leaves the grid until the next reload.
                fragment.statuses.remove(position);
                // A full refresh rebinds every tile, because every position after the removed one
                // shifts by one.
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
