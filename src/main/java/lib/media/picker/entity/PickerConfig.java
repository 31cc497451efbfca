package lib.media.picker.entity;

import java.io.Serializable;

/**
 * What the picker shows and answers: the kind of media, how many may be chosen (1 unless set) and
 * the request code handed back with the result.
 */
public class PickerConfig implements Serializable {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;

    private int type = TYPE_IMAGE;
    private int maxCount = 1;
    private int requestCode;

    public void ofImage() {
        type = TYPE_IMAGE;
    }

    public void ofVideo() {
        type = TYPE_VIDEO;
    }

    public void ofAudio() {
        type = TYPE_AUDIO;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getType() {
        return type;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
