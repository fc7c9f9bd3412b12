// Stand-in for the TakePhoto library, which is not served: only the members this app calls.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

/**
 * Takes a photo with the camera or picks images from the album, optionally cropped, and reports
 * the image files to a {@link TakeResultListener}. The host activity forwards its lifecycle
 * calls and onActivityResult.
 */
public interface TakePhoto {

    /**
     * Camera into the file of outPutUri.
     */
    void onPickFromCapture(Uri outPutUri);

    /**
     * Camera, then the photo is cropped into the file of outPutUri.
     */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /**
     * One image from the album, copied to a cache file.
     */
    void onPickFromGallery();

    /**
     * One image from the album, cropped into the file of outPutUri.
     */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /**
     * Up to limit images from the album, each copied to a cache file.
     */
    void onPickMultiple(int limit);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Results of a take; called on the main thread.
     */
    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
