/*
 * Routes practice-resource reads and writes for a learn flow through the app database's
 * PracticeResourceDao, splitting resources into the system ids in SYSTEM_LIST and everything else,
 * treated as word books. System ids are matched by resource id alone, while word books also match
 * on belong type. Some reads wait on RxJava streams (the active plan, the collect list) with
 * blocking calls before returning. deleteOldest caps the stored word books and removes the gym
 * word lists of pruned resources as well.
 */
package com.zenritec.recite.db.cedict

import app.collect.CollectManager
import com.zenritec.recite.LearnApp
import com.zenritec.recite.cache.GymPracticeLoader
import com.zenritec.recite.db.learn.AbstractWordDatabase
import com.zenritec.recite.utils.constant.ConfigConstants
import app.plan.StudyPlanRepository
import app.db.word.GymSourceWordRepo
import app.wordbook.PracticeResource
import app.wordbook.PracticeResourceDao
import java.util.Collections

class GymPracticeResourceDaoProxy {
    companion object {

        // 系统资源的 id，其余资源按词书处理
        val SYSTEM_LIST: List<String> = mutableListOf(
            "id_learnt",
            "ic_master",
            "id_prepare",
            "id_wrong",
            "id_record"
        )

        @JvmStatic
        private fun dao(): PracticeResourceDao {
            // The database instance is forced non-null with !!, so a missing instance throws here
            // instead of yielding null.
            return AbstractWordDatabase.getInstance(LearnApp.getInstance())!!.practiceResourceDao()
        }

        @JvmStatic
        fun clearByBelongIdAndLearnFlow(resourceId: String, belongType: Int, learnFlow: Int) {
            // For system ids the delete matches learnFlow and resourceId only, and belongType is
            // ignored.
            if (SYSTEM_LIST.contains(resourceId)) {
                dao().deleteByResource(learnFlow, resourceId)
            } else {
                dao().deleteByResourceAndType(learnFlow, resourceId, belongType)
            }
        }

        @JvmStatic
        fun countWordBook(learnFlow: Int): Int {
            return dao().countExcludingResources(SYSTEM_LIST, learnFlow)
        }

        @JvmStatic
        fun deleteOldest(learnFlow: Int) {
            val resourceDao = dao()
            val wordBookRecordCount = countWordBook(learnFlow)
            // Pruning starts only above 5 word-book records: with 7, the system ids plus up to 5
            // ids from findOtherResourceIds are kept and every other resource of the learn flow is
            // deleted.
            if (wordBookRecordCount > 5) {
                val remainResources = SYSTEM_LIST.toMutableList()
                resourceDao.findOtherResourceIds(learnFlow, SYSTEM_LIST, 5)?.let { remainResources.addAll(it) }
                resourceDao.deleteExcludingResources(remainResources, learnFlow)
                // 同时删除对应的词表
                GymSourceWordRepo.deleteNotInList(remainResources, learnFlow)
            }
        }

        @JvmStatic
        fun readCollectResourceByLearnFlow(learnFlow: Int): List<PracticeResource> {
            val dao = dao() ?: return Collections.EMPTY_LIST as List<PracticeResource>
            return dao.findByType(learnFlow, 3)
        }

        @JvmStatic
        fun readResourceByBelongIdAndBelongType(resourceId: String, belongType: Int, learnFlow: Int): PracticeResource? {
            return if (SYSTEM_LIST.contains(resourceId)) {
                dao().findByResource(learnFlow, resourceId)
            } else {
                dao().findByResourceAndType(learnFlow, resourceId, belongType)
            }
        }

        @JvmStatic
        fun readResourceByLearnFlow(learnFlow: Int): ArrayList<PracticeResource> {
            // blockingFirst waits for the first emission. When the Optional is empty (no active
            // plan), the system resources are read.
            val planOptional = StudyPlanRepository.observeFirstActivePlan().blockingFirst()
            // 方案4的计划不读取系统资源
            val systemResources: List<PracticeResource>? =
                if (planOptional.isPresent && ConfigConstants.BelongTypes.isModelFour(planOptional.get().belong_type)) {
                    emptyList()
                } else {
                    dao().findByResourceIds(
                        learnFlow,
                        SYSTEM_LIST)
                }
            // Only one word-book resource is appended after the system ones, and if one exists,
            // updateWords may reset its cached gym data before it is returned.
            val limitResourceList = readWordBookResourceByLearnFlow(learnFlow, 1)
            val practiceResources = ArrayList<PracticeResource>()
            if (systemResources != null) {
                practiceResources.addAll(systemResources)
            }
            if (limitResourceList.isNotEmpty()) {
                updateWords(limitResourceList.first())
            }
            practiceResources.addAll(limitResourceList)
            return practiceResources
        }

        @JvmStatic
        fun readSystemResourceListByLearnFlow(learnFlow: Int): List<PracticeResource> {
            return dao().findByResourceIds(learnFlow,
                SYSTEM_LIST) ?: Collections.EMPTY_LIST as List<PracticeResource>
        }

        @JvmStatic
        fun readSystemResourceListByOrder(learnFlow: Int): List<PracticeResource> {
            var list = dao().findByResourceIds(learnFlow, SYSTEM_LIST)
            if (list == null) {
                list = Collections.EMPTY_LIST as List<PracticeResource>
            }
            // The sort runs in place with sortComparator, so the list returned by the DAO is
            // reordered rather than copied.
            Collections.sort(list, PracticeResource.sortComparator)
            return list
        }

        /**
         * The one-argument overload passes 5, the same cap deleteOldest keeps.
         */
        @JvmStatic
        fun readWordBookResourceByLearnFlow(learnFlow: Int) = readWordBookResourceByLearnFlow(
            learnFlow,
            5
        )

        @JvmStatic
        fun readWordBookResourceByLearnFlow(learnFlow: Int, type: Int): List<PracticeResource> {
            // The type argument goes in as the third argument of findOthersLimited. Callers in
            // this class pass 1 and 5.
            return dao().findOthersLimited(
                learnFlow,
                SYSTEM_LIST, type) ?: Collections.EMPTY_LIST as List<PracticeResource>
        }

        @JvmStatic
        fun updateWords(res: PracticeResource) {
            // blockingGet waits for the whole collect list. Only the first collect whose
            // word_list_book_id equals the resource id triggers resetResource, and no match leaves
            // the cache untouched.
            val courseCollect = CollectManager.observeAll().blockingGet().firstOrNull { it.word_list_book_id.equals(res.resourceId) }
            courseCollect?.also { GymPracticeLoader.resetResource(res) }
        }

        @JvmStatic
        fun insert(book: PracticeResource) {
            dao().insert(book)
        }

        @JvmStatic
        fun insertAll(book: List<PracticeResource>) {
            dao().insertAll(book)
        }

        @JvmStatic
        fun latestCreateTimeByLearnFlow(learnFlow: Int): Long = dao().findRecordCreateTime(learnFlow)


        @JvmStatic
        fun pauseResourceByLearnFlow(learnFlow: Int) {
            // The whole learn flow is passed to clearCurrent, while the system variant below
            // limits the same kind of call to SYSTEM_LIST ids.
            dao().clearCurrent(learnFlow)
        }

        @JvmStatic
        fun pauseSystemResourceByLearnFlow(learnFlow: Int) {
            dao().clearCurrentForResources(learnFlow,
                SYSTEM_LIST)
        }

        /**
         * 读取当前的resource
         */
        @JvmStatic
        fun readCurrentResource(learnFlow: Int): PracticeResource? = dao().findCurrent(learnFlow)

        @JvmStatic
        fun readCurrentWordBookResourceByLearnFlow(learnFlow: Int): PracticeResource? = dao().findCurrentExcluding(learnFlow, SYSTEM_LIST)


        @JvmStatic
        fun readLatestWordBookResource(learnFlow: Int): PracticeResource? = dao().findLatestExcluding(learnFlow, SYSTEM_LIST)

    }
}
