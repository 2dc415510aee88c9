/*
 * Displays one base image passed in the intent and saves it to shared storage after an
 * interstitial ad step. onCreate reads the Datum, the image URL and the config from extras, loads
 * the image with Glide, shows the counts and reports a view. A tap on the download card goes
 * through a storage permission check and then either shows a loaded interstitial or requests one.
 * Closing the ad, or a failed load that a tap requested, shows the count plus one, runs
 * DownloadTask and reports a download. onDestroy cancels the task and its progress dialog.
 */
package belreno.feat.com.cocbase.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import belreno.feat.com.cocbase.ApplicationActivity;
import belreno.feat.com.cocbase.R;
import belreno.feat.com.cocbase.model.TownHall;
import belreno.feat.com.cocbase.service.MainSerivce;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one base image with its view and download counts. The image is saved to Downloads from the
 * interstitial listener, after a tap.
 */
public class DetailBaseActivity extends AppCompatActivity {
    private PhotoView touchImageView;
    private ImageView ivBack;
    private TownHall.Datum data;
    private String linkImage;
    /**
     * Created in DownloadTask.onPreExecute; the task dismisses it, or onDestroy cancels it.
     */
    private ProgressDialog mProgress;
    private TextView tvView, tvDownloaded;
    private CardView crdDownload;
    private InterstitialAd mInterstitialAd;
    /**
     * Holds the latest task so onDestroy can cancel it; each download replaces it.
     */
    private DownloadTask downloadTask;
    private MainSerivce mainSerivce;
    private ProgressBar progressBar;
    private AdView mAdView;
    /**
     * Replaced in onCreate by the "config" extra and sent with the view report; download reports
     * send "0" instead.
     */
    private String config = "0";
    /**
     * True between a tap that found no loaded ad and the load failure that consumes it.
     */
    private boolean downloadRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_base);
        // Initializes the ads SDK and starts loading an interstitial right away, so one may be
        // ready by the first tap.
        MobileAds.initialize(this, getString(R.string.app_id));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.inter_tip));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mainSerivce = ApplicationActivity.getInstance().getMainService();
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getExtras must be non-null and carry "Data" as a TownHall.Datum; a missing "LinkImage"
        // or "config" key reads as null.
        data = getIntent().getExtras().getParcelable("Data");
        linkImage = getIntent().getExtras().getString("LinkImage");
        config = getIntent().getExtras().getString("config");

        progressBar = findViewById(R.id.progressBar);
        touchImageView = findViewById(R.id.ivBackground);
        tvView = findViewById(R.id.tvView);
        tvDownloaded = findViewById(R.id.tvDownloaded);
        crdDownload = findViewById(R.id.crdDownload);

        Glide.with(this).load(linkImage).into(touchImageView);
        // countView must be a decimal integer string, or parseInt throws. The shown number counts
        // this visit: "41" shows "View: 42". The data itself is left unchanged.
        int view = Integer.parseInt(data.getCountView());
        view++;
        tvView.setText("View: " + view);
        tvDownloaded.setText("Downloaded: " + data.getCountDown());
        crdDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadImageFromUrl();
            }
        });

        // The bar is hidden after a fixed 3000 ms, not when Glide finishes loading.
        progressBar.setVisibility(View.VISIBLE);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 3000);

        // Type "0" reports a view, sent with the config from the intent.
        postViewDown(config, "0", data.getId());

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId(getString(R.string.banner_id));
        // Loads the banner declared in the layout.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        loadInterstitialAd();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloads an ad for the next tap first, then shows the count plus one: a countDown
                // of "7" shows "Downloaded: 8". It then starts the copy and reports type "1" with
                // config "0". The count is rebuilt from data each time, not from the label.
                loadInterstitialAd();
                int downloaded = Integer.parseInt(data.getCountDown());
                downloaded++;
                tvDownloaded.setText("Downloaded: " + downloaded);
                downloadTask = new DownloadTask();
                downloadTask.execute();
                postViewDown("0", "1", data.getId());
            }

            // Only the load that a tap asked for starts the download when it fails; the loads from
            // onCreate and onAdClosed do not.
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                if (!downloadRequested) return;
                // Clearing the flag before the download starts means a later failed load, one that
                // no tap asked for, does not start another copy.
                downloadRequested = false;
                int downloaded = Integer.parseInt(data.getCountDown());
                downloaded++;
                tvDownloaded.setText("Downloaded: " + downloaded);
                downloadTask = new DownloadTask();
                downloadTask.execute();
                postViewDown("0", "1", data.getId());
            }
        });
    }

    /**
     * Sends the report asynchronously; both callbacks ignore the result, so a failed report
     * changes nothing on screen.
     */
    private void postViewDown(String config, String type, String id) {
        mainSerivce.postViewDown(config, type, id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void downloadImageFromUrl() {
        // Without write permission it shows a toast, requests the permission with request code 102
        // and returns. The download only starts on a later tap, once permission is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "No Permission", Toast.LENGTH_SHORT).show();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            }
        } else {
            // The file copy and its report start from the ad listener. If no ad is loaded, a new ad
            // load is requested here, and its failure starts the download.
            downloadRequested = !mInterstitialAd.isLoaded();
            // A loaded ad is shown, and closing it starts the download.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                loadInterstitialAd();
            }
        }
    }

    private void loadInterstitialAd() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Dismisses a showing progress dialog and cancels a running task with interruption; any
     * exception is printed so that destruction continues.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mProgress != null) {
                mProgress.cancel();
            }
            if (downloadTask != null) {
                downloadTask.cancel(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Started with execute. onPreExecute shows a modal progress dialog, and doInBackground copies
     * the image at linkImage into a new file on a background thread. onPostExecute then dismisses
     * the dialog and opens SuccessActivity one second later.
     */
    class DownloadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute already runs on the main thread, where runOnUiThread runs the block at
            // once, so the dialog exists before the copy starts.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgress = new ProgressDialog(DetailBaseActivity.this);
                    mProgress.setMessage("Downloading...");
                    mProgress.setCancelable(false);
                    mProgress.show();
                }
            });
        }

        @Override
        protected Void doInBackground(Void... voids) {
            HttpURLConnection c = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                // Fetches the same URL that Glide displays; any failure here, including a
                // malformed URL, lands in the catch block.
                URL url = new URL(linkImage);
                c = (HttpURLConnection) url
                        .openConnection();
                c.setRequestMethod("GET");
                c.connect();
                File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                // Fall back to the storage root when there is no downloads directory
                File file = downloadDir == null ? Environment.getExternalStorageDirectory()
                        : downloadDir;
                // The current time in milliseconds in the name gives each download its own file,
                // so it does not overwrite the last one.
                File outputFile = new File(file, "maps" + System.currentTimeMillis() + ".jpg");
                fos = new FileOutputStream(outputFile);
                is = c.getInputStream();
                c.getContentLength();
                byte[] buffer = new byte[1024];
                int len1 = 0;
                // Copies 1024 bytes at a time until read returns -1 at the end of the stream.
                while ((len1 = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, len1);
                }

            } catch (final Exception e) {
                // A failed copy cancels the task, so onCancelled runs instead of onPostExecute and
                // SuccessActivity does not open. Toast and the dialog must be touched on the main
                // thread, not from doInBackground.
                cancel(false);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgress.dismiss();
                        Toast.makeText(DetailBaseActivity.this,
                                "Faild to Connect Server. Please try agian...", Toast.LENGTH_SHORT).show();
                    }
                });
            } finally {
                // Releases the file, the response stream and the connection, copied or not.
                try {
                    if (fos != null) fos.close();
                    if (is != null) is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (c != null) c.disconnect();
            }
            return null;
        }

        /**
         * Dismisses the dialog on the main thread, then waits 1000 ms before opening
         * SuccessActivity.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgress.dismiss();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(DetailBaseActivity.this, SuccessActivity.class));
                        }
                    }, 1000);
                }
            });
        }

    }
}
