/*
 * A serializable data holder that pairs an integer result with a nested decode Config made of one
 * cache flag and two type strings.
 */
package com.renledex.videoeditor.mvpModel.manager.sdkconfig;

import java.io.Serializable;

public class DecodeEntity implements Serializable {

    private Config decodeConfig;
    private int result;

    public static class Config implements Serializable {
        private boolean cvdCacheOn;
        private String cvdType;
        private String tvdType;
    }

}
