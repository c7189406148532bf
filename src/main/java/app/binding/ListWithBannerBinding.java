/*
 * Binds a ConstraintLayout screen holding a banner ad view, a ProgressFrameLayout, a RecyclerView
 * and two included sub-layouts. bind finds the plain views by id, then finds each include's root
 * view and wraps it with that sub-layout's own bind method. The result therefore exposes a
 * SearchBinding and a ToolbarImageBinding rather than raw views. Lookups run in a fixed order, and
 * the first id not found aborts with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.customize.views.ProgressFrameLayout;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public final class ListWithBannerBinding {
    private final ConstraintLayout rootView;

    public final PhShimmerBannerAdView bannerAd;

    public final ProgressFrameLayout progressLayout;

    public final RecyclerView recyclerView;

    public final SearchBinding listHeaderBinding;

    public final ToolbarImageBinding contentBinding;

    private ListWithBannerBinding(ConstraintLayout rootView, PhShimmerBannerAdView bannerAd,
            ProgressFrameLayout progressLayout, RecyclerView recyclerView,
            SearchBinding listHeaderBinding, ToolbarImageBinding contentBinding) {
        this.rootView = rootView;
        this.bannerAd = bannerAd;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.listHeaderBinding = listHeaderBinding;
        this.contentBinding = contentBinding;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attaches nothing, so LayoutInflater doesn't turn the root
     * element's layout attributes into layout params.
     */
    public static ListWithBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListWithBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, comes back for bind.
        // Attaching is a separate addView that needs a non-null parent.
        View root = inflater.inflate(R.layout.list_with_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListWithBannerBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.bannerAd;
            PhShimmerBannerAdView bannerAd = ViewBindings.findChildViewById(rootView, id);
            if (bannerAd == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            ProgressFrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // For an include, the id belongs to the included root view. Only its presence is
            // checked here; its children are resolved by SearchBinding.bind on the next step.
            id = R.id.listHeaderBinding;
            View listHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (listHeaderView == null) {
                break missingId;
            }
            SearchBinding binding_listHeaderBinding = SearchBinding.bind(listHeaderView);

            id = R.id.contentBinding;
            View contentBinding = ViewBindings.findChildViewById(rootView, id);
            if (contentBinding == null) {
                break missingId;
            }
            // Each nested binding is built as soon as its root is found, so SearchBinding.bind has
            // already run before contentBinding is looked up.
            ToolbarImageBinding binding_contentBinding = ToolbarImageBinding.bind(contentBinding);

            return new ListWithBannerBinding((ConstraintLayout) rootView, bannerAd, progressLayout, recyclerView,
                    binding_listHeaderBinding, binding_contentBinding);
        }
        // id is left at the failed lookup. A layout missing progressLayout, for example, throws
        // with that resource name and no binding is created.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
