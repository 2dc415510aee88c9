/*
 * Drives the base lists from the launcher with Robolectric. Each test launches MainActivity, taps
 * a row on one of its tabs and follows the BaseListActivity that starts. It reads each page once
 * its answer has arrived and checks the tab titles, row counts, shown counts, image loading and
 * the positions of ad rows. The last test instead parses an eleven-base answer with Gson and binds
 * every row directly.
 */
package belreno.feat.com.cocbase;

import static belreno.feat.com.cocbase.AppTestSupport.idleUntil;
import static belreno.feat.com.cocbase.AppTestSupport.row;
import static belreno.feat.com.cocbase.AppTestSupport.text;
import static belreno.feat.com.cocbase.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import belreno.feat.com.cocbase.model.TownHall;
import belreno.feat.com.cocbase.ui.activity.BaseListActivity;
import belreno.feat.com.cocbase.ui.activity.MainActivity;
import belreno.feat.com.cocbase.ui.adapter.ListBaseAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 2, 3 and 4: the base lists, from the launcher, with the bases the API stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class BaseListTest {
    private MainActivity launcher;

    @Before
    public void setUp() throws Exception {
        launcher = AppTestSupport.launch();
    }

    /**
     * Package-visible so DetailBaseTest can open a list the same way.
     */
    static BaseListActivity open(MainActivity launcher, int tab, int position) {
        return AppTestSupport.open(launcher, tab, position, BaseListActivity.class);
    }

    /** The list of a page of BaseListActivity, once the API has answered. */
    static RecyclerView page(BaseListActivity activity, int position) throws InterruptedException {
        // Relies on the pager adding each page under the tag FragmentPagerAdapter uses, which is
        // built from the pager id and the position; only pages the pager has already created are
        // found.
        String tag = "android:switcher:" + R.id.viewpager + ":" + position;
        View view = activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
        final RecyclerView list = view.findViewById(R.id.rclBase);
        // The list gets its adapter only once the answer has arrived, so this waits for that; an
        // empty answer still gives an adapter, just with zero items.
        idleUntil("page " + position + " got no answer", () -> list.getAdapter() != null);
        return list;
    }

    static void assertTabs(BaseListActivity activity, String... titles) {
        TabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
        }
    }

    @Test
    public void townHallShowsItsBasesOfEachTypeWithCountsAndAdRows() throws InterruptedException {
        BaseListActivity activity = open(launcher, 0, 0);
        // Position 0 of the Main Base tab opens four pages, one per base type, in this title
        // order.
        assertTabs(activity, "War", "Trophy", "Farming", "Hybrid");

        RecyclerView war = page(activity, 0);
        // Six rows for five bases: positions 0 to 3 are bases, 4 is the ad row (view type 1) and 5
        // is the fifth base.
        assertEquals(6, war.getAdapter().getItemCount());
        View first = row(war, 0);
        assertEquals("View: 120", text(first, R.id.tvView));
        assertEquals("Download: 40", text(first, R.id.tvDown));
        final ImageView image = first.findViewById(R.id.ivBackground);
        // Glide loads off the main thread, so the test waits for a drawable instead of checking at
        // once.
        idleUntil("the image did not load from the API's media/", () -> image.getDrawable() != null);
        for (int position = 0; position < 6; position++) {
            assertEquals("row " + position + " is an ad", position == 4 ? 1 : 0, war.getAdapter().getItemViewType(position));
        }
        assertEquals("View: 41", text(row(war, 5), R.id.tvView));

        assertEquals(2, page(activity, 1).getAdapter().getItemCount());
        assertEquals("View: 70", text(row(page(activity, 1), 0), R.id.tvView));
        assertEquals("View: 58", text(row(page(activity, 2), 0), R.id.tvView));
        assertEquals("View: 47", text(row(page(activity, 3), 0), R.id.tvView));
    }

    @Test
    public void townHallWithoutBasesShowsEmptyLists() throws InterruptedException {
        // Row 11 is a hall the server holds no bases for, so each of the four pages still gets an
        // adapter, but with zero rows.
        BaseListActivity activity = open(launcher, 0, 11);
        for (int i = 0; i < 4; i++) {
            assertEquals(0, page(activity, i).getAdapter().getItemCount());
        }
    }

    @Test
    public void builderHallShowsOneBuilderBasePage() throws InterruptedException {
        BaseListActivity activity = open(launcher, 1, 0);
        // A builder hall opens a single page titled Builder Base instead of the four town types.
        assertTabs(activity, "Builder Base");
        RecyclerView list = page(activity, 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Download: 14", text(row(list, 0), R.id.tvDown));
        final ImageView image = row(list, 0).findViewById(R.id.ivBackground);
        idleUntil("the builder base image did not load", () -> image.getDrawable() != null);
    }

    @Test
    public void aboutOpensTheFunnyBases() throws InterruptedException {
        // Position 0 of the About tab is the funny-bases entry, which opens a single Funny page.
        BaseListActivity activity = open(launcher, 2, 0);
        assertTabs(activity, "Funny");
        RecyclerView list = page(activity, 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("View: 88", text(row(list, 0), R.id.tvView));
        assertEquals("View: 61", text(row(list, 1), R.id.tvView));
    }

    @Test
    public void everyBaseOfALongListShowsOnceBetweenTheAdRows() {
        StringBuilder json = new StringBuilder("{\"data\":[");
        // Each base's countView equals its index, so the texts "View: 0" to "View: 10" in order
        // prove that no base is skipped, repeated or moved.
        for (int i = 0; i < 11; i++) {
            json.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i).append("\",\"linkimg\":\"b.png\",\"countView\":\"")
                    .append(i).append("\",\"countDown\":\"0\"}");
        }
        List<TownHall.Datum> bases = new Gson().fromJson(json + "]}", TownHall.class).getData();
        RecyclerView list = new RecyclerView(launcher);
        list.setLayoutManager(new LinearLayoutManager(launcher));
        list.setAdapter(new ListBaseAdapter(launcher, bases));
        List<Integer> ads = new ArrayList<>();
        List<String> shown = texts(list, R.id.tvView, ads);
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            expected.add("View: " + i);
        }
        assertEquals(expected, shown);
        // The ad rows take positions 4, 8 and 12, so the eleven bases fill positions 0 to 3, 5 to
        // 7, 9 to 11 and 13: fourteen rows in all.
        assertEquals(Arrays.asList(4, 8, 12), ads);
    }
}
