/*
 * Lists the files in the .Statuses folder under external storage in a two-column grid, newest
 * first, for viewing, sharing or saving. It owns the list the adapter displays and the
 * selectedStatus that the adapter's click handler sets and the posted download tasks later read.
 * loadStatuses rebuilds the list in place on view creation and on every resume.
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

public class StatusFragment extends Fragment implements StatusAdapter.StatusActionListener {
    public StatusAdapter adapter;
    /**
     * Log tag that StatusAdapter uses when posting a download fails.
     */
    public String TAG = "StatusFragment";
    public StatusItem selectedStatus;
    public ArrayList<StatusItem> statuses = new ArrayList<>();

    public StatusFragment() {
    }

    public void loadStatuses() {
        // Cleared in place because the adapter shares this list object.
        this.statuses.clear();
        String targetPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File targetDirector = new File(targetPath + "/WhatsApp/Media/.Statuses/");
        try {
            if (targetDirector.isDirectory()) {

                // A null result, which listFiles gives on an I/O error, makes the sort throw; the
                // catch logs it and the list stays empty.
                File[] files = targetDirector.listFiles();

                Arrays.sort(files, new Comparator<File>() {
                    public int compare(File f1, File f2) {
                        // Descending by modification time: files modified at 300 and 500 come out
                        // with 500 first.
                        return Long.compare(f2.lastModified(), f1.lastModified());
                    }
                });
                for (int i = 0; i < files.length; i++) {
                    StatusItem item = new StatusItem();
                    item.name = files[i].getName();
                    item.path = files[i].getAbsolutePath();
                    String mimeType = URLConnection.guessContentTypeFromName(files[i].getAbsolutePath());
                    // Only a guessed image type marks an image; anything else, including no guess,
                    // is treated as video.
                    item.isImage = mimeType != null && mimeType.startsWith("image");
                    this.statuses.add(item);
                }
            }
        } catch (Exception e) {
            Log.e("mye", "copyAllStatusIntoFile " + e);
        }
        // No adapter exists before onCreateView has run.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_status);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Spacing 20 here, against 30 on the saved page.
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, 20, true));
        recyclerView.setHasFixedSize(true);
        this.adapter = new StatusAdapter(getActivity(), this.statuses, this);
        recyclerView.setAdapter(this.adapter);

        loadStatuses();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        loadStatuses();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
