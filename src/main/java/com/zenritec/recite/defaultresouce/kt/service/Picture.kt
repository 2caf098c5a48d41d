/*
 * Describes one background image by its url plus the mask colors drawn over it on five screens,
 * and builds fixed presets or a theme-derived instance. Callers pick a screen's colors through
 * getPictureColor with a PictureConfig. The presets fill every slot, while createFromTheme fills
 * only the home slot. Equality and hashing compare the url and all five color slots by value, so
 * two separately built copies of the same preset are equal.
 */
package com.zenritec.recite.defaultresouce.kt.service

import androidx.annotation.Keep
import com.zenritec.recite.homepage_resource.bean.ThemeInfo
import java.io.Serializable

@Keep
class Picture:Serializable {
    var url:String? = null

    var homePagePicture: PictureColors? = null

    var calendarPagePicture: PictureColors? = null

    var calendarSharePicture: PictureColors? = null

    var resultClockPicture: PictureColors? = null
    var resultCalendarSharePicture: PictureColors? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Picture) return false

        if (url != other.url) return false
        if (homePagePicture != other.homePagePicture) return false
        if (calendarPagePicture != other.calendarPagePicture) return false
        if (calendarSharePicture != other.calendarSharePicture) return false
        if (resultClockPicture != other.resultClockPicture) return false
        if (resultCalendarSharePicture != other.resultCalendarSharePicture) return false

        return true
    }
    /**
     * The when is an expression over the enum, so adding a PictureConfig constant fails to compile
     * until it gets a branch here. The result is null when the chosen slot was never set.
     */
    fun  getPictureColor(config: PictureConfig):PictureColors?{
        return when(config){
            PictureConfig.HOME_PAGE_PICTURE->{
                homePagePicture
            }
            PictureConfig.CALENDAR_PAGE_PICTURE->{
                calendarPagePicture
            }
            PictureConfig.CALENDAR_SHARE_PICTURE->{
                calendarSharePicture
            }
            PictureConfig.RESULT_CLOCK_PICTURE->{
                resultClockPicture
            }
            PictureConfig.RESULT_CALENDAR_SHARE_PICTURE->{
                resultCalendarSharePicture
            }
            // HOME_PRIMARY_PIC has no slot of its own and reads the same colors as
            // HOME_PAGE_PICTURE.
            PictureConfig.HOME_PRIMARY_PIC->{
                homePagePicture
            }
        }
    }
    /**
     * Combines the same six fields as equals with the multiplier 31, counting null as 0, so equal
     * Pictures hash alike.
     */
    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + (homePagePicture?.hashCode() ?: 0)
        result = 31 * result + (calendarPagePicture?.hashCode() ?: 0)
        result = 31 * result + (calendarSharePicture?.hashCode() ?: 0)
        result = 31 * result + (resultClockPicture?.hashCode() ?: 0)
        result = 31 * result + (resultCalendarSharePicture?.hashCode() ?: 0)
        return result
    }

    companion object PictureFactory{
        fun createPresetOnePicture():Picture{
            var picture = Picture()
            picture.url = "res:///2131233538"
            // As in the other two presets, one PictureColors instance is shared by all five slots.
            // Changing a field through one slot therefore changes every slot of this Picture.
            val pictureColors = PictureColors("FFA4D3FF","00A4D3FF","00A57A6A","FF8C5442")
            picture.homePagePicture = pictureColors
            picture.calendarSharePicture = pictureColors
            picture.resultClockPicture = pictureColors
            picture.resultCalendarSharePicture = pictureColors
            picture.calendarPagePicture = pictureColors
            return picture
        }

        fun createPresetTwoPicture():Picture{
            var picture = Picture()
            picture.url = "res:///2131233540"
            val pictureColors = PictureColors("4D8CA97E","008CA97E","004A5F29","4D4A5F29")
            picture.homePagePicture = pictureColors
            picture.calendarSharePicture = pictureColors
            picture.resultClockPicture = pictureColors
            picture.resultCalendarSharePicture = pictureColors
            picture.calendarPagePicture = pictureColors
            return picture
        }

        fun createPresetThreePicture():Picture{
            var picture = Picture()
            picture.url = "res:///2131233539"
            val pictureColors = PictureColors("FF035496","00035496","00000000","4D000000")
            picture.homePagePicture = pictureColors
            picture.calendarSharePicture = pictureColors
            picture.resultClockPicture = pictureColors
            picture.resultCalendarSharePicture = pictureColors
            picture.calendarPagePicture = pictureColors
            return picture
        }

        // Callers name the presets by use; the order follows their drawable ids (home, primary, word book).
        fun defaultHome() = createPresetOnePicture()
        /**
         * defaultPrimary returns preset three and defaultWordBook returns preset two, so preset
         * numbers do not follow the order of these calls.
         */
        fun defaultPrimary() = createPresetThreePicture()
        fun defaultWordBook() = createPresetTwoPicture()

        /**
         * Copies the theme's image url and its top and bottom mask start and end colors. The other
         * four slots stay null, so getPictureColor returns null for every config except
         * HOME_PAGE_PICTURE and HOME_PRIMARY_PIC.
         */
        fun createFromTheme(themeInfo: ThemeInfo): Picture {
            val picture = Picture()
            picture.url = themeInfo.imageUrl
            val pictureColors = PictureColors(themeInfo.topMaskStartColor ,themeInfo.topMaskEndColor
                ,themeInfo.bottomMaskStartColor ,themeInfo.bottomMaskEndColor)
            picture.homePagePicture = pictureColors
            return picture
        }
    }
}
