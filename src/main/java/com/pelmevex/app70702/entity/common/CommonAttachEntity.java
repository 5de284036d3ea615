package com.pelmevex.app70702.entity.common;

import java.io.Serializable;

public class CommonAttachEntity implements Serializable {}
