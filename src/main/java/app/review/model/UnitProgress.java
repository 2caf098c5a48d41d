/*
 * Progress record for one course unit. It adds an exam score, an exam-present flag, a finish
 * count, progress, status, a unit id, and learnt and total word counts to the module, unit and
 * title inherited from CourseTitle. Both full constructors fill the title parts through the
 * inherited setters. unitId is set only through setUnitId.
 */
package app.review.model;

/**
 * 单元闯关实体类
 */
public class UnitProgress extends CourseTitle {
    /**
     * Starts at -1, so a record that never receives a score keeps -1 rather than 0.
     */
    private int examScore = -1;
    /**
     * Starts true, and neither constructor changes it; only setExistExam does.
     */
    private boolean existExam = true;
    private int finishTimes;
    private int progress;
    private int status;
    private int unitId;
    private int learntCount;
    private int wordCount;

    /**
     * Leaves every field at its declared default, including examScore -1 and existExam true.
     */
    public UnitProgress() {

    }


    /**
     * Leaves learntCount, wordCount and unitId at 0.
     */
    public UnitProgress(String module, String unit, String title,
                        int finishTimes, int progress, int examScore, int status) {
        setModule(module);
        setUnit(unit);
        setTitle(title);
        setFinishTimes(finishTimes);
        setProgress(progress);
        setExamScore(examScore);
        setStatus(status);
    }

    /**
     * Same as the shorter constructor, and also sets the learnt and total word counts.
     */
    public UnitProgress(String module, String unit, String title,
                        int finishTimes, int progress, int examScore, int status, int learntCount, int wordCount) {
        setModule(module);
        setUnit(unit);
        setTitle(title);
        setTitle(title);
        setFinishTimes(finishTimes);
        setProgress(progress);
        setExamScore(examScore);
        setStatus(status);
        setLearntCount(learntCount);
        setWordCount(wordCount);
    }

    public int getExamScore() {
        return examScore;
    }


    public int getFinishTimes() {
        return finishTimes;
    }

    public int getLearntCount() {
        return learntCount;
    }

    public int getProgress() {
        return progress;
    }

    public int getStatus() {
        return status;
    }

    public int getUnitId() {
        return unitId;
    }

    public int getWordCount() {
        return wordCount;
    }


    public boolean isExistExam() {
        return existExam;
    }

    public void setExamScore(int examScore) {
        this.examScore = examScore;
    }


    public void setExistExam(boolean existExam) {
        this.existExam = existExam;
    }

    public void setFinishTimes(int finishTimes) {
        this.finishTimes = finishTimes;
    }

    public void setLearntCount(int learntCount) {
        this.learntCount = learntCount;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }
}
