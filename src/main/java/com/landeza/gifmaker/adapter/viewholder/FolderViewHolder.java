/*
 * Lists one folder path as a radio-style row. The label is the last path segment. The radio button
 * is checked only when the full path equals the target directory saved in AppSettings, or
 * Constants.DEFAULT_DIR when none is saved. The settings object is fetched once per holder and
 * read again on every bind.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeza.gifmaker.MvpApp;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.base.ItemClickListener;
import com.landeza.gifmaker.base.ItemInfo;
import com.landeza.gifmaker.base.holder.BaseViewHolder;
import com.landeza.gifmaker.data.Constants;
import com.landeza.gifmaker.data.prefs.AppSettings;
import com.landeza.gifmaker.model.folder.FolderItem;
import com.landeza.gifmaker.util.AppUtils;

import java.io.File;

public class FolderViewHolder extends BaseViewHolder {

    @BindView(R.id.folder_name)
    TextView mFolderName;

    @BindView(R.id.folder_check)
    RadioButton mFolderCheckBox;

    /**
     * Taken when the holder is constructed, so MvpApp.getInstance() must already return the app
     * instance before any holder is created.
     */
    private AppSettings settings = MvpApp.getInstance().getAppSettings();

    public FolderViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindItem(Object item) {
        if (item instanceof FolderItem) {
            String folder = ((FolderItem) item).getPath();
            // Keeps the text after the last separator, so "/sdcard/Pictures/Gif" shows "Gif". A
            // path with no separator gives lastIndexOf -1, so the start is 0 and the whole string
            // is shown.
            mFolderName.setText(folder.substring(folder.lastIndexOf(File.separator) + 1, folder.length()));


            // Read on every bind, so a changed setting shows up the next time the row is bound.
            String folderIndex = settings.getString(AppUtils.getString(R.string.setting_target_dir), Constants.DEFAULT_DIR);

            // This is an exact string comparison, so a trailing separator or different case makes
            // the paths unequal. Both branches set the state because a recycled row would
            // otherwise keep an earlier check.
            if (folder.equals(folderIndex)) {
                mFolderCheckBox.setChecked(true);
            } else {
                mFolderCheckBox.setChecked(false);
            }
        }

    }

    @Override
    public void assignTag(Object seletedFile) {

    }

    @Override
    public void setItemClickListener(final ItemClickListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && isClickAllowed()) {
                    listener.onItemClick(j(), FolderViewHolder.this);
                }
            }
        });
    }

    @Override
    public void setSelectionListener(final ItemInfo listener) {
    }
}
