/*
 * Sends the activity's back press to its fragments, topmost first, and stops at the first visible
 * FragmentBackHandler that consumes it. If none does, it pops the fragment back stack. It returns
 * false only when there is nothing left to pop, so the caller can fall back to the default back
 * behaviour.
 */
package com.gartevio.shengdachexian1.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gartevio.shengdachexian1.event.FragmentBackHandler;

import java.util.List;

/**
 * 把返回键分发给 Fragment：可见且实现了 FragmentBackHandler 的 Fragment 先处理，
 * 都不处理时弹出回退栈
 */
public class BackHandlerHelper {

    /**
     * @return 返回键是否已被 Fragment 或回退栈处理
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        // Only fragments of the activity's own manager are asked; child fragments are reached only
        // if their parent forwards the call itself.
        List<Fragment> fragments = fragmentManager.getFragments();
        // 后添加的在上层，先处理
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (isFragmentBackHandled(fragments.get(i))) {
                return true;
            }
        }
        // popBackStack is asynchronous, so the pop runs after this method has already reported the
        // press as handled.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    private static boolean isFragmentBackHandled(Fragment fragment) {
        // The checks short-circuit: hidden fragments, such as inactive tabs, are skipped before
        // onBackPressed is called.
        return fragment != null
                && fragment.isVisible()
                && fragment instanceof FragmentBackHandler
                && ((FragmentBackHandler) fragment).onBackPressed();
    }
}
