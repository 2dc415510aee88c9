/*
 * Opens the first base of the Town Hall 9 War list from the launcher and tests its detail screen
 * and its download. Before each test it reads that base's counts from MainSerivce, taps the row's
 * download card and follows the DetailBaseActivity that starts. The tests cover the shown counts
 * and the reported view, the permission request when permission is missing, the saved file and
 * success screen when it is granted, and the error toast when Downloads cannot be written.
 */
package belreno.feat.com.cocbase;

import static belreno.feat.com.cocbase.AppTestSupport.follow;
import static belreno.feat.com.cocbase.AppTestSupport.idleUntil;
import static belreno.feat.com.cocbase.AppTestSupport.row;
import static belreno.feat.com.cocbase.AppTestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import belreno.feat.com.cocbase.model.TownHall;
import belreno.feat.com.cocbase.ui.activity.BaseListActivity;
import belreno.feat.com.cocbase.ui.activity.DetailBaseActivity;
import belreno.feat.com.cocbase.ui.activity.MainActivity;
import belreno.feat.com.cocbase.ui.activity.SuccessActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5 and 6: a base opened from the Town Hall 9 War list, and its download. */
@RunWith(RobolectricTestRunner.class)
public class DetailBaseTest {
    private DetailBaseActivity detail;
    private int views;
    private int downloads;

    /** The first Town Hall 9 War base as the API stand-in counts it now. */
    private static TownHall.Datum base() {
        try {
            // A synchronous call with level 9, config 0 and type 1 in getListMainBase's argument
            // order, so each call returns the server's current counts.
            return ApplicationActivity.getInstance().getMainService().getListMainBase(9, 0, 1).execute().body().getData().get(0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void openFirstTownHall9WarBase() throws Exception {
        MainActivity launcher = AppTestSupport.launch();
        TownHall.Datum base = base();
        // Read before the detail opens, because opening it reports a view; views is therefore the
        // count before this visit.
        views = Integer.parseInt(base.getCountView());
        downloads = Integer.parseInt(base.getCountDown());
        // The test treats position 3 of the Main Base tab as Town Hall 9, matching the level
        // fetched in base().
        BaseListActivity list = BaseListTest.open(launcher, 0, 3);
        row(BaseListTest.page(list, 0), 0).findViewById(R.id.crdDownload).performClick();
        detail = follow(list, DetailBaseActivity.class);
    }

    private static File[] savedMaps() {
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // listFiles returns null when the folder is missing or cannot be listed; the no-permission
        // test allows for that.
        return downloadsDir.listFiles((dir, name) -> name.startsWith("maps") && name.endsWith(".jpg"));
    }

    @Test
    public void detailShowsImageAndCountsAndReportsTheView() throws Exception {
        // The screen shows the view count already raised by one, while the download count is still
        // unchanged.
        assertEquals("View: " + (views + 1), text(detail.getWindow().getDecorView(), R.id.tvView));
        assertEquals("Downloaded: " + downloads, text(detail.getWindow().getDecorView(), R.id.tvDownloaded));
        final ImageView image = detail.findViewById(R.id.ivBackground);
        idleUntil("the base image did not load", () -> image.getDrawable() != null);
        // The view is reported asynchronously, so the test polls the server until its count is one
        // higher.
        idleUntil("the view was not reported", () -> base().getCountView().equals(String.valueOf(views + 1)));
    }

    @Test
    public void downloadWithoutPermissionAsksForItAndSavesNothing() throws Exception {
        detail.findViewById(R.id.crdDownload).performClick();
        assertEquals("No Permission", ShadowToast.getTextOfLatestToast());
        assertEquals(102, shadowOf(detail).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(detail).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, savedMaps() == null ? 0 : savedMaps().length);
        assertEquals("Downloaded: " + downloads, text(detail.getWindow().getDecorView(), R.id.tvDownloaded));
        assertEquals(String.valueOf(downloads), base().getCountDown());
    }

    @Test
    public void downloadWithPermissionSavesTheImageReportsItAndOpensSuccess() throws Exception {
        // Granting permission before the tap makes DetailBaseActivity save the image instead of
        // asking for permission.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.findViewById(R.id.crdDownload).performClick();
        idleUntil("SuccessActivity did not open", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals("Downloaded: " + (downloads + 1), text(detail.getWindow().getDecorView(), R.id.tvDownloaded));
        assertNotNull(follow(detail, SuccessActivity.class));
        File[] saved = savedMaps();
        assertEquals(1, saved.length);
        // The saved file must match, byte for byte, the image the server serves for this base.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/media/hall9/War/war1.png")),
                Files.readAllBytes(saved[0].toPath()));
        // Waits until the server's count rises, then checks that it rose by exactly one, so a
        // download reported twice fails.
        idleUntil("the download was not reported", () -> Integer.parseInt(base().getCountDown()) > downloads);
        assertEquals("one download is reported once", String.valueOf(downloads + 1), base().getCountDown());
    }

    @Test
    public void downloadThatCannotBeSavedShowsTheErrorAndNoSuccess() throws Exception {
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Replaces the Downloads folder with a plain file of the same name, so writing the image
        // into it fails.
        assertTrue(downloadsDir.delete() && downloadsDir.createNewFile());
        detail.findViewById(R.id.crdDownload).performClick();
        idleUntil("no error was shown", () -> "Faild to Connect Server. Please try agian...".equals(ShadowToast.getTextOfLatestToast()));
        // The sleep and two-second idle give any late callback time to start an activity, so the
        // check that none started means something.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(detail).peekNextStartedActivity());
    }
}
