// Stand-in for the TakePhoto library, which is not served: only the members this app calls.
package com.jph.takephoto.model;

import java.util.ArrayList;

/**
 * The images of one take, in the order they were picked.
 */
public class TResult {

    private final ArrayList<TImage> images;

    private TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public static TResult of(ArrayList<TImage> images) {
        return new TResult(images);
    }

    public static TResult of(TImage image) {
        ArrayList<TImage> images = new ArrayList<>();
        images.add(image);
        return new TResult(images);
    }

    /**
     * The first image, or null when there is none (a failed take).
     */
    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
