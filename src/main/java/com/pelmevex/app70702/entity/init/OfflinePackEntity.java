/*
 * Has no fields or methods; an instance holds no data of its own.
 */
package com.pelmevex.app70702.entity.init;

import java.io.Serializable;

public class OfflinePackEntity implements Serializable {}
