/*
 * Pads views for insets: the lambda given to b1_2.E0 copies two inset values into one view's top
 * padding and another's bottom, keeping their other sides.
 */
package app.util2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import h3.b1_2
import h3.c2_2

fun Activity.applyInsets(topView: View? = null, bottomView: View? = null) {
    // Returns without registering anything when the content view is missing or has no child.
    val contentView = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) ?: return

    // With neither view given, the content's first child receives both top and bottom padding.
    val topTarget = topView ?: contentView
    val bottomTarget = bottomView ?: contentView

    b1_2.E0(contentView) { _, insets ->
        insets.f(c2_2.l_2.c() or c2_2.l_2.i()).let { systemBars ->
            topTarget.setPadding(
                topTarget.paddingLeft,
                systemBars.b,
                topTarget.paddingRight,
                topTarget.paddingBottom
            )
            bottomTarget.setPadding(
                bottomTarget.paddingLeft,
                bottomTarget.paddingTop,
                bottomTarget.paddingRight,
                systemBars.d
            )
        }
        c2_2.b
    }
}
