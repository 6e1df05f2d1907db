/*
 * Abstract support fragment that serves as a HeaderScrollHelper scrollable container; subclasses
 * supply its methods.
 */
package com.gartevio.shengdachexian1.srollviewpager;

import android.support.v4.app.Fragment;

public abstract class HeaderViewPagerFragment extends Fragment implements HeaderScrollHelper.ScrollableContainer {

}
