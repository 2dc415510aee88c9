/*
 * Keeps the running Application in a static field set in onCreate, so getInstance returns null
 * before that. It builds the MainSerivce on the first getMainService call and hands out that same
 * object afterwards.
 */
package belreno.feat.com.cocbase;

import android.app.Application;

import belreno.feat.com.cocbase.service.MainSerivce;

/**
 * The app's Application. It hands out one MainSerivce to every screen.
 */
public class ApplicationActivity extends Application {
    private static ApplicationActivity instance;
    private MainSerivce mainSerivce;

    public static ApplicationActivity getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public MainSerivce getMainService() {
        if (mainSerivce == null) {
            mainSerivce = MainSerivce.Factory.create();
        }
        return mainSerivce;
    }
}
