/*
 * Exports the three-frame animation from the editor and checks the result. The GIF is read back
 * with javax.imageio for its frame count, size, colour and delay, and the MP4 is made through a
 * shadowed encoder. A last test covers the share screen that sends or deletes the file. The static
 * export helper runs the done dialog and returns the content Uri the share screen is started with,
 * so the GIF and share tests both go through it. MediaProvider, installed in setup, turns returned
 * Uris into files and records the values inserted into the media store.
 */
package com.landeza.gifmaker.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.media.MediaFormat;
import android.provider.MediaStore;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.ui.share.ShareScreen;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;

import testing.Clicks;
import testing.Editor;
import testing.Caches;
import testing.MediaProvider;
import testing.Wait;
import testing.Views;
/**
 * Native graphics mode gives bitmaps real pixels, which the colour check on the exported GIF
 * depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Red, green and blue frames of 40x30, ten a second. */
    @Before
    public void threeFrames() throws Exception {
        Caches.reopen();
        MediaProvider.install();
        Editor.frames(10, Editor.picture(Color.RED), Editor.picture(Color.GREEN), Editor.picture(Color.BLUE));
    }

    /** Done in the editor, half size, high quality: the GIF is written and the share screen opens on it. */
    static Uri export(EditorScreen editor) {
        Clicks.click(editor.findViewById(R.id.toolbar_done));
        Dialog settings = ShadowDialog.getLatestDialog();
        ((SeekBar) settings.findViewById(R.id.seekbar_resolution)).setProgress(40);
        Clicks.click(settings.findViewById(R.id.btnRadioHigh));
        // Runs what the radio click posted on the main looper before confirm is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        Clicks.click(settings.findViewById(R.id.btnConfirm));
        // The export does not start the share screen within the click, so the test waits for that
        // start before reading the intent.
        Wait.until(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareScreen.class.getName(), share.getComponent().getClassName());
        return share.getData();
    }

    @Test
    public void exportWritesAGifOfTheChosenSizeAndSpeed() throws Exception {
        EditorScreen editor = Robolectric.buildActivity(EditorScreen.class).setup().get();
        File gif = MediaProvider.file(export(editor));

        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(gif)) {
            reader.setInput(in);
            assertEquals(3, reader.getNumImages(true));
            BufferedImage first = reader.read(0);
            assertEquals(20, first.getWidth());
            assertEquals(15, first.getHeight());
            // (10, 7) is near the middle of the 20x15 frame. Red must be high and green and blue
            // low, leaving room for colours that GIF encoding may shift. The shifts read as (rgb
            // >> 16) & 0xFF, since >> binds tighter than &.
            int rgb = first.getRGB(10, 7);
            assertTrue((rgb >> 16 & 0xFF) > 200 && (rgb >> 8 & 0xFF) < 60 && (rgb & 0xFF) < 60);
            // Frame 1's graphic control extension holds its delay in hundredths of a second, so
            // ten frames a second, 100 ms each, reads as 10.
            IIOMetadataNode root = (IIOMetadataNode) reader.getImageMetadata(1).getAsTree("javax_imageio_gif_image_1.0");
            IIOMetadataNode control = (IIOMetadataNode) root.getElementsByTagName("GraphicControlExtension").item(0);
            assertEquals("10", control.getAttribute("delayTime"));
        }
    }

    @Test
    public void mp4GoesThroughTheDevicesEncoderAndMuxer() {
        // The registered AVC encoder copies each input buffer straight to its output, so the muxed
        // file is non-empty without a real encoder.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(64_000, 64_000, (in, out) -> out.put(in)));
        EditorScreen editor = Robolectric.buildActivity(EditorScreen.class).setup().get();
        Clicks.click(editor.findViewById(R.id.toolbar_done));
        Dialog settings = ShadowDialog.getLatestDialog();
        Clicks.click(settings.findViewById(R.id.btnRadioMP4));
        shadowOf(Looper.getMainLooper()).idle();
        Clicks.click(settings.findViewById(R.id.btnConfirm));
        Wait.until(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Uri video = shadowOf(editor).getNextStartedActivity().getData();
        // The last insert into the media store is the video, checked by its MIME type.
        ContentValues saved = MediaProvider.inserted.get(MediaProvider.inserted.size() - 1);
        assertEquals("video/mp4", saved.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertTrue(MediaProvider.file(video).length() > 0);
    }

    @Test
    public void theShareScreenSendsTheFileAndDeletesIt() {
        EditorScreen editor = Robolectric.buildActivity(EditorScreen.class).setup().get();
        Uri gif = export(editor);
        ShareScreen share = Robolectric.buildActivity(ShareScreen.class, new Intent(app, ShareScreen.class).setData(gif))
                .setup().get();
        RecyclerView targets = share.findViewById(R.id.rv_share);
        Views.layOut(targets, 2000, 300);
        targets.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the first target starts a chooser wrapping a SEND intent that carries the GIF
        // Uri as its stream, with read permission granted.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(gif, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        Clicks.click(share.findViewById(R.id.btn_delete));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the delete finishes the share screen, and the file behind the Uri no longer
        // exists.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(share::isFinishing);
        assertFalse(MediaProvider.file(gif).exists());
    }
}
