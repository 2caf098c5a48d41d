/*
 * Container for a theme payload: the list of regular HomepageTheme entries and the list of
 * SpecificThemeEntity rows for events now in effect. Both lists are exposed through plain getters
 * and setters and stay null until set.
 */
package com.zenritec.recite.homepage_resource.bean;

import androidx.annotation.Keep;

import com.zenritec.recite.db.homepagetheme.SpecificThemeEntity;

import java.util.List;

@Keep
public class HomepageThemeInfo {
    /**
     * 所有的普通主题
     */
    private List<HomepageTheme> themes;
    /**
     * 当前生效的正在进行的活动所对应的主题信息
     */
    private List<SpecificThemeEntity> specificThemes;

    public List<SpecificThemeEntity> getSpecificThemes() {
        return specificThemes;
    }

    public List<HomepageTheme> getThemes() {
        return themes;
    }

    public void setSpecificThemes(List<SpecificThemeEntity> specificThemes) {
        this.specificThemes = specificThemes;
    }

    public void setThemes(List<HomepageTheme> themes) {
        this.themes = themes;
    }
}
