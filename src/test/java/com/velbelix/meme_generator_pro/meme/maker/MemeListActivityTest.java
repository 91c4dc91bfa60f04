/*
 * Checks the saved-meme grid under Robolectric: which files it lists, the toast when nothing is
 * saved, background thumbnail decoding and its sampling, rows that are reused while decodes are
 * pending, opening a meme full screen, and the ad setup. Each test writes blank PNGs with
 * saveImage into the meme_generator folder under external storage before building the activity.
 */
package com.velbelix.meme_generator_pro.meme.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.velbelix.meme_generator_pro.R;
import com.velbelix.meme_generator_pro.adapter.OldMemeAdapter;
import com.velbelix.meme_generator_pro.javafile.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MemeListActivityTest {

    /**
     * Writes a black PNG of the given width and height under the given name;
     * ShowOldMemeActivityTest reuses it, so the folder and format matter there too.
     */
    static File saveImage(String name, int width, int height) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), "meme_generator");
        folder.mkdirs();
        File file = new File(folder, name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static GridView grid(MemeListActivity activity) {
        return (GridView) activity.findViewById(R.id.list_of_meme);
    }

    @Test
    public void gridHoldsTheSavedFilesOnly() throws IOException {
        File first = saveImage("a.png", 10, 10);
        File second = saveImage("b.png", 10, 10);
        // A subfolder sits beside the two images, so the count of 2 shows that directories are
        // left out of the grid.
        new File(first.getParentFile(), "folder").mkdir();

        GridView grid = grid(Robolectric.buildActivity(MemeListActivity.class).setup().get());

        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(new HashSet<Object>(Arrays.asList(first.getAbsolutePath(), second.getAbsolutePath())),
                new HashSet<Object>(Arrays.asList(grid.getAdapter().getItem(0), grid.getAdapter().getItem(1))));
    }

    @Test
    public void withoutTheFolderAToastAsksToSaveFirst() {
        // No image is saved, so this test never creates the meme_generator folder.
        GridView grid = grid(Robolectric.buildActivity(MemeListActivity.class).setup().get());

        assertEquals("First Save Meme", ShadowToast.getTextOfLatestToast());
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void thumbnailIsSubsampledInTheBackground() throws IOException {
        saveImage("big.png", 1600, 1200);
        // Async decodes queue on a paused executor, so the thumbnail stays empty until runAll and
        // the main looper idle deliver the result.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);

        GridView grid = grid(Robolectric.buildActivity(MemeListActivity.class).setup().get());
        ImageView thumbnail = (ImageView) grid.getChildAt(0);
        assertEquals(null, thumbnail.getDrawable());
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap bitmap = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
        // 1600 by 1200 shrinks to 200 by 150, a sample factor of 8 on each side.
        assertEquals(200, bitmap.getWidth());
        assertEquals(150, bitmap.getHeight());

        BitmapFactory.Options small = new BitmapFactory.Options();
        small.outWidth = 80;
        small.outHeight = 60;
        // An 80 by 60 image already fits within 100 by 100, so there is no subsampling: factor 1.
        assertEquals(1, Utility.calculateInSampleSize(small, 100, 100));
    }

    @Test
    public void recycledRowShowsItsLatestMemeWhenAnOlderDecodeEndsLast() throws IOException {
        List<Runnable> decodes = new ArrayList<>();
        // Decodes are only collected, so the test can run them by hand in any order.
        ShadowPausedAsyncTask.overrideExecutor(decodes::add);
        OldMemeAdapter adapter = new OldMemeAdapter(Robolectric.buildActivity(Activity.class).get(), Arrays.asList(
                saveImage("a.png", 40, 30).getAbsolutePath(), saveImage("b.png", 80, 60).getAbsolutePath()));

        View row = adapter.getView(0, null, null);
        // Passing the row back as convertView for position 1 must reuse it, giving one view with
        // two pending decodes.
        assertTrue(row == adapter.getView(1, row, null));
        // The newer decode for b.png finishes first and the stale one for a.png last; the row must
        // still show b.png's 80-pixel width.
        decodes.get(1).run();
        shadowOf(Looper.getMainLooper()).idle();
        decodes.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();

        ImageView thumbnail = (ImageView) row.findViewById(R.id.img_meme);
        assertEquals(80, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void clickOnAMemeOpensItFullScreen() throws IOException {
        saveImage("a.png", 40, 30);
        saveImage("b.png", 40, 30);
        MemeListActivity list = Robolectric.buildActivity(MemeListActivity.class).setup().get();
        GridView grid = grid(list);

        // Clicks the second cell; the started intent must carry that item's path as the imagePath
        // extra.
        grid.performItemClick(grid.getChildAt(1), 1, 1);

        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ShowOldMemeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(grid.getAdapter().getItem(1), open.getStringExtra("imagePath"));
        ShowOldMemeActivity show = Robolectric.buildActivity(ShowOldMemeActivity.class, open).setup().get();
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) show.findViewById(R.id.img_show_meme)).getDrawable();
        // The opened screen decodes that 40-pixel-wide file without shrinking it.
        assertEquals(40, shown.getBitmap().getWidth());
    }

    @Test
    public void bannerGetsTheKeywordsAndInterstitialShowsOnceLoaded() {
        MemeListActivity list = Robolectric.buildActivity(MemeListActivity.class).setup().get();
        // Idling the main looper delivers the stub interstitial's posted load, which lets
        // onAdLoaded run.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> keywords = ((AdView) list.findViewById(R.id.rect_ad_view1)).getRequest().getKeywords();
        assertEquals("mesothelioma survival rates", keywords.get(0));
        assertEquals("Forex Trading Platform ", keywords.get(keywords.size() - 1));
        assertEquals(list.getString(R.string.fullscreen_id), list.interstitial.getAdUnitId());
        // Shown but no longer loaded: the stub's show() clears the loaded flag, so this pair
        // proves show() was called after the load.
        assertTrue(list.interstitial.wasShown());
        assertFalse(list.interstitial.isLoaded());

        list.onBackPressed();
        assertTrue(list.isFinishing());
    }
}
