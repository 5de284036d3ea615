package com.pelmevex.app70702.activity.basefunction;

import com.pelmevex.app70702.activity.Forum.SystemPostActivity;

/**
 * A thread's detail in the basic-function mode ({@code AppConfig.useBaseFunction}), for the thread
 * {@code tid} (link host {@code thread}): the thread page that SystemPostActivity renders.
 */
public class BaseFunctionPostActivity extends SystemPostActivity {
}
