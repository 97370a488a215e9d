/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.welrirel.fxc.lib.cms.api.parser.epg.list;

public class EpgList {}
