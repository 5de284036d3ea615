package com.pelmevex.app70702.entity.gift;

import java.io.Serializable;

public class GiftDisplayEntity implements Serializable {}
