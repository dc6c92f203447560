package com.nortevik.wms.service.print.main;

/** The newer print layer's name for service.print.SleeperPrint: the same pause between printer steps. */
public class SleeperPrint extends com.nortevik.wms.service.print.SleeperPrint {
}
