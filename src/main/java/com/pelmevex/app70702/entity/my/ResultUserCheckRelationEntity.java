/*
 * A serializable type that declares no fields or methods of its own.
 */
package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

public class ResultUserCheckRelationEntity implements Serializable {
}
