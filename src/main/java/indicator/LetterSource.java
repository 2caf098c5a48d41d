package indicator;

public interface LetterSource {
    /**
     * 获取字母
     * @return 字母
     */
    String getLetter();

    boolean isIndexed();
}
