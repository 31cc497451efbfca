/*
 * Routes a finished media pick to an editing screen chosen by the request code the picker was
 * launched with, passing the path of the first picked item. Tab2Frament sets that code from the
 * tapped grid entry's flag, so the flag values and these cases must match. Unsuccessful results do
 * nothing.
 */
package com.video.editing.fragment;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import com.video.editing.activity.function.CompressActivity;
import com.video.editing.activity.function.CropActivity;
import com.video.editing.activity.function.CutActivity;
import com.video.editing.activity.function.FilterActivity;
import com.video.editing.activity.function.ShiPinActivity;
import com.video.editing.activity.function.SlowFastActivity;
import com.video.editing.activity.function.TextActivity;

import lib.media.picker.result.PickResult;

final class ResultCallback implements ActivityResultCallback<PickResult> {
    /**
     * Supplied at registration and used to start every editor.
     */
    final Context context;

    @Override
    public final void onActivityResult(PickResult result) {
        if (result.isSuccess()) {
            int n = result.getRequestCode();
            // Code 1 opens SlowFastActivity, and codes 2 to 7 open Text, ShiPin, Cut, Crop, Filter
            // and Compress in that order; any other code does nothing. For example, code 4 starts
            // CutActivity with the first item's path.
            if (n != 1) {
                switch (n) {
                    case 2:
                        // Relies on a successful result holding at least one item; only index 0 is
                        // used even when several were picked.
                        TextActivity.Companion.start(context, result.getList().get(0).getPath());
                        break;
                    case 3:
                        ShiPinActivity.start(context, result.getList().get(0).getPath());
                        break;
                    case 4:
                        CutActivity.Companion.start(context, result.getList().get(0).getPath());
                        break;
                    case 5:
                        CropActivity.Companion.start(context, result.getList().get(0).getPath());
                        break;
                    case 6:
                        FilterActivity.Companion.start(context, result.getList().get(0).getPath());
                        break;
                    case 7:
                        CompressActivity.Companion.start(context, result.getList().get(0).getPath());
                        break;
                }
            } else {
                SlowFastActivity.Companion.start(context, result.getList().get(0).getPath());
            }
        }
    }
    
    ResultCallback(final Context context) {
        super();
        this.context = context;
    }
}
