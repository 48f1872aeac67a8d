/*
 * Wraps a FilterProto holding a filter's type, name and float value. Every accessor reads or
 * writes that proto directly. The second constructor builds a fresh proto from the three values.
 * getModel is protected, so only subclasses and classes in this package see the proto.
 */
package com.renledex.videoeditor.mvpModel.entity;

import java.io.Serializable;

import unnamed.VideoProto.FilterProto;

public class VideoFilter implements Serializable {

    private FilterProto model;

    public VideoFilter(FilterProto model) {
        this.model = model;
    }

    public VideoFilter(int type, String name, float value) {
        model = new FilterProto();
        model.type = type;
        model.name = name;
        model.value = value;
    }

    public int getType() {
        return model.type;
    }

    public void setType(int type) {
        model.type = type;
    }

    public String getName() {
        return model.name;
    }

    public void setName(String name) {
        // A null name is stored as an empty string.
        if (name == null)
            name = "";
        model.name = name;
    }

    public float getValue() {
        return model.value;
    }

    public void setValue(float value) {
        model.value = value;
    }

    protected FilterProto getModel() {
        return model;
    }
}
