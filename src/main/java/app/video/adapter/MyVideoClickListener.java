/*
 * Opens the tapped saved video. It checks that the adapter has a listener and that the row has a
 * position, looks up the entry at the holder's current position, and starts PlayMyVideoActivity
 * with that entry's file path. The adapter's listener also serves as the activity that launches
 * the screen.
 */
package app.video.adapter;

import android.content.Intent;
import android.view.View;

import com.norvalia.statusapp.Activity.MyVideosActivity;
import com.norvalia.statusapp.Activity.PlayMyVideoActivity;
import com.norvalia.statusapp.model.MyCreationVideoData;

import java.util.Objects;
import androidx.recyclerview.widget.RecyclerView;

public class MyVideoClickListener implements View.OnClickListener {
    public final MyCreationAdapter adapter;
    public final MyCreationAdapter.MyCreationViewHolder holder;

    public MyVideoClickListener(MyCreationAdapter myCreationAdapter, MyCreationAdapter.MyCreationViewHolder myCreationViewHolder) {
        this.adapter = myCreationAdapter;
        this.holder = myCreationViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MyCreationAdapter.OnVideoClickListener onVideoClickListener = this.adapter.listener;
        if (onVideoClickListener != null && this.holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            this.holder.getAdapterPosition();
            MyCreationVideoData myCreationVideoData = this.adapter.videos.get(this.holder.getAdapterPosition());
            // The listener must be a MyVideosActivity; any other implementation makes this cast
            // throw ClassCastException.
            MyVideosActivity myVideosActivity = (MyVideosActivity) onVideoClickListener;
            Objects.requireNonNull(myVideosActivity);
            myVideosActivity.startActivity(new Intent(myVideosActivity, PlayMyVideoActivity.class).putExtra("videoFilePath", myCreationVideoData.getFilePath()));
        }
    }
}
