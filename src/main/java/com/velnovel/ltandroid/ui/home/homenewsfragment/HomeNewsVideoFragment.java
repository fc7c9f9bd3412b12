/*
 * Inflates the video layout into the container without attaching it. It is marked @Deprecated, and
 * unlike the other deprecated pages it logs nothing on destroy.
 */
package com.velnovel.ltandroid.ui.home.homenewsfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovel.ltandroid.R;

@Deprecated
public class HomeNewsVideoFragment extends Fragment {


    public HomeNewsVideoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_news_video, container, false);
    }

}
