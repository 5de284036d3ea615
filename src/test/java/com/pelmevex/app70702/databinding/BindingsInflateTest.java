/*
 * Finds every generated ViewBinding class beside ActivityPostPublicBinding on the test classpath.
 * For each one it reflectively calls the static inflate and then bind on the inflated tree,
 * collecting failures instead of stopping at the first. Fresco and SoLoader are prepared first,
 * and the inflater carries the app theme, so layouts with drawee views and theme attributes can
 * inflate. The closing asserts report every failing binding together and guard against a scan that
 * found too few classes.
 */
package com.pelmevex.app70702.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.pelmevex.app70702.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every ViewBinding of databinding/ inflates its own layout and binds it: a view that the binding
 * requires and the layout lacks, or holds under another type, fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // SoLoader's test mode keeps it from loading native libraries on the JVM; Fresco must be
        // initialized before any drawee view is inflated.
        SoLoader.setInTestMode();
        Fresco.initialize(app);
        // Wrapping the context in AppTheme lets theme attributes referenced by the layouts
        // resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));

        List<String> failures = new ArrayList<>();
        int count = 0;
        for (Class<?> type : bindingClasses()) {
            count++;
            try {
                ViewBinding binding;
                View root;
                try {
                    // Bindings of ordinary layouts have a one-argument static inflate. getMethod
                    // throws NoSuchMethodException when only the parent-taking form exists.
                    Method inflate = type.getMethod("inflate", LayoutInflater.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater);
                    root = binding.getRoot();
                } catch (NoSuchMethodException merge) {
                    // a <merge> layout inflates into the parent it is given
                    ViewGroup parent = new FrameLayout(inflater.getContext());
                    binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, parent);
                    // The merged views become children of the parent, so bind() must later be
                    // given the parent rather than any single child.
                    root = parent;
                }
                assertNotNull(binding.getRoot());
                // bind() alone, on the inflated tree, finds the same views again
                ViewBinding again = (ViewBinding) type.getMethod("bind", View.class).invoke(null, root);
                // Reference equality: bind() on the same tree must hand back the very root that
                // the first binding holds.
                assertTrue(again.getRoot() == binding.getRoot());
            } catch (InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        // The lower bound of 115 catches a scan that reached the directory but picked up few or no
        // bindings.
        assertTrue("bindings found: " + count, count >= 115);
    }

    private static List<Class<?>> bindingClasses() throws Exception {
        String pkg = BindingsInflateTest.class.getPackage().getName();
        // Locates the package directory through one known binding class. new File(URI) accepts
        // only file URIs, so this works only when the classes sit in a directory, not inside a
        // jar.
        File dir = new File(BindingsInflateTest.class.getClassLoader()
                .getResource("com/pelmevex/app70702/databinding/ActivityPostPublicBinding.class").toURI()).getParentFile();
        File[] files = dir.listFiles();
        List<Class<?>> out = new ArrayList<>();
        for (File f : files) {
            String name = f.getName();
            if (name.endsWith("Binding.class")) {
                // Strips the six-character ".class" suffix, turning
                // "ActivityPostPublicBinding.class" into "ActivityPostPublicBinding".
                Class<?> c = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                // Keeps only ViewBinding implementations, so any other class whose name ends in
                // Binding is skipped.
                if (ViewBinding.class.isAssignableFrom(c)) {
                    out.add(c);
                }
            }
        }
        return out;
    }
}
