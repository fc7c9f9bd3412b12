// Stand-in for the TakePhoto library, which is not served: only the members this app calls.
package com.jph.takephoto.model;

/**
 * One image file that was taken, picked or cropped.
 */
public class TImage {

    private final String path;

    private TImage(String path) {
        this.path = path;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    /**
     * The local file path of the image.
     */
    public String getPath() {
        return path;
    }
}
