/*
 * Gives every gallery fragment one GalleryViewModel scoped to the host activity, so they share
 * state.
 */
package gallery2

import androidx.lifecycle.ViewModelProvider
import app.viewmodel.BaseFragment
import gallery.GalleryViewModel

abstract class BaseGalleryFragment : BaseFragment() {
    protected lateinit var galleryVM: GalleryViewModel
    override fun initViews() {
        galleryVM = ViewModelProvider(requireActivity())[GalleryViewModel::class.java]
    }
}
