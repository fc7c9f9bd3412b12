/*
 * Uses Robolectric to check that DataBinderMapper turns tags of the form layout/<name>_0 into
 * layout ids and bindings. The first test walks every field of R.layout and keeps those the mapper
 * knows. For each, it checks that the id matches and that inflating and binding the layout yields
 * a class named after it, then requires exactly 52 such layouts. The second test checks that
 * hash-colliding, unknown, untagged and null input all give 0.
 */
package android.databinding;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.velnovel.ltandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/** DataBinderMapper's rule from a root view's tag to its layout and binding. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    private final DataBinderMapper mapper = new DataBinderMapper();

    @Test
    public void everyLayoutsRootTagLeadsBackToItAndItsBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            // Layouts without data binding give 0 and are skipped.
            int layoutId = mapper.getLayoutId("layout/" + field.getName() + "_0");
            if (layoutId == 0) {
                continue;
            }
            assertEquals(field.getName(), field.getInt(null), layoutId);
            View root = LayoutInflater.from(activity).inflate(layoutId, null, false);
            ViewDataBinding binding = DataBindingUtil.bind(root);
            assertEquals(field.getName(), bindingName(field.getName()), binding.getClass().getSimpleName());
            bound++;
        }
        // The count of data-binding layouts, so adding or removing one changes this number.
        assertEquals(52, bound);
    }

    @Test
    public void anUnknownOrNullTagGivesNoLayout() {
        String known = "layout/activity_event_0";
        // Same hash as the known tag ("la" and "mB" add up alike), other text.
        String collision = "mByout/activity_event_0";
        assertEquals(known.hashCode(), collision.hashCode());
        // A hash match alone must not count, so the mapper has to compare the whole text.
        assertEquals(0, mapper.getLayoutId(collision));
        assertEquals(0, mapper.getLayoutId("layout/activity_nothing_0"));
        assertEquals(0, mapper.getLayoutId("activity_event"));
        assertEquals(0, mapper.getLayoutId(null));
    }

    /** activity_me_set_info -> ActivityMeSetInfoBinding. */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }
}
