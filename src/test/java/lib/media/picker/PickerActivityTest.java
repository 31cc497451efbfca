/*
 * Registers a media provider that answers every query with three rows, v1 to v3. It opens
 * PickerActivity with a video config capped at two with request code 7, built through
 * PickContract.createIntent, and decodes the finished activity's result with the same contract.
 * answerOf requires the activity to be finishing and request code 7 to come back, both after a
 * confirm and after backing out.
 */
package lib.media.picker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.*;
import android.net.Uri;
import android.widget.ListView;

import com.pobne.sihng.igol.R;

import lib.media.picker.entity.PickerConfig;
import lib.media.picker.result.PickResult;
import lib.media.picker.result.contract.PickContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowContentResolver;

/** PickerActivity through PickContract on three videos: a pick capped at two, and back. */
@RunWith(RobolectricTestRunner.class)
public class PickerActivityTest {
    private final PickContract contract = new PickContract();

    private PickerActivity openPicker() {
        // Registered under the "media" authority that MediaStore content URIs use, so the picker's
        // query reaches this provider whatever URI, projection or selection it passes.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                // A fresh cursor for each query, so repeated queries all see the same three rows.
                MatrixCursor videos = new MatrixCursor(new String[] {"_display_name", "_data"});
                for (int i = 1; i <= 3; i++) videos.addRow(new Object[] {"v" + i, "/v" + i});
                return videos;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String where, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
        PickerConfig config = new PickerConfig();
        config.ofVideo();
        config.setMaxCount(2);
        config.setRequestCode(7);
        return Robolectric.buildActivity(PickerActivity.class, contract.createIntent(RuntimeEnvironment.getApplication(), config)).setup().get();
    }

    private PickResult answerOf(PickerActivity activity) {
        assertTrue(activity.isFinishing());
        // Decodes the code and intent the activity set as its result, as a caller of the contract
        // would receive them.
        PickResult result = contract.parseResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals(7, result.getRequestCode());
        return result;
    }

    @Test
    public void pickUpToTheMaxThenConfirmOrBack() {
        PickerActivity activity = openPicker();
        ListView list = activity.findViewById(R.id.lv_picker);
        // Clicks all three rows; with a max of 2 the third click must leave row 2 unchecked.
        for (int i = 0; i < 3; i++) shadowOf(list).performItemClick(i);
        assertFalse(list.isItemChecked(2));
        activity.findViewById(R.id.bt_confirm).performClick();
        PickResult result = answerOf(activity);
        assertTrue(result.isSuccess());
        assertEquals(2, result.getList().size());
        // Concatenating the two paths checks both of them and their order, first row then second.
        assertEquals("/v1/v2", result.getList().get(0).getPath() + result.getList().get(1).getPath());

        PickerActivity backedOut = openPicker();
        // Backing out without confirming must still finish with a result that parses as
        // unsuccessful and keeps request code 7.
        backedOut.onBackPressed();
        assertFalse(answerOf(backedOut).isSuccess());
    }
}
