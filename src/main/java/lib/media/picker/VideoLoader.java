package lib.media.picker;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import lib.media.picker.entity.MspItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the device's videos from MediaStore, newest first, one page of PAGE_SIZE at a time.
 */
public class VideoLoader {
    public static final int PAGE_SIZE = 20;

    public interface Callback {
        void onLoaded(List<MspItem> items);
    }

    /**
     * Queries page (0-based) on a background thread and hands the list, empty past the last page,
     * to the callback on that thread.
     */
    public static void load(Activity activity, final int page, final Callback callback) {
        final Context context = activity.getApplicationContext();
        new Thread() {
            @Override
            public void run() {
                callback.onLoaded(query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, page * PAGE_SIZE, PAGE_SIZE));
            }
        }.start();
    }

    /**
     * Up to max items of the given collection after skipping skip rows, newest first.
     */
    static List<MspItem> query(Context context, Uri uri, int skip, int max) {
        List<MspItem> items = new ArrayList<>();
        String[] columns = {MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA};
        Cursor cursor = context.getContentResolver().query(uri, columns, null, null, "date_added DESC");
        if (cursor == null) {
            return items;
        }
        try {
            if (cursor.moveToPosition(skip)) {
                do {
                    items.add(new MspItem(cursor.getString(0), cursor.getString(1)));
                } while (items.size() < max && cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return items;
    }
}
