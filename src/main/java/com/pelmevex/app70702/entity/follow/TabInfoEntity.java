/*
 * An empty Serializable type that holds no state of its own.
 */
package com.pelmevex.app70702.entity.follow;

import java.io.Serializable;

public class TabInfoEntity implements Serializable {}
