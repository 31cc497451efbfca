package com.video.editing.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pobne.sihng.igol.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.editing.adapter.SelectableAdapter;
import com.video.editing.base.BaseActivity;

/**
 * Plays the local video at the "path" extra under a top bar titled with the "name" extra, with a
 * back button. The editors in activity.function reuse it: they start it with their tool's title as
 * name, and FilterActivity and TextActivity add a list through showList.
 */
public class SimplePlayer extends BaseActivity {

    public static void start(Context context, String name, String path) {
        launch(context, SimplePlayer.class, name, path);
    }

    /**
     * Starts cls (this screen or an editor) on path with name as title.
     */
    public static void launch(Context context, Class<?> cls, String name, String path) {
        context.startActivity(new Intent(context, cls).putExtra("name", name).putExtra("path", path));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(getIntent().getStringExtra("name"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        videoView.start();
    }

    /**
     * Shows the horizontal list under the video with adapter; a tap moves the adapter's selection.
     */
    protected void showList(SelectableAdapter<?, ?> adapter) {
        RecyclerView list = findViewById(R.id.list);
        list.setVisibility(View.VISIBLE);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> adapter.setSelectedPosition(position));
    }
}
