package com.pelmevex.app70702.entity.gdt;

import java.io.Serializable;

public class RewardVideoEntity<T> implements Serializable {}
