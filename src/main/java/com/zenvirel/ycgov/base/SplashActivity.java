/*
 * Launch screen that sends first-time users to the guide and everyone else to home after a
 * countdown. For returning users it requests a launch image URL and starts a 6-second countdown
 * shown on tvNum; home opens when the timer finishes or the counter is tapped. The image falls
 * back to the bundled splash resource when the request fails or the result reports no success.
 * Both network callbacks check isFinishing so they don't load an image after the screen has
 * started to close.
 */
package com.zenvirel.ycgov.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.Result;
import com.zenvirel.ycgov.api.callback.ResponseCallback;
import com.zenvirel.ycgov.utils.PreferenceUtils;
import com.zenvirel.ycgov.utils.glide.GlideUtils;

import okhttp3.Call;

public class SplashActivity extends BaseActivity{

	@BindView(R.id.tvNum)
	TextView tvNum;
	@BindView(R.id.iv_splash)
	ImageView iv_splash;
	/**
	 * Assigned only when the guide branch is not taken; the click listener that cancels it is set
	 * in that same branch.
	 */
	private CountDownTimer countDownTimer;



	@Override
	protected void initView() {
		//尚未进入过APP 则跳转到引导页
		if (!PreferenceUtils.getInstance(getApplicationContext()).hasEnteredApp()){
			Navigator.getInstance().navigateToGuide();
			finish();
			return;
		}
		loadLaunchImage();
		// 6000 ms total with a 1000 ms tick, so the counter shows whole seconds counting down from
		// about 6 until onFinish opens home.
		countDownTimer = new MyCountDownTimer(6000, 1000).start();
		// A tap on the counter skips the wait and stops the countdown, and debouncing keeps a
		// double tap from opening home twice.
		tvNum.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				// Cancelling stops onFinish from opening home a second time after the tap has
				// already done so.
				countDownTimer.cancel();
				overridePendingTransition(0,0);
				Navigator.getInstance().navigateToHome();
				finish();
			}
		});
	}

	private void loadLaunchImage() {
		OkHttpUtils.get()
				.setUrl("https://portal.example/hall-web/app/getLaunchImage")
				.build()
				.enqueue(new ResponseCallback<Result<String>>() {
					@Override
					public void onError(Call call, Exception e, int id) {
						super.onError(call, e, id);
						// The response can arrive after a tap or the timer has closed the screen,
						// and loading into a finishing activity is skipped.
						if (isFinishing()) {
							return;
						}
						GlideUtils.getInstance().loadResource(SplashActivity.this, iv_splash, R.mipmap.splash);
					}

					@Override
					public void onResponse(Result<String> result, int id) {
						if (isFinishing()) {
							return;
						}
						// A response that arrives but reports failure gets the same bundled splash
						// image as a network error.
						if (!result.success()) {
							GlideUtils.getInstance().loadResource(SplashActivity.this, iv_splash, R.mipmap.splash);
							return;
						}
						// On success, result.data is taken as the image URL to load.
						GlideUtils.getInstance().loadUrl((Context) SplashActivity.this, iv_splash, result.data);
					}
				});

	}

	@Override
	protected void initData() {

		loadData();
	}

	/**
	 * 计时器
	 */
	private class MyCountDownTimer extends CountDownTimer {
		MyCountDownTimer(final long millisInFuture, final long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@SuppressLint("SetTextI18n")
		@Override
		public void onTick(final long millisUntilFinished) {
			// Integer division truncates, so 5400 ms remaining shows 5.
			tvNum.setText(millisUntilFinished / 1000 + "秒/跳过");
		}

		@Override
		public void onFinish() {
			// Runs only when the countdown ends without the tap having cancelled it.
			overridePendingTransition(0,0);
			Navigator.getInstance().navigateToHome();
			finish();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_splash;
	}

}
