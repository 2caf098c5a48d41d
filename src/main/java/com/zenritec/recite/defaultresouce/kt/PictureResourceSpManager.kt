/*
 * Keeps picture state for each PictureConfig in one private SharedPreferences file as Gson JSON:
 * the picture list, the last and the current shown picture, and a list of loading-picture URLs,
 * each under a key made from a prefix and the config name. PicturesRepository writes the list, the
 * current picture and the loading pictures. The read-side properties fall back to Picture defaults
 * when nothing is stored. The file is opened lazily, so EnvironmentManager must already hold a
 * context on first access.
 */
package com.zenritec.recite.defaultresouce.kt

import android.content.Context
import android.content.SharedPreferences
import app.config.env.EnvironmentManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zenritec.recite.defaultresouce.kt.service.LoadingPictureUrl
import com.zenritec.recite.defaultresouce.kt.service.Picture
import com.zenritec.recite.defaultresouce.kt.service.PictureConfig
import com.torlalin.enviornment.utils.NetworkUtils2
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.random.Random

object PictureResourceSpManager {
    private const val SP_KEY_LAST = "last_"
    private const val SP_KEY_CURRENT = "current_"
    private const val SP_KEY_LOADING = "loading_picture_"

    private val resourceSp: SharedPreferences by lazy {
        EnvironmentManager.getInstance().context.getSharedPreferences("resource_sp_new", Context.MODE_PRIVATE)
    }

    /**
     * The home page list lives under the bare key "resource", which is the key the resource
     * property reads; any other config is stored under "resource" plus its config name.
     */
    private fun getSpNameByConfig(config: PictureConfig) = when (config) {
        PictureConfig.HOME_PAGE_PICTURE-> {
            "resource"
        }
        else -> {
            "resource" + config.configName
        }
    }

    fun lastShowingByConfig(picConfig: PictureConfig): Picture? {
        return resourceSp.getObject(SP_KEY_LAST + picConfig.configName, null, Picture::class.java)
    }

    fun getLoadingPicture(picConfig: PictureConfig): List<LoadingPictureUrl>? {
        // A missing key gives Gson a null string and so a null result; getType supplies the
        // element class, which List<LoadingPictureUrl> loses at runtime.
        return Gson().fromJson(
            resourceSp.getString(SP_KEY_LOADING + picConfig.configName, null),
            getType(
                MutableList::class.java,
                LoadingPictureUrl::class.java
            )
        )
    }

    fun currentShowingByConfig(picConfig: PictureConfig): Picture? {
        return resourceSp.getObject(SP_KEY_CURRENT + picConfig.configName, null, Picture::class.java)
    }
     /**
      * A null picture removes the key through putObject, so lastShowingByConfig returns null
      * again.
      */
     fun setLastShowingByConfig(picConfig: PictureConfig, picture: Picture?) {
        resourceSp.putObject(SP_KEY_LAST + picConfig.configName, picture, Picture::class.java)
    }

    fun setCurrentShowingByConfig(picConfig: PictureConfig, picture: Picture?) {
        resourceSp.putObject(SP_KEY_CURRENT + picConfig.configName, picture, Picture::class.java)
    }

    /**
     * Builds a ParameterizedType by hand: getType(MutableList::class.java,
     * LoadingPictureUrl::class.java) stands for MutableList<LoadingPictureUrl>, so Gson builds
     * LoadingPictureUrl elements rather than maps.
     */
    fun getType(raw: Class<*>, vararg args: Type) = object : ParameterizedType {
        override fun getActualTypeArguments(): Array<out Type> {
            return args
        }

        override fun getOwnerType(): Type? {
            return null
        }

        override fun getRawType(): Type {
            return raw
        }
    }

    /**
     * A null list is written as the JSON text null, which reads back as null.
     */
    fun setLoadingPicture(picConfig: PictureConfig, list: List<LoadingPictureUrl>?) {
        val cacheToString =  Gson().toJson(list)
        resourceSp.edit().apply {
            putString(SP_KEY_LOADING + picConfig.configName, cacheToString)
        }.apply()
    }

    fun putResource( picConfig: PictureConfig,resources: List<Picture>) {
        resourceSp.edit().apply {
            remove(getSpNameByConfig(picConfig))
            putString(getSpNameByConfig(picConfig), Gson().toJson(resources))
        }.apply()
    }

     /**
      * Returns null when nothing is stored or the JSON can't be parsed, so a parse error never
      * reaches the caller.
      */
     fun getResourceByConfig(picConfig: PictureConfig):List<Picture>?  = runCatching {
        return resourceSp.getString(getSpNameByConfig(picConfig), null)?.let {
            val type = object : TypeToken<List<Picture>>() {}.type
            val gson = GsonBuilder().create()
             kotlin.runCatching {
                gson.fromJson<MutableList<Picture>>(it, type)
            }.getOrNull()
        }
    }.getOrNull()

    val resource: List<Picture>?
     get() =  runCatching {
            return resourceSp.getString("resource", null)?.let {
                val type = object : TypeToken<List<Picture>>() {}.type
                val gson = GsonBuilder().create()
                kotlin.runCatching {
                 gson.fromJson<MutableList<Picture>>(it, type)
                }.getOrNull()
            }
        }.getOrNull()

    // Picks a random stored picture other than the given one; only when the network is available
    fun randomOrNull(picture: Picture?): Picture? {
        if (!NetworkUtils2.isConnected()) {
            return null
        }
        // Exclusion uses equals, so a list holding only copies of the given picture gives null,
        // and a null picture excludes nothing.
        return resource?.let { list -> randomOrNull(list.filter { it != picture }) }
    }

    /**
     * PicturesRepository stores loading pictures only under HOME_PRIMARY_PIC, the config read
     * here.
     */
    val loadingPicture: List<LoadingPictureUrl>?
        get() = getLoadingPicture(PictureConfig.HOME_PRIMARY_PIC)

    private fun <T> randomOrNull(list: List<T>): T? {
        return if (list.isNotEmpty()) list.random(Random.Default) else null
    }

    val currentShowingOrDefault: Picture
        get() = currentShowingByConfig(PictureConfig.HOME_PAGE_PICTURE) ?: Picture.defaultHome()

    val homeLocalDefault: Picture
        get() = Picture.defaultHome()

    val lastPrimaryShowingOrDefault: Picture
        get() = lastShowingByConfig(PictureConfig.HOME_PRIMARY_PIC) ?: Picture.defaultPrimary()

    val lastShowingOrDefault: Picture
        get() = lastShowingByConfig(PictureConfig.HOME_PAGE_PICTURE) ?: Picture.defaultHome()

    val primaryLocalDefault: Picture
        get() = Picture.defaultPrimary()

    /**
     * True only when connected and the home page list has at least two entries; a single picture
     * gives false.
     */
    val showNext: Boolean
        get() = NetworkUtils2.isConnected() && !resource.isNullOrEmpty() && resource!!.size > 1

    val wordBookDefault: Picture
        get() = Picture.defaultWordBook()
}
