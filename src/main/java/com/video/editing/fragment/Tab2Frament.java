/*
 * Drives the second tab: a horizontal list of category labels switches which set of Spmodel
 * entries fills a two-column grid, and a tap on a grid or header item records a pending action and
 * position, then calls showAd. A runnable posted from afterViewCreated consumes that pending
 * action. It either starts SimplePlayer for a header item or launches the video picker with the
 * tapped entry's flag as request code, and ResultCallback then routes the picked video by that
 * code. pendingAction and selectedIndex are the state shared between the click handlers and that
 * runnable.
 */
package com.video.editing.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.pobne.sihng.igol.R;
import com.video.editing.ResourceIds;
import com.video.editing.activity.SimplePlayer;
import com.video.editing.ad.AdFragment;
import com.video.editing.adapter.ImageGridAdapter;
import com.video.editing.adapter.MspAdapter;
import com.video.editing.adapter.SelectableAdapter;
import com.video.editing.adapter.TextTabAdapter;
import com.video.editing.entity.PermissionSucEvent;
import com.video.editing.entity.Spmodel;

import lib.media.picker.entity.MspItem;
import lib.media.picker.entity.PickerConfig;
import lib.media.picker.result.contract.PickContract;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public final class Tab2Frament extends AdFragment {
    /**
     * Id-to-View cache behind getViewById; cleared in onDestroyView so views from a destroyed
     * hierarchy are never returned.
     */
    private HashMap viewCache;
    private ImageGridAdapter gridAdapter;
    private TextTabAdapter listAdapter;
    private MspAdapter headerAdapter;
    /**
     * Assigned in onAttach and null before that, which the launch path checks.
     */
    private ActivityResultLauncher<PickerConfig> resultLauncher;
    /**
     * -1 means nothing pending, 1 a header tap that plays media, and 2 a grid tap that opens the
     * picker; reset to -1 after each run.
     */
    private int pendingAction = -1;
    /**
     * Adapter position of the last tapped item, read back against whichever adapter the pending
     * action names; -1 until a tap.
     */
    private int selectedIndex = -1;
    
    /**
     * These static accessors expose the private fields to the listeners and the runnable, which
     * pass the fragment in explicitly.
     */
    public static final TextTabAdapter getListAdapter(Tab2Frament tab2Frament) {
        return tab2Frament.listAdapter;
    }
    
    public static final ImageGridAdapter getGridAdapter(Tab2Frament tab2Frament) {
        return tab2Frament.gridAdapter;
    }
    
    public static final FragmentActivity getActivity(Tab2Frament tab2Frament) {
        return tab2Frament.mActivity;
    }
    
    public static final int getPendingAction(Tab2Frament tab2Frament) {
        return tab2Frament.pendingAction;
    }
    
    public static final void setPendingAction(Tab2Frament tab2Frament, int n) {
        tab2Frament.pendingAction = n;
    }
    
    public static final ActivityResultLauncher getResultLauncher(Tab2Frament tab2Frament) {
        return tab2Frament.resultLauncher;
    }
    
    public static final int getSelectedIndex(Tab2Frament tab2Frament) {
        return tab2Frament.selectedIndex;
    }
    
    public static final void setSelectedIndex(Tab2Frament tab2Frament, int n) {
        tab2Frament.selectedIndex = n;
    }
    
    public static final MspAdapter getHeaderAdapter(Tab2Frament tab2Frament) {
        return tab2Frament.headerAdapter;
    }
    
    /**
     * Only calls showAd; no adapter data is reloaded here.
     */
    public static final void refreshData(Tab2Frament tab2Frament) {
        tab2Frament.showAd();
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab2;
    }
    
    @Override
    protected void setupViews() {
        RecyclerView recyclerView = (RecyclerView) getViewById(ResourceIds.rv1);
        // Orientation 0 lays rv1 out as a horizontal strip of category labels.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView recyclerView2 = (RecyclerView) getViewById(ResourceIds.rv2);
        recyclerView2.setLayoutManager(new GridLayoutManager(mActivity, 2));
        ImageGridAdapter imageGridAdapter = new ImageGridAdapter();
        gridAdapter = imageGridAdapter;
        // The grid starts on the getzd set, the same set that label position 0 loads.
        imageGridAdapter.setList(Spmodel.getzd());
        RecyclerView recyclerView3 = (RecyclerView) getViewById(ResourceIds.rv2);
        recyclerView3.setAdapter(gridAdapter);
        listAdapter = new TextTabAdapter(Spmodel.getph());
        RecyclerView recyclerView4 = (RecyclerView) getViewById(ResourceIds.rv1);
        recyclerView4.setAdapter(listAdapter);
        // headerAdapter may be null, so its listener is attached only when it exists.
        if (null != headerAdapter) {
            headerAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Records what to do and for which row; the runnable from afterViewCreated
                    // acts on these two fields.
                    setPendingAction(Tab2Frament.this, 1);
                    setSelectedIndex(Tab2Frament.this, position);
                    refreshData(Tab2Frament.this);
                    EventBus.getDefault().post(new PermissionSucEvent());
                }
            });
        }
        if (null != listAdapter) {
            listAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    SelectableAdapter listAdapter = getListAdapter(Tab2Frament.this);
                    if (listAdapter != null) {
                        // The highlight moves before the switch, so a position above 2 changes the
                        // highlight but leaves the grid contents as they were.
                        listAdapter.setSelectedPosition(position);
                    }
                    ImageGridAdapter grid;
                    // Positions 0, 1 and 2 load getzd, getzr and getpl; each case returns early if
                    // the grid adapter is missing.
                    switch(position) {
                        case 0:
                            grid = getGridAdapter(Tab2Frament.this);
                            if (null == grid) {
                                return;
                            }
                            grid.setList(Spmodel.getzd());
                            break;
                        case 1:
                            grid = getGridAdapter(Tab2Frament.this);
                            if (null == grid) {
                                return;
                            }
                            grid.setList(Spmodel.getzr());
                            break;
                        case 2:
                            grid = getGridAdapter(Tab2Frament.this);
                            if (null == grid) {
                                return;
                            }
                            grid.setList(Spmodel.getpl());
                            break;
                    }
                }
            });
        }
        if (null != gridAdapter) {
            gridAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Action 2 opens the video picker, using the tapped entry's flag as the
                    // request code.
                    setPendingAction(Tab2Frament.this, 2);
                    setSelectedIndex(Tab2Frament.this, position);
                    refreshData(Tab2Frament.this);
                    EventBus.getDefault().post(new PermissionSucEvent());
                }
            });
        }
    }
    
    @Override
    protected void afterViewCreated() {
        RecyclerView recyclerView = (RecyclerView) getViewById(ResourceIds.rv1);
        // Posted to rv1's UI queue, so it runs after the current pass. It acts on whatever
        // pendingAction holds at that moment and always resets it to -1, so each recorded tap is
        // handled at most once.
        recyclerView.post(new Runnable() {
            @Override
            public final void run() {
                int flag;
                switch(getPendingAction(Tab2Frament.this)) {
                    case 1: {
                        FragmentActivity activity = getActivity(Tab2Frament.this);
                        MspAdapter adapter = getHeaderAdapter(Tab2Frament.this);
                        // Name and path are looked up separately; each stays null when the adapter
                        // or the item at selectedIndex is null, and SimplePlayer receives those
                        // nulls.
                        String item = null;
                        if (null != adapter) {
                            MspItem mspItem = adapter.getItemOrNull(getSelectedIndex(Tab2Frament.this));
                            if (null != mspItem) {
                                item = mspItem.getName();
                            }
                        }
                        MspAdapter adapter2 = getHeaderAdapter(Tab2Frament.this);
                        String item2 = null;
                        if (null != adapter2) {
                            MspItem mspItem2 = adapter2.getItemOrNull(getSelectedIndex(Tab2Frament.this));
                            if (null != mspItem2) {
                                item2 = mspItem2.getPath();
                            }
                        }
                        SimplePlayer.start(activity, item, item2);
                        break;
                    }
                    case 2: {
                        ActivityResultLauncher launcher = getResultLauncher(Tab2Frament.this);
                        // With no registered launcher nothing is launched, but pendingAction is
                        // still cleared below.
                        if (null == launcher) break;
                        PickerConfig config = new PickerConfig();
                        config.ofVideo();
                        // Defaults to request code 1 when no entry is found, which ResultCallback
                        // maps to SlowFastActivity. An entry whose flag is 5 instead opens
                        // CropActivity.
                        flag = 1;
                        ImageGridAdapter grid = getGridAdapter(Tab2Frament.this);
                        if (null != grid) {
                            Spmodel spmodel = grid.getItemOrNull(getSelectedIndex(Tab2Frament.this));
                            if (null != spmodel) {
                                flag = spmodel.getFlag();
                            }
                        }
                        config.setRequestCode(flag);
                        launcher.launch(config);
                        break;
                    }
                }
                setPendingAction(Tab2Frament.this, -1);
            }
        });
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered during attach because the result API needs launchers registered before the
        // fragment is created; ResultCallback keeps this context to start the editors.
        resultLauncher = registerForActivityResult(new PickContract(), new ResultCallback(context));
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
    
    public void clearViewCache() {
        HashMap item = viewCache;
        if (null != item) {
            item.clear();
        }
    }
    
    public View getViewById(int n) {
        if (null == viewCache) {
            viewCache = new HashMap();
        }
        View item = (View) viewCache.get(n);
        // A missing or null-valued entry triggers a fresh findViewById; a null result is stored,
        // but since it reads back as null it is looked up again next time.
        if (null == item) {
            View view = getView();
            // With no fragment view, null is returned without caching, so callers may use the
            // result only while the view exists.
            if (null == view) {
                return null;
            }
            View view2 = view.findViewById(n);
            viewCache.put(n, view2);
            return view2;
        }
        return item;
    }
}
