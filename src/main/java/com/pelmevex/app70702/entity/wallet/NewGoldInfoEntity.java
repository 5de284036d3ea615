package com.pelmevex.app70702.entity.wallet;

import java.io.Serializable;

public class NewGoldInfoEntity implements Serializable {}
