/*
 * Shows the home layout and wires its two buttons: the list button starts MemeListActivity, and
 * the camera button hands this activity to TakeCameraImage, whose openCamera call starts the
 * capture. The static fields are shared by every instance, and HomeActivityTest shows that the
 * camera step writes them.
 */
package com.velbelix.meme_generator_pro.meme.maker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velbelix.meme_generator_pro.R;
import com.velbelix.meme_generator_pro.javafile.TakeCameraImage;

/**
 * The launcher: opens the saved memes or starts the camera.
 */
public class HomeActivity extends Activity {

	/**
	 * Request code the camera capture is started with, as HomeActivityTest checks.
	 */
	public static final int RESULT_LOAD_IMAGE = 1;
	public static boolean gallery;
	public static String cameraImagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_layout);

		findViewById(R.id.btn_meme_list).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomeActivity.this, MemeListActivity.class));
			}
		});
		findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new TakeCameraImage(HomeActivity.this).openCamera();
			}
		});
	}
}
