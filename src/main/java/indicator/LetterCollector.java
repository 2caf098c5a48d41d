package indicator;

import question.Word;

import java.util.List;

/**
 * Results are added in place to indexDatas, and the collector is returned so calls can be chained.
 */
public interface LetterCollector {

    /**
     * 收集字母
     * @param sourceDatas 容器数据
     * @param indexDatas 索引数据
     */
    LetterCollector collectLetters(List<? extends Word> sourceDatas, List<String> indexDatas);
}
