/*
 * Converts a wait time entered as days, hours and minutes into a gem count and shows it on screen.
 * init wires the back button, which asks the hosting GemsCalculatorActivity to hide the fragment.
 * It also wires the submit card, whose listener parses the three fields into seconds, sums them
 * and passes the total to caculator. caculator maps seconds to gems by straight-line interpolation
 * between fixed points (60 s is 1 gem, 1 hour 20, 1 day 260, 1 week 1000), and the listener rounds
 * that to a whole number. A banner ad is loaded into the layout's ad view during setup.
 */
package belreno.feat.com.cocbase.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import belreno.feat.com.cocbase.R;
import belreno.feat.com.cocbase.ui.BaseFragment;
import belreno.feat.com.cocbase.ui.activity.GemsCalculatorActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class GemCaculatorFragment extends BaseFragment {

    private EditText edtDay, edtHour, edtMinute;
    private TextView tvSubmit, tvResult;
    private CardView crdSubmit;
    /**
     * Shared by getInstance and newInstance: getInstance returns whatever fragment was stored
     * last, while newInstance always replaces it.
     */
    public static GemCaculatorFragment instance;
    /**
     * After a submit these hold seconds, not counts: day is the day field times 86400, hour times
     * 3600 and minute times 60. An empty field sets its value back to 0.
     */
    int day = 0, hour = 0, minute = 0;
    private ImageView ivBack;

    private AdView mAdView;

    public static GemCaculatorFragment getInstance() {
        if (instance == null) instance = new GemCaculatorFragment();
        return instance;
    }

    /**
     * The string is stored under "abc", but initArgument here reads nothing from the bundle, so it
     * has no effect on the calculation.
     */
    public static GemCaculatorFragment newInstance(String data) {
        instance = new GemCaculatorFragment();
        Bundle args = new Bundle();
        args.putString("abc", data);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gem_caculator;
    }

    @Override
    protected void initArgument(Bundle bundle) {

    }

    @Override
    protected void init(View v) {
        // Initializes the Mobile Ads SDK with the app ID from resources before the layout's ad
        // view is asked to load.
        MobileAds.initialize(context,
                context.getString(R.string.app_id));
        mAdView = v.findViewById(R.id.adView);

        ivBack = v.findViewById(R.id.ivBack);
        // The cast requires the fragment's context to be a GemsCalculatorActivity; any other host
        // throws ClassCastException on click.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GemsCalculatorActivity)context).hideFragment();
            }
        });

        edtHour = v.findViewById(R.id.edtHour);
        edtDay = v.findViewById(R.id.edtDay);
        edtMinute = v.findViewById(R.id.edtMinute);
        tvSubmit = v.findViewById(R.id.tvSubmit);
        tvResult = v.findViewById(R.id.tvResult);
        crdSubmit = v.findViewById(R.id.crdSubmit);
        crdSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each non-empty field is converted to seconds. An empty field contributes 0, and a
                // field that does not parse shows an error and ends the submit with the inputs kept.
                if (!edtDay.getText().toString().isEmpty()) {
                    try {
                        // Integer.parseInt rejects decimals and text, so "1.5" lands in the catch;
                        // a leading sign is accepted, so "-1" parses.
                        day = Integer.parseInt(edtDay.getText().toString()) * 24 * 60 * 60;
                    } catch (Exception e) {
                        edtDay.setError(getString(R.string.number_format_false));
                        e.printStackTrace();
                        return;
                    }

                } else day = 0;
                if (!edtHour.getText().toString().isEmpty()) {
                    try {
                        hour = Integer.parseInt(edtHour.getText().toString()) * 60 * 60;
                    } catch (Exception e) {
                        edtHour.setError(getString(R.string.number_format_false));
                        e.printStackTrace();
                        return;
                    }
                } else hour = 0;
                if (!edtMinute.getText().toString().isEmpty()) {
                    try {
                        minute = Integer.parseInt(edtMinute.getText().toString()) * 60;
                    } catch (Exception e) {
                        edtMinute.setError(getString(R.string.number_format_false));
                        e.printStackTrace();
                        return;
                    }
                } else minute = 0;
                // Example: day "1", hour "2" and minute empty give 86400 + 7200 + 0 = 93600
                // seconds. If a later field fails to parse, the fields read before it have already
                // updated their totals, but no result is shown.
                int seconds = day + hour + minute;
                // Math.round returns a long, so the label shows a whole number: 7200 s gives
                // 30.43, displayed as "30 Gems".
                tvResult.setText(Math.round(caculator(seconds)) + " Gems");
                tvResult.setVisibility(View.VISIBLE);
                // Inputs are cleared only after a result is shown, so a failed parse leaves the
                // text in place to be corrected.
                edtDay.setText("");
                edtHour.setText("");
                edtMinute.setText("");
            }
        });
        AdView bannerAdView = new AdView(context);
        bannerAdView.setAdSize(AdSize.LARGE_BANNER);
        bannerAdView.setAdUnitId(context.getString(R.string.banner_item));

        AdRequest adRequestBanner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestBanner);

    }

    /**
     * Takes a double although the caller passes an int sum. Each branch is the linear
     * interpolation y0 + (s - x0)(y1 - y0)/(x1 - x0) between neighbouring anchors, so the curve is
     * continuous: 60, 3600 and 86400 give 1, 20 and 260 from either side.
     */
    private double caculator(double seconds) {
        Log.d("item secong ", seconds + "");
        // Exactly 0 seconds costs nothing; anything above 0 up to 60 seconds costs a flat 1 gem.
        if (seconds == 0) return 0;
        else if (0 < seconds && seconds <= 60) return 1;
        else if (60 < seconds && seconds <= 3600) {
            double y0 = 1;
            double y1 = 20;
            double x0 = 60;
            double x1 = 3600;
            // Example: 1800 s gives 1 + 1740 * 19 / 3540 ≈ 10.34, shown as 10.
            double y = y0 + ((seconds - x0) * (y1 - y0)) / (x1 - x0);
            return y;
        } else if (3600 < seconds && seconds <= 86400) {
            double y0 = 20;
            double y1 = 260;
            double x0 = 3600;
            double x1 = 86400;
            // Example: 7200 s gives 20 + 3600 * 240 / 82800 ≈ 30.43.
            double y = y0 + ((seconds - x0) * (y1 - y0)) / (x1 - x0);
            return y;
        } else {
            double y0 = 260;
            double y1 = 1000;
            double x0 = 86400;
            double x1 = 604800;
            // This branch takes every value not matched above, so past one week (604800 s, 1000
            // gems) the same slope keeps rising instead of stopping at 1000.
            double y = y0 + ((seconds - x0) * (y1 - y0)) / (x1 - x0);
            return y;
        }
    }
}
