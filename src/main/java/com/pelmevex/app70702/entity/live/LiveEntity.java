package com.pelmevex.app70702.entity.live;

import java.io.Serializable;

public class LiveEntity implements Serializable {}
