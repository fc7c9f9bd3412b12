/*
 * Inflates the evaluation layout and logs on destroy, with no other behaviour. The @Deprecated
 * mark makes the compiler warn wherever this class is used.
 */
package com.velnovel.ltandroid.ui.home.homenewsfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.utils.LogUtils;

@Deprecated
public class HomeNewsEvaluationFragment extends Fragment {

    public HomeNewsEvaluationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves it to the fragment manager to place the view in the container.
        return inflater.inflate(R.layout.fragment_home_news_evaluation, container, false);
    }

    @Override
    public void onDestroy() {
        LogUtils.e("HomeNewsEvaluationFragment onDestroy");
        super.onDestroy();
    }
}
