/*
 * Stand-in for the data-binding runtime's base class (not served here): holds the layout's root.
 * The generated bindings (see BindingGenerator) extend it.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
