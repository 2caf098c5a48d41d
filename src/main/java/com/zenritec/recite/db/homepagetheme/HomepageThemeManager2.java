/*
 * Static entry points that the rest of the app uses for theme storage. Reads fetch everything from
 * the DAO and hand back lists, with an empty list when no DAO is available. Writes go through
 * replaceAllThemes, which swaps the whole contents of both tables in one transaction. Every method
 * gets its DAO through getThemeDao, which goes back to the shared database instance.
 */
package com.zenritec.recite.db.homepagetheme;

import com.zenritec.recite.homepage_resource.bean.HomepageTheme;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class HomepageThemeManager2 {

    /**
     * The null check is kept, and getAllHomepageThemes and getAllSpecificThemes return an empty
     * list when the result is null.
     */
    public static HomepageThemeDao getThemeDao() {
        AbstractHomepageThemeDatabase db = AbstractHomepageThemeDatabase.getInstance();
        return db != null ? db.themeDao() : null;
    }

    /**
     * Converts each stored row to a HomepageTheme in table order; an empty table gives an empty
     * list.
     */
    public static List<HomepageTheme> getAllHomepageThemes() {
        List<HomepageTheme> homepageThemes = new ArrayList<>();
        HomepageThemeDao themeDao = getThemeDao();
        if (themeDao == null) {
            return homepageThemes;
        }

        List<HomepageThemeEntity> themeEntities = themeDao.getAll();
        if (themeEntities != null) {
            for (HomepageThemeEntity themeEntity : themeEntities) {
                homepageThemes.add(themeEntity.toHomepageTheme());
            }
        }
        return homepageThemes;
    }

    public static List<SpecificThemeEntity> getAllSpecificThemes() {
        HomepageThemeDao themeDao = getThemeDao();
        // Returns the DAO's rows unchanged as SpecificThemeEntity objects, with no conversion to a
        // bean.
        return themeDao != null ? themeDao.getSpecificThemes() : new ArrayList<SpecificThemeEntity>();
    }

    public static void replaceAllThemes(List<HomepageThemeEntity> themeBeans, List<SpecificThemeEntity> specificThemeInfoBeans) {
        HomepageThemeDao themeDao = getThemeDao();
        if (themeDao == null) {
            return;
        }

        AbstractHomepageThemeDatabase database = AbstractHomepageThemeDatabase.getInstance();
        // The clears and inserts each start their own DAO transaction, but those nest inside this
        // outer one. The result is that readers see either the old set of themes or the new set,
        // never an emptied table in between.
        database.runInTransaction(new Runnable() {
            @Override
            public void run() {
                // Both tables are cleared before any insert, so themes missing from the new lists
                // are removed rather than kept.
                HomepageThemeManager2.getThemeDao().clearHomepageThemes();
                HomepageThemeManager2.getThemeDao().clearSpecificThemes();

                // A null or empty list just leaves that table empty after the clear.
                if (!CollectionUtils.isEmpty(themeBeans)) {
                    HomepageThemeManager2.getThemeDao().insertHomepageThemes(themeBeans);
                }

                if (!CollectionUtils.isEmpty(specificThemeInfoBeans)) {
                    HomepageThemeManager2.getThemeDao().insertSpecificThemes(specificThemeInfoBeans);
                }
            }
        });
    }

    /**
     * Returns the same DAO as getThemeDao.
     */
    public static HomepageThemeDao getThemeDaoInstance() {
        return getThemeDao();
    }
}
