/*
 * Shows the chosen meme image with top and bottom text fields and saves the composed layout as a
 * PNG before opening the share screen. The item comes from the "MEME_KEY" argument, and a chained
 * image load puts it into mImage. That load's success callback calls openEditor, which sizes
 * memeContainer to match the image. onSaveClicked starts SaveMemeTask, which hides the cursors,
 * draws mMemeImage into a bitmap on a pool thread, writes it out and then starts ShareScreen with
 * the file's Uri.
 */
package com.landeza.gifmaker.ui.meme.fragment.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.a.a.g;
import c.a.a.r.h.j;

import com.landeza.gifmaker.MvpApp;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.customize.views.StrokeEditText;
import com.landeza.gifmaker.data.meme.MemeItem;
import com.landeza.gifmaker.log.Logger;
import com.landeza.gifmaker.ui.editor.fragment.meme.MemeFragment;
import com.landeza.gifmaker.ui.editor.model.GifImage;
import com.landeza.gifmaker.ui.meme.MemeBaseFragment;
import com.landeza.gifmaker.ui.meme.MemeNavigator;
import com.landeza.gifmaker.ui.share.ShareScreen;
import com.landeza.gifmaker.utils.AppUtils;

import java.io.IOException;
import java.io.OutputStream;

public class MemeEditFragment extends MemeBaseFragment implements MemeFragment.EditorCallback {

  @BindView(2131296686)
  FrameLayout mMemeImage;
  @BindView(2131296604)
  ImageView mImage;
  @BindView(2131296685)
  FrameLayout memeContainer;
  @BindView(2131296989)
  StrokeEditText mEdtTopText;
  @BindView(2131296971)
  StrokeEditText mEdtBottomText;
  @BindView(2131296804)
  View mSavingProgressBar;

  private MemeItem memeItem;
  private MemeNavigator navigator;

  @Override
  public View T1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_meme_edit, container, false);
    ButterKnife.bind(this, view);

    loadArguments();
    initContent();

    return view;
  }

  /**
   * Without arguments memeItem stays null, and initContent then skips the image load.
   */
  private void loadArguments() {
    Bundle bundle = X0();

    if (bundle != null) {
      memeItem = bundle.getParcelable("MEME_KEY");
    }
  }

  @Override
  protected void initContent() {
    navigator = getNavigator();

    // The progress view stays visible until one of the load listener callbacks hides it.
    if (memeItem != null) {
      mSavingProgressBar.setVisibility(View.VISIBLE);

      g.u(S0())
          .r(memeItem.getUri())
          .C()
          .i(c.a.a.n.i.b_2.RESULT).G(new c.a.a.r.d_2<Uri, c.a.a.n.k.e.b_2>() {
        // On failure only the progress view is hidden, and the container keeps its layout size.
        @Override
        public boolean a(Exception e, Uri model, j<c.a.a.n.k.e.b_2> target, boolean isFirstResource) {
          mSavingProgressBar.setVisibility(View.GONE);
          return false;
        }

        @Override
        public boolean b(c.a.a.n.k.e.b_2 resource, Uri model, j<c.a.a.n.k.e.b_2> target,
            boolean isFromMemoryCache, boolean isFirstResource) {

          // On success the container is resized through openEditor, once mImage holds the loaded
          // image.
          mSavingProgressBar.setVisibility(View.GONE);
          openEditor();

          return false;
        }
      })
          .l(mImage);
    }

    // The navigator is told content is ready even when memeItem is null and nothing was loaded.
    navigator.onEditContentReady();
  }

  /**
   * Copies mImage's current size to memeContainer. For a 720x540 image the container becomes
   * 720x540, and a zero width or height leaves the layout params untouched.
   */
  @Override
  public void openEditor() {
    ViewGroup.LayoutParams layoutParams = memeContainer.getLayoutParams();

    int width = mImage.getWidth();
    int height = mImage.getHeight();

    if (width != 0 && height != 0) {
      layoutParams.height = height;
      layoutParams.width = width;

      memeContainer.setLayoutParams(layoutParams);
    }
  }

  @Override
  public void k2() {
    super.k2();
  }

  /**
   * Returns to choose mode. The null check covers a call made before initContent has set
   * navigator.
   */
  @Override
  public void closeScreen() {
    if (navigator != null) {
      navigator.switchMode(MemeNavigator.MemeMode.CHOOSE);
    }
  }

  /**
   * Runs on AsyncTask's thread pool rather than the default serial executor.
   */
  private void saveMeme(View view) {
    new SaveMemeTask(view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  public void onSaveClicked() {
    saveMeme(mMemeImage);
  }

  /**
   * The bitmap is exactly the view's size, and Bitmap.createBitmap throws for a zero width or
   * height, for example before layout.
   */
  private Bitmap captureView(View v) {
    Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    v.draw(canvas);

    return bitmap;
  }

  /**
   * Returns null if writing fails. The bitmap is recycled in both cases, so callers must not use
   * it afterwards, and PNG ignores the 90 quality value.
   */
  private GifImage saveBitmapToFile(Bitmap bitmap) {
    GifImage gifImage = AppUtils.createOutputImage("png");
    OutputStream out = gifImage.getOutputStream();

    try {
      bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
      out.flush();
      out.close();
    } catch (IOException e) {
      Logger.debug("Error accessing file: " + e.getMessage());
      gifImage = null;
    } finally {
      bitmap.recycle();
    }

    return gifImage;
  }

  @Override
  public StrokeEditText getStrokeEditText(int direction) {
    // Direction 0 gives the top field, and any other value gives the bottom one.
    return (direction == 0) ? mEdtTopText : mEdtBottomText;
  }

  private class SaveMemeTask extends AsyncTask<Void, Void, GifImage> {

    View view;

    SaveMemeTask(View view) {
      this.view = view;
    }

    @Override
    protected GifImage doInBackground(Void... voids) {
      Bitmap bitmap = captureView(view);
      return saveBitmapToFile(bitmap);
    }

    @Override
    protected void onPreExecute() {
      // The cursors are hidden before capture so that the caret is not drawn into the saved image.
      mEdtTopText.setCursorVisible(false);
      mEdtBottomText.setCursorVisible(false);
      mSavingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(GifImage gifImage) {
      mSavingProgressBar.setVisibility(View.GONE);

      // A null result, meaning the write failed, only hides the progress view and opens no share
      // screen.
      if (gifImage != null) {
        Intent intent = new Intent(MvpApp.getAppContext(), ShareScreen.class);
        intent.setData(gifImage.getUri());
        d3(intent);
      }
    }
  }
}
