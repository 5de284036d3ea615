package com.pelmevex.app70702.entity.cloudad;

import java.io.Serializable;

public class CloudAdUuidEntity implements Serializable {}
