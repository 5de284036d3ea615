package com.pelmevex.app70702.entity.pai.newpai;

import java.io.Serializable;

public class PaiReplyCallBackEntity implements Serializable {}
