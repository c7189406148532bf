/*
 * Subclasses supply createRootView; onCreate sets it as the content before calling setupViews, so
 * views looked up there already exist.
 */
package viewmodel

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * A screen builds its root view, shows it, then sets up its views.
 */
abstract class BaseScreen : AppCompatActivity() {
    abstract fun createRootView(): View

    open fun setupViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createRootView())
        setupViews()
    }
}
