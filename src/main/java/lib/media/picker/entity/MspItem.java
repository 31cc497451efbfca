package lib.media.picker.entity;

import java.io.Serializable;

/**
 * One media file on the device: its display name and its path.
 */
public class MspItem implements Serializable {
    private String name;
    private String path;

    public MspItem(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
