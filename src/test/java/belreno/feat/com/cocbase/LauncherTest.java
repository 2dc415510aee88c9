/*
 * Checks what the user sees right after launch: AppTestSupport.launch starts MainActivity, and the
 * test reads each tab's list through the fragment's static instance field. The Builder Base and
 * About tabs are selected in order, and the main looper is idled after each selection so that the
 * fragment's view exists before it is read.
 */
package belreno.feat.com.cocbase;

import static belreno.feat.com.cocbase.AppTestSupport.row;
import static belreno.feat.com.cocbase.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import belreno.feat.com.cocbase.ui.activity.MainActivity;
import belreno.feat.com.cocbase.ui.fragment.AboutCOCFragment;
import belreno.feat.com.cocbase.ui.fragment.BuilderBaseFragment;
import belreno.feat.com.cocbase.ui.fragment.MainBaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the launcher, started as the app starts, with its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsMainBaseBuilderBaseAndAboutTabs() throws Exception {
        MainActivity activity = AppTestSupport.launch();
        // The object ApplicationActivity.getInstance() returns must be the same Application the
        // launched activity runs in.
        assertEquals(ApplicationActivity.getInstance(), activity.getApplication());

        TabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Main Base", tabs.getTabAt(0).getText());
        assertEquals("Builder Base", tabs.getTabAt(1).getText());
        assertEquals("About", tabs.getTabAt(2).getText());

        // The first tab's fragment is read with no selection and no idling, so the test expects
        // its view to exist as soon as launch returns.
        RecyclerView towns = MainBaseFragment.instance.getView().findViewById(R.id.rclBase);
        assertEquals(12, towns.getAdapter().getItemCount());
        for (int i = 0; i < 12; i++) {
            // Rows run in descending order: position 0 reads "Town Hall 12" and position 11 reads
            // "Town Hall 1".
            assertEquals("Town Hall " + (12 - i), text(row(towns, i), R.id.tvName));
        }

        tabs.getTabAt(1).select();
        // Selecting a tab only queues work on the main looper; idling runs it, so
        // BuilderBaseFragment.instance has a view when the next line reads it.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView builders = BuilderBaseFragment.instance.getView().findViewById(R.id.rclBase);
        assertEquals(8, builders.getAdapter().getItemCount());
        assertEquals("Builder Hall 8", text(row(builders, 0), R.id.tvName));
        assertEquals("Builder Hall 1", text(row(builders, 7), R.id.tvName));

        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        // All three fragments use the same R.id.rclBase id, so each lookup goes through its own
        // fragment's view to get the right list.
        RecyclerView about = AboutCOCFragment.instance.getView().findViewById(R.id.rclBase);
        String[] entries = {"Funny Bases", "Gems Calculator", "Gems Tips", "XP Calculator", "Compositions"};
        assertEquals(entries.length, about.getAdapter().getItemCount());
        for (int i = 0; i < entries.length; i++) {
            assertEquals(entries[i], text(row(about, i), R.id.tvName));
        }
    }
}
