package com.pelmevex.app70702.base;

import com.cyrofen.base.wedgit.myscrolllayout.ScrollableHelper;

/**
 * Home fragment that acts as a scrollable container.
 */
public abstract class BaseScrollFragment extends BaseHomeFragment implements ScrollableHelper.ScrollableContainer {

}
