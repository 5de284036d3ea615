/*
 * Reuses the parent's list page and request with only a type; newInstance passes a null
 * permission, which withArgs stores and onCreateView sends as it is.
 */
package com.pelmevex.app70702.fragment.my;

/**
 * The authentication centre's second page (AuthApplyListActivity, type 2): the user groups the
 * signed-in user holds, from auth/list. The first commit lacks it: a minimal page under the name
 * its caller uses.
 */
public class AuthenticatedFragment extends AuthApplyListFragment {

    public static AuthenticatedFragment newInstance(int type) {
        return withArgs(new AuthenticatedFragment(), type, null);
    }
}
