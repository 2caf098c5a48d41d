/*
 * Serializable value object describing one theme: a tag id, a name, several color strings, two
 * template strings and a selection flag. It has no logic. Each getter returns the field as last
 * set, and each setter overwrites it.
 */
package app.calrovik.model;

import java.io.Serializable;

public class CalroVikTheme implements Serializable {
    /**
     * Defaults to 0 when never set, so here an unset tag cannot be told apart from a tag id of 0.
     */
    private int tagId;

    private String name;

    /**
     * Colors are kept as raw strings. Nothing in this class parses or validates them, so a
     * malformed value passes through unchanged.
     */
    private String meaningColor;

    private String wordHighlightColor;

    /**
     * The template values are plain strings as well, and this class does not load or resolve them.
     */
    private String templateThumbnail;

    private String templateBack;

    /**
     * Holds a boolean flag despite its id-like name. It is read through getSelectedTagId rather
     * than an is-prefixed getter, and it defaults to false.
     */
    private boolean selectedTagId;

    private String rootGradientStartColor;

    private String rootGradientEndColor;

    private String pointColor;

    private String lineColor;

    public String getLineColor() {
        return lineColor;
    }

    public String getMeaningColor() {
        return meaningColor;
    }

    public String getName() {
        return name;
    }

    public String getPointColor() {
        return pointColor;
    }

    public String getRootGradientEndColor() {
        return rootGradientEndColor;
    }

    public String getRootGradientStartColor() {
        return rootGradientStartColor;
    }

    public boolean getSelectedTagId() {
        return selectedTagId;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTemplateBack() {
        return templateBack;
    }

    public String getTemplateThumbnail() {
        return templateThumbnail;
    }

    public String getWordHighlightColor() {
        return wordHighlightColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public void setMeaningColor(String meaningColor) {
        this.meaningColor = meaningColor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPointColor(String pointColor) {
        this.pointColor = pointColor;
    }

    public void setRootGradientEndColor(String rootGradientEndColor) {
        this.rootGradientEndColor = rootGradientEndColor;
    }

    public void setRootGradientStartColor(String rootGradientStartColor) {
        this.rootGradientStartColor = rootGradientStartColor;
    }

    public void setSelectedTagId(boolean selectedTagId) {
        this.selectedTagId = selectedTagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTemplateBack(String templateBack) {
        this.templateBack = templateBack;
    }

    public void setTemplateThumbnail(String templateThumbnail) {
        this.templateThumbnail = templateThumbnail;
    }

    public void setWordHighlightColor(String wordHighlightColor) {
        this.wordHighlightColor = wordHighlightColor;
    }
}
