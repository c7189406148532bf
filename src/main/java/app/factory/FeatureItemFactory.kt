/*
 * Builds the feature menu entries by mapping two public id lists through a private factory. Each
 * call makes new items, so the usage counter is checked again every time. The default and pro
 * lists differ only in their last entry.
 */
package app.factory

import com.landeza.gifmaker.R

import app.feature.FeatureItem
import usage.UsageCounter

object FeatureItemFactory {
    private fun createFeatureItem(id: Int): FeatureItem {
        return when (id) {
            0 -> FeatureItem(id, 2131231294, 2131951776)
            1 -> FeatureItem(id, 2131231187, 2131951769)
            2 -> FeatureItem(id, 2131231256, 2131951772)
            3 -> FeatureItem(id, 2131231185, 2131951775)
            4 -> FeatureItem(id, 2131231149, 2131951764)
            5 -> FeatureItem(id, 2131231275, 2131951766)
            // Entry 7 starts out selected.
            7 ->
                FeatureItem(id, R.drawable.ic_feature_settings, 2131951773).apply { isSelected = true }
            8 -> FeatureItem(id, 2131231213, 2131951670)
            9 -> FeatureItem(id, R.drawable.ic_feature_rate, 2131951765)
            10 -> FeatureItem(id, R.drawable.ic_feature_subscription, 2131951816)
            13 -> FeatureItem(id, 2131231239, 2131951815)
            14 -> FeatureItem(id, R.drawable.ic_feature_premium, 2131951774).apply {
                // Highlighted only while a positive limit is not yet exceeded. With limit 5,
                // current 3 or 5 sets it and current 6 does not, and limit 0 never does.
                if (UsageCounter.current() <= UsageCounter.limit() && UsageCounter.limit() > 0L) {
                    isHighlighted = true
                }
            }
            15 -> FeatureItem(id, R.drawable.ic_feature_meme, 2131951770)
            16 -> FeatureItem(id, 2131231187, 2131951767)
            17 -> FeatureItem(id, 2131231294, 2131951768)
            18 -> FeatureItem(id, R.drawable.ic_feature_language, 2131951667)
            else -> throw IllegalArgumentException("Unknown dataId $id")
        }
    }
fun getDefaultFeatureItems(): List<FeatureItem> {
       return listOf(15, 10, 7, 9, 14).map { createFeatureItem(it) }
    }
/**
 * Swaps entry 14 for entry 18.
 */
fun getProFeatureItems(): List<FeatureItem> {
        return listOf(15, 10, 7, 9, 18).map { createFeatureItem(it) }
    }
}
