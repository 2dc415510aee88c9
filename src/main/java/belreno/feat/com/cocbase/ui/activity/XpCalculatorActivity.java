/*
 * Runs two experience calculators on one screen, each with its own level field, submit button and
 * result text, with a banner ad below them. Each submit parses the level typed in its field, runs
 * it through a piecewise formula and shows the number as text. Input that is not an integer puts
 * an error on the field instead of a result. The first button uses caculatorExp and the second
 * uses caculatorExp1.
 */
package belreno.feat.com.cocbase.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belreno.feat.com.cocbase.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class XpCalculatorActivity extends AppCompatActivity {

    private EditText edtLevel;
    private TextView tvResult;
    private RelativeLayout rltSubmit;
    private RelativeLayout rltSubmit1;
    private TextView tvResult1;
    private EditText edtLevel1;
    private ImageView ivBack;

    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_xp_calculator);
        // The ad SDK is initialised with the app id before any request is loaded into the banner.
        MobileAds.initialize(this, getString(R.string.app_id));
        mAdView = findViewById(R.id.adView);
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edtLevel = findViewById(R.id.edtLevel);
        edtLevel1 = findViewById(R.id.edtLevel1);
        tvResult = findViewById(R.id.tvResult);
        tvResult1 = findViewById(R.id.tvResult1);

        rltSubmit1 = findViewById(R.id.rltSubmit1);
        rltSubmit = findViewById(R.id.rltSubmit);
        rltSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Empty or non-numeric text makes parseInt throw. The catch below flags the
                    // field, and the result text keeps its previous value.
                    int level =  Integer.parseInt(edtLevel.getText().toString());
                    tvResult.setText(caculatorExp(level));
                } catch (NumberFormatException e) {
                    edtLevel.setError(getString(R.string.number_format_false));
                    e.printStackTrace();
                }

            }
        });
        rltSubmit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same parse-and-show path as the first button, but it reads edtLevel1 and
                    // fills tvResult1 through the second formula.
                    int level =  Integer.parseInt(edtLevel1.getText().toString());
                    tvResult1.setText(caculatorExp1(level));
                } catch (NumberFormatException e) {
                    edtLevel1.setError(getString(R.string.number_format_false));
                    e.printStackTrace();
                }

            }
        });

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId(getString(R.string.banner_item));
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is loaded into the banner view found in the layout.
        mAdView.loadAd(adRequest);

    }

    @Override
    public void onBackPressed() {
        // Back always closes the activity, without checking any fragment back stack.
        finish();
    }

    private String caculatorExp(int level) {
        // Built from linear ranges. Level 1 gives 30. Levels 2 to 200 add 30 per level, so level
        // 10 gives 270. Levels 201 to 299 start from 9500 and add 500 per level, so level 250
        // gives 34500.
        String exp;
        if (level == 1) {
            exp = "30";
        } else if (level >= 2 && level <= 200) {
            exp = 30 * (level - 1) + "";
        } else if (level >= 201 && level <= 299) {
            exp = 9500 + 500 * (level - 200) + "";
        } else {
            // All remaining levels count from 60000 at level 300 and add 1000 per level, so level
            // 310 gives 70000.
            exp = 60000 + 1000 * (level - 300) + "";
        }
        return exp;
    }

    private String caculatorExp1(int level) {
        // Built from quadratic ranges. Level 1 gives 0. Levels 2 to 201 give 30 + 25(l-1)(l-2), so
        // level 2 gives 30, level 10 gives 1830 and level 201 gives 995030.
        String exp;
        if (level == 1) {
            exp = "0";
        } else if (level >= 2 && level <= 201) {
            exp = 30 + 25 * (level - 1) * (level - 2) + "";
        } else if (level >= 202 && level <= 299) {
            // Measured from level 202, which gives 1005030. Level 203 gives 1005030 + 10250 + 250
            // = 1015530.
            exp = 1005030 + 10250 * (level - 202) + 250 * (level - 202) * (level - 202) + "";
        } else {
            // All remaining levels are measured from level 300, which gives 4410530. Level 301
            // gives 4410530 + 59500 + 500 = 4470530.
            exp = 4410530 + 59500 * (level - 300) + 500 * (level - 300) * (level - 300) + "";
        }
        return exp;
    }
}
