/* Stand-in for AndroidAutoSize's per-screen setting (me.jessyan.autosize.internal), which no registry serves. */
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    /** Whether the screen adapts to the width (else to the height). */
    boolean isBaseOnWidth();

    /** The screen's own design size in dp. */
    float getSizeInDp();
}
