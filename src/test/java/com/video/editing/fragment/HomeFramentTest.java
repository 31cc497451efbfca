/*
 * Starts MainActivity on a fake media provider and drives the home page. The search box must
 * filter the tool list, or show an empty view or a toast. A PermissionSucEvent posted after the
 * write permission is granted relabels the video header and loads videos. VideoLoader hands out
 * pages of 20, which the grid appends or reloads, and a load that ends after the activity is
 * destroyed must not crash. Taps on the grid and on a tool open the player, the picker and, once
 * the picker answers, an editor. Helpers join the loader's thread and idle the main looper so its
 * posted updates run.
 */
package com.video.editing.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.video.editing.MainActivity;
import com.video.editing.ResourceIds;
import com.video.editing.activity.SimplePlayer;
import com.video.editing.activity.function.CutActivity;
import com.video.editing.entity.PermissionSucEvent;
import com.video.editing.entity.Spmodel;

import lib.media.picker.PickerActivity;
import lib.media.picker.VideoLoader;
import lib.media.picker.entity.MspItem;
import lib.media.picker.entity.PickerConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * HomeFrament in MainActivity: the tool search, the PermissionSucEvent subscriber, the video pages
 * (VideoLoader and the media grid) and the taps that open the player, the picker and an editor.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFramentTest {
    /**
     * The write storage permission, denied and then granted in the permission test.
     */
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * Kept so that tearDown can take the activity down; a test that destroys the activity itself
     * sets this to null.
     */
    private ActivityController<MainActivity> controller;
    /**
     * The home fragment's root view, found by start.
     */
    private View home;

    /** MediaStore with 25 videos v0..v24, newest first. A query records its thread and waits for gate. */
    public static class Videos extends ContentProvider {
        /**
         * A count of zero lets queries return at once, and a test sets a count of 1 to hold a
         * query until it counts down. Both fields are volatile because the test thread and the
         * query's thread both use them.
         */
        static volatile CountDownLatch gate = new CountDownLatch(0);
        /**
         * Set to the thread that ran the latest query, so the test can join it.
         */
        static volatile Thread loader;
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            loader = Thread.currentThread();
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Only the display name and data path columns are given. Row i is named "v" + i with
            // path "/movies/v" + i + ".mp4", so v0 comes first.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name", "_data"});
            for (int i = 0; i < 25; i++) cursor.addRow(new Object[]{"v" + i, "/movies/v" + i + ".mp4"});
            return cursor;
        }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        // Registered under the authority "media", so media store queries reach Videos.
        Robolectric.setupContentProvider(Videos.class, "media");
        // The statics are reset before each test, since an earlier test may have left the gate
        // closed or the loader set.
        Videos.gate = new CountDownLatch(0);
        Videos.loader = null;
    }

    @After
    public void tearDown() {
        // Takes the activity through pause, stop and destroy after each test, unless the test
        // already destroyed it.
        if (controller != null) controller.pause().stop().destroy();
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idled so that the fragments are attached and have views before they are searched.
        ShadowLooper.idleMainLooper();
        for (Object f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFrament) home = ((HomeFrament) f).requireView();
        }
        return controller.get();
    }

    private BaseQuickAdapter<?, ?> adapter(int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) home.findViewById(id)).getAdapter();
    }

    /** Lets the loader's thread end and its posted update run. */
    private BaseQuickAdapter<?, ?> grid() throws InterruptedException {
        BaseQuickAdapter<?, ?> grid = adapter(ResourceIds.rv3);
        // Polls up to 300 times at 10 ms, about 3 s, until the grid has data. It returns the grid
        // even if it is still empty and leaves the assert to fail.
        for (int i = 0; i < 300 && grid.getData().isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return grid;
    }

    /** The thread of the next video query, once it has begun; main-looper posts run meanwhile. */
    private static Thread loader() throws InterruptedException {
        // Idles before each sleep so a load posted to the main looper can start its query. Returns
        // null if no query begins within about 3 s.
        for (int i = 0; i < 300 && Videos.loader == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return Videos.loader;
    }

    /** Runs action, then waits for the load it starts to end and its posted update to run. */
    private void reload(Runnable action) throws InterruptedException {
        // Cleared first so that loader() waits for the query this action starts, not an earlier
        // one.
        Videos.loader = null;
        action.run();
        // Joining the loader thread waits for the query to end, and the idle after it runs the
        // grid update that thread posted.
        loader().join(5000);
        ShadowLooper.idleMainLooper();
    }

    private void tap(int id, int position) {
        BaseQuickAdapter<?, ?> list = adapter(id);
        // Calls the adapter's item click listener directly, with the home view as the clicked
        // view, then idles so that what the click posts runs.
        list.getOnItemClickListener().onItemClick(list, home, position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void searchFiltersTools() {
        start();
        EditText edit = home.findViewById(ResourceIds.edinput);
        BaseQuickAdapter<?, ?> tools = adapter(ResourceIds.rv1);
        // Searching keeps only the tools whose names contain the text, and two tools match here.
        edit.setText("剪");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> names = new ArrayList<>();
        for (Object tool : tools.getData()) names.add(((Spmodel) tool).getName());
        assertEquals(Arrays.asList("视频剪辑", "视频裁剪"), names);
        assertFalse(tools.hasEmptyView());

        // A search with no match empties the list and shows the empty view with its message.
        edit.setText("音乐");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(tools.getData().isEmpty());
        assertTrue(tools.hasEmptyView());
        assertEquals("没有找到相关功能", ((TextView) tools.getEmptyLayout().getChildAt(0)).getText().toString());

        // Blank input brings back all 7 tools and shows a toast instead of filtering.
        edit.setText("  ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(7, tools.getData().size());
        assertEquals("没有输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionEventRelabelsAndLoads() throws Exception {
        // Denies both the write permission and the manage-external-storage app op. At start the
        // page therefore shows the prompt label and its grid stays empty.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(WRITE);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(),
                RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_IGNORED);
        start();
        TextView label = home.findViewById(ResourceIds.wdsp);
        assertEquals("点击获取本地视频", label.getText().toString());
        assertTrue(adapter(ResourceIds.rv3).getData().isEmpty());

        // After the grant, the event is posted on the default EventBus. The subscriber must change
        // the label at once and load a first page of 20.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        EventBus.getDefault().post(new PermissionSucEvent());
        assertEquals("我的视频", label.getText().toString());
        assertEquals(20, grid().getData().size());
    }

    @Test
    public void videosLoadInPages() throws Exception {
        Activity activity = start();
        // The 25 rows make a first page of 20, starting at v0.
        List<MspItem> first = (List<MspItem>) grid().getData();
        assertEquals(20, first.size());
        assertEquals("v0", first.get(0).getName());

        List<List<MspItem>> pages = new ArrayList<>();
        for (int page = 0; page < 3; page++) {
            CountDownLatch done = new CountDownLatch(1);
            // Pages are loaded directly, and each callback counts a latch down within a 5 s limit.
            // Page 1 holds the last 5 rows starting at v20, and page 2 is empty.
            VideoLoader.load(activity, page, items -> { pages.add(items); done.countDown(); });
            assertTrue(done.await(5, TimeUnit.SECONDS));
        }
        assertEquals(Arrays.asList(20, 5, 0), Arrays.asList(pages.get(0).size(), pages.get(1).size(), pages.get(2).size()));
        assertEquals("v0", pages.get(0).get(0).getName());
        assertEquals("/movies/v20.mp4", pages.get(1).get(0).getPath());

        // Load-more appends page 1; a resume or a tap reloads page 0 instead of appending page 1 again.
        BaseQuickAdapter<?, ?> grid = grid();
        // Load-more appends page 1, giving 20 + 5 = 25. A pause and resume reloads page 0, giving
        // 20. After another load-more, a tap reloads page 0 again, leaving 20.
        reload(() -> grid.getLoadMoreModule().loadMoreToLoading());
        assertEquals(25, grid.getData().size());
        reload(() -> controller.pause().resume());
        assertEquals(20, grid.getData().size());
        reload(() -> grid.getLoadMoreModule().loadMoreToLoading());
        reload(() -> tap(ResourceIds.rv3, 0));
        assertEquals(20, grid.getData().size());
    }

    @Test
    public void loadEndingAfterTheViewIsGoneDoesNotCrash() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions thrown on any other thread, the loader's included, are collected instead of
        // reported, and the old handler is put back in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // The closed gate holds the query so that the activity is destroyed while the load is
        // still running. The gate is then opened and the thread joined.
        Videos.gate = new CountDownLatch(1);
        try {
            start();
            controller.pause().stop().destroy();
            controller = null;
            Videos.gate.countDown();
            loader().join(5000);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // Compared with an empty list, so a failure prints the collected exceptions.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void tapsOpenPlayerPickerAndEditor() throws Exception {
        ShadowActivity main = shadowOf(start());
        grid();
        // Grid row 2 is v2, so the player intent must carry that name and path.
        tap(ResourceIds.rv3, 2);
        Intent player = main.getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("v2", player.getStringExtra("name"));
        assertEquals("/movies/v2.mp4", player.getStringExtra("path"));

        // Tool row 3 must start the picker for a result, with request code 4 and video type.
        tap(ResourceIds.rv1, 3);
        Intent picker = main.getNextStartedActivityForResult().intent;
        PickerConfig config = (PickerConfig) picker.getSerializableExtra(PickerActivity.EXTRA_CONFIG);
        assertEquals(PickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(4, config.getRequestCode());
        assertEquals(PickerConfig.TYPE_VIDEO, config.getType());

        ArrayList<MspItem> picked = new ArrayList<>(Arrays.asList(new MspItem("a", "/movies/a.mp4")));
        // Returning RESULT_OK with one item must make the home page start CutActivity with that
        // item's path.
        main.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(PickerActivity.EXTRA_LIST, picked));
        Intent editor = main.getNextStartedActivity();
        assertEquals(CutActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/movies/a.mp4", editor.getStringExtra("path"));
    }
}
