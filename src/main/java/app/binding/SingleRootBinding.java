/*
 * Wraps a layout whose only bound view is its RelativeLayout root. inflate builds the layout, and
 * bind only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class SingleRootBinding {
    private final RelativeLayout rootView;

    private SingleRootBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SingleRootBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SingleRootBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131558449, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SingleRootBinding bind(View rootView) {
        // With no children to look up, the only check is that the root itself exists; a root that
        // isn't a RelativeLayout fails on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SingleRootBinding((RelativeLayout) rootView);
    }
}
