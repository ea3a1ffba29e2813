/*
 * Finds the binding classes by listing class-path directories for this package. For each class
 * that implements ViewBinding, it calls the static inflate with the widest signature the class
 * offers. Every failure is collected in a list, so a single run reports all broken layouts
 * together instead of stopping at the first.
 */
package com.norrevik.zabanyad.databinding;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.norrevik.zabanyad.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Inflates every view binding of the app with its layout, so that a missing view or a view of the
 * wrong type shows up as the binding's own error. A plain Application keeps the app's start-up code
 * out of this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

  /** An AppCompat activity with the app's theme, so that AppCompat and Material views inflate. */
  public static class ThemedActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
      // The theme must be set before super.onCreate so AppCompat's setup sees it; Material views
      // fail to inflate under a theme that does not derive from theirs.
      setTheme(R.style.AppTheme);
      super.onCreate(savedInstanceState);
    }
  }

  /** The binding classes found in the compiled classes folder of the databinding package. */
  private static List<String> bindingClassNames() throws Exception {
    String pkg = BindingLayoutsTest.class.getPackage().getName();
    TreeSet<String> names = new TreeSet<>();
    for (URL url : java.util.Collections.list(
        BindingLayoutsTest.class.getClassLoader().getResources(pkg.replace('.', '/')))) {
      // Entries inside a jar cannot be listed as files, so only "file" URLs are scanned.
      if (!"file".equals(url.getProtocol())) {
        continue;
      }
      File[] files = new File(url.toURI()).listFiles();
      // listFiles returns null for a path that is not a readable directory; that case is treated
      // as an empty folder.
      for (File f : files == null ? new File[0] : files) {
        String n = f.getName();
        // The "$" check excludes nested and anonymous classes. For example,
        // HolderEmptyBinding.class becomes the name pkg.HolderEmptyBinding.
        if (n.endsWith("Binding.class") && !n.contains("$")) {
          names.add(pkg + "." + n.substring(0, n.length() - ".class".length()));
        }
      }
    }
    return new ArrayList<>(names);
  }

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    AppCompatActivity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
    LayoutInflater inflater = LayoutInflater.from(activity);
    List<String> names = bindingClassNames();
    // The floor of 100 catches a scan that quietly found nothing, for example when the classes
    // came only from a jar.
    assertTrue("no binding classes found", names.size() > 100);

    List<String> failures = new ArrayList<>();
    for (String name : names) {
      try {
        Class<?> c = Class.forName(name);
        if (!ViewBinding.class.isAssignableFrom(c)) {
          continue;
        }
        FrameLayout parent = new FrameLayout(activity);
        Object binding;
        Method m;
        // Signatures are tried in this order. The three-argument form is used with attachToParent
        // false, so the parent only supplies layout params. The two-argument form exists for merge
        // roots, which must attach. The one-argument form comes last.
        if ((m = find(c, LayoutInflater.class, ViewGroup.class, boolean.class)) != null) {
          binding = m.invoke(null, inflater, parent, false);
        } else if ((m = find(c, LayoutInflater.class, ViewGroup.class)) != null) {
          binding = m.invoke(null, inflater, parent); // <merge> root
        } else {
          binding = c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        }
        // A binding whose root is null counts as a failure even though inflation threw nothing.
        if (((ViewBinding) binding).getRoot() == null) {
          failures.add(name + ": null root");
        }
      } catch (InvocationTargetException e) {
        // Method.invoke wraps the inflate exception, so the cause is unwrapped here; it carries
        // the binding's own message about a missing or mistyped view.
        failures.add(name + ": " + e.getCause());
      } catch (Throwable e) {
        // This catches everything else, such as a class that cannot load or initialise, so one bad
        // class does not stop the rest of the loop.
        failures.add(name + ": " + e);
      }
    }
    if (!failures.isEmpty()) {
      fail(failures.size() + " of " + names.size() + " bindings failed:\n"
          + String.join("\n", failures));
    }
  }

  /**
   * find returns null instead of throwing, so the caller's if-chain can move on to the next
   * signature.
   */
  private static Method find(Class<?> c, Class<?>... params) {
    try {
      return c.getMethod("inflate", params);
    } catch (NoSuchMethodException e) {
      return null;
    }
  }
}
