/*
 * Tests BasicAdapter's list editing and its change notices, counting onChanged calls through a
 * registered observer.
 */
package com.velnovel.listadapter.listview;

import android.app.Application;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasicAdapterTest {

    /**
     * A one-slot array lets the anonymous observer raise a counter the test can read.
     */
    private final int[] changes = new int[1];

    /**
     * Gives a fresh adapter with a stub getView, since only data handling is tested, and attaches
     * the counting observer.
     */
    private BasicAdapter<String> adapter() {
        BasicAdapter<String> adapter = new BasicAdapter<String>(RuntimeEnvironment.getApplication()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return null;
            }
        };
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        return adapter;
    }

    @Test
    public void addingAndRemovingRowsNotifiesTheList() {
        BasicAdapter<String> adapter = adapter();
        adapter.addDatas(Arrays.asList("a", "c"));
        adapter.addItem(1, "b");
        adapter.addItem("d");
        assertEquals(Arrays.asList("a", "b", "c", "d"), adapter.getData());
        assertEquals("b", adapter.removeItem(1));
        assertEquals(3, adapter.getCount());
        // addDatas, both addItem calls and removeItem each notify once, making 4. The check comes
        // before clearDatas.
        assertEquals(4, changes[0]);
        adapter.clearDatas();
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void anIndexPastTheEndRemovesNothing() {
        BasicAdapter<String> adapter = adapter();
        adapter.addItem("a");
        // Index 1 on a one-item list returns null instead of throwing. The count of 1 on the next
        // lines shows that only the earlier addItem notified.
        assertNull(adapter.removeItem(1));
        assertEquals(1, adapter.getCount());
        assertEquals(1, changes[0]);
    }
}
