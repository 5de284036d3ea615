package com.pelmevex.app70702.qfim.entity;

import java.io.Serializable;

public class GroupIdsEntity implements Serializable {}
