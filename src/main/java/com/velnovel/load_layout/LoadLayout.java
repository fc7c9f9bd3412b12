package com.velnovel.load_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Frame that shows either its own content children ({@link LoadMode#SUCCESS}) or one of the
 * loading, no-data and error views laid over the same area. The state views are inflated on first
 * use; a tap on the retry area of the error or no-data view calls the {@link RetryInterface}.
 * Until a mode is set the content is shown.
 */
public class LoadLayout extends FrameLayout implements View.OnClickListener {
    private int loadMode = LoadMode.SUCCESS;
    private View loadingView;
    private View noDataView;
    private View errorView;
    private RetryInterface retryInterface;
    /**
     * Content children hidden while a state view is up, with the visibility they had before.
     */
    private final Map<View, Integer> hiddenContent = new WeakHashMap<>();

    public LoadLayout(Context context) {
        super(context);
    }

    public LoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoadMode() {
        return loadMode;
    }

    /**
     * 设置加载状态，取值见 {@link LoadMode}
     */
    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
        View stateView = null;
        switch (loadMode) {
            case LoadMode.LOADING:
                if (loadingView == null) {
                    loadingView = inflateStateView(R.layout.layout_load_loading);
                    addView(loadingView);
                }
                stateView = loadingView;
                break;
            case LoadMode.NO_DATA:
                if (noDataView == null) {
                    noDataView = inflateStateView(R.layout.layout_load_no_data);
                    addView(noDataView);
                }
                stateView = noDataView;
                break;
            case LoadMode.ERROR:
                if (errorView == null) {
                    errorView = inflateStateView(R.layout.layout_load_error);
                    addView(errorView);
                }
                stateView = errorView;
                break;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isStateView(child)) {
                child.setVisibility(child == stateView ? VISIBLE : GONE);
            } else if (stateView != null) {
                hideContent(child);
            }
        }
        if (stateView == null) {
            // Content gets back the visibility it had before it was hidden.
            for (Map.Entry<View, Integer> entry : hiddenContent.entrySet()) {
                entry.getKey().setVisibility(entry.getValue());
            }
            hiddenContent.clear();
        }
    }

    public void setRetryInterface(RetryInterface retryInterface) {
        this.retryInterface = retryInterface;
    }

    /**
     * Content added while a state view is up stays hidden until the mode is SUCCESS again. (A
     * state view is assigned to its field before it is added, so it is never hidden here.)
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        boolean stateShown = loadMode == LoadMode.LOADING || loadMode == LoadMode.NO_DATA
                || loadMode == LoadMode.ERROR;
        if (stateShown && !isStateView(child)) {
            hideContent(child);
        }
    }

    private void hideContent(View child) {
        if (!hiddenContent.containsKey(child)) {
            hiddenContent.put(child, child.getVisibility());
            child.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (retryInterface != null) {
            retryInterface.onRetryLoadListener();
        }
    }

    private View inflateStateView(int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        View retry = view.findViewById(R.id.mLlRetry);
        if (retry == null) {
            retry = view.findViewById(R.id.mLlRetryNoData);
        }
        if (retry != null) {
            retry.setOnClickListener(this);
        }
        return view;
    }

    private boolean isStateView(View view) {
        return view != null && (view == loadingView
                || view == noDataView || view == errorView);
    }
}
