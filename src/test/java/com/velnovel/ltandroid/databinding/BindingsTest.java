/*
 * Inflates the generated binding for the profile form, binds a User parsed by Gson, and checks
 * both directions. The bound values reach the fields, and text set on five fields is written back
 * into the same User object by the two-way bindings, with no save step in between.
 */
package com.velnovel.ltandroid.databinding;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;

import com.google.gson.Gson;
import com.velnovel.ltandroid.model.entity.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A binding with a variable: the views show it, and the two-way fields write back to it. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // The inflater comes from a set-up activity, so the layout is inflated with an activity
        // context as it is on a screen.
        inflater = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
    }

    @Test
    public void theProfileFormShowsTheUserAndWritesTypedTextBack() {
        User user = new Gson().fromJson("{id:7, sex:true, interest:'钓鱼', expert:'冰箱', address:'北京',"
                + " industry:'零售', education:'本科'}", User.class);
        ActivityMeSetInfoBinding binding = ActivityMeSetInfoBinding.inflate(inflater);
        binding.setUser(user);
        // executePendingBindings applies the new variable now, because no frame runs on its own to
        // push it to the views.
        binding.executePendingBindings();
        assertEquals("钓鱼", binding.mEtInterest.getText().toString());
        // sex is true in the JSON, and the form shows it as this text rather than as a boolean.
        assertEquals("男", binding.mEtSex.getText().toString());

        binding.mEtInterest.setText("摄影");
        binding.mEtExpert.setText("相机");
        binding.mEtAddress.setText("上海");
        binding.mEtIndustry.setText("制造");
        binding.mEtEducation.setText("硕士");
        assertEquals("摄影", user.getInterest());
        assertEquals("相机", user.getExpert());
        assertEquals("上海", user.getAddress());
        assertEquals("制造", user.getIndustry());
        assertEquals("硕士", user.getEducation());
    }
}
