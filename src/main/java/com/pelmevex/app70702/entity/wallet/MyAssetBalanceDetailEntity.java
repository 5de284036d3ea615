package com.pelmevex.app70702.entity.wallet;

import java.io.Serializable;

public class MyAssetBalanceDetailEntity implements Serializable {}
