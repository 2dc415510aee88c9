/*
 * Adds a fragment to a container in a single transaction, optionally putting it on the back stack
 * under its class's simple name. It can also report how many back stack entries the activity's
 * fragment manager holds.
 */
package belreno.feat.com.cocbase.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

/**
 * Shows fragments over an activity's container through its support fragment manager.
 */
public class FragmentTransactionHelper {

    public static void addFragmentToView(FragmentActivity activity, Fragment fragment, int containerId, boolean addToBackStack) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        // commit only schedules the transaction, so the fragment is attached on a later main-loop
        // pass, not by the time this method returns.
        transaction.commit();
    }

    public static int getBackStackEntryCount(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getBackStackEntryCount();
    }
}
