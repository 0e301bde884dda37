/*
 * Stand-in for the data-binding runtime (not served here): inflates a plain layout and wraps it in
 * the <Layout>Binding class that BindingGenerator wrote for it, found by the layout's name.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(0), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        String name = root.getResources().getResourceEntryName(layoutId);
        String className = BindingGenerator.PACKAGE + ".databinding." + BindingGenerator.camelCase("_" + name) + "Binding";
        try {
            return (T) Class.forName(className).getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding for layout " + name, e);
        }
    }
}
