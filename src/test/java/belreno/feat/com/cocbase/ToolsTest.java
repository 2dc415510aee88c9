/*
 * Opens each tool from the launcher's About tab and drives its screen through its input fields and
 * submit views, checking the text shown. The second argument of open is 2, the About tab, and the
 * third matches the row order LauncherTest checks there (1 Gems Calculator, 2 Gems Tips, 3 XP
 * Calculator, 4 Compositions). Tools that open a fragment are reached with tap, which idles the
 * main looper before the fragment's static instance is read. The calculator tests feed a run of
 * inputs chosen to land on different ranges of each formula, then a bad input that must set the
 * number_format_false error on its field.
 */
package belreno.feat.com.cocbase;

import static belreno.feat.com.cocbase.AppTestSupport.open;
import static belreno.feat.com.cocbase.AppTestSupport.row;
import static belreno.feat.com.cocbase.AppTestSupport.texts;
import static belreno.feat.com.cocbase.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import belreno.feat.com.cocbase.ui.activity.CompositionsActivity;
import belreno.feat.com.cocbase.ui.activity.GemsCalculatorActivity;
import belreno.feat.com.cocbase.ui.activity.GemsTipsActivity;
import belreno.feat.com.cocbase.ui.activity.MainActivity;
import belreno.feat.com.cocbase.ui.activity.XpCalculatorActivity;
import belreno.feat.com.cocbase.ui.fragment.GemCaculatorFragment;
import belreno.feat.com.cocbase.ui.fragment.GemsTipFragment;
import belreno.feat.com.cocbase.ui.fragment.GoldToGemFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 7 to 12: the About tab's tools, opened as the app opens them, with their rules. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    private MainActivity launcher;

    @Before
    public void setUp() throws Exception {
        // Each test gets a freshly launched MainActivity, so no fragment or field state carries
        // over between tests.
        launcher = AppTestSupport.launch();
    }

    /** Taps a row of the activity's rclGems list, which opens a fragment over it. */
    private static void tap(Activity activity, int position) {
        row((RecyclerView) activity.findViewById(R.id.rclGems), position).performClick();
        // The click queues a fragment transaction; idling runs it so the caller can read the new
        // fragment's instance right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the values into the fields, taps submit and answers the result's text. */
    private static String submit(View screen, int submit, int result, Object... fieldsAndValues) {
        // Arguments come in (view id, text) pairs. An odd count throws
        // ArrayIndexOutOfBoundsException, and a pair in the wrong order throws ClassCastException.
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            ((EditText) screen.findViewById((Integer) fieldsAndValues[i])).setText((String) fieldsAndValues[i + 1]);
        }
        // No idling follows the click, so the test expects each tool to write its result
        // synchronously in the click handler.
        screen.findViewById(submit).performClick();
        return text(screen, result);
    }

    private static String duration(View screen, String days, String hours, String minutes) {
        // All three fields are set on every call, so empty strings clear whatever an earlier case
        // typed.
        return submit(screen, R.id.crdSubmit, R.id.tvResult, R.id.edtDay, days, R.id.edtHour, hours, R.id.edtMinute, minutes);
    }

    @Test
    public void gemsCalculatorPricesDurationsOnEachSegment() {
        GemsCalculatorActivity activity = open(launcher, 2, 1, GemsCalculatorActivity.class);
        tap(activity, 0);
        View screen = GemCaculatorFragment.instance.getView();
        // With all three fields empty the result is "0 Gems", not an error.
        assertEquals("0 Gems", duration(screen, "", "", ""));
        assertEquals("1 Gems", duration(screen, "", "", "1"));
        assertEquals("10 Gems", duration(screen, "", "", "30"));
        assertEquals("20 Gems", duration(screen, "", "1", ""));
        assertEquals("135 Gems", duration(screen, "", "12", ""));
        // A mixed duration of 1 day, 2 hours and 30 minutes is priced as a whole at 273 gems.
        assertEquals("273 Gems", duration(screen, "1", "2", "30"));
        assertEquals("1863 Gems", duration(screen, "14", "", ""));
        // After submitting, an empty day field is left empty: the calculator does not write a 0
        // back into it.
        assertEquals("", text(screen, R.id.edtDay));

        // This value has 11 digits, more than Integer.MAX_VALUE (2147483647), and the test expects
        // the error on edtDay.
        duration(screen, "99999999999", "", "");
        assertEquals(activity.getString(R.string.number_format_false), ((EditText) screen.findViewById(R.id.edtDay)).getError());
    }

    private static String resource(View screen, String amount) {
        return submit(screen, R.id.crdSubmit, R.id.tvResult, R.id.edtResource, amount);
    }

    @Test
    public void goldAndElixirToGemsOnEachSegmentAndPastTheLastPoint() {
        GemsCalculatorActivity activity = open(launcher, 2, 1, GemsCalculatorActivity.class);
        tap(activity, 1);
        View screen = GoldToGemFragment.instance.getView();
        assertEquals("Gold/Elixir", ((EditText) screen.findViewById(R.id.edtResource)).getHint());
        String[][] cases = {{"-5", "???"}, {"0", "0"}, {"50", "1"}, {"500", "3"}, {"5000", "14"},
                {"50000", "69"}, {"500000", "336"}, {"5000000", "1667"}, {"8001000", "2467"}, {"10000000", "3333.0"}};
        for (String[] c : cases) {
            // c[0] is the assertion message, so a failure names the input that failed. Results at
            // or past the last case show a trailing ".0", formatted unlike the rounded values
            // below it.
            assertEquals(c[0], c[1] + " Gems", resource(screen, c[0]));
        }
        // Unparseable input leaves the same text as the preceding 10000000 case, so this check
        // cannot tell whether the text was kept or recomputed; the error on the field is what
        // shows the rejection.
        assertEquals("3333.0 Gems", resource(screen, "lots"));
        assertEquals(activity.getString(R.string.number_format_false), ((EditText) screen.findViewById(R.id.edtResource)).getError());
    }

    @Test
    public void darkElixirToGemsOnEachSegmentAndPastTheLastPoint() {
        GemsCalculatorActivity activity = open(launcher, 2, 1, GemsCalculatorActivity.class);
        tap(activity, 2);
        // Dark Elixir reuses GoldToGemFragment; only the row tapped (2, not 1) and the hint
        // differ.
        View screen = GoldToGemFragment.instance.getView();
        assertEquals("Dark Elixir", ((EditText) screen.findViewById(R.id.edtResource)).getHint());
        String[][] cases = {{"-1", "???"}, {"0", "0"}, {"1", "1"}, {"5", "3"}, {"50", "15"}, {"500", "69"},
                {"5000", "347"}, {"50000", "1681"}, {"200000", "5735"}, {"300000", "8767.0"}};
        for (String[] c : cases) {
            assertEquals(c[0], c[1] + " Gems", resource(screen, c[0]));
        }
        // Empty input is treated like "lots" above: the previous 300000 result stays and the field
        // gets the error.
        assertEquals("8767.0 Gems", resource(screen, ""));
        assertEquals(activity.getString(R.string.number_format_false), ((EditText) screen.findViewById(R.id.edtResource)).getError());
    }

    @Test
    public void xpCalculatorGivesBothFormulasOnEachSegment() {
        XpCalculatorActivity activity = open(launcher, 2, 3, XpCalculatorActivity.class);
        // The XP tool opens no fragment, so its views are looked up in the activity's decor view.
        View screen = activity.getWindow().getDecorView();
        // Each case is {level, result of the first form, result of the second form}; level 1 gives
        // 30 and 0.
        String[][] cases = {{"1", "30", "0"}, {"3", "60", "80"}, {"100", "2970", "242580"},
                {"250", "34500", "2073030"}, {"350", "110000", "8635530"}};
        for (String[] c : cases) {
            assertEquals(c[1], submit(screen, R.id.rltSubmit, R.id.tvResult, R.id.edtLevel, c[0]));
            assertEquals(c[2], submit(screen, R.id.rltSubmit1, R.id.tvResult1, R.id.edtLevel1, c[0]));
        }
        // Bad input on either form ("" and "x") leaves that form's level-350 result in place and
        // sets the error on its own level field.
        assertEquals("110000", submit(screen, R.id.rltSubmit, R.id.tvResult, R.id.edtLevel, ""));
        assertEquals("8635530", submit(screen, R.id.rltSubmit1, R.id.tvResult1, R.id.edtLevel1, "x"));
        assertEquals(activity.getString(R.string.number_format_false), ((EditText) screen.findViewById(R.id.edtLevel)).getError());
        assertEquals(activity.getString(R.string.number_format_false), ((EditText) screen.findViewById(R.id.edtLevel1)).getError());
    }

    /** Taps the row, checks the page GemsTipFragment shows, then goes back to the list. */
    private static void openAndGoBack(AppCompatActivity activity, int position, String title, String content) {
        tap(activity, position);
        View page = GemsTipFragment.instance.getView();
        assertEquals(title, text(page, R.id.tvTitle));
        // Only a prefix of the content is compared; the full text is the failure message.
        assertTrue(text(page, R.id.tvContent), text(page, R.id.tvContent).startsWith(content));
        page.findViewById(R.id.ivBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The back button must pop the fragment off the back stack, leaving no entries.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        // The static instance still refers to the popped fragment, but its view has been
        // destroyed.
        assertNull(GemsTipFragment.instance.getView());
    }

    @Test
    public void gemTipsListEveryAchievementOnceAndShowItsRewards() {
        GemsTipsActivity activity = open(launcher, 2, 2, GemsTipsActivity.class);
        List<Integer> ads = new ArrayList<>();
        List<String> titles = texts((RecyclerView) activity.findViewById(R.id.rclGems), R.id.tvTitle, ads);
        assertEquals(Arrays.asList("Bigger Coffers", "Get those Goblins", "Bigger & Better", "Nice and Tidy",
                "Release the Beasts", "Gold Grab", "Elixir Escapade", "Sweet Victory!", "Emprie Buster",
                "Wall Buster", "Humiliator", "Union Buster", "Conqueror", "Unbreakable", "Friend in Need",
                "Mortar Mauler", "Heroic Heist", "League All-Star", "X-Bow Exterminator", "Firefighter",
                "War Hero", "Treasurer", "Anti-Artillery", "Sharing is Caring"), titles);
        // With 24 titles and 7 entries here, the list has 31 rows; ad rows sit at every fourth
        // position from 4 to 28.
        assertEquals(Arrays.asList(4, 8, 12, 16, 20, 24, 28), ads);

        // Positions count ad rows: "Elixir Escapade" is title 6, but the ad at 4 moves it to
        // position 7. Likewise "Sweet Victory!" is title 7 and sits at position 9, after the ad at
        // 8.
        openAndGoBack(activity, 7, "Elixir Escapade", "- Steal 20,000 Elixir");
        openAndGoBack(activity, 9, "Sweet Victory!", "- Achieve a total of 75 trophies");
    }

    @Test
    public void compositionsListTheGuidesAndShowOne() {
        CompositionsActivity activity = open(launcher, 2, 4, CompositionsActivity.class);
        List<Integer> ads = new ArrayList<>();
        List<String> titles = texts((RecyclerView) activity.findViewById(R.id.rclGems), R.id.tvTitle, ads);
        assertEquals(Arrays.asList("Dragons", "Giant + Healer", "GoHo", "GooLaLoon", "Golems x5", "GoWiVa",
                "GoWiWipe", "LavaLoonion"), titles);
        assertEquals(Arrays.asList(4, 8), ads);

        // GoHo is title 2 and comes before the first ad row at 4, so its title index and row
        // position are the same.
        openAndGoBack(activity, 2, "GoHo", "• GoHo is an hybrid attack");
    }
}
