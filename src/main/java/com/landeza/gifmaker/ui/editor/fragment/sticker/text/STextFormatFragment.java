/*
 * Lets the user edit the format of one text sticker on the editor preview: its font, text color,
 * darkness and background transparency, each on its own tab. On entering, the fragment registers
 * for callbacks from the preview's sticker view. It then either takes over the item being edited
 * or creates a centered white sticker that spans every frame and adds it to the sticker manager.
 * Choosing a tab swaps between the font list and a color panel with one of three seek bars, each
 * loaded from the current sticker. Drags write straight to the sticker, and a finished drag on the
 * transparency or darkness bar records the paint from before and after as a color-change command
 * in the task manager.
 */
package com.landeza.gifmaker.ui.editor.fragment.sticker.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.ItemClickListener;
import com.landeza.gifmaker.adapter.MediaAdapter;
import com.landeza.gifmaker.app.AppContainer;
import com.landeza.gifmaker.customize.views.ColorPickerSeekBar;
import com.landeza.gifmaker.data.font.FontItem;
import com.landeza.gifmaker.data.font.FontRepository;
import com.landeza.gifmaker.overlay.command.StickerColorChangeCommand;
import com.landeza.gifmaker.overlay.sticker.OverlayItem;
import com.landeza.gifmaker.overlay.sticker.StickerPaint;
import com.landeza.gifmaker.overlay.sticker.StickerView;
import com.landeza.gifmaker.overlay.sticker.TextSticker;
import com.landeza.gifmaker.task.TaskManager;
import com.landeza.gifmaker.ui.editor.EditorSession;
import com.landeza.gifmaker.ui.editor.base.BaseEditorFragment;
import com.landeza.gifmaker.ui.editor.fragment.sticker.StickerManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class STextFormatFragment
        extends BaseEditorFragment
        implements TabLayout.OnTabSelectedListener,
        ColorPickerSeekBar.ColorChangeListener,
        StickerView.StickerListener,
        SeekBar.OnSeekBarChangeListener,
        ItemClickListener {

    @BindView(R.id.text_format_tab)
    TabLayout mTabLayout;

    @BindView(R.id.text_recycler_view)
    RecyclerView mTextRecyclerView;

    @BindView(R.id.text_format_layout)
    LinearLayout textFormatLayout;

    @BindView(R.id.color_layout)
    LinearLayout colorPickerLayout;

    @BindView(R.id.text_color_seekbar)
    ColorPickerSeekBar colorPickerSeekBar;

    @BindView(R.id.transparent_seekbar)
    ColorPickerSeekBar transparentPickerSeekbar;

    @BindView(R.id.dark_seekbar)
    ColorPickerSeekBar darkPickerSeekbar;

    /**
     * Tab whose icon is currently tinted; onTabSelected turns it back to white before tinting the
     * newly chosen tab.
     */
    TabLayout.Tab selectedTab;

    /**
     * Looked up again from the preview fragment in onEnter and in onDestroyView instead of being
     * kept across the fragment's life.
     */
    StickerView stickerView;
    /**
     * True when the sticker came from getEditingItem. canClose uses it to decide whether the
     * sticker is removed or only deactivated.
     */
    boolean isExistingSticker;
    /**
     * Paint read when a drag starts on the transparency or darkness bar. It becomes the earlier
     * value in the command pushed by onStopTrackingTouch.
     */
    private StickerPaint startColor;
    /**
     * Tab content that setupViews shows first; showTabContent updates it each time it runs.
     */
    private int selectedTabIndex = 0;

    private RecyclerView.LayoutManager layoutManager;
    private TextSticker textSticker;
    private MediaAdapter fontAdapter;
    /**
     * Backing list for fontAdapter, refilled from FontRepository each time setupFontList runs.
     */
    private List<Object> fontItems = new ArrayList<>();

    public STextFormatFragment() {
        this.headerType = 7;
        this.footerType = 7;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_text_format;
    }

    @Override
    protected boolean isFullscreenMode() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Detaches this fragment from the sticker view so it stops getting sticker callbacks, and sets
     * the view's sticker mode back to 0.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            stickerView = AppContainer.getInstance()
                    .getEditor().getPreviewFragment().getStickerView();

            if (stickerView != null) {
                stickerView.removeStickerListener(this);
                stickerView.setStickerMode(0);
            }
        } catch (Exception e) {
            // the editor may already be gone
        }
    }

    @Override
    protected void onEnter() {
        stickerView = AppContainer.getInstance().
                getEditor().getPreviewFragment().getStickerView();

        stickerView.addStickerListener(this);

        prepareSticker();

    }

    @Override
    public boolean canLeave() {
        // Hands the sticker back as the result and deactivates it. Leaving is never refused.
        resultItem = textSticker;
        if (textSticker != null) {
            textSticker.setActive(false);
        }

        return true;
    }

    @Override
    public boolean canClose() {
        // A sticker created on entry is removed from the manager and dropped. A sticker that was
        // being edited stays and is only deactivated.
        if (!isExistingSticker) {
            StickerManager.getInstance()
                    .removeSticker(textSticker);

            textSticker = null;
        } else {
            if (textSticker != null) {
                textSticker.setActive(false);
            }
        }

        return true;
    }

    private void prepareSticker() {

        // With no editing item, a new sticker is built and registered. Otherwise the item is cast
        // to TextSticker, which throws if it is another kind of overlay. The sticker view gets a
        // different mode in each case.
        Object sticker = getEditingItem();
        if (sticker == null) {
            isExistingSticker = false;
            textSticker = new TextSticker(getActivity());

            textSticker.setText("Input Text Here");
            textSticker.setPaint(new StickerPaint(Color.WHITE, 0));

            // The first entry of the font list is the default typeface, loaded from its asset
            // path.
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),
                    ((FontItem) fontAdapter.getItems().get(0)).getPath());

            textSticker.setTypeface(typeface);
            textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            // Runs after the text, typeface and alignment are set, so the resize sees all of them.
            textSticker.resizeText();

            StickerManager.getInstance().addSticker(textSticker);
            textSticker.setStartFrame(0);
            // End frame is the last frame index. For example, a 30-frame project gives 0 to 29.
            textSticker.setEndFrame(EditorSession.getInstance()
                    .getFrameList().getFrameCount() - 1);

            stickerView.setStickerMode(4);

        } else {
            textSticker = (TextSticker) sticker;
            isExistingSticker = true;

            stickerView.setStickerMode(2);
        }

        // Both branches end with the sticker active; canLeave and canClose clear this flag again.
        textSticker.setActive(true);
    }

    @Override
    protected void setupViews() {
        // The listener is set and layoutManager is created before the tabs are added and
        // showTabContent runs, because showTabContent(0) attaches layoutManager and fontAdapter to
        // the list.
        mTabLayout.setOnTabSelectedListener(this);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false);

        setupFontList();
        bindPickerListeners();
        setupTabs();

        showTabContent(selectedTabIndex);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions follow the icon order in setupTabs. A position outside 0 to 3 only changes the
        // tint.
        int position = tab.getPosition();

        if (selectedTab != null) {
            // Every tab is expected to carry the custom view inflated in setupTabs, with an
            // img_item child.
            ImageView imgViewOld = selectedTab.getCustomView().findViewById(R.id.img_item);
            imgViewOld.setColorFilter(Color.WHITE);
        }

        ImageView imgViewNew = tab.getCustomView().findViewById(R.id.img_item);
        imgViewNew.setColorFilter(getResources()
                .getColor(R.color.c4));

        selectedTab = tab;

        switch (position) {
            case 0:
                showTabContent(0);
                break;

            case 1:
                showTabContent(1);
                break;

            case 2:
                showTabContent(2);
                break;

            case 3:
                showTabContent(3);
                break;

        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Picks the content for a tab and loads the matching control from the sticker. Indexes 1 to 3
     * also switch to the color panel and pick a bar; index 0 leaves the font list showing.
     */
    private void showTabContent(int index) {

        //show text format panel
        showPanel(0);

        switch (index) {
            case 0:
                mTextRecyclerView.setLayoutManager(layoutManager);
                mTextRecyclerView.setAdapter(fontAdapter);
                break;

            case 1:
                showPanel(1);
                if (textSticker != null) {
                    colorPickerSeekBar.setProgress(textSticker.getColorProgress());
                }
                break;

            case 2:
                showPanel(2);
                if (textSticker != null) {
                    StickerPaint paint = textSticker.getPaint();
                    // The darkness bar is tinted with the current paint color, so it shows that
                    // color being darkened.
                    darkPickerSeekbar.setColor(paint.color);
                    darkPickerSeekbar.setProgress(textSticker.getDarkness());
                }
                break;

            case 3:
                showPanel(3);
                if (textSticker != null) {
                    // 255 << 24 is 0xFF000000. OR-ing it into the background color makes the bar's
                    // color fully opaque while the bar's progress carries the alpha; for example,
                    // a background of 0x3300FF00 is shown as 0xFF00FF00.
                    int transparentColor = 255 << 24;
                    transparentPickerSeekbar.setColor(textSticker.getBackgroundColor() | transparentColor);
                    transparentPickerSeekbar.setProgress(textSticker.getBackgroundAlpha());
                }
                break;

        }

        selectedTabIndex = index;

    }

    /**
     * Index 0 shows the font layout. Any other index shows the color layout with one bar: 1 is
     * text color, 2 is darkness, and every other value is transparency.
     */
    private void showPanel(int index) {
        if (index == 0) {
            textFormatLayout.setVisibility(View.VISIBLE);
            colorPickerLayout.setVisibility(View.GONE);

        } else {
            colorPickerLayout.setVisibility(View.VISIBLE);
            textFormatLayout.setVisibility(View.GONE);

            if (index == 1) {
                colorPickerSeekBar.setVisibility(View.VISIBLE);
                transparentPickerSeekbar.setVisibility(View.GONE);
                darkPickerSeekbar.setVisibility(View.GONE);

            } else if (index == 2) {
                colorPickerSeekBar.setVisibility(View.GONE);
                darkPickerSeekbar.setVisibility(View.VISIBLE);
                transparentPickerSeekbar.setVisibility(View.GONE);

            } else {
                colorPickerSeekBar.setVisibility(View.GONE);
                darkPickerSeekbar.setVisibility(View.GONE);
                transparentPickerSeekbar.setVisibility(View.VISIBLE);
            }
        }

    }

    private void bindPickerListeners() {
        // The text color bar reports through onColorChanged. Only the transparency and darkness
        // bars are registered here for plain seek-bar callbacks.
        colorPickerSeekBar.setOnColorSeekbarChangeListener(this);
        transparentPickerSeekbar.setOnSeekBarChangeListener(this);
        darkPickerSeekbar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onColorChanged(SeekBar seekBar, int color, boolean isUserInput) {
        // Changes that are not user input are ignored, so only the user's own changes replace the
        // paint.
        if (!isUserInput) {
            return;
        }

        if (textSticker != null) {
            // The new paint stores both the chosen color and the bar's position. The color tab
            // reads the position back through getColorProgress.
            StickerPaint paint = new StickerPaint(color, seekBar.getProgress());
            textSticker.setPaint(paint);
        }
    }

    private void setupFontList() {
        fontItems.clear();
        fontItems.addAll(FontRepository.getFonts());

        // The adapter is not attached to the list here; showTabContent(0) attaches it together
        // with layoutManager.
        fontAdapter = new MediaAdapter(getActivity(), fontItems, 5);
        fontAdapter.setItemClickListener(this);
        mTextRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void setupTabs() {
        // The array order sets tab positions 0 to 3, which onTabSelected and showTabContent depend on.
        int[] icons = new int[]{R.drawable.ic_text_font, R.drawable.ic_color_palette,
                R.drawable.ic_color_film, R.drawable.ic_transparent};

        for (int i = 0; i < icons.length; i++) {
            // Each tab gets its own inflated item view; onTabSelected tints its img_item child.
            View view = getActivity().getLayoutInflater().inflate(R.layout.item_main_tab, null);

            ImageView imageView = view.findViewById(R.id.img_item);
            imageView.setImageResource(icons[i]);

            mTabLayout.addTab(mTabLayout.newTab().setCustomView(view));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic progress changes are ignored. The value goes to the background alpha or to
        // the darkness, depending on which bar sent it.
        if (fromUser) {
            if (textSticker != null) {
                if (seekBar == transparentPickerSeekbar) {
                    textSticker.setBackgroundAlpha(progress);
                } else if (seekBar == darkPickerSeekbar) {
                    textSticker.setDarkness(progress);
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // No start paint is taken while the sticker is locked.
        if (textSticker != null) {
            if (!textSticker.isLocked()) {
                startColor = textSticker.getPaint();
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The command gets the end paint first, then the start paint. Nothing is recorded while
        // the sticker is locked, or if no drag has yet stored a start paint.
        if (textSticker != null && startColor != null) {
            if (!textSticker.isLocked()) {
                StickerPaint endColor = textSticker.getPaint();
                TaskManager.getInstance().addTask(new StickerColorChangeCommand(textSticker,
                        endColor, startColor));
            }
        }
    }

    @Override
    public void onStickerAdded(OverlayItem sticker) {

    }

    @Override
    public void onStickerChanged(OverlayItem sticker) {
        // A different text sticker is taken over and the bars are reloaded from it; the same
        // sticker changes nothing. A null sticker or one that is not a TextSticker closes the
        // fragment.
        if (sticker != null && sticker instanceof TextSticker) {
            if (textSticker != sticker) {
                textSticker = (TextSticker) sticker;
                colorPickerSeekBar.setProgress(textSticker.getColorProgress());

                int transparentColor = 255 << 24;
                transparentPickerSeekbar.setColor(textSticker.getBackgroundColor() | transparentColor);
                transparentPickerSeekbar.setProgress(textSticker.getBackgroundAlpha());
                darkPickerSeekbar.setProgress(textSticker.getDarkness());
            }

        } else {
            closeFragment();
        }
    }

    @Override
    public void onStickerEdited(OverlayItem sticker) {

    }

    @Override
    public void onStickerDeleted(OverlayItem sticker) {
        // Only a deletion of the sticker this fragment edits leads to openEditor being called on
        // it.
        if (sticker == textSticker) {
            textSticker.openEditor(getActivity());
        }
    }

    @Override
    public void onStickerTapped(OverlayItem sticker) {

    }

    @Override
    public void onStickerMoved(OverlayItem sticker) {

    }

    @Override
    public void onStickerReleased(OverlayItem sticker) {

    }

    @Override
    public void onStickerDeselected(OverlayItem sticker) {
        // Any deselection on the sticker view closes the fragment.
        closeFragment();
    }

    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder holder) {
        // The position indexes the font list. The chosen font's asset is loaded and applied at
        // once; a click with no sticker does nothing.
        if (textSticker != null) {
            FontItem fontItem = (FontItem) fontAdapter.getItems().get(position);

            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),
                    fontItem.getPath());

            textSticker.setTypeface(typeface);
        }
    }
}
