package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

public class EnvelopeDetail implements Serializable {}
