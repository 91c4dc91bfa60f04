/*
 * Opens a saved meme full screen and taps the share menu item, checking that a chooser wraps a
 * send intent carrying the file.
 */
package com.velbelix.meme_generator_pro.meme.maker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.velbelix.meme_generator_pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ShowOldMemeActivityTest {

    @Test
    public void shareOffersTheImageAsPng() throws IOException {
        // The file is named .jpg yet holds PNG data; the send type is still expected to be
        // image/png.
        File meme = MemeListActivityTest.saveImage("meme.jpg", 20, 20);
        Intent open = new Intent().putExtra("imagePath", meme.getAbsolutePath());
        ShowOldMemeActivity show = Robolectric.buildActivity(ShowOldMemeActivity.class, open).setup().get();

        shadowOf(show).clickMenuItem(R.id.menu_share);

        Intent chooser = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(Uri.parse("file://" + meme.getAbsolutePath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
