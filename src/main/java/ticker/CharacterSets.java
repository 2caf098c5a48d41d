package ticker;

public class CharacterSets {

    public static final char PLACEHOLDER_CHAR = '\u0000';

    /** @return a string containing all the alphabet, including lowercase and upper case */
    public static String getLetters() {
        return "abcdefghijklmnopqrstuvwxyz"
               + "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    }

    /** @return a string containing all the digits 0..9 */
    public static String getDigits() {
        return "0123456789";
    }
}
