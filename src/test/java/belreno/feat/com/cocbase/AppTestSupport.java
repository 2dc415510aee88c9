package belreno.feat.com.cocbase;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import belreno.feat.com.cocbase.ui.activity.MainActivity;
import belreno.feat.com.cocbase.ui.fragment.AboutCOCFragment;
import belreno.feat.com.cocbase.ui.fragment.BuilderBaseFragment;
import belreno.feat.com.cocbase.ui.fragment.GemCaculatorFragment;
import belreno.feat.com.cocbase.ui.fragment.GemsTipFragment;
import belreno.feat.com.cocbase.ui.fragment.GoldToGemFragment;
import belreno.feat.com.cocbase.ui.fragment.MainBaseFragment;

import com.bumptech.glide.Glide;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import stubs.server.ApiServer;

/** Shared steps of the screen tests: the API stand-in, waiting, and moving between screens. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * Starts the API stand-in once per test run on the port Surefire gives (cocbase.domain points
     * there), and drops the fragments the app caches in static fields, which would otherwise carry
     * a former test's activity into the next one, and Glide's engine, whose loads that a former
     * test left unfinished would otherwise hold the same image's next load.
     */
    public static void setUp() throws Exception {
        if (System.getProperty("stub.running") == null) {
            ApiServer.start(Integer.getInteger("stub.port"));
            System.setProperty("stub.running", "true");
        }
        MainBaseFragment.instance = null;
        BuilderBaseFragment.instance = null;
        AboutCOCFragment.instance = null;
        GemCaculatorFragment.instance = null;
        GoldToGemFragment.instance = null;
        GemsTipFragment.instance = null;
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    /** Sets up as setUp does, then starts the app's launcher as the app starts. */
    public static MainActivity launch() throws Exception {
        setUp();
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    /** Runs the main looper until the condition holds: Retrofit and Glide answer from other threads. */
    public static void idleUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** The activity the given one started last, launched as the app would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertTrue(next.getComponent().getClassName(), type.getName().equals(next.getComponent().getClassName()));
        T activity = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens the row at a position of one of the launcher's tabs, as a tap does. */
    public static <T extends Activity> T open(MainActivity launcher, int tab, int position, Class<T> type) {
        ((TabLayout) launcher.findViewById(R.id.sliding_tabs)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        View page = (tab == 0 ? MainBaseFragment.instance : tab == 1 ? BuilderBaseFragment.instance
                : AboutCOCFragment.instance).getView();
        row((RecyclerView) page.findViewById(R.id.rclBase), position).performClick();
        return follow(launcher, type);
    }

    /** The row at a position, laid out (scrolling to it first). */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    /**
     * The text of one view of each content row of the list's adapter, in order, bound as the list
     * binds them; the positions of the ad rows go to adPositions.
     */
    public static List<String> texts(RecyclerView list, int textId, List<Integer> adPositions) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            int type = adapter.getItemViewType(position);
            if (type != 0) {
                adPositions.add(position);
                continue;
            }
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, type);
            adapter.bindViewHolder(holder, position);
            texts.add(text(holder.itemView, textId));
        }
        return texts;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
