package com.landeza.gifmaker.ui.meme;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.ui.share.ShareScreen;

import app.export2.OutputTarget;
import app.meme.MemeViewModel;
import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A meme from a picked picture: the picture with its top and bottom captions in the meme
 * container; done saves the captioned picture and shares it.
 */
public class MemeScreen extends AppCompatActivity {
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
        Glide.with(this).load(uri).into((ImageView) findViewById(R.id.meme_image));
        viewModel.getResult().observe(this, this::onSaved);
    }

    /** The captioned picture opens in the share screen. */
    private void onSaved(OutputTarget output) {
        if (output == null) {
            Toast.makeText(this, R.string.export_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, ShareScreen.class).setData(output.getUri())
                .putExtra(ShareScreen.SHARE_EXTRA_MEDIA_TYPE, 2));
        finish();
    }

    void onDone() {
        Bitmap bitmap = Bitmap.createBitmap(mMemeContainer.getWidth(), mMemeContainer.getHeight(),
                Bitmap.Config.ARGB_8888);
        mMemeContainer.draw(new Canvas(bitmap));
        viewModel.saveBitmap(bitmap);
    }
}
