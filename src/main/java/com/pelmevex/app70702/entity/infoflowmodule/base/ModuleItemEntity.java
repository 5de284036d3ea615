package com.pelmevex.app70702.entity.infoflowmodule.base;

import java.io.Serializable;

public class ModuleItemEntity implements Serializable {}
