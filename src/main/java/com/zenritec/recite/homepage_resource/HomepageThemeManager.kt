/*
 * Picks the homepage theme pair for a given time: the first element is for normal courses and the
 * second for primary courses, and the pair is published through a LiveData. Themes come from
 * HomepageThemeManager2 at init or from refreshThemes, and are split into normal, primary and
 * specific lists. A specific config whose time window holds the timestamp overrides the rotation.
 * Otherwise a theme is taken from a shuffled queue of ids kept in a ThemeApplyInfo and saved
 * through HomepageThemeApplyDataStore. A Mutex serialises init, refreshThemes and
 * getHomepageTheme, and nextHomepageTheme gives up if the lock is held.
 */
package com.zenritec.recite.homepage_resource

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.facebook.imagepipeline.request.ImageRequest
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.getColorOrDefault
import com.zenritec.recite.db.homepagetheme.HomepageThemeManager2
import com.zenritec.recite.db.homepagetheme.SpecificThemeEntity
import com.zenritec.recite.homepage_resource.bean.HomepageTheme
import com.zenritec.recite.homepage_resource.bean.HomepageThemeInfo
import com.zenritec.recite.homepage_resource.bean.ThemeApplyInfo
import com.zenritec.recite.homepage_resource.bean.ThemeInfo
import com.zenritec.recite.utils.dismode.NightModeUtils
import com.torlalin.enviornment.utils.NetworkUtils2
import com.facebook.drawee.backends.pipeline.Fresco
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 分时间段动态主题控制器
 */
class HomepageThemeManager {

    companion object{

        /**
         * The lazy singleton runs init(), which only launches a coroutine, so themes and apply
         * info are still null right after the first access.
         */
        val instance : HomepageThemeManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            HomepageThemeManager().apply { init() }
        }

        //主题色
        private val defaultTheme = HomepageTheme().apply {
            // The colours are package-level values; these themes are used when there is no
            // network, no apply info, or no stored themes.
            lightTheme = ThemeInfo().apply {
                defaultImgResId = R.drawable.main_img_default
                topMaskStartColor = pageBackgroundColor
                topMaskEndColor = cardBackgroundColor
                bottomMaskStartColor = titleColor
                bottomMaskEndColor = subtitleColor
                pbHighlightColor = accentColor
                pbNormalColor = accentAlphaColor
                // This is fully qualified because a bare buttonColor inside apply would resolve to
                // the ThemeInfo receiver's own property.
                buttonColor = com.zenritec.recite.homepage_resource.buttonColor
            }
            darkTheme = ThemeInfo().apply { 
                defaultImgResId = R.drawable.main_img_default_dark
                topMaskStartColor = iconColor
                topMaskEndColor = dividerColor
                bottomMaskStartColor = hintColor
                bottomMaskEndColor = textColor
                pbHighlightColor = highlightColor
                pbNormalColor = highlightAlphaColor
                buttonColor = highlightEndColor
            }
            isPrimary = false
            isSpecific = false
        }

        //初级主题色
        private val defaultPrimaryTheme = HomepageTheme().apply {
            lightTheme = ThemeInfo().apply {
                defaultImgResId = R.drawable.main_img_primary
                topMaskStartColor = "#408ca97e"
                topMaskEndColor = "#008ca97e"
                bottomMaskStartColor = "#004a5f29"
                bottomMaskEndColor = "#4d4a5f29"
                pbHighlightColor = "#00000000"
                pbNormalColor = "#00000000"
                buttonColor = "#00000000"
            }
            // Both modes share one ThemeInfo instance, so the primary default looks the same in
            // night mode.
            darkTheme = lightTheme
            isPrimary = true
            isSpecific = false
        }

        /**
         * This returns shared instances, so a caller that mutates one changes it for every later
         * caller.
         */
        fun getDefaultTheme(isPrimaryCourse : Boolean): HomepageTheme {
            return if (isPrimaryCourse) defaultPrimaryTheme else defaultTheme
        }
    }

    /**
     * The first element is the normal theme and the second is the primary theme, matching the
     * order used in every postValue here.
     */
    private val curThemeLiveData = MutableLiveData<Pair<HomepageTheme, HomepageTheme>>()
    private var mutex = Mutex()

    /**
     * setHomepageThemes keeps these four lists in step; normal and primary exclude specific
     * themes.
     */
    private var homepageThemes : List<HomepageTheme>? = null
    private var normalThemes : List<HomepageTheme>? = null
    private var primaryThemes : List<HomepageTheme>? = null
    private var specificThemes: List<HomepageTheme>? = null
    /**
     * Each entry's time window maps to a themeId and a primaryThemeId inside specificThemes.
     */
    private var specificThemeConfigs: List<SpecificThemeEntity>? = null

    /**
     * This holds the persisted rotation state; while it is null, checkTime and the next* methods
     * return null.
     */
    private var appliedInfo: ThemeApplyInfo? = null

    /**
     * These offsets only feed the previews in nextPageTheme and nextHomepageTheme, and never
     * change the persisted indices.
     */
    private var lastLoopIndex = 0
    private var lastPrimaryLoopIndex = 0
    /**
     * This caches the rotation result for the process, so the queue advances only while the cache
     * is null or specific.
     */
    private var lastTheme: HomepageTheme? = null
    private var lastPrimaryTheme: HomepageTheme? = null
    /**
     * Set by getHomepageTheme; getHomeProgressColor uses it to choose which half of the pair to
     * read.
     */
    var currentIsPrimaryLearn: Boolean = false

    /**
     * This runs on IO under the mutex, so a getHomepageTheme issued meanwhile waits until themes
     * and apply info are loaded.
     */
    internal fun init(){
        GlobalScope.launch(Dispatchers.IO) {
            mutex.withLock {
                // The lists are updated even when the result is null or empty, which clears them.
                val allThemes = HomepageThemeManager2.getAllHomepageThemes().apply(::setHomepageThemes)
                // withLock is inline, so return@launch still releases the mutex.
                if (allThemes.isNullOrEmpty()) {
                    curThemeLiveData.postValue(Pair(defaultTheme, defaultPrimaryTheme))
                    return@launch
                }
                specificThemeConfigs = HomepageThemeManager2.getAllSpecificThemes()

                // This reads only the first stored value; a null means nothing has been saved yet,
                // so new queues are built and saved.
                val info = HomepageThemeApplyDataStore.getInstance2().getThemeApplyInfo().first()
                appliedInfo = info

                if (appliedInfo == null) {
                    appliedInfo = createApplyInfo()
                    HomepageThemeApplyDataStore.getInstance2().saveThemeApplyInfo(appliedInfo!!)
                }
            }
        }
    }

    /**
     * 当前主题色
     */
    fun getHomePageThemeOrNull(): Pair<HomepageTheme, HomepageTheme>? {
        // This may be null before the first post, and it may lag because postValue delivers later
        // on the main thread.
        return curThemeLiveData.value
    }

    /**
     * 获取当前时间节点主题，自适应是否为初级主题
     */
    fun getHomepageTheme(lifecycleOwner : LifecycleOwner, curTime: Long, isPrimary : Boolean) {
        // Both themes are computed on every call, so checkTime may advance and save both the
        // normal and the primary queues.
        lifecycleOwner.lifecycleScope.launch{
            mutex.withLock {
                currentIsPrimaryLearn = isPrimary
                // When offline, the defaults are posted even if a theme would be chosen.
                if (NetworkUtils2.isConnected() && appliedInfo != null) {
                    val normalTheme = checkTime(curTime, false) ?: defaultTheme
                    val primaryTheme = checkTime(curTime, true) ?: defaultPrimaryTheme
                    curThemeLiveData.postValue(Pair(normalTheme, primaryTheme))
                } else {
                    curThemeLiveData.postValue(Pair(defaultTheme, defaultPrimaryTheme))
                }
            }
        }
    }

    /**
     * Observers receive the pair only after getHomepageTheme or init posts it; refreshThemes does
     * not post.
     */
    fun observeHomepageTheme(lifecycleOwner : LifecycleOwner, observer: Observer<Pair<HomepageTheme, HomepageTheme>>){
        curThemeLiveData.observe(lifecycleOwner, observer)
    }

    /**
     * This replaces the themes in memory and in HomepageThemeManager2, then merges the queues with
     * refreshApplyInfo and saves the apply info.
     */
    fun refreshThemes(data: HomepageThemeInfo, checkSum: String) {
        GlobalScope.launch(Dispatchers.IO) {
            mutex.withLock {
                setHomepageThemes(data.themes)
                // Specific configs are renumbered 1..n in list order; a null or empty list keeps
                // the previous configs.
                data.specificThemes?.takeIf { it.isNotEmpty() }?.let{
                    it.forEachIndexed { index, specificThemeConfig ->
                        specificThemeConfig.id = index + 1
                    }
                    specificThemeConfigs = it
                }

                HomepageThemeManager2.replaceAllThemes(
                    homepageThemes?.map(HomepageTheme::toThemeBean),
                    specificThemeConfigs
                )
                // A new apply info always takes the checksum; an existing one keeps its old
                // checksum when the new one is empty.
                if (appliedInfo == null) {
                    appliedInfo = createApplyInfo()
                    appliedInfo!!.checkSum = checkSum
                } else {
                    refreshApplyInfo()
                    if(checkSum.isNotEmpty()){
                        appliedInfo!!.checkSum = checkSum
                    }
                }
                HomepageThemeApplyDataStore.getInstance2().saveThemeApplyInfo(appliedInfo!!)
            }
        }
    }

    /**
     * An explicit inputTheme wins; otherwise the pair half matching currentIsPrimaryLearn is used,
     * and the hard-coded colours apply when neither exists.
     */
    fun getHomeProgressColor(inputTheme: HomepageTheme? = null): Pair<String, String> {
        val theme = if (currentIsPrimaryLearn) {
            inputTheme ?: curThemeLiveData.value?.second
        } else {
            inputTheme ?: curThemeLiveData.value?.first
        }

        var highLightColor = "#ff4f8bff"
        var normalColor = "#4d4f8bff"

        if (theme == null) {
            return Pair(highLightColor, normalColor)
        }

        // The theme's progress colours are used only if it has an image for the current mode;
        // otherwise package-level colours are used.
        val imgUrl =
            if (NightModeUtils.getInstance().isNightModeEnabled) theme.darkTheme?.imageUrl else theme.lightTheme?.imageUrl
        if (!TextUtils.isEmpty(imgUrl)) {
            if (NightModeUtils.getInstance().isNightModeEnabled) {
                highLightColor = theme.darkTheme?.pbHighlightColor.getColorOrDefault(highLightColor)
                normalColor = theme.darkTheme?.pbNormalColor.getColorOrDefault(normalColor)
            } else {
                highLightColor = theme.lightTheme?.pbHighlightColor.getColorOrDefault(highLightColor)
                normalColor = theme.lightTheme?.pbNormalColor.getColorOrDefault(normalColor)
            }
        } else {
            if (NightModeUtils.getInstance().isNightModeEnabled) {
                highLightColor = highlightColor
                normalColor = highlightAlphaColor
            } else {
                highLightColor = accentColor
                normalColor = accentAlphaColor
            }
        }

        return Pair(highLightColor, normalColor)
    }

    /**
     * This previews a queue entry without taking the mutex. Example: currentThemeIndex 2,
     * lastLoopIndex 0, queue size 5 gives (2+1)%5 = 3, then 4, then 0.
     */
    fun nextPageTheme(): HomepageTheme? {
        val appliedInfo = appliedInfo ?: return null

        val themeQueue = appliedInfo.themeQueue!!
        // lastLoopIndex is shared with nextHomepageTheme, so calls to either method advance the
        // same offset.
        val nextIndex = (appliedInfo.currentThemeIndex + ++this.lastLoopIndex) % themeQueue.size
        val nextThemeId = themeQueue[nextIndex]

        return normalThemes?.firstOrNull { it.id == nextThemeId }
    }

    fun nextHomepageTheme(isPrimaryCourse: Boolean) : HomepageTheme?{
        // This returns null instead of waiting when init, refresh or getHomepageTheme holds the
        // lock; unlock runs only after a successful tryLock.
        if (!mutex.tryLock()) return null
        try {
            val appliedInfo =  appliedInfo ?: return null

            if(isPrimaryCourse){
                val primaryThemeQueue = appliedInfo.primaryThemeQueue?.takeIf { it.isNotEmpty() } ?: return null
                val nextIndex = (appliedInfo.currentPrimaryThemeIndex + ++lastPrimaryLoopIndex) % primaryThemeQueue.size
                return primaryThemes?.firstOrNull { it.id == primaryThemeQueue[nextIndex] }
            }else{
                val themeQueue = appliedInfo.themeQueue?.takeIf { it.isNotEmpty() } ?: return null
                val nextIndex = (appliedInfo.currentThemeIndex + ++lastLoopIndex) % themeQueue.size
                return normalThemes?.firstOrNull { it.id == themeQueue[nextIndex] }
            }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * 更新队列信息
     */
    private fun refreshApplyInfo() {
        // This must run after setHomepageThemes, because it compares the stored queues with the
        // new normalThemes and primaryThemes.
        val saveInfo = appliedInfo

        saveInfo ?: return

        // An index of -1 or past the end, or a null or empty queue, means no position needs
        // keeping, so a fresh shuffle is built.
        if(saveInfo.currentThemeIndex < 0 || saveInfo.currentThemeIndex >= (saveInfo.themeQueue?.size ?: 0)){
            //不需要往后加，直接生成新的队列
            saveInfo.themeQueue = normalThemes?.shuffled()?.map { it.id }?.toMutableList()
            saveInfo.currentThemeIndex = -1
        }else{
            //需要把已有的Theme保留序列往后，追加新的Theme
            val diff = normalThemes?.filter { saveInfo.themeQueue?.contains(it.id) != true }
            //从后往前依次删除已不存在于服务端列表的Theme
            if (!saveInfo.themeQueue.isNullOrEmpty()) {
                // This walks backwards so removals don't shift indices still to be checked, and
                // entries at or before the current index stay even if the server dropped them.
                for (index in saveInfo.themeQueue!!.size - 1 downTo saveInfo.currentThemeIndex + 1) {
                    val id = saveInfo.themeQueue?.get(index)
                    val contain = normalThemes?.firstOrNull { it.id == id } != null
                    if (!contain) {
                        saveInfo.themeQueue?.removeAt(index)
                    }
                }
            }
            if(diff != null){
                val randomTheme = diff.shuffled()
                // New ids go right after the current position, so they come up next. Example:
                // queue [a,b,c,d], index 1, server [a,c,e] removes d, then inserts e at 2, giving
                // [a,b,e,c].
                saveInfo.themeQueue?.addAll(saveInfo.currentThemeIndex + 1, randomTheme.map { it.id })
                preloadTheme(randomTheme.getOrNull(0))
            }
        }

        // Same merge as above, applied to the primary queue and its index.
        if(saveInfo.currentPrimaryThemeIndex < 0 || saveInfo.currentPrimaryThemeIndex >= (saveInfo.primaryThemeQueue?.size?:0)){
            //不需要往后加，直接生成新的队列
            saveInfo.primaryThemeQueue = primaryThemes?.shuffled()?.map { it.id }?.toMutableList()
            saveInfo.currentPrimaryThemeIndex = -1
        }else{
            //需要把已有的Theme保留序列往后，追加新的Theme
            val diff = primaryThemes?.filter { saveInfo.primaryThemeQueue?.contains(it.id) != true }
            //从后往前依次删除已不存在于服务端列表的Theme
            saveInfo.primaryThemeQueue?.takeIf { it.isNotEmpty() }?.apply {
                for (index in size - 1 downTo saveInfo.currentPrimaryThemeIndex + 1) {
                    if (primaryThemes?.firstOrNull { it.id == get(index) } == null) {
                        removeAt(index)
                    }
                }
            }
            if(diff != null){
                val randomTheme = diff.shuffled()
                saveInfo.primaryThemeQueue?.addAll(saveInfo.currentPrimaryThemeIndex + 1, randomTheme.map { it.id })
                preloadTheme(randomTheme.getOrNull(0))
            }
        }
    }

    /**
     * 创建队列信息
     */
    private fun createApplyInfo(): ThemeApplyInfo {
        // Both queues start at -1, so the first nextTheme call moves to index 0, whose image is
        // preloaded here.
        val defaultApplyInfo = ThemeApplyInfo().apply {
            themeQueue = normalThemes?.shuffled()?.map { it.id }?.toMutableList()
            primaryThemeQueue = primaryThemes?.shuffled()?.map { it.id }?.toMutableList()
            currentThemeIndex = -1
            currentPrimaryThemeIndex = -1
        }

        // A plain let is enough because preloadTheme ignores null.
        defaultApplyInfo.themeQueue?.getOrNull(0)?.let { theme ->
            normalThemes?.firstOrNull { it.id == theme }.let { preloadTheme(it) }
        }
        defaultApplyInfo.primaryThemeQueue?.getOrNull(0)?.let { theme ->
            primaryThemes?.firstOrNull { it.id == theme }.let { preloadTheme(it) }
        }
        return defaultApplyInfo
    }

    /**
     * 获取主题并更新存储
     */
    private fun checkTime(timestamp: Long, isPrimaryCourse: Boolean) : HomepageTheme? {
        // A matching specific window always wins, and its result is not cached in lastTheme or
        // lastPrimaryTheme.
        appliedInfo ?: return null

        val specificTheme = checkSpecific(timestamp, isPrimaryCourse)

        if (specificTheme != null) {
            return specificTheme
        }

        return if (isPrimaryCourse) {
            // This is true when nothing is cached or the cached theme is specific; only then is
            // the queue advanced, otherwise the cached theme is returned.
            if (lastPrimaryTheme?.isSpecific != false) {
                nextTheme(timestamp, true).apply { lastPrimaryTheme = this }
            } else {
                lastPrimaryTheme
            }
        } else {
            if (lastTheme?.isSpecific != false) {
                nextTheme(timestamp, false).apply { lastTheme = this }
            } else {
                lastTheme
            }
        }
    }

    /**
     * from、to、time
     */
    private fun checkSpecific(timestamp: Long, isPrimaryCourse: Boolean) : HomepageTheme?{
        // Configs are scanned from last to first, so a later config wins when windows overlap.
        if (specificThemeConfigs.isNullOrEmpty()) {
            return null
        }

        var theme: HomepageTheme? = null
        for (index in specificThemeConfigs!!.size - 1 downTo 0) {
            specificThemeConfigs!![index].apply {
                // The range is inclusive at both ends; return@apply only skips to the next config.
                if (timestamp !in this.startTime..this.endTime) return@apply

                theme = specificThemes?.firstOrNull {
                    it.id == if (isPrimaryCourse) primaryThemeId else this.themeId
                }

                // This returns from checkSpecific, because apply is inline. The first matching
                // window ends the search even if its theme id isn't found, giving null.
                return theme
            }
        }

        return theme
    }

    /**
     * 从当前队列中获取下一个Theme，并更新存储
     */
    private fun nextTheme(timestamp: Long, isPrimaryCourse: Boolean) : HomepageTheme? {
        // The queue is read before any reshuffle, so after shuffleQueue the recursive call reads
        // the new queue.
        val appliedInfo = appliedInfo?:return null
        val queue = if(isPrimaryCourse) appliedInfo.primaryThemeQueue else appliedInfo.themeQueue

        // The apply info is saved here, because this early return skips the trailing apply.
        if(queue.isNullOrEmpty()){
            //先防止什么都获取不了
            HomepageThemeApplyDataStore.getInstance2().saveThemeApplyInfo(appliedInfo)
            return null
        }
        var index = if(isPrimaryCourse) appliedInfo.currentPrimaryThemeIndex else appliedInfo.currentThemeIndex
        // Reaching the last entry reshuffles and retries from -1. Otherwise the index advances,
        // e.g. queue [x,y,z] at 0 moves to 1, returns y and preloads z. The trailing apply saves
        // the info for every branch, including recursive ones.
        return if(index >= queue.size - 1){
            //当前的已经是最后一个了，重新生成随机队列
            shuffleQueue(isPrimaryCourse)
            nextTheme(timestamp, isPrimaryCourse)
        }else{
            if(isPrimaryCourse){
                appliedInfo.currentPrimaryThemeIndex++
                index = appliedInfo.currentPrimaryThemeIndex
            }else{
                appliedInfo.currentThemeIndex++
                index = appliedInfo.currentThemeIndex
            }
            val theme = queue[index.coerceAtLeast(0)]
            // This compares with lastTheme for both the normal and the primary queue, and a match
            // advances once more.
            if(theme == lastTheme?.id){
                //不能跟上一个一样
                nextTheme(timestamp, isPrimaryCourse)
            }else{
                //读取后自动加载下一个
                if(index < queue.size - 1){
                    // index is below size-1 here, so index+1 is in range.
                    val nextThemeId = queue[index.coerceAtLeast(0) + 1]
                    val themeBean = if(isPrimaryCourse) primaryThemes?.firstOrNull { it.id == nextThemeId } else normalThemes?.firstOrNull { it.id == nextThemeId }
                    themeBean?.let(::preloadTheme)
                }
                if(isPrimaryCourse){
                    primaryThemes?.firstOrNull { it.id == theme }
                }else{
                    normalThemes?.firstOrNull { it.id == theme }
                }
            }
        }.apply {
            //不管是否读取到主题，都需要更新一次存储
            HomepageThemeApplyDataStore.getInstance2().saveThemeApplyInfo(appliedInfo)
        }
    }

    /**
     * This resets the index to -1 so the next advance starts at 0; a null list leaves a null
     * queue.
     */
    private fun shuffleQueue(isPrimaryCourse: Boolean){
        val appliedInfo = appliedInfo?:return
        if(isPrimaryCourse){
            appliedInfo.primaryThemeQueue = primaryThemes?.shuffled()?.map { it.id }?.toMutableList()
            appliedInfo.currentPrimaryThemeIndex = -1
        }else{
            appliedInfo.themeQueue = normalThemes?.shuffled()?.map { it.id }?.toMutableList()
            appliedInfo.currentThemeIndex = -1
        }
    }

    /**
     * Both light and dark images are fetched, whatever the current night mode.
     */
    private fun preloadTheme(theme: HomepageTheme?){
        theme ?: return
        preloadImage(theme.lightTheme)
        preloadImage(theme.darkTheme)
    }

    /**
     * This only prefetches into Fresco's disk cache and does not decode into memory.
     */
    private fun preloadImage(theme: ThemeInfo?){
        theme ?: return
        val imagePipeline = Fresco.getImagePipeline()
        val imageRequest = ImageRequest.fromUri(theme.imageUrl)
        imagePipeline.prefetchToDiskCache(imageRequest, LearnApp.getContext())
    }

    /**
     * A theme marked specific goes only into specificThemes, whatever its isPrimary flag.
     */
    private fun setHomepageThemes(themes : List<HomepageTheme>?){
        homepageThemes = themes
        normalThemes = themes?.filter { !it.isPrimary && !it.isSpecific }
        primaryThemes = themes?.filter { it.isPrimary && !it.isSpecific }
        specificThemes = themes?.filter { it.isSpecific }
    }
}
