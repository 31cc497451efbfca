package lib.media.picker.result;

import lib.media.picker.entity.MspItem;

import java.util.List;

/**
 * The outcome of one pick: whether the user confirmed, the config's request code and the chosen
 * items (empty when not confirmed).
 */
public class PickResult {
    private final boolean success;
    private final int requestCode;
    private final List<MspItem> list;

    public PickResult(boolean success, int requestCode, List<MspItem> list) {
        this.success = success;
        this.requestCode = requestCode;
        this.list = list;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MspItem> getList() {
        return list;
    }
}
