/*
 * Binds a LinearLayout screen made of a banner ad view, a ProgressFrameLayout, a RecyclerView, a
 * TabLayout and an included toolbar sub-layout. inflate creates the tree and forwards its root to
 * bind. bind looks up the five ids in order and wraps the include through
 * ToolbarImageBinding.bind. It either returns a binding with every field set or throws naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.customize.views.ProgressFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public final class ProgressTabListBinding {
    private final LinearLayout rootView;

    public final PhShimmerBannerAdView bannerAd;

    public final ProgressFrameLayout progressLayout;

    public final RecyclerView recyclerView;

    public final TabLayout tabLayout;

    public final ToolbarImageBinding contentBinding;

    private ProgressTabListBinding(LinearLayout rootView, PhShimmerBannerAdView bannerAd,
            ProgressFrameLayout progressLayout, RecyclerView recyclerView,
            TabLayout tabLayout, ToolbarImageBinding contentBinding) {
        this.rootView = rootView;
        this.bannerAd = bannerAd;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.contentBinding = contentBinding;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and attaches nothing, so the root gets no layout params from a
     * parent.
     */
    public static ProgressTabListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressTabListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.progress_tab_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressTabListBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The banner here is found under bannerAdView, not the bannerAd id other screens use,
            // so the layout must define that id.
            id = R.id.bannerAdView;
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

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.contentBinding;
            View contentBinding = ViewBindings.findChildViewById(rootView, id);
            if (contentBinding == null) {
                break missingId;
            }
            // Wrapping happens last, after the four direct views are confirmed, so the nested bind
            // only runs once everything else exists.
            ToolbarImageBinding binding_contentBinding = ToolbarImageBinding.bind(contentBinding);

            // The cast needs the root to be a LinearLayout; any other root type fails here with
            // ClassCastException rather than the missing-view message.
            return new ProgressTabListBinding((LinearLayout) rootView, bannerAd, progressLayout, recyclerView,
                    tabLayout, binding_contentBinding);
        }
        // Resolves id, still set to the failed lookup, into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
