/*
 * A pair of a label and a description, both fixed at construction with no setters; neither value
 * is checked for null.
 */
package com.welnetix.state;

public class LabeledText {

    private String label;
    private String description;

    public LabeledText(String label, String description) {
        this.label = label;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }
}
