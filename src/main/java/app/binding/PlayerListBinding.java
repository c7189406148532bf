/*
 * Binds a ConstraintLayout screen with a banner ad view, a RecyclerView, an included toolbar
 * sub-layout, a ProgressBar and a media3 PlayerView. Both inflate overloads end in bind, which
 * resolves the views by id in this order: banner, list, include, progress bar, player. It wraps
 * the include's root through ToolbarImageBinding.bind and throws naming the first id that yields
 * no view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.landeza.gifmaker.R;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public final class PlayerListBinding {
    private final ConstraintLayout rootView;

    public final PhShimmerBannerAdView bannerAd;

    public final RecyclerView recyclerView;

    public final ToolbarImageBinding contentBinding;

    public final ProgressBar progressBar;

    public final PlayerView playerView;

    private PlayerListBinding(ConstraintLayout rootView, PhShimmerBannerAdView bannerAd,
            RecyclerView recyclerView, ToolbarImageBinding contentBinding,
            ProgressBar progressBar, PlayerView playerView) {
        this.rootView = rootView;
        this.bannerAd = bannerAd;
        this.recyclerView = recyclerView;
        this.contentBinding = contentBinding;
        this.progressBar = progressBar;
        this.playerView = playerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PlayerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlayerListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs.
        // Attaching, if asked, is a separate addView that needs a non-null parent.
        View root = inflater.inflate(R.layout.player_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayerListBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.bannerAd;
            PhShimmerBannerAdView bannerAd = ViewBindings.findChildViewById(rootView, id);
            if (bannerAd == null) {
                break missingId;
            }

            // The list comes from playerRecyclerView, and at the end the PlayerView comes from
            // videoView, so field and id names differ.
            id = R.id.playerRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.contentBinding;
            View contentBinding = ViewBindings.findChildViewById(rootView, id);
            if (contentBinding == null) {
                break missingId;
            }
            // The included root is handed to ToolbarImageBinding.bind, which resolves the
            // toolbar's children; its result, not the raw view, is stored.
            ToolbarImageBinding binding_contentBinding = ToolbarImageBinding.bind(contentBinding);

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.videoView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            return new PlayerListBinding((ConstraintLayout) rootView, bannerAd, recyclerView,
                    binding_contentBinding, progressBar, playerView);
        }
        // Only breaks reach here, and id then names the view that was missing, e.g. the videoView
        // id when every other view was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
