package common.file.util;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {
    /**
     * Makes the folder and its parents; answers whether the folder exists afterwards.
     */
    public static boolean createDir(String path) {
        File dir = new File(path);
        dir.mkdirs();
        return dir.isDirectory();
    }
}
