/*
 * One global counter, starting at 0, in a class that nothing can instantiate.
 */
package com.pelmevex.app70702.util;

/** Counts what happens between two activity resumes; MyApplication resets it on every resume. */
public final class ResumeState {
    public static int count = 0;

    private ResumeState() {
    }
}
