/*
 * Gives the rest of the app one shared place to get each network service interface, so callers do
 * not create their own. Every service is held as a Lazy built by ApiServiceProvider.lazyApi, so
 * nothing is created when the class loads. An object appears only when its getter first reads the
 * value, and by the Lazy contract later reads return that same object. Callers either use a typed
 * getter or pass a Class to findApi, which maps the class to the matching getter. No call order is
 * needed, since each getter sets up its own entry on demand.
 */
package app.api

import api.StartupApi
import com.zenritec.recite.net.api.CollectApi
import com.zenritec.recite.net.api.ContextArticleApi
import com.zenritec.recite.net.api.CreditApi
import com.zenritec.recite.net.api.DataSyncApi
import com.zenritec.recite.net.api.DefaultResApi
import com.zenritec.recite.net.api.DownLoadApi
import com.zenritec.recite.net.api.EvaluateApi
import com.zenritec.recite.net.api.JigsawApi
import com.zenritec.recite.net.api.LiveApi
import com.zenritec.recite.net.api.NewComerApi
import com.zenritec.recite.net.api.PlanApi
import com.zenritec.recite.net.api.PrimaryApi
import com.zenritec.recite.net.api.ReadApi
import com.zenritec.recite.net.api.ReciteApi
import com.zenritec.recite.net.api.ReportErrorApi
import com.zenritec.recite.net.api.ShareApi
import com.zenritec.recite.net.api.UploadApi
import com.zenritec.recite.net.api.UserApi
import com.zenritec.recite.net.api.UserSettingsApi
import com.zenritec.recite.net.api.UtilApi
import com.zenritec.recite.net.api.VideoApi
import com.zenritec.recite.net.api.ZsApi
import kotlin.jvm.JvmStatic
import api.ApiServiceProvider

/**
 * 维护一个 Api 列表
 */
class ApiHolder {
    companion object {
        /**
         * Each field pairs one interface class with its Lazy. The class passed to lazyApi must
         * match the declared type parameter, because the getter hands back value as that type.
         */
        private val reciteApi: Lazy<ReciteApi> = ApiServiceProvider.lazyApi(ReciteApi::class.java)
        private val userApi: Lazy<UserApi> = ApiServiceProvider.lazyApi(UserApi::class.java)
        private val uploadApi: Lazy<UploadApi> = ApiServiceProvider.lazyApi(UploadApi::class.java)
        private val downLoadApi: Lazy<DownLoadApi> = ApiServiceProvider.lazyApi(DownLoadApi::class.java)
        private val collectApi: Lazy<CollectApi> = ApiServiceProvider.lazyApi(CollectApi::class.java)
        private val dataSyncApi: Lazy<DataSyncApi> = ApiServiceProvider.lazyApi(DataSyncApi::class.java)
        private val planApi: Lazy<PlanApi> = ApiServiceProvider.lazyApi(PlanApi::class.java)
        private val contextArticleApi: Lazy<ContextArticleApi> = ApiServiceProvider.lazyApi(
                ContextArticleApi::class.java)
        private val zsApi: Lazy<ZsApi> = ApiServiceProvider.lazyApi(ZsApi::class.java)
        private val reportErrorApi: Lazy<ReportErrorApi> = ApiServiceProvider.lazyApi(
                ReportErrorApi::class.java)
        private val readApi: Lazy<ReadApi> = ApiServiceProvider.lazyApi(ReadApi::class.java)
        /**
         * UserSettingsApi, JigsawApi, LiveApi and PrimaryApi have getters but no branch in
         * findApi, so looking any of them up by class there returns null.
         */
        private val userSettingsApi: Lazy<UserSettingsApi> = ApiServiceProvider.lazyApi(
                UserSettingsApi::class.java)
        private val jigsawApi: Lazy<JigsawApi> = ApiServiceProvider.lazyApi(JigsawApi::class.java)
        private val liveApi: Lazy<LiveApi> = ApiServiceProvider.lazyApi(LiveApi::class.java)
        private val newComerApi: Lazy<NewComerApi> = ApiServiceProvider.lazyApi(NewComerApi::class.java)
        private val shareApi: Lazy<ShareApi> = ApiServiceProvider.lazyApi(ShareApi::class.java)
        private val utilApi: Lazy<UtilApi> = ApiServiceProvider.lazyApi(UtilApi::class.java)
        private val videoApi: Lazy<VideoApi> = ApiServiceProvider.lazyApi(VideoApi::class.java)
        /**
         * The field and its getter are named adApi and getAdApi, but they hold StartupApi. findApi
         * reaches it through StartupApi::class.java.
         */
        private val adApi: Lazy<StartupApi> = ApiServiceProvider.lazyApi(StartupApi::class.java)
        private val creditApi: Lazy<CreditApi> = ApiServiceProvider.lazyApi(CreditApi::class.java)
        private val defaultResApi: Lazy<DefaultResApi> = ApiServiceProvider.lazyApi(
                DefaultResApi::class.java)
        /**
         * This entry is returned by getBookApi, not by a getter named after PrimaryApi.
         */
        private val primaryApi: Lazy<PrimaryApi> = ApiServiceProvider.lazyApi(PrimaryApi::class.java)
        private val evaluateApi: Lazy<EvaluateApi> = ApiServiceProvider.lazyApi(EvaluateApi::class.java)

        /**
         * Each getter reads value. The first call runs whatever creation lazyApi set up, and later
         * calls return the instance already made.
         */
        @JvmStatic
        fun getReciteApi(): ReciteApi {
            return reciteApi.value
        }

        @JvmStatic
        fun getUserApi(): UserApi {
            return userApi.value
        }

        @JvmStatic
        fun getUploadApi(): UploadApi {
            return uploadApi.value
        }

        @JvmStatic
        fun getDownLoadApi(): DownLoadApi {
            return downLoadApi.value
        }

        @JvmStatic
        fun getCollectApi(): CollectApi {
            return collectApi.value
        }

        @JvmStatic
        fun getDataSyncApi(): DataSyncApi {
            return dataSyncApi.value
        }

        @JvmStatic
        fun getPlanApi(): PlanApi {
            return planApi.value
        }

        @JvmStatic
        fun getContextArticleApi(): ContextArticleApi {
            return contextArticleApi.value
        }

        @JvmStatic
        fun getZsApi(): ZsApi {
            return zsApi.value
        }

        @JvmStatic
        fun getReportErrorApi(): ReportErrorApi {
            return reportErrorApi.value
        }

        @JvmStatic
        fun getReadApi(): ReadApi {
            return readApi.value
        }

        @JvmStatic
        fun getUserSettingsApi(): UserSettingsApi {
            return userSettingsApi.value
        }

        @JvmStatic
        fun getJigsawApi(): JigsawApi {
            return jigsawApi.value
        }

        @JvmStatic
        fun getLiveApi(): LiveApi {
            return liveApi.value
        }

        @JvmStatic
        fun getNewComerApi(): NewComerApi {
            return newComerApi.value
        }

        @JvmStatic
        fun getShareApi(): ShareApi {
            return shareApi.value
        }

        @JvmStatic
        fun getUtilApi(): UtilApi {
            return utilApi.value
        }

        @JvmStatic
        fun getVideoApi(): VideoApi {
            return videoApi.value
        }

        /**
         * Callers asking for the ad service get the StartupApi instance, the same one that
         * findApi(StartupApi::class.java) returns.
         */
        @JvmStatic
        fun getAdApi(): StartupApi {
            return adApi.value
        }

        @JvmStatic
        fun getCreditApi(): CreditApi {
            return creditApi.value
        }

        @JvmStatic
        fun getDefaultResApi(): DefaultResApi {
            return defaultResApi.value
        }

        @JvmStatic
        fun getEvaluateApi(): EvaluateApi {
            return evaluateApi.value
        }

        /**
         * This is the only way to reach PrimaryApi, since findApi has no branch for it.
         */
        @JvmStatic
        fun getBookApi(): PrimaryApi {
            return primaryApi.value
        }

        /**
         * 按类型查找对应的 Api, 未登记的类型返回 null
         */
        @JvmStatic
        fun findApi(apiClass: Class<*>): Any? {
            // The when compares the given Class with each listed class by equality, so only the
            // exact interface class matches; a subtype or any unlisted class reaches else and
            // gives null. For example, findApi(PlanApi::class.java) returns getPlanApi(), which
            // also creates that service if no earlier call has done so.
            // findApi(LiveApi::class.java) falls through to null, even though getLiveApi exists.
            // Callers must cast the Any? result to the type they asked for.
            return when (apiClass) {
                ReciteApi::class.java -> getReciteApi()
                UserApi::class.java -> getUserApi()
                UploadApi::class.java -> getUploadApi()
                DownLoadApi::class.java -> getDownLoadApi()
                CollectApi::class.java -> getCollectApi()
                DataSyncApi::class.java -> getDataSyncApi()
                PlanApi::class.java -> getPlanApi()
                ContextArticleApi::class.java -> getContextArticleApi()
                ReportErrorApi::class.java -> getReportErrorApi()
                ReadApi::class.java -> getReadApi()
                ShareApi::class.java -> getShareApi()
                ZsApi::class.java -> getZsApi()
                UtilApi::class.java -> getUtilApi()
                VideoApi::class.java -> getVideoApi()
                StartupApi::class.java -> getAdApi()
                NewComerApi::class.java -> getNewComerApi()
                DefaultResApi::class.java -> getDefaultResApi()
                CreditApi::class.java -> getCreditApi()
                // Branch order does not matter, because every listed class is distinct. A type
                // added to this holder needs both a field with a getter and a branch here before
                // findApi can return it.
                EvaluateApi::class.java -> getEvaluateApi()
                else -> null
            }
        }
    }
}
