/*
 * Checks the generated view-binding classes under Robolectric. Each binding is created
 * reflectively through its static inflate(LayoutInflater), and every public instance View field
 * except rootView must be non-null and reachable from the root by its id. A second test binds an
 * empty LinearLayout and expects the message that names the first required view missing from it.
 * Both tests share one inflater themed with AppTheme.
 */
package core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.sd.showsda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import app.databinding.ItemSmallWidgetBinding;
import app.databinding.ItemViewPagerBinding;
import app.databinding.LayoutAuthbtnBinding;
import app.databinding.LayoutViewpager2ItemBinding;
import app.databinding.MainActivityHomeBinding;
import app.databinding.MediaFragmentWrapperBinding;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * The inflater carries AppTheme, so theme attributes referenced by the layouts resolve during
     * inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void eachInflateBindsEveryViewItNames() throws Exception {
        Class<?>[] bindings = {ItemSmallWidgetBinding.class, ItemViewPagerBinding.class, LayoutAuthbtnBinding.class,
                LayoutViewpager2ItemBinding.class, MainActivityHomeBinding.class, MediaFragmentWrapperBinding.class};
        for (Class<?> type : bindings) {
            // inflate is static, so invoke takes a null receiver. A binding without this
            // one-argument overload throws NoSuchMethodException and fails the test.
            ViewBinding b = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            View root = b.getRoot();
            int views = 0;
            for (Field f : type.getFields()) {
                // Static fields and rootView are skipped, so only the per-view fields are checked
                // and counted.
                if (Modifier.isStatic(f.getModifiers()) || f.getName().equals("rootView")) continue;
                View v = (View) f.get(b);
                assertNotNull(type.getSimpleName() + "." + f.getName(), v);
                // A field holding the root is compared with the root directly. Any other field
                // must be the very view that findViewById returns for its id, so a different view
                // with the same id found first fails the check.
                assertSame(type.getSimpleName() + "." + f.getName(), v, v == root ? root : root.findViewById(v.getId()));
                views++;
            }
            // A binding with no view fields would pass the loop with nothing checked; this
            // requires at least one.
            assertTrue(type.getSimpleName(), views > 0);
        }
    }

    @Test
    public void bindReportsTheFirstMissingView() {
        LinearLayout empty = new LinearLayout(inflater.getContext());
        // An empty layout contains none of the required views, so bind fails on the first view it
        // looks up.
        NullPointerException e = assertThrows(NullPointerException.class, () -> LayoutAuthbtnBinding.bind(empty));
        assertEquals("Missing required view with ID: com.sd.showsda:id/tv_login", e.getMessage());
    }
}
