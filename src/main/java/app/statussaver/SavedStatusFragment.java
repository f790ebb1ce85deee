/*
 * Lists the files saved in the StatusDownloader folder under external storage in a two-column
 * grid, newest first. It owns the statuses list the adapter displays and the selectedStatus that
 * the adapter's click handler sets; loadSavedStatuses rebuilds that list in place and notifies the
 * adapter. The list reloads on view creation, on each resume and whenever the fragment is reported
 * visible, so files saved from the other page appear on return.
 */
package app.statussaver;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.statusmaker.vidx.R;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class SavedStatusFragment extends Fragment implements SavedStatusAdapter.SavedStatusActionListener {
    public SavedStatusAdapter adapter;
    public StatusItem selectedStatus;
    public ArrayList<StatusItem> statuses = new ArrayList<>();

    public SavedStatusFragment() {
    }

    public void loadSavedStatuses() {
        // Cleared in place, not replaced, because the adapter holds this same list object.
        this.statuses.clear();
        String targetPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File targetDirector = new File(targetPath + "//StatusDownloader/");
        try {
            if (targetDirector.isDirectory()) {

                // listFiles can return null; the sort then throws, the catch logs it, and the list
                // stays empty.
                File[] files = targetDirector.listFiles();

                Arrays.sort(files, new Comparator<File>() {
                    public int compare(File f1, File f2) {
                        // Comparing f2 to f1 sorts newest first: files modified at 200 and 100
                        // come out as 200, then 100.
                        return Long.compare(f2.lastModified(), f1.lastModified());
                    }
                });
                for (int i = 0; i < files.length; i++) {
                    StatusItem item = new StatusItem();
                    item.name = files[i].getName();
                    item.path = files[i].getAbsolutePath();
                    String mimeType = URLConnection.guessContentTypeFromName(files[i].getAbsolutePath());
                    // The type is guessed from the file name alone; a null guess, as for an
                    // unknown extension, counts as video.
                    item.isImage = mimeType != null && mimeType.startsWith("image");
                    this.statuses.add(item);
                }
            }
        } catch (Exception e) {
            Log.e("mye", "copyAllStatusIntoFile " + e);
        }
        // Before onCreateView there is no adapter to notify.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved_status, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_status);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, 30, true));
        recyclerView.setHasFixedSize(true);
        // Passing this list and this fragment lets the adapter show the list and cast the listener
        // back.
        this.adapter = new SavedStatusAdapter(getActivity(), this.statuses, this);
        recyclerView.setAdapter(this.adapter);

        loadSavedStatuses();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        loadSavedStatuses();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may call this before the view exists; while the adapter is not built yet,
        // loadSavedStatuses only fills the list.
        if (isVisibleToUser) {
            // Update your UI here.
            loadSavedStatuses();
        } else {
            Log.e("HIDE", "");
        }
    }
}
