/*
 * An empty serializable type with no fields of its own.
 */
package com.pelmevex.app70702.entity.video;

import java.io.Serializable;

public class VideoShareInfoEntity implements Serializable {}
