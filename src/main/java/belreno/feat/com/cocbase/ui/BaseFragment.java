/*
 * Base for fragments that inflate a layout and then set themselves up through three abstract
 * hooks. onCreateView sets the window's soft-input mode and fetches the shared service. It then
 * inflates getLayoutId and calls initArgument with the fragment arguments and init with the new
 * view, in that order. So init can use mainSerivce and anything that initArgument stored.
 */
package belreno.feat.com.cocbase.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import belreno.feat.com.cocbase.ApplicationActivity;
import belreno.feat.com.cocbase.service.MainSerivce;

public abstract class BaseFragment extends Fragment {
    public View mView;
    public Activity context;
    protected ViewGroup container;
    public MainSerivce mainSerivce;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (savedInstanceState != null) {
            onOrientationChanged(savedInstanceState);
        }
        this.container = container;
        mainSerivce = ApplicationActivity.getInstance().getMainService();
        mView = inflater.inflate(getLayoutId(), container, false);
        // getArguments returns null when no arguments were set, so initArgument must accept a null
        // Bundle.
        this.initArgument(getArguments());
        this.init(mView);
        return mView;
    }

    protected void onOrientationChanged(Bundle savedInstanceState) {

    }

    public void showProcess() {
    }

    public void hiddenProcess() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach runs before onCreateView, so context is already set when the hooks run.
        this.context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    protected abstract int getLayoutId();
    protected abstract void initArgument(Bundle bundle);
    protected abstract void init(View mView);
}
