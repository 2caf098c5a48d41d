import java.io.IOException;
import java.io.InputStream;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Jetifier for the served AARs still built against the old support library (io.github.scwang90
 * refresh-* 2.1.0): Gradle would jetify them; here nothing does, so javac cannot see their
 * android.support super types. Rewrites each class of the given classes.jar files into OUT_DIR
 * with the android/support names these jars use mapped to their AndroidX names (standard jetifier map).
 * Run with the JDK's single-file launcher, ASM on the class path:
 *   java -cp asm.jar:asm-commons.jar Jetify.java OUT_DIR CLASSES_JAR...
 */
public class Jetify {
    static final String[][] MAP = {   // the names these jars use, old -> AndroidX
        {"android/support/annotation/ColorInt", "androidx/annotation/ColorInt"},
        {"android/support/annotation/ColorRes", "androidx/annotation/ColorRes"},
        {"android/support/annotation/DrawableRes", "androidx/annotation/DrawableRes"},
        {"android/support/annotation/FloatRange", "androidx/annotation/FloatRange"},
        {"android/support/annotation/IdRes", "androidx/annotation/IdRes"},
        {"android/support/annotation/NonNull", "androidx/annotation/NonNull"},
        {"android/support/annotation/Nullable", "androidx/annotation/Nullable"},
        {"android/support/annotation/RestrictTo", "androidx/annotation/RestrictTo"},
        {"android/support/annotation/RestrictTo$Scope", "androidx/annotation/RestrictTo$Scope"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/AppBarLayout$OnOffsetChangedListener", "com/google/android/material/appbar/AppBarLayout$OnOffsetChangedListener"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
        {"android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"},
        {"android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"},
        {"android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"},
        {"android/support/v4/view/NestedScrollingParent2", "androidx/core/view/NestedScrollingParent2"},
        {"android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"},
        {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
        {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] a) throws IOException {
        Path out = Paths.get(a[0]);
        Map<String, String> map = new HashMap<>();
        for (String[] m : MAP) map.put(m[0], m[1]);
        Remapper remapper = new SimpleRemapper(map);
        for (int i = 1; i < a.length; i++) {
            try (ZipFile jar = new ZipFile(a[i])) {
                for (ZipEntry e : Collections.list(jar.entries())) {
                    if (!e.getName().endsWith(".class")) continue;
                    ClassReader reader;
                    try (InputStream in = jar.getInputStream(e)) { reader = new ClassReader(in); }
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    Path f = out.resolve(e.getName());
                    Files.createDirectories(f.getParent());
                    Files.write(f, writer.toByteArray());
                }
            }
        }
    }
}
