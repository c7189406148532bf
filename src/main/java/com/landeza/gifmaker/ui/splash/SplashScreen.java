package com.landeza.gifmaker.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.ui.main.MainScreen;
import com.telriro.ads.banner.PhShimmerBannerAdView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The launcher: a shimmer and a banner while the timer counts down, then the main screen. The
 * timer button skips the wait.
 */
public class SplashScreen extends AppCompatActivity {
    private static final long SPLASH_MILLIS = 3000;

    @BindView(R.id.adViewContainer)
    ViewGroup mAdViewContainer;
    @BindView(R.id.tv_timer)
    Button mTvTimer;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mShimerLayout;

    private CountDownTimer timer;
    private boolean opened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        mAdViewContainer.addView(new PhShimmerBannerAdView(this));
        mShimerLayout.startShimmer();
        mTvTimer.setOnClickListener(v -> openMain());
        timer = new CountDownTimer(SPLASH_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvTimer.setText(getString(R.string.splash_skip, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                openMain();
            }
        }.start();
    }

    private void openMain() {
        if (opened) return;
        opened = true;
        timer.cancel();
        mShimerLayout.stopShimmer();
        startActivity(new Intent(this, MainScreen.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
