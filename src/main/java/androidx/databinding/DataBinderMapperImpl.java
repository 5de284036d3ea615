/*
 * DataBindingUtil asks this mapper for a layout's binding object. getDataBinder compares the
 * layout id with each of ten layouts in turn and constructs that layout's binding class around the
 * given root view and component. Every answer is built fresh per call, and nothing is cached. The
 * other three overrides give fixed answers: no binding for multi-root views, layout id 0 for any
 * tag, and no name for any BR id.
 */
package androidx.databinding;

import android.view.View;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.databinding.ActivityAboutUsBinding;
import com.pelmevex.app70702.databinding.ActivityConfirmYoungPasswordBinding;
import com.pelmevex.app70702.databinding.ActivityGuardianInfoBinding;
import com.pelmevex.app70702.databinding.ActivityResetConfirmYoungPasswordBinding;
import com.pelmevex.app70702.databinding.ActivityResetYoungPasswordBinding;
import com.pelmevex.app70702.databinding.ActivitySetYoungPasswordBinding;
import com.pelmevex.app70702.databinding.ActivityVerifyGuardianInfoBinding;
import com.pelmevex.app70702.databinding.ActivityVerifyYoungPasswordBinding;
import com.pelmevex.app70702.databinding.ActivityYoungModeBinding;
import com.pelmevex.app70702.databinding.FragmentCollectFolderBinding;

/**
 * The mapper that DataBindingUtil loads, which the data binding compiler writes for an app (this
 * build runs none): the data-binding class of each of the app's data-binding layouts (the
 * young-mode screens', through BaseBindingActivity; the favourite folders', through BaseBindingFragment).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Ids are distinct resources, so at most one branch matches and the order carries no
        // meaning. A new data-binding layout needs a branch here, or DataBindingUtil receives null
        // for it.
        if (layoutId == R.layout.activity_young_mode) {
            return new ActivityYoungModeBinding(component, view);
        } else if (layoutId == R.layout.activity_set_young_password) {
            return new ActivitySetYoungPasswordBinding(component, view);
        } else if (layoutId == R.layout.activity_confirm_young_password) {
            return new ActivityConfirmYoungPasswordBinding(component, view);
        } else if (layoutId == R.layout.activity_verify_young_password) {
            return new ActivityVerifyYoungPasswordBinding(component, view);
        } else if (layoutId == R.layout.activity_guardian_info) {
            return new ActivityGuardianInfoBinding(component, view);
        } else if (layoutId == R.layout.activity_verify_guardian_info) {
            return new ActivityVerifyGuardianInfoBinding(component, view);
        } else if (layoutId == R.layout.activity_reset_young_password) {
            return new ActivityResetYoungPasswordBinding(component, view);
        } else if (layoutId == R.layout.activity_reset_confirm_young_password) {
            return new ActivityResetConfirmYoungPasswordBinding(component, view);
        } else if (layoutId == R.layout.activity_about_us) {
            return new ActivityAboutUsBinding(component, view);
        } else if (layoutId == R.layout.fragment_collect_folder) {
            return new FragmentCollectFolderBinding(component, view);
        }
        // Any layout outside the ten, including one that is not a data-binding layout, gets null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views get no binding here, whatever the id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
