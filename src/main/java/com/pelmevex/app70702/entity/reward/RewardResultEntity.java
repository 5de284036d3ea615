package com.pelmevex.app70702.entity.reward;

import java.io.Serializable;

public class RewardResultEntity implements Serializable {}
