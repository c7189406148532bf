package app.viewmodel

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * A screen builds its content view, shows it, then sets itself up.
 */
abstract class BaseActivity : AppCompatActivity() {
    abstract fun createContentView(): View

    abstract fun setUpScreen()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createContentView())
        setUpScreen()
    }
}
