package com.pelmevex.app70702.entity;

import java.io.Serializable;

public class CusShareEntity implements Serializable {}
