/*
 * Declares an empty Serializable class, with nothing inside it.
 */
package com.pelmevex.app70702.entity.forum;

import java.io.Serializable;

public class ClassifyInfoEntity implements Serializable {}
