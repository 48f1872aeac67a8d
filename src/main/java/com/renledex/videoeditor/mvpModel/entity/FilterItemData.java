/*
 * Holds the settings of one filter choice as a Serializable bean with no logic. These are an SDK
 * filter type, the name of its preview image, a float strength value, string and drawable resource
 * ids, and a category name. Every field is read and written only through its plain getter and
 * setter. Defaults are 0 for the numbers and null for the two strings until a setter runs.
 */
package com.renledex.videoeditor.mvpModel.entity;

import java.io.Serializable;

public class FilterItemData implements Serializable {

    private int mFilterSDKType;         //滤镜类型
    private String mFilterTypePNGName;  //滤镜效果图
    private float mFilterValue;         //滤镜数值
    private int filterNameStringID;     //滤镜描述
    private int resDrawableID;          //滤镜 资源号
    private String typeName;            //滤镜类别


    public int getFilterSDKType() {
        return mFilterSDKType;
    }

    public void setFilterSDKType(int mFilterSDKType) {
        this.mFilterSDKType = mFilterSDKType;
    }

    public String getFilterTypePNGName() {
        return mFilterTypePNGName;
    }

    public void setFilterTypePNGName(String mFilterTypePNGName) {
        this.mFilterTypePNGName = mFilterTypePNGName;
    }

    public float getFilterValue() {
        return mFilterValue;
    }

    public void setFilterValue(float mFilterValue) {
        this.mFilterValue = mFilterValue;
    }

    public int getFilterNameStringID() {
        return filterNameStringID;
    }

    public void setFilterNameStringID(int filterNameStringID) {
        this.filterNameStringID = filterNameStringID;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getResDrawableID() {
        return resDrawableID;
    }
    public void setResDrawableID(int resDrawableID) { this.resDrawableID = resDrawableID; }

}
