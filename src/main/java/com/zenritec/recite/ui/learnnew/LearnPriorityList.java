/*
 * Holds the pending review questions of a learning session and hands them out in an order that
 * depends on priorityType. In spiral review, questions sit in three lists chosen by the word's
 * select state: subjective ones come first, then vague and forget questions alternate, steered by
 * nextVague. In random review everything sits in vagueList. In default review each word owns a
 * queue inside wordQuestionMap, and questions are taken round-robin starting from targetWord.
 * setPriorityType and either setQuestionLists or setData should come before adding, peeking or
 * polling, since these operations read only the storage matching the current type.
 */
package com.zenritec.recite.ui.learnnew;

import android.text.TextUtils;

import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.question.PlanWord;
import app.question.Question;

import answer.QuestionListBuilder;

/**
 * 优先级队列
 */

public class LearnPriorityList {
    /**
     * 是否应该抽取模糊列表数据
     */
    public boolean nextVague;
    /**
     * One queue per word, iterated in insertion order and stored by reference from setData.
     * addQuestion, appendQuestion, isEmpty and size2 use it for any type other than spiral or
     * random.
     */
    public LinkedHashMap<PlanWord, LinkedList<Question>> wordQuestionMap;

    /**
     * 当前正在进行的单词
     */
    public PlanWord targetWord;
    /**
     * 当前的排序方式
     */
    @PriorityType
    public int priorityType;

    /**
     * 顺序排列
     */
    public List<Question> subjectiveList = new LinkedList<>();
    /**
     * 顺序排列
     */
    public List<Question> vagueList = new LinkedList<>();
    /**
     * 顺序排列
     */
    public List<Question> forgetList = new LinkedList<>();

    /**
     * Iterates vagueList directly, so removing through the iterator edits the live list.
     */
    public Iterator<Question> iterateCheckWord() {
        return vagueList.iterator();
    }

    public Iterator<Question> iterateSubjective() {
        return subjectiveList.iterator();
    }

    public Iterator<Question> iterateVague() {
        return vagueList.iterator();
    }

    /**
     * Pushes the question to the front of its bucket. In default review the word's queue must
     * already exist: get returns null for an unknown word, and addFirst would then throw
     * NullPointerException.
     */
    public void addQuestion(Question question) {
        // Select state seven is checked before state four, so a word matching both goes to
        // vagueList.
        if (priorityType == PriorityType.SPIRAL_REVIEW) {
            if (WordUtils.isSelectStateSeven(question.mBaseWord)) {
                vagueList.add(0, question);
            } else if (WordUtils.isSelectStateFour(question.mBaseWord)) {
                forgetList.add(0, question);
            } else {
                subjectiveList.add(0, question);
            }
        } else if (priorityType == PriorityType.RANDOM_REVIEW) {
            vagueList.add(0, question);
        } else {
            wordQuestionMap.get(question.mBaseWord).addFirst(question);
        }
    }

    public Set<Map.Entry<PlanWord, LinkedList<Question>>> entries() {
        return wordQuestionMap.entrySet();
    }

    public boolean isSpiralReview() {
        return priorityType == PriorityType.SPIRAL_REVIEW;
    }

    /**
     * Clears the map's contents rather than dropping the reference, so the map passed to setData
     * is emptied as well and keeps receiving later appends.
     */
    public void clear() {
        subjectiveList.clear();
        vagueList.clear();
        forgetList.clear();
        if (wordQuestionMap != null) {
            wordQuestionMap.clear();
        }
    }

    /**
     * requireNonNull throws on a null list. The lists are kept by reference, so later adds and
     * removals here also edit the caller's lists.
     */
    public void setQuestionLists(List<Question> subjectiveList, List<Question> vagueList, List<Question> forgetList) {
        this.subjectiveList = Objects.requireNonNull(subjectiveList);
        this.vagueList = Objects.requireNonNull(vagueList);
        this.forgetList = Objects.requireNonNull(forgetList);
    }

    public void setVagueList(List<Question> checkWordList) {
        this.vagueList = Objects.requireNonNull(checkWordList);
    }

    public void setPriorityType(@PriorityType int type) {
        this.priorityType = type;
    }

    /**
     * Source-retained int constants used for priorityType. A field never set stays 0 and matches
     * none of them. In that case the map branches of addQuestion, appendQuestion, isEmpty and
     * size2 still run, while getQuestion, pollNext, removeQuestion, contains2 and removeWords do
     * nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PriorityType {
        /**
         * 螺旋排序
         */
        int SPIRAL_REVIEW = 1;
        /**
         * 默认排序
         */
        int DEFAULT_REVIEW = 2;
        /**
         * 随机排序
         */
        int RANDOM_REVIEW = 3;
    }

    /**
     * Unlike addQuestion, this puts the question at the back of its bucket. In default review the
     * word's queue is created on first use, which places that word at the end of the map's
     * iteration order. In random review, placement is left to QuestionListBuilder.insertWrongOne.
     */
    public void appendQuestion(Question question) {
        if (priorityType == PriorityType.SPIRAL_REVIEW) {
            if (WordUtils.isSelectStateSeven(question.mBaseWord)) {
                vagueList.add(question);
            } else if (WordUtils.isSelectStateFour(question.mBaseWord)) {
                forgetList.add(question);
            } else {
                subjectiveList.add(question);
            }
        } else if (priorityType == PriorityType.RANDOM_REVIEW) {
            QuestionListBuilder.insertWrongOne(vagueList, question);
        } else {
            LinkedList<Question> linkedList = wordQuestionMap.get(question.mBaseWord);
            if (linkedList != null) {
                linkedList.addLast(question);
            } else {
                linkedList = new LinkedList<>();
                linkedList.add(question);
                wordQuestionMap.put(question.mBaseWord, linkedList);
            }
        }
    }

    /**
     * Default review counts as empty when the map is null or every queue is empty. An empty word
     * queue, such as one reset by removeWords, does not make the list non-empty.
     */
    public boolean isEmpty() {
        if (priorityType == PriorityType.SPIRAL_REVIEW) {
            return  subjectiveList.isEmpty() && vagueList.isEmpty() && forgetList.isEmpty();
        } else if (priorityType == PriorityType.RANDOM_REVIEW) {
            return vagueList.isEmpty();
        } else {
            if (wordQuestionMap == null) {
                return true;
            }
            for (Map.Entry<PlanWord, LinkedList<Question>> entry : wordQuestionMap.entrySet()) {
                if (!CollectionUtils.isEmpty(entry.getValue())) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Peeks at the question that lies position steps ahead, in the order pollNext would hand
     * questions out, without removing anything. Negative or out-of-range positions give null.
     */
    public Question getQuestion(int position) {
        // 不存在了
        if (position < 0) {
            return null;
        }
        if (priorityType == PriorityType.SPIRAL_REVIEW) {
            if (position < subjectiveList.size()) {
                return subjectiveList.get(position);
            }
            position -= subjectiveList.size();
            // Example with subjective 1, vague 5, forget 2 and nextVague true. Position 0 is
            // subjective[0]. Positions 1 to 4 become 0 to 3 and form the alternating section of 4:
            // vague[0], forget[0], vague[1], forget[1]. Position 5 becomes 4, falls outside the
            // section, and drops by minSize 2 to give vague[2].
            int minSize = Math.min(vagueList.size(), forgetList.size());
            int sectionSize = minSize * 2;
            boolean appendNext = position % 2 == 0;
            // 在模糊集和遗忘集交替排列的区间
            if (sectionSize > 0 && position < sectionSize) {
                List<Question> get = nextVague ? (appendNext ? vagueList : forgetList) : (appendNext ? forgetList : vagueList);
                return get.get(position / 2);
            }
            // 交替区间之后，剩余题目从较长列表的第 minSize 个开始
            position -= minSize;
            // Subtracting minSize rather than sectionSize works because the longer list has
            // already given minSize items. The remaining position is therefore a direct index into
            // the longer list. Since position is now at least minSize, the test against the
            // shorter list can never pass.
            if (position < vagueList.size()) {
                return vagueList.get(position);
            }
            if (position < forgetList.size()) {
                return forgetList.get(position);
            }
        } else if (priorityType == PriorityType.RANDOM_REVIEW) {
            if (position < vagueList.size()) {
                return vagueList.get(position);
            }
        } else if (priorityType == PriorityType.DEFAULT_REVIEW) {
            return getQuestionInMap(position);
        }
        return null;
    }

    /**
     * Rebuilds the whole round-robin order through orderQueues on every call, so each peek costs
     * time proportional to all queued questions. The map itself stays unchanged because
     * orderQueues drains copies.
     */
    public Question getQuestionInMap(int position) {
        LinkedList<Question> questions = orderQueues(wordQuestionMap);
        if (position < questions.size()) {
            return questions.get(position);
        }

        return null;
    }

    public void setNextVague(boolean nextVague) {
        this.nextVague = nextVague;
    }

    /**
     * Stores the map by reference. targetWord decides where the round-robin starts, and
     * pollFromMap advances it.
     */
    public void setData(LinkedHashMap<PlanWord, LinkedList<Question>> wordQuestionMap, PlanWord targetWord) {
        this.wordQuestionMap = wordQuestionMap;
        this.targetWord = targetWord;
    }

    public int size2() {
        if (priorityType == PriorityType.SPIRAL_REVIEW) {
            return subjectiveList.size() + forgetList.size() + vagueList.size();
        } else if (priorityType == PriorityType.RANDOM_REVIEW) {
            return vagueList.size();
        } else {
            if (wordQuestionMap == null) {
                return 0;
            }
            int size = 0;
            for (Map.Entry<PlanWord, LinkedList<Question>> entry : wordQuestionMap.entrySet()) {
                if (!CollectionUtils.isEmpty(entry.getValue())) {
                    size += entry.getValue().size();
                }
            }
            return size;
        }
    }

    /**
     * In spiral review the || chain stops at the first list that held the question, so only one
     * occurrence is removed, matched with equals. Default review likewise removes from the first
     * word queue that contains it.
     */
    public boolean removeQuestion(Question question) {
        if (priorityType == PriorityType.SPIRAL_REVIEW) {
            return subjectiveList.remove(question) || vagueList.remove(question) || forgetList.remove(question);
        } else if (priorityType == PriorityType.RANDOM_REVIEW) {
            return vagueList.remove(question);
        } else if (priorityType == PriorityType.DEFAULT_REVIEW) {
            for (Map.Entry<PlanWord, LinkedList<Question>> entry : wordQuestionMap.entrySet()) {
                LinkedList<Question> list = entry.getValue();
                if (list.contains(question)) {
                    list.remove(question);
                    return true;
                }
            }
        }

        return false;
    }

    public boolean contains2(Question question) {
        if (priorityType == PriorityType.SPIRAL_REVIEW) {
            return subjectiveList.contains(question) || vagueList.contains(question) || forgetList.contains(question);
        } else if (priorityType == PriorityType.RANDOM_REVIEW) {
            return vagueList.contains(question);
        } else if (priorityType == PriorityType.DEFAULT_REVIEW) {
            LinkedList<Question> list = null;
            for (Map.Entry<PlanWord, LinkedList<Question>> entry : wordQuestionMap.entrySet()) {
                list = entry.getValue();
                if (list.contains(question)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches by word text through TextUtils.equals rather than by PlanWord equality. It removes
     * through the iterator so the list can be edited while it is walked, and every question of the
     * word goes, not just the first.
     */
    public void removeQuestionsOfWord(List<Question> questions, PlanWord word) {
        Iterator<Question> iterator = questions.iterator();

        while(iterator.hasNext()) {
            Question next = iterator.next();
            if (TextUtils.equals(next.mBaseWord.getWord(), word.getWord())) {
                iterator.remove();
            }
        }
    }

    /**
     * 单次移除的单词
     */
    public void removeWords(List<PlanWord> words){
        // Default review does not delete questions one by one. Putting a fresh empty queue
        // replaces the word's queue, dropping its questions while keeping the key at its existing
        // place in the LinkedHashMap order. A word not yet in the map is added at the end with an
        // empty queue.
        if (priorityType == PriorityType.SPIRAL_REVIEW) {
            for (PlanWord word : words) {
                removeQuestionsOfWord(subjectiveList, word);
                removeQuestionsOfWord(vagueList, word);
                removeQuestionsOfWord(forgetList, word);
            }
        } else if (priorityType == PriorityType.RANDOM_REVIEW) {
            for (PlanWord word : words) {
                removeQuestionsOfWord(vagueList, word);
            }
        } else if (priorityType == PriorityType.DEFAULT_REVIEW) {
            for (PlanWord word : words) {
                // 需要初始化单词Key，否则会出现空指针
                wordQuestionMap.put(word, new LinkedList<>());
            }
        }
    }

    /**
     * Takes one question from the head of each non-empty queue per pass, in queue order, and
     * recurses until a pass finds nothing. For example, queues [a1, a2] and [b1] yield a1, b1, a2.
     * The queues are emptied along the way, and recursion depth grows with the longest queue.
     */
    public void drainQueues(LinkedList<LinkedList<Question>> queues, LinkedList<Question> result) {
        boolean removed = true;
        for (LinkedList<Question> queue : queues) {
            if (!CollectionUtils.isEmpty(queue)) {
                removed = false;
                Question q = queue.remove();
                result.add(q);
            }
        }

        if (!removed) {
            // 还有数据，继续remove
            drainQueues(queues, result);
        }
    }

    /**
     * Splits the word queues at targetWord. The target's queue and every queue after it in
     * iteration order go first, and the earlier queues follow, so words A, B, C with target B
     * drain as B, C, A. Each queue is copied first. If targetWord is null or not in the map, the
     * plain iteration order is used.
     */
    public LinkedList<Question> orderQueues(Map<PlanWord, LinkedList<Question>> targetWordQueue) {
        Iterator<Map.Entry<PlanWord, LinkedList<Question>>> iterator = targetWordQueue.entrySet().iterator();
        LinkedList<LinkedList<Question>> matchTargetList = new LinkedList<>();
        LinkedList<LinkedList<Question>> unmatchTargetList = new LinkedList<>();
        boolean matched = false;
        while (iterator.hasNext()) {
            Map.Entry<PlanWord, LinkedList<Question>> entry = iterator.next();
            PlanWord key = entry.getKey();
            if (key.equals(targetWord)) {
                matched = true;
            }
            if (matched) {
                // 未排序之前的队列内容
                LinkedList<Question> queue = new LinkedList<>(entry.getValue());
                matchTargetList.add(queue);
            } else {
                // 未排序之前的队列内容
                LinkedList<Question> queue = new LinkedList<>(entry.getValue());
                unmatchTargetList.add(queue);
            }
        }

        if (matched) {
            matchTargetList.addAll(unmatchTargetList);

            LinkedList<Question> results = new LinkedList<>();
            drainQueues(matchTargetList, results);

            return results;
        }

        LinkedList<Question> results = new LinkedList<>();
        drainQueues(unmatchTargetList, results);
        return results;
    }

    /**
     * Removes and returns the next question. Spiral review serves subjective questions first.
     * Vague and forget questions then alternate, with nextVague choosing which is due and flipping
     * after each pick; once one of them runs out, the other is drained without flipping. Random
     * review calls remove(0) unchecked, which throws IndexOutOfBoundsException on an empty list,
     * so check isEmpty first.
     */
    public Question pollNext() {
        if (priorityType == PriorityType.SPIRAL_REVIEW) {
            if (!subjectiveList.isEmpty()) {
                return subjectiveList.remove(0);
            }
            if (nextVague && !vagueList.isEmpty()) {
                nextVague = false;
                return vagueList.remove(0);
            }
            if (!nextVague && !forgetList.isEmpty()) {
                nextVague = true;
                return forgetList.remove(0);
            }
            if (!vagueList.isEmpty()) {
                return vagueList.remove(0);
            }
            if (!forgetList.isEmpty()) {
                return forgetList.remove(0);
            }
        } else if (priorityType == PriorityType.RANDOM_REVIEW) {
            return vagueList.remove(0);
        } else if (priorityType == PriorityType.DEFAULT_REVIEW) {
            return pollFromMap();
        }
        return null;
    }

    /**
     * Takes the head of targetWord's queue, then moves targetWord to the next later word that
     * still has questions. For example, with A:[a1,a2], B:[b1] and target A, it returns a1 and
     * sets the target to B. The next call returns b1, finds nothing after B, and wraps to A. It
     * returns null when every queue is empty.
     */
    public final Question pollFromMap() {
        // 处理当前选中和下一个词汇
        boolean nextFound = false;
        boolean forwardTarget = false;
        Question forward = null;
        Iterator<Map.Entry<PlanWord, LinkedList<Question>>> iterator = wordQuestionMap.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<PlanWord, LinkedList<Question>> entry = iterator.next();
            PlanWord key = entry.getKey();
            if (key.equals(targetWord)) {
                if (!CollectionUtils.isEmpty(entry.getValue())) {
                    forward = entry.getValue().remove();
                    // Skips to the next entry so the word just drawn from is not picked as the new
                    // target during the same pass.
                    continue;
                }
                // An empty target queue sets forwardTarget, so the first later non-empty queue
                // supplies the question instead.
                forwardTarget = true;
            }

            // 当前选中的单词没有题目，从其后的单词中抽取
            if (forwardTarget && forward == null) {
                if (!CollectionUtils.isEmpty(entry.getValue())) {
                    forward = entry.getValue().remove();
                    continue;
                }
            }
            // 已抽到题目，把下一个还有题目的单词设为当前单词
            if (forward != null) {
                if (!CollectionUtils.isEmpty(entry.getValue())) {
                    targetWord = entry.getKey();
                    nextFound = true;
                    break;
                }
            }
        }

        // Reached when nothing was found from targetWord onward, or when targetWord is not in the
        // map. It takes the head of the first non-empty queue from the start and makes the next
        // non-empty word after it the target. If no later word has questions, targetWord keeps its
        // old value.
        if (forward == null) {
            for (Map.Entry<PlanWord, LinkedList<Question>> entry : wordQuestionMap.entrySet()) {
                if (!CollectionUtils.isEmpty(entry.getValue())) {
                    if (forward == null) {
                        forward = entry.getValue().remove();
                        continue;
                    }
                }

                if (forward != null) {
                    if (!CollectionUtils.isEmpty(entry.getValue())) {
                        targetWord = entry.getKey();
                        break;
                    }
                }
            }
        } else {
            // The wrap can pick the word just drawn from. With only A:[a1,a2] left, a1 is returned
            // and A stays the target.
            if (!nextFound) {
                // 后面没有还有题目的单词，从头查找
                iterator = wordQuestionMap.entrySet().iterator();
                while(iterator.hasNext()) {
                    Map.Entry<PlanWord, LinkedList<Question>> next = iterator.next();
                    if (!CollectionUtils.isEmpty(next.getValue())) {
                        targetWord = next.getKey();
                        break;
                    }
                }
            }
        }

        return forward;
    }
}
