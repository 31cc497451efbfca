/*
 * Exercises the media picker: four buttons each launch it with a different media type, item limit
 * and request code. The single callback registered in onAttach reads that code back to choose what
 * to show on the top bar through showTip. The request code is the only link between a button and
 * its result branch, so the two must change together. Views are found through an id cache that is
 * cleared when the view is destroyed.
 */
package com.video.editing.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.pobne.sihng.igol.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.editing.ResourceIds;
import com.video.editing.base.BaseFragment;

import lib.media.picker.entity.PickerConfig;
import lib.media.picker.result.PickResult;
import lib.media.picker.result.contract.PickContract;

import java.util.HashMap;

public final class TestFragment extends BaseFragment {
    private HashMap viewCache;
    private ActivityResultLauncher<PickerConfig> resultLauncher;
    
    /**
     * These static accessors let the anonymous listeners reach the private launcher and showTip.
     */
    public static final ActivityResultLauncher getResultLauncher(TestFragment testFragment) {
        return testFragment.resultLauncher;
    }
    
    public static final void showResult(TestFragment testFragment, View view, String s) {
        testFragment.showTip(view, s);
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_test;
    }
    
    /**
     * Empty; all view wiring lives in setupViews.
     */
    @Override
    protected void initView() {
    }
    
    @Override
    protected void setupViews() {
        ((QMUITopBarLayout) getViewById(ResourceIds.topbar)).setTitle(R.string.app_name);
        ((Button) getViewById(ResourceIds.btSingle)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher launcher = getResultLauncher(TestFragment.this);
                if (null == launcher) {
                    return;
                }

                // Code 1: images with no max count set here, so the picker's own default applies;
                // the callback shows the first item's path.
                PickerConfig config = new PickerConfig();
                config.ofImage();
                config.setRequestCode(1);

                launcher.launch(config);

            }
        });
        ((Button) getViewById(ResourceIds.btMultiNoCrop)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher launcher = getResultLauncher(TestFragment.this);
                if (null == launcher) {
                    return;
                }

                PickerConfig config = new PickerConfig();
                config.ofImage();
                // Code 2: up to 9 images; the callback reports how many were picked.
                config.setMaxCount(9);
                config.setRequestCode(2);

                launcher.launch(config);

            }
        });
        ((Button) getViewById(ResourceIds.btMultiCrop)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher launcher = getResultLauncher(TestFragment.this);
                if (null == launcher) {
                    return;
                }

                PickerConfig config = new PickerConfig();
                // Code 3: up to 9 videos; the callback reports the count.
                config.ofVideo();
                config.setMaxCount(9);
                config.setRequestCode(3);

                launcher.launch(config);

            }
        });
        ((Button) getViewById(ResourceIds.btVideoMulti)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher launcher = getResultLauncher(TestFragment.this);
                if (null == launcher) {
                    return;
                }

                PickerConfig config = new PickerConfig();
                // Code 4: up to 9 audio files, also reported by count.
                config.ofAudio();
                config.setMaxCount(9);
                config.setRequestCode(4);

                launcher.launch(config);

            }
        });
    }
    
    public void clearViewCache() {
        HashMap item = viewCache;
        if (null != item) {
            item.clear();
        }
    }
    
    /**
     * A cache hit returns the stored view. A miss calls findViewById on the fragment view and
     * stores the result, while a missing fragment view returns null without caching. The cache is
     * cleared in onDestroyView, so a recreated view is never served stale entries.
     */
    public View getViewById(int n) {
        if (null == viewCache) {
            viewCache = new HashMap();
        }
        View item = (View) viewCache.get(n);
        if (null == item) {
            View view = getView();
            if (null == view) {
                return null;
            }
            View view2 = view.findViewById(n);
            viewCache.put(n, view2);
            return view2;
        }
        return item;
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering during attach meets the result API's rule that launchers exist before the
        // fragment is created, so the button handlers can launch at any later time.
        resultLauncher = registerForActivityResult(new PickContract(), new ActivityResultCallback<PickResult>() {
            @Override
            public final void onActivityResult(PickResult result) {
                if (result.isSuccess()) {
                    // Branches by request code: code 3 fails the checks for 1 and 2 and shows the
                    // video count, for example "4" when four were picked. Codes outside 1 to 4
                    // show nothing.
                    int n = result.getRequestCode();
                    if (n == 1) {
                        // Uses only the first item's path, so this branch relies on at least one
                        // item being returned.
                        showResult(TestFragment.this, (QMUITopBarLayout) getViewById(ResourceIds.topbar), result.getList().get(0).getPath());
                    } else if (n != 2) {
                        if (n != 3) {
                            if (n == 4) {
                                showResult(TestFragment.this, (QMUITopBarLayout) getViewById(ResourceIds.topbar), "选择了" + result.getList().size() + "个音频");
                            }
                        } else {
                            showResult(TestFragment.this, (QMUITopBarLayout) getViewById(ResourceIds.topbar), "选择了" + result.getList().size() + "个视频");
                        }
                    } else {
                        showResult(TestFragment.this, (QMUITopBarLayout) getViewById(ResourceIds.topbar), "选择了" + result.getList().size() + "张图片");
                    }
                }
            }
        });
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops references to views of the destroyed hierarchy.
        clearViewCache();
    }
}
