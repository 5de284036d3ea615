/*
 * An empty Serializable class, with no fields or behaviour of its own.
 */
package com.pelmevex.app70702.entity;

import java.io.Serializable;

public class WxParams implements Serializable {}
