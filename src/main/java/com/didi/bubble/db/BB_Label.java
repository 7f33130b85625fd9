/*
 * Plain holder for one label with four fields, set by the full constructor or by setters. The id
 * is a boxed Long, so unlike the primitive labelId it can be null. The empty constructor leaves id
 * and label null, labelId 0 and isSelect false.
 */
package com.didi.bubble.db;

/**
 * One mood label row, stored by BB_LabelDao in table "BB__LABEL".
 */
public class BB_Label {

    private Long id;
    private long labelId;
    private String label;
    private boolean isSelect;

    public BB_Label(Long id, long labelId, String label, boolean isSelect) {
        this.id = id;
        this.labelId = labelId;
        this.label = label;
        this.isSelect = isSelect;
    }

    public BB_Label() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getLabelId() {
        return this.labelId;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
