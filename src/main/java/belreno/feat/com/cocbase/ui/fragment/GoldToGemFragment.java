/*
 * Converts an amount of gold/elixir or dark elixir into gems, with one fragment serving both modes
 * through the isGold flag. getInstance stores the flag in the arguments and initArgument reads it
 * back. init then uses it to pick the field's hint and to choose which converter the submit card
 * calls. Each converter interpolates between six anchor points, and amounts past a block size are
 * split into whole blocks plus a remainder that is converted recursively. The result is shown
 * followed by " Gems"; input that Double.parseDouble rejects marks the field with an error
 * instead.
 */
package belreno.feat.com.cocbase.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import belreno.feat.com.cocbase.R;
import belreno.feat.com.cocbase.listen.OnClickRecycler;
import belreno.feat.com.cocbase.ui.BaseFragment;
import belreno.feat.com.cocbase.ui.activity.GemsCalculatorActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class GoldToGemFragment extends BaseFragment implements OnClickRecycler {
    /**
     * Holds the single shared fragment; getInstance creates it once and reuses it after that.
     */
    public static GoldToGemFragment instance;
    private EditText edtResource;
    private TextView tvResult;
    private CardView crdSubmit;

    /**
     * Stays false when no arguments are present, which selects dark elixir mode.
     */
    private boolean isGold;

    private ImageView ivBack;

    private AdView mAdView;

    /**
     * Reuses the existing instance but replaces its arguments on every call, so the mode passed
     * last is the one initArgument reads.
     */
    public static GoldToGemFragment getInstance(boolean gold) {
        if (instance == null)
            instance = new GoldToGemFragment();
        Bundle args = new Bundle();
        args.putBoolean("isGold", gold);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gold_to_gem;
    }

    @Override
    protected void initArgument(Bundle bundle) {
        if (bundle != null)
            isGold = bundle.getBoolean("isGold");
    }

    @Override
    protected void init(View v) {
        MobileAds.initialize(context,
                context.getString(R.string.app_id));
        mAdView = v.findViewById(R.id.adView);

        AdView bannerAdView = new AdView(context);
        bannerAdView.setAdSize(AdSize.LARGE_BANNER);
        bannerAdView.setAdUnitId(context.getString(R.string.banner_item));

        AdRequest adRequestBanner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestBanner);

        ivBack = v.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GemsCalculatorActivity)context).hideFragment();
            }
        });
        edtResource = v.findViewById(R.id.edtResource);
        tvResult = v.findViewById(R.id.tvResult);
        crdSubmit = v.findViewById(R.id.crdSubmit);
        if (isGold)
            edtResource.setHint("Gold/Elixir");
        else edtResource.setHint("Dark Elixir");
        crdSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGold) {
                    try {
                        // An empty field also throws NumberFormatException and shows the error.
                        // Text such as "NaN" or "Infinity" parses, and the converter turns it into
                        // "???".
                        double num = Double.parseDouble(edtResource.getText().toString());
                        // The converter already returns a string, so its text, including "???" or
                        // a trailing ".0", is shown as it is.
                        tvResult.setText(convertToGems(num) + " Gems");
                    } catch (NumberFormatException e) {
                        edtResource.setError(getString(R.string.number_format_false));
                        e.printStackTrace();
                    }
                } else {
                    try {
                        double num = Double.parseDouble(edtResource.getText().toString());
                        tvResult.setText(convertDarkToGems(num) + " Gems");
                    } catch (NumberFormatException e) {
                        edtResource.setError(getString(R.string.number_format_false));
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    // Piecewise interpolation; the step size per gem is an integer quotient
    private String convertToGems(double r) {
        // Anchor amounts and their gem costs. Each segment divides by (x[i+1] - x[i]) / (y[i+1] -
        // y[i]) in int arithmetic, so the step is truncated: 900000 / 475 becomes 1894 per gem.
        // Example: 550 gives (550 - 100) / 225 + 1 = 3, so "3".
        int[] x = new int[]{100, 1000, 10000, 100000, 1000000, 10000000};
        int[] y = new int[]{1, 5, 25, 125, 600, 3000};
        // Negative, not-a-number and infinite input yield "???", which is not a number.
        if (r < 0 || Double.isNaN(r) || Double.isInfinite(r)) return "???";
        else if (r == 0) return "0";
        else if (r <= x[0]) return "" + y[0];
        else if (r <= x[1]) return "" + Math.round((r - x[0]) / ((x[1] - x[0]) / (y[1] - y[0])) + y[0]);
        else if (r <= x[2]) return "" + Math.round((r - x[1]) / ((x[2] - x[1]) / (y[2] - y[1])) + y[1]);
        else if (r <= x[3]) return "" + Math.round((r - x[2]) / ((x[3] - x[2]) / (y[3] - y[2])) + y[2]);
        else if (r <= x[4]) return "" + Math.round((r - x[3]) / ((x[4] - x[3]) / (y[4] - y[3])) + y[3]);
        else if (r <= 8.001e6) return "" + Math.round((r - x[4]) / ((x[5] - x[4]) / (y[5] - y[4])) + y[4]);
        else {
            // Past 8.001e6 the top segment stops short of its 1e7 anchor. 8.001e6 itself costs
            // 7001000 / 3750 + 600 ≈ 2466.9, rounded to 2467, and each whole block adds that much.
            // Example: 1e7 leaves a remainder of 1999000 worth 866, for a total of 866 + 1 * 2467
            // = 3333.0.
            double blockSize = 8.001e6;
            Double remainder = r % blockSize;
            Double remainderGems = Double.parseDouble(convertToGems(remainder));
            Double blockGems = Double.parseDouble(convertToGems(blockSize));
            // The sum is a Double, so this branch's text ends in ".0" while smaller amounts come
            // back as plain integers; a remainder of exactly 0 contributes 0.
            Double total = remainderGems + Math.floor(r / blockSize) * blockGems;
            return total + "";
        }
    }

    private String convertDarkToGems(double r) {
        // Dark elixir uses the same gem costs at anchors one hundredth of gold's, and any amount
        // up to 1, fractions included, costs 1 gem. The truncated steps are 2, 4, 9, 18 and 37
        // (9/4, 90/20, 900/100, 9000/475, 90000/2400). Example: 5 gives (5 - 1) / 2 + 1 = 3.
        int[] x = new int[]{1, 10, 100, 1000, 10000, 100000};
        int[] y = new int[]{1, 5, 25, 125, 600, 3000};
        if (r < 0 || Double.isNaN(r) || Double.isInfinite(r)) return "???";
        else if (r == 0) return "0";
        else if (r <= x[0]) return "" + y[0];
        else if (r <= x[1]) return "" + Math.round((r - x[0]) / ((x[1] - x[0]) / (y[1] - y[0])) + y[0]);
        else if (r <= x[2]) return "" + Math.round((r - x[1]) / ((x[2] - x[1]) / (y[2] - y[1])) + y[1]);
        else if (r <= x[3]) return "" + Math.round((r - x[2]) / ((x[3] - x[2]) / (y[3] - y[2])) + y[2]);
        else if (r <= x[4]) return "" + Math.round((r - x[3]) / ((x[4] - x[3]) / (y[4] - y[3])) + y[3]);
        else if (r <= (2e5)) return "" + Math.round((r - x[4]) / ((x[5] - x[4]) / (y[5] - y[4])) + y[4]);
        else {
            // Each block of 2e5 is worth 100000 / 37 + 600 ≈ 3302.7, so 3303. Example: 3e5 splits
            // into one block plus 1e5 worth 3032, giving 6335.0.
            double blockSize = 2e5;
            Double remainder = r % blockSize;
            Double remainderGems = Double.parseDouble(convertDarkToGems(remainder));
            Double blockGems = Double.parseDouble(convertDarkToGems(blockSize));
            Double total = remainderGems + Math.floor(r / blockSize) * blockGems;
            return total + "";

        }
    }

    @Override
    public void onClickItemRcl(Object obj) {

    }
}
