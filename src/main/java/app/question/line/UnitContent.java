/*
 * Data holder that pairs a unit id and a numeric content type with a line-to-line content entity.
 * The fields are public and also have plain getters and setters.
 */
package app.question.line;

import com.zenritec.recite.course.question.entity.linetoline.LineToLineContentEntity;

public class UnitContent {
    public long unitId;
    public long contentType;
    /**
     * This stays null until it is assigned.
     */
    public LineToLineContentEntity content;

    public LineToLineContentEntity getContent() {
        return content;
    }

    public long getContentType() {
        return contentType;
    }

    public long getUnitId() {
        return unitId;
    }

    public void setContent(LineToLineContentEntity content) {
        this.content = content;
    }

    public void setContentType(long contentType) {
        this.contentType = contentType;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }
}
