package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/** One entry of a module's floating entrance button, as the configuration gives it. */
public class Entrance implements Serializable {
}
