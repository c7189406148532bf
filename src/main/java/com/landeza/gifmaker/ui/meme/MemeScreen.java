package com.landeza.gifmaker.ui.meme;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.customize.views.StrokeEditText;
import com.landeza.gifmaker.ui.editor.fragment.meme.MemeFragment;
import com.landeza.gifmaker.ui.share.ShareScreen;

import app.export2.OutputTarget;
import app.meme.MemeViewModel;
import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A meme from a picked picture: the meme container takes the shown picture's size, its top and
 * bottom captions are edited through the editor's meme tool; done saves the captioned picture and
 * shares it.
 */
public class MemeScreen extends AppCompatActivity implements MemeFragment.EditorCallback {
    @BindView(R.id.meme_container)
    FrameLayout mMemeContainer;
    @BindView(R.id.tool_container)
    FrameLayout toolContainer;
    @BindView(R.id.toolbar_done)
    ImageView mToolbarDone;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private MemeViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meme);
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(MemeViewModel.class);
        mToolbar.setNavigationOnClickListener(v -> finish());
        Uri uri = getIntent().getData();
        Glide.with(this).load(uri).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                mMemeContainer.post(MemeScreen.this::openEditor);
                return false;
            }
        }).into((ImageView) findViewById(R.id.meme_image));
        viewModel.getResult().observe(this, this::onSaved);
        MemeFragment tool = new MemeFragment();
        tool.setCallback(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.tool_container, tool).commit();
    }

    @Override
    public StrokeEditText getStrokeEditText(int id) {
        return findViewById(id == 0 ? R.id.firstInput : R.id.secondInput);
    }

    /** The meme container takes the size of the picture as it is shown, so the captions lie on it. */
    @Override
    public void openEditor() {
        ImageView image = findViewById(R.id.meme_image);
        Drawable picture = image.getDrawable();
        if (picture == null || image.getWidth() == 0) return;
        RectF shown = new RectF(0, 0, picture.getIntrinsicWidth(), picture.getIntrinsicHeight());
        image.getImageMatrix().mapRect(shown);
        ViewGroup.LayoutParams params = mMemeContainer.getLayoutParams();
        params.width = Math.round(shown.width());
        params.height = Math.round(shown.height());
        mMemeContainer.setLayoutParams(params);
    }

    /** The captioned picture opens in the share screen. */
    private void onSaved(OutputTarget output) {
        if (output == null) {
            Toast.makeText(this, R.string.export_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, ShareScreen.class).setData(output.getUri())
                .putExtra(ShareScreen.SHARE_EXTRA_MEDIA_TYPE, ShareScreen.TYPE_IMAGE));
        finish();
    }

    void onDone() {
        // Cursors are hidden so that they don't show in the saved picture.
        getStrokeEditText(0).setCursorVisible(false);
        getStrokeEditText(1).setCursorVisible(false);
        Bitmap bitmap = Bitmap.createBitmap(mMemeContainer.getWidth(), mMemeContainer.getHeight(),
                Bitmap.Config.ARGB_8888);
        mMemeContainer.draw(new Canvas(bitmap));
        viewModel.saveBitmap(bitmap);
    }
}
