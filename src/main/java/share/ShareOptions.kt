/*
 * Builds the share targets offered to the user. getOption maps a numeric id to an icon, label and
 * handler, and each list function calls it over a fixed id order, so list order is display order.
 */
package share

import com.landeza.gifmaker.R
import sharing.ChooserShareHandler
import sharing.PackageShareHandler

object ShareOptions {
    /**
     * Ids 0, 1 and 3 to 8 are defined; any other id, including 2, throws IllegalArgumentException.
     * Each call builds a new ShareOption.
     */
    fun getOption(shareId: Int) :ShareOption{
        return when(shareId){
            0 -> ShareOption(0, R.drawable.ic_facebook, R.string.fb, PackageShareHandler("com.facebook.katana"))
            1 -> ShareOption(1, R.drawable.ic_whatsapp, R.string.whatsapp, PackageShareHandler("com.whatsapp"))
            3 -> ShareOption(3, R.drawable.ic_tw, R.string.tw, PackageShareHandler("com.twitter.android"))
            4 -> ShareOption(4, R.drawable.ic_telegram, R.string.telegram, PackageShareHandler("org.telegram.messenger"))
            5 -> ShareOption(5, R.drawable.ic_messenger, R.string.inbox, PackageShareHandler("com.facebook.orca"))
            6 -> ShareOption(6, R.drawable.ic_kakao, R.string.kakao, PackageShareHandler("com.kakao.talk"))
            // Id 7 uses a chooser handler instead of a fixed package and comes first in every
            // list.
            7 -> ShareOption(7, R.drawable.ic_more, R.string.mors, ChooserShareHandler())
            8 -> ShareOption(8, R.drawable.ic_instagram, R.string.insta, PackageShareHandler("com.instagram.android"))
            else -> throw IllegalArgumentException("Invalid shareId $shareId")
        }
    }
    fun getDefaultOptions() :List<ShareOption>{
        val res = mutableListOf<ShareOption>()
        // All defined ids except 8.
        for(id in intArrayOf(7, 0, 1, 3, 4, 5, 6)){
            res += getOption(id)
        }
        return res
    }
    fun getCompactOptions() :List<ShareOption>{
        val res = mutableListOf<ShareOption>()
        // Same as the default list without 6.
        for(id in intArrayOf(7, 0, 1, 3, 4, 5)){
            res += getOption(id)
        }
        return res
    }
    fun getExtendedOptions() :List<ShareOption>{
        val res = mutableListOf<ShareOption>()
        // The only list that includes 8, placed after 1.
        for(id in intArrayOf(7, 0, 1, 8, 3,  4, 5, 6)){
            res += getOption(id)
        }
        return res

    }
}
