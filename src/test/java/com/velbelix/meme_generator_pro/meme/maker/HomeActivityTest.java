/*
 * Starts the app from its launcher intent under Robolectric and presses both home buttons. It
 * checks that the list screen opens and that the camera button starts an image capture writing to
 * a new file in a folder on external storage.
 */
package com.velbelix.meme_generator_pro.meme.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.velbelix.meme_generator_pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherOpensHomeWhoseButtonsStartTheListAndTheCamera() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the launch intent through the package manager also proves the manifest names
        // HomeActivity as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();

        home.findViewById(R.id.btn_meme_list).performClick();
        assertEquals(MemeListActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Storage is reported as mounted before the camera click, since the folder and file checks
        // below run against external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Set true beforehand so the last assertion proves the camera click turns it off.
        HomeActivity.gallery = true;
        home.findViewById(R.id.btn_camera).performClick();

        IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(HomeActivity.RESULT_LOAD_IMAGE, camera.requestCode);
        File folder = new File(Environment.getExternalStorageDirectory(), "meme_generator_pro");
        assertTrue(folder.isDirectory());
        File photo = new File(HomeActivity.cameraImagePath);
        assertEquals(folder.getAbsolutePath(), photo.getParent());
        // The name must be img, three two-digit groups joined by underscores, then an underscore,
        // three digits and .jpg.
        assertTrue(photo.getName(), photo.getName().matches("img\\d\\d_\\d\\d_\\d\\d_\\d{3}\\.jpg"));
        // The capture's output extra must point at the very file recorded in cameraImagePath.
        assertEquals(Uri.fromFile(photo), camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        assertFalse(HomeActivity.gallery);
    }
}
