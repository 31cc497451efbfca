/*
 * Drives the second page of MainActivity's pager under Robolectric. openToolbox builds the
 * activity, moves the ViewPager to page 1 and keeps the two RecyclerViews of the Tab2Frament found
 * there. The tests then fire the adapters' item-click listeners directly and compare either the
 * grid's Spmodel names or the intents the activity started. Each test must call openToolbox first,
 * because tap's targets and gridNames read the fields it sets.
 */
package com.video.editing.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pobne.sihng.igol.R;
import com.video.editing.MainActivity;
import com.video.editing.activity.function.FilterActivity;
import com.video.editing.adapter.TextTabAdapter;
import com.video.editing.entity.Spmodel;

import java.util.ArrayList;
import java.util.List;

import lib.media.picker.PickerActivity;
import lib.media.picker.entity.MspItem;
import lib.media.picker.entity.PickerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The toolbox page of MainActivity: its category tabs switch the grid between the three tool sets
 * with the highlight following (SelectableAdapter's rules), and a grid tap, with no ad served,
 * launches the video picker with the entry's flag and routes the picked video to that editor.
 */
@RunWith(RobolectricTestRunner.class)
public class Tab2FramentTest {
    private MainActivity activity;
    private RecyclerView tabs;
    private RecyclerView grid;

    private void openToolbox() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted to the main looper during setup, so the pager and its fragments exist
        // before the page changes.
        ShadowLooper.idleMainLooper();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        // Idling again lets the page change attach the page-1 fragment before the fragment manager
        // is searched.
        ShadowLooper.idleMainLooper();
        Tab2Frament fragment = null;
        // If no fragment is a Tab2Frament, fragment stays null and the getView call below throws,
        // which fails the test.
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab2Frament) fragment = (Tab2Frament) f;
        }
        tabs = fragment.getView().findViewById(R.id.rv1);
        grid = fragment.getView().findViewById(R.id.rv2);
    }

    /**
     * Invokes the adapter's registered item-click listener directly, so no layout or touch
     * dispatch is needed; position indexes the adapter's data.
     */
    private static void tap(RecyclerView list, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, position);
    }

    /**
     * Casts every grid item to Spmodel, so the grid's data must hold only Spmodel entries; the
     * names keep the adapter's order.
     */
    private List<String> gridNames() {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
            names.add(((Spmodel) item).getName());
        }
        return names;
    }

    /**
     * Maps an expected list to names in the same way, so assertions compare plain name lists with
     * gridNames.
     */
    private static List<String> names(List<Spmodel> models) {
        List<String> names = new ArrayList<>();
        for (Spmodel model : models) names.add(model.getName());
        return names;
    }

    @Test
    public void categoryTabsSwitchTheGridAndMoveTheHighlight() {
        openToolbox();
        TextTabAdapter tabAdapter = (TextTabAdapter) tabs.getAdapter();
        // The tab adapter's data must equal the getph list element by element.
        assertEquals(Spmodel.getph(), tabAdapter.getData());
        assertEquals(names(Spmodel.getzd()), gridNames());
        // Each tab tap must both reload the grid and move the highlight, so every tap is followed
        // by a check of both.
        tap(tabs, 1);
        assertEquals(names(Spmodel.getzr()), gridNames());
        assertEquals(1, tabAdapter.getSelectedPosition());
        tap(tabs, 2);
        assertEquals(names(Spmodel.getpl()), gridNames());
        assertEquals(2, tabAdapter.getSelectedPosition());
        // setSelectedPosition answers false for the position already selected and for position 3,
        // and neither call moves the selection off 2.
        assertFalse(tabAdapter.setSelectedPosition(2));
        assertFalse(tabAdapter.setSelectedPosition(3));
        assertEquals(2, tabAdapter.getSelectedPosition());
        tap(tabs, 0);
        assertEquals(names(Spmodel.getzd()), gridNames());
        assertEquals(0, tabAdapter.getSelectedPosition());
    }

    @Test
    public void gridTapLaunchesThePickerAndOpensTheEditorOfTheFlag() {
        openToolbox();
        tap(tabs, 1);
        // Checks the fixture first: the second getzr entry carries flag 6, which the picker's
        // request code must echo.
        assertEquals(6, Spmodel.getzr().get(1).getFlag());
        tap(grid, 1);
        // Lets the click's work run, so the picker launch is recorded before the shadow is
        // queried.
        ShadowLooper.idleMainLooper();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        PickerConfig config = (PickerConfig) pick.intent.getSerializableExtra("config");
        // The entry's flag travels as the PickerConfig's request code, 6 here, and the picker is
        // set to video.
        assertEquals(6, config.getRequestCode());
        assertEquals(PickerConfig.TYPE_VIDEO, config.getType());

        ArrayList<MspItem> picked = new ArrayList<>();
        picked.add(new MspItem("a.mp4", "/videos/a.mp4"));
        // Feeds back RESULT_OK with one picked item under "list", as the picker would answer the
        // recorded request.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("list", picked));
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the picked item's path, /videos/a.mp4, as its "path" extra.
        assertEquals("/videos/a.mp4", editor.getStringExtra("path"));
    }
}
