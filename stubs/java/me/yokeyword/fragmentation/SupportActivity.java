// Stand-in for Fragmentation (me.yokeyword.fragmentation): only what this app calls.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** Activity hosting SupportFragments: root loading, show/hide switching and back handling. */
public class SupportActivity extends AppCompatActivity {

    /**
     * The transition animations for fragments started from this activity; only root loading and
     * show/hide switching are used here, and those run without animation.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        // The library's default is a vertical animator, applied when fragments are started and
        // popped; this stub returns null and nothing reads it.
        return null;
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** Pops the fragment back stack, or finishes the activity when nothing is left to pop. */
    public void onBackPressedSupport() {
        // Goes straight to the back stack; the library first offers the back press to the active
        // fragments.
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            finishAfterTransition();
        }
    }

    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.findByClass(getSupportFragmentManager(), fragmentClass);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        SupportFragment.loadMultiple(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        SupportFragment.showHide(getSupportFragmentManager(), showFragment, hideFragment);
    }
}
