package lib.media.picker.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import lib.media.picker.PickerActivity;
import lib.media.picker.entity.MspItem;
import lib.media.picker.entity.PickerConfig;
import lib.media.picker.result.PickResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts PickerActivity with a PickerConfig and turns its answer into a PickResult. The request
 * code of the last launch is kept here, so a pick the user backs out of still carries it.
 */
public class PickContract extends ActivityResultContract<PickerConfig, PickResult> {
    private int requestCode;

    @Override
    public Intent createIntent(Context context, PickerConfig input) {
        requestCode = input.getRequestCode();
        return new Intent(context, PickerActivity.class).putExtra(PickerActivity.EXTRA_CONFIG, input);
    }

    @Override
    @SuppressWarnings("unchecked")
    public PickResult parseResult(int resultCode, Intent intent) {
        List<MspItem> list = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            list = (List<MspItem>) intent.getSerializableExtra(PickerActivity.EXTRA_LIST);
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        return new PickResult(resultCode == Activity.RESULT_OK && !list.isEmpty(), requestCode, list);
    }
}
