// Stand-in for the PhotoView library, which is not served: only the members this app calls.
package uk.co.senab.photoview;

import android.view.View;

/**
 * Holds the tap listener type of {@link PhotoView}.
 */
public class PhotoViewAttacher {

    public interface OnViewTapListener {
        /**
         * @param view the tapped view
         * @param x    where it was tapped, in the view's pixels
         * @param y    where it was tapped, in the view's pixels
         */
        void onViewTap(View view, float x, float y);
    }
}
