package com.pelmevex.app70702.powerfusearch.entity;

import java.io.Serializable;

public class InfoFlowTopSearchEntity implements Serializable {}
