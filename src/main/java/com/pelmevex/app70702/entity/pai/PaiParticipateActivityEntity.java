/*
 * A serializable type that declares no fields or methods.
 */
package com.pelmevex.app70702.entity.pai;

import java.io.Serializable;

public class PaiParticipateActivityEntity implements Serializable {}
