/*
 * Preference row with a custom layout holding plus and minus buttons that step the default frame
 * rate stored in AppPrefs. Each constructor sets the layout after the base constructor runs. On
 * bind, the base class applies its font and colour styling first; then the buttons and value text
 * are looked up, given this object as click listener and shown the stored value. Clicks write
 * directly to AppPrefs.defaultFps, keeping it within 5 to 30, and update the text.
 */
package com.landeza.gifmaker.ui.setting.external

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import com.landeza.gifmaker.R
import prefs.AppPrefs

class AFpsPreference : APreferences, View.OnClickListener {

    /**
     * Assigned in onBindViewHolder and null until the first bind, so bindViews and onClick depend
     * on a bind having run.
     */
    private var increaseButton: View? = null
    private var decreaseButton: View? = null
    private var valueText: TextView? = null

    private fun bindViews() {
        increaseButton!!.setOnClickListener(this)
        decreaseButton!!.setOnClickListener(this)
        valueText!!.text = AppPrefs.defaultFps.toString()

    }

    private fun initLayout(context: Context) {
    }

    constructor(context: Context) : super(context) {
        initLayout(context)

        setLayoutResource(R.layout.layout_fps_preference)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
        setLayoutResource(R.layout.layout_fps_preference)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout(context)
        setLayoutResource(R.layout.layout_fps_preference)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {

        // The base bind casts the title, summary and icon views, so layout_fps_preference must
        // contain those ids as well as the button and value ids.
        super.onBindViewHolder(holder)
        // Views are looked up and listeners attached on every bind, as the row may be bound to
        // another view holder.
        increaseButton = holder.findViewById(R.id.fps_increase_button)
        decreaseButton = holder.findViewById(R.id.fps_discrease_button)
        valueText = holder.findViewById(R.id.value_text) as TextView

        bindViews()

        val imageView = holder.findViewById(android.R.id.icon) as ImageView
        imageView.setColorFilter(context.resources.getColor(R.color.colorPrimary))

    }

    /**
     * Buttons are matched by identity against the views from the latest bind. Example: at 30,
     * increase gives 31, which is outside 5..30, so neither the pref nor the text changes; at 6,
     * decrease stores 5 and shows "5".
     */
    override fun onClick(v: View) {
        if (v === increaseButton) {
            val newFps = AppPrefs.defaultFps + 1
            if (newFps >= 5 && newFps <= 30) {
                AppPrefs.defaultFps = newFps
                valueText!!.text = newFps.toString()
            }
        } else if (v === decreaseButton) {
            val newFps = AppPrefs.defaultFps - 1
            if (newFps >= 5 && newFps <= 30) {
                AppPrefs.defaultFps = newFps
                valueText!!.text = newFps.toString()
            }
        }
    }

    companion object
}
