/*
 * An empty serializable class with no fields or methods.
 */
package com.pelmevex.app70702.entity.home;

import java.io.Serializable;

public class HomeHotEntity implements Serializable {}
