/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.pelmevex.app70702.entity.init;

import java.io.Serializable;

public class OfflineH5ListEntity implements Serializable {}
