/*
 * Fills AlbumViewHolder's thumbnail, name and count fields from a row view, and releases them.
 * Each id must exist in source with the expected widget type. unbind clears all three fields and
 * forgets the stored target.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class AlbumViewHolder_ViewBinding implements Unbinder {
    private AlbumViewHolder target;

    public AlbumViewHolder_ViewBinding(AlbumViewHolder target, View source) {
        this.target = target;

        target.mAlbumThumb = Utils.findRequiredViewAsType(source, R.id.album_thumb, "field 'mAlbumThumb'", ImageView.class);
        target.mAlbumName = Utils.findRequiredViewAsType(source, R.id.album_name, "field 'mAlbumName'", TextView.class);
        target.mAlbumLength = Utils.findRequiredViewAsType(source, R.id.album_len, "field 'mAlbumLength'", TextView.class);
    }

    @Override
    public void unbind() {
        AlbumViewHolder target = this.target;
        // The local copy is taken before the field is nulled. Because the first call leaves target
        // null, a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAlbumThumb = null;
        target.mAlbumName = null;
        target.mAlbumLength = null;
    }
}
