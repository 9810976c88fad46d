/*
 * Adds to R.id.fragmentContent the one fragment chosen by the KEY_FRAGMENT_CONSTANTS int extra, or
 * closes itself when the value matches no case.
 */
package com.dy.bb.mvvm.act;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dy.bb.R;
import com.dy.bb.mvvm.base.BaseActivity;
import com.dy.bb.mvvm.fragment.CigaretteFragment;
import com.dy.bb.mvvm.fragment.GoodsDetailFragment;
import com.dy.bb.mvvm.fragment.ListPicFragment;
import com.dy.bb.mvvm.fragment.ResolutionFragment;
import com.dy.bb.mvvm.fragment.TableFragment;
import com.dy.bb.mvvm.fragment.WebwiewFragment;

/**
 * Hosts the one fragment that the int extra KEY_FRAGMENT_CONSTANTS selects. The fragments read
 * their other extras from this activity's intent and close it themselves.
 */
public class BearActivity extends BaseActivity<ViewDataBinding> {

    @Override
    public int getRootViewId() {
        return R.layout.act_d_bear;
    }

    @Override
    public void initEvent() {
        // On recreation, the fragment manager restores the fragment that was already added, so
        // adding it again would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment;
        // A missing extra reads as 0, which falls to default and closes the activity.
        switch (getIntent().getIntExtra("KEY_FRAGMENT_CONSTANTS", 0)) {
            case 23:
                fragment = CigaretteFragment.newInstance();
                break;
            // 34 and 48 both open GoodsDetailFragment.
            case 34:
            case 48:
                fragment = GoodsDetailFragment.newInstance();
                break;
            case 35:
                fragment = new WebwiewFragment();
                break;
            case 38:
                fragment = ResolutionFragment.getInstance();
                break;
            case 40:
                fragment = TableFragment.newInstance();
                break;
            case 41:
                fragment = ListPicFragment.newInstance();
                break;
            default:
                // The return skips the transaction, so no fragment is added to a finishing
                // activity.
                finish();
                return;
        }
        // commit is asynchronous; the fragment is attached when the transaction runs.
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentContent, fragment).commit();
    }
}
