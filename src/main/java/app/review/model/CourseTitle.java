/*
 * Holds a course's module, unit and title strings and derives several display labels from them,
 * falling back to another part when module or unit is null or empty.
 */
package app.review.model;

import android.text.TextUtils;

import text.TextBuilder2;

import java.io.Serializable;

public class CourseTitle implements Serializable {
    private String module;
    private String unit;
    private String title;

    /**
     * Returns module when it has text, otherwise unit, which may itself be null.
     */
    public String getTitle1() {
        if (TextUtils.isEmpty(module)) {
            return unit;
        }
        return module;

    }


    /**
     * Joins unit and title only when both module and unit have text. For example, module "M1",
     * unit "U2" and title "Intro" give "U2-Intro", while an empty module or an empty unit gives
     * just the title.
     */
    public String getTitle2() {
        if (TextUtils.isEmpty(module)) {
            return title;
        }
        if (TextUtils.isEmpty(unit)) {
            return title;
        }

        return unit + "-" + title;
    }

    public String getTitle3() {
        if (TextUtils.isEmpty(module)) {
            return unit;
        }
        if (TextUtils.isEmpty(unit)) {
            return module;
        }
        // 去掉 "module" 前缀，只保留后面的编号
        if (module.toLowerCase().startsWith("module")
                && module.length() > 6) {
            // Module "Module3" with unit "Unit1" gives "3-Unit1". The prefix check ignores case,
            // and a module of exactly "module" is too short for it, so it falls to the plain join
            // and gives "module-Unit1".
            return TextBuilder2.newBuilder("").append(module.substring(6, module.length())).append("-").append(unit).toString();
        } else {
            return module + "-" + unit;
        }

    }

    /**
     * These getters turn null into an empty string, unlike getTitle1 to getTitle3.
     */
    public String getModule() {
        return module == null ? "" : module;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * Returns the title as stored, null included, unlike getTitle.
     */
    public String getTitle4() {
        return title;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
