/*
 * Reads a PickerConfig from the "config" extra and chooses the MediaStore collection from its
 * type: video, audio, or images for any other value. All rows of that collection are loaded
 * through VideoLoader.query into items, and their names fill a multiple-choice ListView. Rows and
 * items share positions, and confirm relies on this to turn checked positions back into MspItems.
 * The answer carries an ArrayList of the picked items under "list".
 */
package lib.media.picker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pobne.sihng.igol.R;

import lib.media.picker.entity.MspItem;
import lib.media.picker.entity.PickerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker screen: lists the device's media of the config's kind, newest first, lets the user
 * check up to the max count and answers RESULT_OK with the checked items on 确定. Back answers
 * RESULT_CANCELED.
 */
public class PickerActivity extends AppCompatActivity {
    public static final String EXTRA_CONFIG = "config";
    public static final String EXTRA_LIST = "list";

    private final List<MspItem> items = new ArrayList<>();
    private PickerConfig config;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        config = (PickerConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        if (config.getType() == PickerConfig.TYPE_VIDEO) {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (config.getType() == PickerConfig.TYPE_AUDIO) {
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        // This query runs on the main thread, unlike VideoLoader.load. With skip 0 and
        // Integer.MAX_VALUE as max, every row is taken.
        items.addAll(VideoLoader.query(this, uri, 0, Integer.MAX_VALUE));
        List<String> names = new ArrayList<>();
        for (MspItem item : items) {
            names.add(item.getName());
        }
        listView = findViewById(R.id.lv_picker);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has already toggled the row; a check beyond the max is undone.
                if (listView.getCheckedItemCount() > config.getMaxCount()) {
                    // With max 1, checking a second row makes the count 2, so that row is
                    // unchecked again and the first one stays. The user has to uncheck a row
                    // before picking another.
                    listView.setItemChecked(position, false);
                    Toast.makeText(PickerActivity.this, "最多选择" + config.getMaxCount() + "个", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    private void confirm() {
        ArrayList<MspItem> picked = new ArrayList<>();
        // Each position is tested with get(i), because rows absent from the array read as false.
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < items.size(); i++) {
            if (checked.get(i)) {
                picked.add(items.get(i));
            }
        }
        // When nothing is checked, the screen stays open with a hint instead of answering with an
        // empty list.
        if (picked.isEmpty()) {
            Toast.makeText(this, "请选择", Toast.LENGTH_SHORT).show();
            return;
        }
        // The items are MspItems, which implement Serializable, so the ArrayList travels as a
        // Serializable extra.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_LIST, picked));
        finish();
    }
}
