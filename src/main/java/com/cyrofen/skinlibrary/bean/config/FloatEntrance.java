package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/** The floating entrance button of a module page, as the configuration gives it. */
public class FloatEntrance implements Serializable {
}
