package com.pelmevex.app70702.entity.chat;

import java.io.Serializable;

public class InfoFlowNearByPeople implements Serializable {}
