// Stand-in for the PhotoView library, which is not served: only the members this app calls.
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView that reports taps to its {@link PhotoViewAttacher.OnViewTapListener} with the
 * point tapped (the centre when the tap comes from performClick). A drag taken over by the
 * parent, e.g. a ViewPager swipe, is not a tap.
 */
public class PhotoView extends ImageView {

    private float lastX = -1;
    private float lastY = -1;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewTapListener(final PhotoViewAttacher.OnViewTapListener listener) {
        if (listener == null) {
            setOnClickListener(null);
            setClickable(false);
            return;
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                float x = lastX >= 0 ? lastX : getWidth() / 2f;
                float y = lastY >= 0 ? lastY : getHeight() / 2f;
                lastX = -1;
                lastY = -1;
                listener.onViewTap(PhotoView.this, x, y);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            lastX = event.getX();
            lastY = event.getY();
        }
        return super.onTouchEvent(event);
    }
}
