/*
 * Drives each editor tool as a user would, through the tool bar, panels and dialogs under
 * Robolectric with native graphics. Each test then checks the shared FrameSequence, the visible
 * views, or the exported GIF read back through ImageIO. Most tests also press undo and redo to
 * check that the tool's step is recorded. Pixel checks treat (10, 7) as the middle point and use
 * helpers that classify a colour by its channels.
 */
package com.landeza.gifmaker.ui.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.FrameAdapter;
import com.landeza.gifmaker.adapter.viewholder.StickerViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.landeza.gifmaker.overlay.sticker.StickerView;
import com.landeza.gifmaker.overlay.sticker.TextSticker;
import com.landeza.gifmaker.ui.editor.fragment.sticker.StickerManager;
import com.landeza.gifmedia.DrawingView;
import com.landeza.gifmaker.ui.gallery.GalleryScreen;
import com.landeza.gifmaker.ui.editor.fragment.speed.SpeedFragment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

import io.apptik.widget.MultiSlider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.export2.BitmapKey;
import app.export2.FrameSequence;
import app.state.EditState;
import testing.Caches;
import testing.Clicks;
import testing.Editor;
import testing.Gallery;
import testing.MediaProvider;
import testing.Views;
import testing.Wait;

/**
 * The editor's tools, each from the tool bar, on red, green and blue frames of 40x30 whose
 * left quarter is black.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest {
    /**
     * EditState's shared history, read once per test instance; the assertions check the editor's
     * work through it.
     */
    private final FrameSequence frames = EditState.INSTANCE.getHistory();
    private EditorScreen editor;

    @Before
    public void openEditorOnThreeFrames() throws Exception {
        Caches.reopen();
        MediaProvider.install();
        Bitmap[] pictures = {Editor.picture(Color.RED), Editor.picture(Color.GREEN), Editor.picture(Color.BLUE)};
        // A default Paint fills opaque black, so each 40x30 picture gets columns 0 to 9, its left
        // quarter, painted black for all 30 rows.
        for (Bitmap picture : pictures) new Canvas(picture).drawRect(0, 0, 10, 30, new Paint());
        Editor.frames(15, pictures);
        editor = Robolectric.buildActivity(EditorScreen.class).setup().get();
    }

    /** The exported GIF's reader, and its file. */
    private ImageReader exported() throws Exception {
        // The file comes from ExportTest.export through MediaProvider.file; ImageIO's GIF reader
        // then gives frames by index, starting at 0.
        File gif = MediaProvider.file(ExportTest.export(editor));
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        ImageInputStream in = ImageIO.createImageInputStream(gif);
        reader.setInput(in);
        return reader;
    }

    private static String delay(ImageReader reader, int frame) throws Exception {
        // In the standard GIF image metadata tree, the GraphicControlExtension node's delayTime is
        // the frame's delay in hundredths of a second, returned as a string.
        IIOMetadataNode root = (IIOMetadataNode) reader.getImageMetadata(frame).getAsTree("javax_imageio_gif_image_1.0");
        return ((IIOMetadataNode) root.getElementsByTagName("GraphicControlExtension").item(0)).getAttribute("delayTime");
    }

    private static boolean reddish(int rgb) {
        // The shifts pick out red (bits 16 to 23), green and blue; 0xFF0000 counts as reddish,
        // while white and black do not.
        return (rgb >> 16 & 0xFF) > 200 && (rgb >> 8 & 0xFF) < 100 && (rgb & 0xFF) < 100;
    }

    @Test
    public void aChosenFrameOverlayIsExportedAndUndoRemovesIt() throws Exception {
        Editor.tapTool(editor, R.string.tool_frame);
        Gallery.tap((RecyclerView) editor.findViewById(R.id.rv_frame), 1);
        View overlay = editor.findViewById(R.id.view_frame);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Undo hides the overlay with GONE and redo shows it again, so both steps go through the
        // history.
        Clicks.click(editor.findViewById(R.id.toolbar_undo));
        assertEquals(View.GONE, overlay.getVisibility());
        Clicks.click(editor.findViewById(R.id.button_redo));
        assertEquals(View.VISIBLE, overlay.getVisibility());

        Clicks.click(editor.findViewById(R.id.toolbar_done));
        // Frame 1 is the green picture; (1, 1) lies in its black strip near the corner, so red
        // there must come from the overlay.
        BufferedImage green = exported().read(1);
        assertTrue(reddish(green.getRGB(1, 1)));
        // At the middle point the green picture shows through: green is above 200 and the pixel is
        // not reddish.
        assertTrue((green.getRGB(10, 7) >> 8 & 0xFF) > 200 && !reddish(green.getRGB(10, 7)));
    }

    @Test
    public void squareCropAndFlipAreExportedAndUndoTakesTheCropBack() throws Exception {
        Editor.tapTool(editor, R.string.tool_crop);
        // The first child of the aspect ratio list crops square; a square cut from 40x30 keeps the
        // short side, 30.
        Clicks.click(((LinearLayout) editor.findViewById(R.id.wrapperAspectRatioList)).getChildAt(0));
        Clicks.click(editor.findViewById(R.id.toolbar_done));
        assertEquals(30, frames.getOutputWidth());
        Clicks.click(editor.findViewById(R.id.toolbar_undo));
        assertEquals(null, frames.getCropRect());
        Clicks.click(editor.findViewById(R.id.button_redo));

        Editor.tapTool(editor, R.string.tool_crop);
        Clicks.click(editor.findViewById(R.id.btnFlipX));
        Clicks.click(editor.findViewById(R.id.toolbar_done));
        BufferedImage red = exported().read(0);
        assertEquals(15, red.getWidth());
        assertEquals(15, red.getHeight());
        // Flipping X moves the black strip from the left edge to the right, so column 1 is red and
        // the last column, 14, is dark.
        assertTrue(reddish(red.getRGB(1, 7)));
        // The masked RGB is compared as one number, so it is under 0x303030 only when red is at
        // most 0x30.
        assertTrue((red.getRGB(14, 7) & 0xFFFFFF) < 0x303030);
    }

    private BitmapKey frameAt(int position) {
        return frames.getFrame(position);
    }

    @Test
    public void movingTheThirdFrameToTheFrontCanBeUndoneAndRedone() {
        Editor.tapTool(editor, R.string.tool_manage);
        RecyclerView grid = Views.layOut((RecyclerView) editor.findViewById(R.id.rcv_frames), 1080, 600);
        BitmapKey third = frameAt(2);
        ((FrameAdapter) grid.getAdapter()).onItemMove(2, 0);
        assertEquals(third, frames.getVisibleFrame(0));

        Clicks.click(editor.findViewById(R.id.toolbar_undo));
        assertEquals(third, frames.getVisibleFrame(2));
        Clicks.click(editor.findViewById(R.id.button_redo));
        assertEquals(third, frames.getVisibleFrame(0));
        // After setWindow(0, 1), visible frame 0 is still the moved frame, so the window is taken
        // over the reordered sequence.
        frames.setWindow(0, 1);
        assertEquals(third, frames.getVisibleFrame(0));
    }

    @Test
    public void aBoomerangShowsItsTurnFrameOnceAndAReversedEmptySequenceTakesFrames() {
        FrameSequence sequence = new FrameSequence();
        for (int i = 0; i < 5; i++) sequence.addFrame(new BitmapKey("frame" + i));
        // At 10 fps each frame lasts 100 ms, so the loop below samples once per frame at 0, 100
        // and so on up to 800 ms.
        sequence.setFrameRate(10);
        sequence.setBoomerang(true);
        int[] shown = new int[9];
        for (int i = 0; i < shown.length; i++) shown[i] = sequence.getFrameIndexAt(i * 100);
        // A boomerang of 5 frames runs 0 to 4 and back in 2 x 5 - 2 = 8 steps, so the turn frame 4
        // shows once and 800 ms wraps to 0.
        assertArrayEquals(new int[]{0, 1, 2, 3, 4, 3, 2, 1, 0}, shown);

        FrameSequence empty = new FrameSequence();
        // Reversing an empty sequence must still let addFrame make the frame visible: one added
        // frame gives a visible count of 1.
        empty.setReversed(true);
        empty.addFrame(new BitmapKey("frame"));
        assertEquals(1, empty.getVisibleCount());
    }

    @Test
    public void aViewedFrameCanBeDeletedTwoMustStayAndAnUndoneDeleteComesBack() {
        Editor.tapTool(editor, R.string.tool_manage);
        RecyclerView grid = Views.layOut((RecyclerView) editor.findViewById(R.id.rcv_frames), 1080, 600);
        BitmapKey first = frameAt(0);
        Clicks.click(grid.findViewHolderForAdapterPosition(0).itemView);
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(((ImageView) viewer.findViewById(R.id.img_thumb)).getDrawable() != null);
        Clicks.click(viewer.findViewById(R.id.btn_delete));
        assertEquals(2, frames.getFrameCount());
        assertEquals("2 frames", title());
        Views.layOut(grid, 1080, 600);
        // With 2 frames left, the row's own delete button is refused: the count stays 2 and a
        // toast names the 2-frame minimum.
        Clicks.click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_btn));
        assertEquals(2, frames.getFrameCount());
        assertEquals("A GIF needs at least 2 frames", ShadowToast.getTextOfLatestToast());

        // One undo brings back the deleted frame at position 0, the same BitmapKey as before.
        Clicks.click(editor.findViewById(R.id.toolbar_undo));
        assertEquals(3, frames.getFrameCount());
        assertEquals(first, frameAt(0));
    }

    private String title() {
        return ((TextView) editor.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** A touch on the trim bar at the value's place, of the bar's five steps. */
    private static void touch(View slider, int value) {
        // With 5 steps, value 1 lands at a fifth of the width and 4 at four fifths: on a 500-pixel
        // bar, x is 100 and 400.
        float x = slider.getWidth() * value / 5f;
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void trimmingKeepsFramesTwoToFiveInTheExportAndUndoBringsAllBack() throws Exception {
        int[] colors = {Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.WHITE};
        Bitmap[] pictures = new Bitmap[6];
        for (int i = 0; i < 6; i++) pictures[i] = Editor.picture(colors[i]);
        // Six one-colour pictures, black to white, replace the @Before frames, so a new screen is
        // built on them.
        Editor.frames(15, pictures);
        editor = Robolectric.buildActivity(EditorScreen.class).setup().get();
        assertEquals("6 frames", title());

        Editor.tapTool(editor, R.string.tool_trim);
        View slider = editor.findViewById(R.id.trim_slider);
        // Thumbs at steps 1 and 4 of 0 to 5 keep frames 1 to 4, which is four frames, red to
        // yellow.
        touch(slider, 1);
        touch(slider, 4);
        assertEquals("4", ((TextView) editor.findViewById(R.id.tv_length)).getText().toString());
        Clicks.click(editor.findViewById(R.id.toolbar_done));
        assertEquals("4 frames", title());

        ImageReader reader = exported();
        assertEquals(4, reader.getNumImages(true));
        for (int i = 0; i < 4; i++) {
            int rgb = reader.read(i).getRGB(10, 7);
            // Shifts 0, 8 and 16 take blue, green and red; alpha is not compared, and each channel
            // may differ by up to 8.
            for (int shift = 0; shift <= 16; shift += 8) {
                // colors[i + 1] is used because the first kept frame is red, the second picture;
                // for i = 0, red must be 255 ± 8 and green and blue 0 ± 8.
                assertEquals(colors[i + 1] >> shift & 0xFF, rgb >> shift & 0xFF, 8);
            }
        }
        Clicks.click(editor.findViewById(R.id.toolbar_undo));
        Clicks.click(editor.findViewById(R.id.toolbar_undo));
        assertEquals(6, frames.getVisibleCount());
        assertEquals("6 frames", title());
    }

    @Test
    public void addedPicturesFromTheGalleryBecomeNewFrames() throws Exception {
        // Both media read permissions are granted first so the gallery can list the added picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // A 40x30 yellow PNG in the cache dir is added as image/png; its 1 is the same value later
        // passed to Gallery.openAlbum.
        MediaProvider.add(MediaProvider.png(RuntimeEnvironment.getApplication().getCacheDir(), "new.png", Color.YELLOW, 40, 30),
                "image/png", 1, "Camera");
        Editor.tapTool(editor, R.string.tool_manage);
        Clicks.click(editor.findViewById(R.id.btn_add_more));
        Clicks.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // The add flow starts an activity whose fragment_arg_media_type extra must be 2, since 0
        // is what a missing extra reads as.
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(2, pick.getIntExtra("fragment_arg_media_type", 0));

        GalleryScreen gallery = Gallery.openAlbum(pick, 1);
        Gallery.tap(Gallery.items(gallery), 0);
        gallery.findViewById(R.id.text2).performClick();
        Wait.until(gallery::isFinishing);
        // The result goes back to the editor with RESULT_OK and null data, so the new frame does
        // not travel in the result intent.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, frames.getFrameCount());
        assertEquals("4 frames", ((TextView) editor.findViewById(R.id.txt_frame_count)).getText().toString());

        Clicks.click(editor.findViewById(R.id.toolbar_undo));
        assertEquals(3, frames.getFrameCount());
    }

    /** A finger's touch on the view at the place. */
    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Idling after each event runs the work the view posted before the next event arrives.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's stroke across the middle of the view, from a fifth of its width to four fifths. */
    private static void strokeAcrossTheMiddle(View view) {
        // On a 1000-pixel-wide view the stroke runs from x 200 to x 800 at half height, moving in
        // one step.
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() * 0.2f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_MOVE, view.getWidth() * 0.8f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() * 0.8f, view.getHeight() / 2f);
    }

    /** How many pixels of the picture are whitish: every colour channel above a quarter. */
    private static int whitish(BufferedImage frame) {
        int count = 0;
        for (int x = 0; x < frame.getWidth(); x++) {
            for (int y = 0; y < frame.getHeight(); y++) {
                int rgb = frame.getRGB(x, y);
                // Each channel must exceed 0x40, 64 of 255; pure red, green, blue and black never
                // count, so the count measures added light content.
                if ((rgb >> 16 & 0xFF) > 0x40 && (rgb >> 8 & 0xFF) > 0x40 && (rgb & 0xFF) > 0x40) count++;
            }
        }
        return count;
    }

    @Test
    public void aTypedWhiteTextStickerShowsOnlyOnTheFramesOfItsRangeAndUndoTakesItOff() throws Exception {
        Editor.tapTool(editor, R.string.tool_text);
        Clicks.click(editor.findViewById(R.id.add_tv));
        shadowOf(Looper.getMainLooper()).idle();
        // The edited sticker's corner handle, the first cyan pixel of the sticker layer, asks for its text.
        StickerView layer = editor.getPreviewFragment().getStickerView();
        Bitmap shown = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
        layer.draw(new Canvas(shown));
        // corner is a row-major pixel index, with x at corner % width and y at corner / width; if
        // no pixel is cyan, the scan runs past the bitmap and getPixel throws.
        int corner = 0;
        while (shown.getPixel(corner % shown.getWidth(), corner / shown.getWidth()) != Color.CYAN) corner++;
        touch(layer, MotionEvent.ACTION_DOWN, corner % shown.getWidth(), corner / shown.getWidth() + 2);
        // Wait.text finds the view showing "Input Text Here" in the dialog, and "HIHI" is set into
        // it.
        Wait.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Input Text Here").setText("HIHI");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Clicks.click(editor.findViewById(R.id.toolbar_done));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = Views.layOut((RecyclerView) editor.findViewById(R.id.sticker_rv), 1080, 600);
        assertEquals("1 sticker", ((TextView) editor.findViewById(R.id.txt_sticker_count)).getText().toString());
        MultiSlider range = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.multi_slider);
        // Setting thumb 1 to 1 ends the sticker's range at frame 1, so frames 0 and 1 get the text
        // and frame 2 does not.
        range.getThumb(1).setValue(1);
        Clicks.click(editor.findViewById(R.id.toolbar_done));

        ImageReader gif = exported();
        // Frames 0 and 1 need more than 4 whitish pixels and frame 2 none; the red, green and blue
        // pictures have none of their own.
        assertTrue(whitish(gif.read(0)) > 4);
        assertTrue(whitish(gif.read(1)) > 4);
        assertEquals(0, whitish(gif.read(2)));

        Clicks.click(editor.findViewById(R.id.toolbar_undo));
        assertTrue(StickerManager.getInstance().getStickers().isEmpty());
        assertEquals("0 stickers", ((TextView) editor.findViewById(R.id.txt_sticker_count)).getText().toString());
        Clicks.click(editor.findViewById(R.id.button_redo));
        assertEquals(1, StickerManager.getInstance().getStickers().size());
        assertEquals("1 sticker", ((TextView) editor.findViewById(R.id.txt_sticker_count)).getText().toString());
    }

    @Test
    public void aStickerFromTheSetsShowsInTheExportAndUndoTakesItOff() throws Exception {
        Editor.tapTool(editor, R.string.tool_sticker);
        Clicks.click(editor.findViewById(R.id.add_tv));
        shadowOf(Looper.getMainLooper()).idle();
        // The picker starts on the set's first sticker, a red dot; the second is a blue square.
        Gallery.tap(editor.findViewById(R.id.rvSticker), 1);
        Clicks.click(editor.findViewById(R.id.toolbar_done));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 sticker", ((TextView) editor.findViewById(R.id.txt_sticker_count)).getText().toString());
        RecyclerView list = Views.layOut((RecyclerView) editor.findViewById(R.id.sticker_rv), 1080, 600);
        StickerViewHolder row = (StickerViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.stickerThumb.getVisibility());
        Clicks.click(editor.findViewById(R.id.toolbar_done));

        int middle = exported().read(1).getRGB(10, 7);
        // At the middle point of the green frame, blue above 200 and green below 160 mean the blue
        // square covers it.
        assertTrue((middle & 0xFF) > 200 && (middle >> 8 & 0xFF) < 160);
        // The row, recycled for a text sticker, shows only the text.
        row.bind(new TextSticker(editor));
        assertEquals(View.GONE, row.stickerThumb.getVisibility());

        Clicks.click(editor.findViewById(R.id.toolbar_undo));
        assertTrue(StickerManager.getInstance().getStickers().isEmpty());
    }

    @Test
    public void aDrawnStrokeIsLaidOverTheExportedFramesAndUndoTakesItOff() throws Exception {
        Editor.tapTool(editor, R.string.tool_draw);
        ((TabLayout) editor.findViewById(R.id.tab)).getTabAt(1).select();
        ((SeekBar) editor.findViewById(R.id.edit_seekbar)).setProgress(100);
        DrawingView drawing = editor.getPreviewFragment().getDrawingView();
        strokeAcrossTheMiddle(drawing);
        Clicks.click(editor.findViewById(R.id.toolbar_done));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, drawing.getVisibility());

        // Frame 2 is the blue picture, so more than 10 whitish pixels come from the stroke.
        assertTrue(whitish(exported().read(2)) > 10);

        Clicks.click(editor.findViewById(R.id.toolbar_undo));
        assertTrue(StickerManager.getInstance().getStickers().isEmpty());
    }

    @Test
    public void anErasedStrokeIsTransparentInTheExportAndUndoAndRedoTakeStrokesBackAndForth() throws Exception {
        Editor.tapTool(editor, R.string.tool_erase);
        ((SeekBar) editor.findViewById(R.id.edit_seekbar)).setProgress(100);
        DrawingView eraser = editor.getPreviewFragment().toggleDrawing(true);
        strokeAcrossTheMiddle(eraser);
        Clicks.click(editor.findViewById(R.id.toolbar_undo));
        assertTrue(eraser.getPaths().isEmpty());
        Clicks.click(editor.findViewById(R.id.button_redo));
        assertEquals(1, eraser.getPaths().size());
        Clicks.click(editor.findViewById(R.id.toolbar_done));
        shadowOf(Looper.getMainLooper()).idle();

        BufferedImage red = exported().read(0);
        // >>> 24 shifts without sign, giving alpha from 0 to 255; the middle is fully transparent,
        // and the top row at (10, 0) stays fully opaque.
        assertEquals(0, red.getRGB(10, 7) >>> 24);
        assertEquals(0xFF, red.getRGB(10, 0) >>> 24);
    }

    @Test
    public void memeCaptionsAreDrawnOnTheExportedFramesAndUndoTakesThemBack() throws Exception {
        Editor.tapTool(editor, R.string.tool_meme);
        TextView top = editor.findViewById(R.id.edt_top_text);
        top.setTextSize(40);
        top.setText("MEME");
        Clicks.click(editor.findViewById(R.id.toolbar_done));
        Clicks.click(editor.findViewById(R.id.toolbar_undo));
        assertEquals("", top.getText().toString());
        Clicks.click(editor.findViewById(R.id.button_redo));
        assertEquals("MEME", top.getText().toString());

        BufferedImage green = exported().read(1);
        int white = 0;
        for (int x = 0; x < green.getWidth(); x++) {
            for (int y = 0; y < green.getHeight() / 3; y++) {
                // The masked RGB is compared as one number, so passing 0xD0D0D0 needs red of at
                // least 0xD0; the green picture has red 0, so only light caption pixels count.
                if ((green.getRGB(x, y) & 0xFFFFFF) > 0xD0D0D0) white++;
            }
        }
        assertTrue(white > 0);
        // At (10, 12), lower down, the green picture still shows, so the caption stays off that
        // point.
        assertTrue((green.getRGB(10, 12) >> 8 & 0xFF) > 200);
    }

    @Test
    public void speed30HalvesTheFrameDelayUndoRestoresItAndBackResetsIt() throws Exception {
        Editor.tapTool(editor, R.string.tool_speed);
        SpeedFragment speed = (SpeedFragment) Editor.panel(editor);
        SeekBar bar = editor.findViewById(R.id.speed_seekbar);
        // setProgress from code reports fromUser as false and starts no touch tracking, so the
        // listener calls a drag would make are made by hand around it.
        speed.onStartTrackingTouch(bar);
        bar.setProgress(29);
        speed.onProgressChanged(bar, 29, true);
        speed.onStopTrackingTouch(bar);
        // Progress 29 gives 30 fps, twice the 15 of the setup.
        assertEquals(30, frames.getFrameRate());

        Clicks.click(editor.findViewById(R.id.toolbar_undo));
        assertEquals(15, frames.getFrameRate());
        Clicks.click(editor.findViewById(R.id.button_redo));
        Clicks.click(editor.findViewById(R.id.toolbar_done));
        // At 30 fps a frame lasts 100 / 30 = 3.33 hundredths of a second, stored as "3"; at 15 fps
        // it would be 6.67.
        assertEquals("3", delay(exported(), 1));

        Editor.tapTool(editor, R.string.tool_speed);
        // Pressing back inside the speed panel puts the rate back at 15, although redo had set 30.
        editor.onBackPressed();
        assertEquals(15, frames.getFrameRate());
    }
}
