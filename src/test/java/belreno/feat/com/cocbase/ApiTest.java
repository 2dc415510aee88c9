/*
 * Calls MainSerivce directly, as the Application builds it, against ApiServer. It checks the size
 * of the builder base list and that the update call returns a body. It also checks that
 * postViewDown raises the view or download count by exactly one, returns the new count and rejects
 * an unknown base.
 */
package belreno.feat.com.cocbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import belreno.feat.com.cocbase.model.TownHall;
import belreno.feat.com.cocbase.service.MainSerivce;

import java.io.IOException;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the app's API calls, as the app builds them, answered by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    private MainSerivce service;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
        service = ApplicationActivity.getInstance().getMainService();
    }

    /**
     * Fetches the list anew on each call, so it sees counts changed by earlier posts; it fails if
     * no base has the id.
     */
    private TownHall.Datum builderBase(String id) throws IOException {
        for (TownHall.Datum base : service.getListBuilderBase().execute().body().getData()) {
            if (base.getId().equals(id)) return base;
        }
        throw new AssertionError("no builder base " + id);
    }

    @Test
    public void builderBasesUpdateAndViewDownloadCountsComeFromTheServer() throws IOException {
        List<TownHall.Datum> builders = service.getListBuilderBase().execute().body().getData();
        assertEquals(3, builders.size());
        assertNotNull(service.getUpdate().execute().body());

        int views = Integer.parseInt(builderBase("18").getCountView());
        int downloads = Integer.parseInt(builderBase("18").getCountDown());
        // Going by these calls, the first argument marks a view, the second a download and the
        // third the base id; the body holds the new count as a string.
        assertEquals(String.valueOf(views + 1), service.postViewDown("1", "0", "18").execute().body());
        assertEquals(String.valueOf(downloads + 1), service.postViewDown("0", "1", "18").execute().body());
        assertEquals(String.valueOf(views + 1), builderBase("18").getCountView());
        assertEquals(String.valueOf(downloads + 1), builderBase("18").getCountDown());
        // A base id that does not exist must get a non-2xx answer.
        assertTrue(!service.postViewDown("0", "1", "999").execute().isSuccessful());
    }
}
