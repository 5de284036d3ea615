package com.pelmevex.app70702.entity.packet;

import java.io.Serializable;

public class PackageConfigEntity implements Serializable {}
