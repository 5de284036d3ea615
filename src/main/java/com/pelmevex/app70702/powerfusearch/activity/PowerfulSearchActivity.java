package com.pelmevex.app70702.powerfusearch.activity;

import com.pelmevex.app70702.activity.Forum.ForumSearchActivity;

/**
 * The site-wide search (search mode 2): a link puts the "keyword", the search helper the "hint".
 * The first commit lacks it: it is the forum search's screen.
 */
public class PowerfulSearchActivity extends ForumSearchActivity {
}
